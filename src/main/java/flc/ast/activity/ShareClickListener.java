package flc.ast.activity;

import android.view.View;

import com.stark.apkextract.lib.model.AeUtil;

public class ShareClickListener implements View.OnClickListener {
    public final AppMorePopup popup;

    public ShareClickListener(AppMorePopup morePopup) {
        popup = morePopup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        AeUtil.shareInstalledApk(popup.packageName);
    }
}
