package flc.ast.activity;

import android.view.View;

public class InfoClickListener implements View.OnClickListener {
    public final AppMorePopup popup;

    public InfoClickListener(AppMorePopup morePopup) {
        popup = morePopup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        AppMorePopup morePopup = popup;
        morePopup.activity.lookAppDetail(morePopup.packageName);
    }
}
