/*
 * Shows a small popup anchored to one row of ZipRecordActivity, offering share, info and delete
 * for a single MyDocumentBean. Each action first closes the popup and then works through the
 * activity passed in. Share sends the bean's URI, info fills and opens the activity's dialog, and
 * delete queues the bean's path and starts the activity's delete routine.
 */
package flc.ast.activity;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.bean.MyDocumentBean;

import meiying.bojian.jinhai.R;

class MorePopupView extends AttachPopupView {

    /**
     * Holds the owning screen so the listeners can reach its package-private dialog views, path
     * list, and share and delete methods.
     */
    public final ZipRecordActivity activity;
    public final MyDocumentBean bean;

    public MorePopupView(ZipRecordActivity activity, Context context, MyDocumentBean bean) {
        super(context);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_xpopup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Each listener keeps a reference to this popup so it can dismiss it and read the activity
        // and bean.
        findViewById(R.id.tvDialogXpopupShare).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.tvDialogXpopupInfo).setOnClickListener(new InfoClickListener(this));
        findViewById(R.id.tvDialogXpopupDelete).setOnClickListener(new DeleteClickListener(this));
    }

    private static class ShareClickListener implements View.OnClickListener {
        public final MorePopupView popup;

        @Override
        public void onClick(View view) {
            popup.dismiss();
            popup.activity.shareRecord(Uri.parse(popup.bean.uri));
        }

        public ShareClickListener(MorePopupView morePopupView) {
            this.popup = morePopupView;
        }
    }

    private static class InfoClickListener implements View.OnClickListener {
        public final MorePopupView popup;

        @Override
        public void onClick(View view) {
            popup.dismiss();
            // Each line is a localized label followed by the value; the size is the formatted
            // string from FileUtils.getSize, and the date is the file's last-modified time in
            // yyyy/MM/dd   HH:mm form.
            popup.activity.infoName.setText(popup.activity.getString(R.string.dialog_info_text1) + popup.bean.name);
            popup.activity.infoPath.setText(
                popup.activity.getString(R.string.dialog_info_text2) + popup.bean.getPath());
            popup.activity.infoSize.setText(
                popup.activity.getString(R.string.dialog_info_text3) + FileUtils.getSize(
                    popup.bean.getPath()));
            String date = TimeUtils.millis2String(FileUtils.getFileLastModified(popup.bean.getPath()),
                "yyyy/MM/dd   HH:mm");
            popup.activity.infoDate.setText(
                popup.activity.getString(R.string.dialog_info_text4) + date);
            // The dialog and its text views are built once in the activity's infoDialog, so here
            // they are only refilled before showing.
            popup.activity.myInfoDialog.show();
        }

        public InfoClickListener(MorePopupView morePopupView) {
            this.popup = morePopupView;
        }
    }

    private static class DeleteClickListener implements View.OnClickListener {
        public final MorePopupView popup;

        @Override
        public void onClick(View view) {
            popup.dismiss();
            // deleteRecord deletes every path in listPath and only clears the list afterwards, so
            // this relies on listPath holding no other paths when delete is chosen from the popup.
            popup.activity.listPath.add(popup.bean.getPath());
            popup.activity.deleteRecord();
        }

        public DeleteClickListener(MorePopupView morePopupView) {
            this.popup = morePopupView;
        }
    }
}
