// Stand-in for the unserved library class com.lxj.xpopup.core.AttachPopupView (XPopup): a popup shown
// attached to (below) the view given to XPopup.Builder.atView; see BasePopupView.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }
}
