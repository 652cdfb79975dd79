/*
 * Declares the view fields for the zip screen: a container, a back image, a list, a no-data text
 * and a record text. All are final, set once by the constructor from views the generated subclass
 * has already found and cast.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityZipBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container container;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView zipList;

    @NonNull
    public final android.widget.TextView noDataText;

    @NonNull
    public final android.widget.TextView recordText;

    /**
     * The subclass must pass views in this parameter order. The local field count is forwarded to
     * the base class as given.
     */
    public ActivityZipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container container, android.widget.ImageView backButton, stark.common.basic.view.container.StkRecycleView zipList
        , android.widget.TextView noDataText, android.widget.TextView recordText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.zipList = zipList;
        this.noDataText = noDataText;
        this.recordText = recordText;
    }

}
