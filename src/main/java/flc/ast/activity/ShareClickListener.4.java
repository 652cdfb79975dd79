package flc.ast.activity;

import android.net.Uri;
import android.view.View;

public class ShareClickListener implements View.OnClickListener {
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
