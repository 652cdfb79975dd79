/*
 * Handles the decompress choice in a ZipMorePopup: it closes the popup, then calls deZip on the
 * popup's activity with the popup item's path.
 */
package flc.ast.activity;

import android.view.View;

public class DeZipClickListener implements View.OnClickListener {
    private final ZipMorePopup popup;

    public DeZipClickListener(ZipMorePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        popup.activity.deZip(popup.info.getPath());
    }
}
