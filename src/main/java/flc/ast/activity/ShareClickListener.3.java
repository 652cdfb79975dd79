package flc.ast.activity;

import android.net.Uri;
import android.view.View;

public class ShareClickListener implements View.OnClickListener {
    private final ZipMorePopup popup;

    public ShareClickListener(ZipMorePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        popup.activity.shareZip(Uri.parse(popup.info.getUri()));
    }
}
