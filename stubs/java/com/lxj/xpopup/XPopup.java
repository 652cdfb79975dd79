// Stand-in for the unserved library class com.lxj.xpopup.XPopup (XPopup): its Builder hands the view
// to anchor at to the custom popup, which shows itself anchored there.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        private View atView;

        // the popup shows in its own context
        public Builder(Context context) {
        }

        // the stand-in draws no shadow behind its popups (every caller turns it off)
        public Builder hasShadowBg(boolean hasShadowBg) {
            return this;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.atView = atView;
            return popupView;
        }
    }
}
