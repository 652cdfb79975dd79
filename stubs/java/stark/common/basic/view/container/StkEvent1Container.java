// Stand-in for the app maker's unserved framework class stark.common.basic.view.container.StkEvent1Container:
// the slot of an ad (ads are not part of this build): an empty FrameLayout.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StkEvent1Container extends FrameLayout {

    public StkEvent1Container(Context context) {
        super(context);
    }

    public StkEvent1Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
