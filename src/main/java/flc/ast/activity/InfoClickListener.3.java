package flc.ast.activity;

import android.view.View;

import meiying.bojian.jinhai.R;

import util.DateFormatUtil;
import util.FileHelper;
import util.FileSizeUtil;

public class InfoClickListener implements View.OnClickListener {
    private final ZipMorePopup popup;

    public InfoClickListener(ZipMorePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        popup.activity.infoName.setText(popup.activity.getString(R.string.dialog_info_text1) + popup.info.getName());
        popup.activity.infoPath.setText(popup.activity.getString(R.string.dialog_info_text2) + popup.info.getPath());
        popup.activity.infoSize.setText(popup.activity.getString(R.string.dialog_info_text3) + FileSizeUtil.formatSize(popup.info.getSize(), 1));
        String time = DateFormatUtil.format(FileHelper.getLastModified(popup.info.getPath()), "yyyy/MM/dd   HH:mm");
        popup.activity.infoDate.setText(popup.activity.getString(R.string.dialog_info_text4) + time);
        popup.activity.myInfoDialog.show();
    }
}
