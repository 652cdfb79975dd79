/*
 * Click handler for the popup's import entry: it dismisses the popup, then starts the export flow
 * for the package through AppActivity.handleExport.
 */
package flc.ast.activity;

import android.view.View;

public class ImportClickListener implements View.OnClickListener {
    public final AppMorePopup popup;

    public ImportClickListener(AppMorePopup morePopup) {
        popup = morePopup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        popup.activity.handleExport(popup.packageName);
    }
}
