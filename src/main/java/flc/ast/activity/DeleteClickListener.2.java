package flc.ast.activity;

import android.net.Uri;
import android.view.View;

public class DeleteClickListener implements View.OnClickListener {
    private final ZipMorePopup popup;

    public DeleteClickListener(ZipMorePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        popup.activity.deleteZip(Uri.parse(popup.info.getUri()));
    }
}
