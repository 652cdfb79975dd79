/*
 * Attach-style popup menu for one document row of DocumentActivity, using the shared dialog_xpopup
 * layout's share, info and delete entries. Each entry closes the popup and then calls back into
 * the owning activity. Share sends the document's URI, info fills and shows the activity's
 * prebuilt info dialog, and delete replaces the activity's selection list with this one URI before
 * calling deleteDoc.
 */
package flc.ast.activity;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.bean.MyDocumentBean;

import meiying.bojian.jinhai.R;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ConvertUtils;

class DocumentPopup extends AttachPopupView
{
    /**
     * The document row this menu acts on.
     */
    private final MyDocumentBean bean;
    /**
     * Owning activity, reached for its share method, info dialog views and delete list.
     */
    private final DocumentActivity activity;

    public DocumentPopup(DocumentActivity activity, @NonNull Context context, MyDocumentBean bean)
    {
        super(context);
        this.activity = activity;
        this.bean = bean;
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
        findViewById(R.id.tvDialogXpopupShare).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.tvDialogXpopupInfo).setOnClickListener(new InfoClickListener(this));
        findViewById(R.id.tvDialogXpopupDelete).setOnClickListener(new DeleteClickListener(this));
    }

    private static class ShareClickListener implements View.OnClickListener
    {
        private final DocumentPopup popup;

        public ShareClickListener(DocumentPopup popup)
        {
            this.popup = popup;
        }

        @Override
        public void onClick(View v)
        {
            popup.dismiss();
            popup.activity.shareDoc(Uri.parse(popup.bean.uri));
        }
    }

    private static class InfoClickListener implements View.OnClickListener
    {
        private final DocumentPopup popup;

        public InfoClickListener(DocumentPopup popup)
        {
            this.popup = popup;
        }

        @Override
        public void onClick(View v)
        {
            popup.dismiss();
            popup.activity.infoName.setText(popup.activity.getString(R.string.dialog_info_text1) + popup.bean.name);
            popup.activity.infoPath.setText(popup.activity.getString(R.string.dialog_info_text2) + popup.bean.getPath());
            // The byte count is converted to the largest fitting unit with one decimal place.
            popup.activity.infoSize.setText(popup.activity.getString(R.string.dialog_info_text3) + ConvertUtils.byte2FitMemorySize(popup.bean.size, 1));
            // The date comes from the file's last-modified time, read from its path rather than
            // from the bean.
            String date = TimeUtils.millis2String(FileUtils.getFileLastModified(popup.bean.getPath()), "yyyy/MM/dd   HH:mm");
            popup.activity.infoDate.setText(popup.activity.getString(R.string.dialog_info_text4) + date);
            popup.activity.myInfoDialog.show();
        }
    }

    private static class DeleteClickListener implements View.OnClickListener
    {
        private final DocumentPopup popup;

        public DeleteClickListener(DocumentPopup popup)
        {
            this.popup = popup;
        }

        @Override
        public void onClick(View v)
        {
            popup.dismiss();
            // Clearing first makes deleteDoc remove only this document, even when an edit-mode
            // selection is pending.
            popup.activity.listUri.clear();
            popup.activity.listUri.add(popup.bean.uri);
            popup.activity.deleteDoc();
        }
    }

}
