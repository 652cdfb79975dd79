/*
 * Shows a small attached popup for one audio item with share, info and delete actions. Each action
 * first dismisses the popup and then works through the owning MusicActivity: shareMusic for
 * sharing, the activity's info text views and dialog for details, and listUri plus deleteMusic for
 * deletion. The listeners are static nested classes that reach the activity and the item only
 * through the popup they hold.
 */
package flc.ast.activity;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lxj.xpopup.core.AttachPopupView;

import meiying.bojian.jinhai.R;

import stark.common.basic.media.bean.AudioBean;

/**
 * Holds the activity separately from the Context because it calls package-private members of
 * MusicActivity.
 */
class MusicMorePopup extends AttachPopupView {

    /**
     * Owning screen whose fields and methods the actions use.
     */
    public final MusicActivity activity;
    /**
     * The item the popup was opened for; all actions read it.
     */
    public final AudioBean bean;

    public MusicMorePopup(MusicActivity activity, Context context, AudioBean bean) {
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
        findViewById(R.id.tvDialogXpopupShare).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.tvDialogXpopupInfo).setOnClickListener(new InfoClickListener(this));
        findViewById(R.id.tvDialogXpopupDelete).setOnClickListener(new DeleteClickListener(this));
    }

    private static class ShareClickListener implements View.OnClickListener {
        private final MusicMorePopup popup;

        public ShareClickListener(MusicMorePopup musicMorePopup) {
            this.popup = musicMorePopup;
        }

        @Override
        public void onClick(View v) {
            popup.dismiss();
            // The stored URI string is parsed back into a Uri for the share intent.
            popup.activity.shareMusic(Uri.parse(popup.bean.getUri()));
        }
    }

    private static class InfoClickListener implements View.OnClickListener {
        private final MusicMorePopup popup;

        public InfoClickListener(MusicMorePopup musicMorePopup) {
            this.popup = musicMorePopup;
        }

        @Override
        public void onClick(View v) {
            popup.dismiss();
            // Each line is a label string followed by the value, written into the activity's
            // shared dialog before it is shown.
            popup.activity.infoName.setText(popup.activity.getString(R.string.dialog_info_text1) + popup.bean.getName());
            popup.activity.infoPath.setText(popup.activity.getString(R.string.dialog_info_text2) + popup.bean.getPath());
            // Size in bytes is turned into a readable unit with one decimal, e.g. 1536 bytes gives
            // about 1.5 KB.
            popup.activity.infoSize.setText(popup.activity.getString(R.string.dialog_info_text3) + ConvertUtils.byte2FitMemorySize(popup.bean.getSize(), 1));
            // The date comes from the file's last-modified time at the item's path, formatted as
            // year/month/day, three spaces, then hour:minute.
            String date = TimeUtils.millis2String(FileUtils.getFileLastModified(popup.bean.getPath()), "yyyy/MM/dd   HH:mm");
            popup.activity.infoDate.setText(popup.activity.getString(R.string.dialog_info_text4) + date);
            popup.activity.myInfoDialog.show();
        }
    }

    private static class DeleteClickListener implements View.OnClickListener {
        private final MusicMorePopup popup;

        public DeleteClickListener(MusicMorePopup musicMorePopup) {
            this.popup = musicMorePopup;
        }

        @Override
        public void onClick(View v) {
            popup.dismiss();
            // Replaces any current selection with this one URI, so deleteMusic deletes only this
            // item.
            popup.activity.listUri.clear();
            popup.activity.listUri.add(popup.bean.getUri());
            popup.activity.deleteMusic();
        }
    }
}
