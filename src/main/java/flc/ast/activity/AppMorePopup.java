/*
 * An attach-style XPopup menu for one installed app, holding the owning AppActivity and the
 * package name. Its layout is shared with other menus, so this popup hides the delete and DeZip
 * entries and shows the import entry. Each entry dismisses the popup before acting: share goes
 * through AeUtil, while info and import call methods on the activity.
 */
package flc.ast.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.stark.apkextract.lib.model.AeUtil;

import meiying.bojian.jinhai.R;

class AppMorePopup extends AttachPopupView {
    /**
     * Public final so the listener classes, including ImportClickListener outside this class, can
     * reach the activity and the package.
     */
    public final AppActivity activity;
    public final String packageName;

    public AppMorePopup(AppActivity activity, Context context, String packageName) {
        super(context);
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_xpopup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tvDialogXpopupShare).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.tvDialogXpopupInfo).setOnClickListener(new InfoClickListener(this));
        // The shared layout also holds delete and DeZip entries; they are hidden here, and the
        // import entry is made visible.
        findViewById(R.id.tvDialogXpopupDelete).setVisibility(View.GONE);
        findViewById(R.id.tvDialogXpopupDeZip).setVisibility(View.GONE);
        TextView importTv = findViewById(R.id.tvDialogXpopupImport);
        importTv.setVisibility(View.VISIBLE);
        importTv.setOnClickListener(new ImportClickListener(this));
    }

    /**
     * Dismisses the popup, then shares the installed APK of the stored package.
     */
    private static class ShareClickListener implements View.OnClickListener {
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

    /**
     * Dismisses the popup, then opens the package's system details page through the activity.
     */
    private static class InfoClickListener implements View.OnClickListener {
        public final AppMorePopup popup;

        public InfoClickListener(AppMorePopup morePopup) {
            popup = morePopup;
        }

        @Override
        public void onClick(View view) {
            popup.dismiss();
            popup.activity.lookAppDetail(popup.packageName);
        }
    }
}
