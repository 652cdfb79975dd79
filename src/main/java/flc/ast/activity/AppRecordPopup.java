/*
 * Attach-style popup menu shown next to a tapped export record. It reuses the shared dialog_xpopup
 * layout, hiding the share, info, unzip and import entries and showing only delete and install.
 * Delete hands the record to the AeExporter, and install starts the system install intent for the
 * exported file from the owning activity; each closes the popup first.
 */
package flc.ast.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.apkextract.lib.model.AeExporter;

import meiying.bojian.jinhai.R;

import com.blankj.utilcode.util.IntentUtils;

class AppRecordPopup extends AttachPopupView
{
    /**
     * The record the menu acts on; fixed for the popup's lifetime.
     */
    private final AeExportInfo info;
    /**
     * Used to start the install intent, because the popup itself is a view and not an activity.
     */
    private final AppRecordActivity activity;

    public AppRecordPopup(AppRecordActivity activity,@NonNull Context context, AeExportInfo info)
    {
        super(context);
        this.activity = activity;
        this.info = info;
    }

    @Override
    public int getImplLayoutId()
    {
        return R.layout.dialog_xpopup;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // The layout is shared with other popups, so entries that do not apply to export records
        // are hidden here and the two used entries are forced visible.
        findViewById(R.id.tvDialogXpopupShare).setVisibility(View.GONE);
        findViewById(R.id.tvDialogXpopupInfo).setVisibility(View.GONE);
        TextView textView = findViewById(R.id.tvDialogXpopupDelete);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(new DeleteClickListener(this));
        findViewById(R.id.tvDialogXpopupDeZip).setVisibility(View.GONE);
        findViewById(R.id.tvDialogXpopupImport).setVisibility(View.GONE);
        textView = findViewById(R.id.tvDialogXpopupInstall);
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(new InstallClickListener(this));

    }

    /**
     * Static nested listener that keeps an explicit popup reference; being inside the outer class,
     * it can read the popup's private info field.
     */
    private static class DeleteClickListener implements View.OnClickListener
    {
        private final AppRecordPopup popup;

        public DeleteClickListener(AppRecordPopup popup)
        {
            this.popup = popup;
        }

        @Override
        public void onClick(View v)
        {
            popup.dismiss();
            // The list is not changed here; the activity changes it only in its onDelExportInfo
            // listener callback.
            AeExporter.getInstance().delExport(popup.info);
        }
    }

    private static class InstallClickListener implements View.OnClickListener
    {
        private final AppRecordPopup popup;

        public InstallClickListener(AppRecordPopup popup)
        {
            this.popup = popup;
        }

        @Override
        public void onClick(View v)
        {
            popup.dismiss();
            // Builds an install intent from the stored exportFilePath and starts it from the
            // activity.
            popup.activity.startActivity(IntentUtils.getInstallAppIntent(popup.info.exportFilePath));
        }
    }
}
