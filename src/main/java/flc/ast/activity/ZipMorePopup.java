package flc.ast.activity;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.core.AttachPopupView;

import meiying.bojian.jinhai.R;

import stark.common.basic.media.MediaInfo;

/**
 * Attached popup for one archive row. Each action dismisses the popup first, then calls back into
 * the owning ZipActivity with this row's MediaInfo.
 */
class ZipMorePopup extends AttachPopupView {

    public final ZipActivity activity;
    public final MediaInfo info;

    public ZipMorePopup(ZipActivity activity, @NonNull Context context, MediaInfo info) {
        super(context);
        this.activity = activity;
        this.info = info;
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

        findViewById(R.id.tvDialogXpopupDelete).setOnClickListener(new DeleteClickListener(this));

        TextView tvXpopupDeZip = findViewById(R.id.tvDialogXpopupDeZip);
        tvXpopupDeZip.setVisibility(VISIBLE);
        tvXpopupDeZip.setOnClickListener(new DeZipClickListener(this));
    }

    private static class ShareClickListener implements View.OnClickListener {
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

    private static class InfoClickListener implements View.OnClickListener {
        private final ZipMorePopup popup;

        public InfoClickListener(ZipMorePopup popup) {
            this.popup = popup;
        }

        @Override
        public void onClick(View v) {
            popup.dismiss();
            popup.activity.infoName.setText(popup.activity.getString(R.string.dialog_info_text1) + popup.info.getName());
            popup.activity.infoPath.setText(popup.activity.getString(R.string.dialog_info_text2) + popup.info.getPath());
            // Size is shown with one decimal place, e.g. 1572864 bytes shows as 1.5MB.
            popup.activity.infoSize.setText(popup.activity.getString(R.string.dialog_info_text3) + ConvertUtils.byte2FitMemorySize(popup.info.getSize(), 1));
            // The date comes from the file's last-modified time at its path, not from the media
            // record.
            String time = TimeUtils.millis2String(FileUtils.getFileLastModified(popup.info.getPath()), "yyyy/MM/dd   HH:mm");
            popup.activity.infoDate.setText(popup.activity.getString(R.string.dialog_info_text4) + time);
            // Shows the dialog built once by ZipActivity.infoDialog, after filling its four
            // fields.
            popup.activity.myInfoDialog.show();
        }
    }

    private static class DeleteClickListener implements View.OnClickListener {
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
}
