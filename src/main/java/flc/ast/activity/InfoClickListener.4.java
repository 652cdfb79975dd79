package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import meiying.bojian.jinhai.R;

import util.DateFormatUtil;
import util.FileHelper;

public class InfoClickListener implements View.OnClickListener {
  public final MorePopupView popup;

  @Override
  public void onClick(View view) {
    popup.dismiss();
    TextView infoName = popup.activity.infoName;
    String names =
        popup.activity.getString(R.string.dialog_info_text1) + popup.bean.name;
    infoName.setText(
        names);
    popup.activity.infoPath.setText(
        popup.activity.getString(R.string.dialog_info_text2) + popup.bean.getPath());
    popup.activity.infoSize.setText(
        popup.activity.getString(R.string.dialog_info_text3) + FileHelper.getSize(
            popup.bean.getPath()));
    String date = DateFormatUtil.format(FileHelper.getLastModified(popup.bean.getPath()),
        "yyyy/MM/dd   HH:mm");
    popup.activity.infoDate.setText(
        popup.activity.getString(R.string.dialog_info_text4) + date);
    popup.activity.myInfoDialog.show();
  }

  public InfoClickListener(MorePopupView morePopupView) {
    this.popup = morePopupView;
  }
}
