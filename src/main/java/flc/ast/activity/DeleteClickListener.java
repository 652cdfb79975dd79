package flc.ast.activity;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {
    private final MusicMorePopup popup;

    public DeleteClickListener(MusicMorePopup musicMorePopup) {
        this.popup = musicMorePopup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        popup.activity.listUri.add(popup.bean.getUri());
        popup.activity.deleteMusic();
    }
}
