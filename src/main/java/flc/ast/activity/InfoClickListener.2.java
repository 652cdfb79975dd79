package flc.ast.activity;

import android.view.View;

import meiying.bojian.jinhai.R;

import util.DateFormatUtil;
import util.FileHelper;
import util.FileSizeUtil;

public class InfoClickListener implements View.OnClickListener {
    private final MusicMorePopup popup;

    public InfoClickListener(MusicMorePopup musicMorePopup) {
        this.popup = musicMorePopup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        popup.activity.infoName.setText(popup.activity.getString(R.string.dialog_info_text1) + popup.bean.getName());
        popup.activity.infoPath.setText(popup.activity.getString(R.string.dialog_info_text2) + popup.bean.getPath());
        popup.activity.infoSize.setText(popup.activity.getString(R.string.dialog_info_text3) + FileSizeUtil.formatSize(popup.bean.getSize(), 1));
        String date = DateFormatUtil.formatDate(FileHelper.getModifiedTime(popup.bean.getPath()), "yyyy/MM/dd   HH:mm");
        popup.activity.infoDate.setText(popup.activity.getString(R.string.dialog_info_text4) + date);
        popup.activity.myInfoDialog.show();
    }
}
