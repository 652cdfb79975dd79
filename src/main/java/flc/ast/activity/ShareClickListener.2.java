package flc.ast.activity;

import android.net.Uri;
import android.view.View;

public class ShareClickListener implements View.OnClickListener {
    private final MusicMorePopup popup;

    public ShareClickListener(MusicMorePopup musicMorePopup) {
        this.popup = musicMorePopup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        popup.activity.shareMusic(Uri.parse(popup.bean.getUri()));
    }
}
