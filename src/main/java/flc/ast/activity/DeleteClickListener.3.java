package flc.ast.activity;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {
  public final MorePopupView popup;

  @Override
  public void onClick(View view) {
    popup.dismiss();
    popup.activity.listPath.add(popup.bean.getPath());
    popup.activity.deleteRecord();
  }

  public DeleteClickListener(MorePopupView morePopupView) {
    this.popup = morePopupView;
  }
}
