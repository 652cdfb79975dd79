/*
 * Declares the view fields for the album-selection screen: a container, a back image, a list, a
 * no-data text and a right-hand text. Each field is final and set once by the constructor, which
 * the generated subclass calls after finding the views.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivitySelAlbumBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container container;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView albumList;

    @NonNull
    public final android.widget.TextView noDataText;

    @NonNull
    public final android.widget.TextView rightText;

    /**
     * The generated subclass passes the cast views in this parameter order. The local field count
     * is forwarded to the base class, which sizes its change tracking from it.
     */
    public ActivitySelAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container container, android.widget.ImageView backButton, stark.common.basic.view.container.StkRecycleView albumList
        , android.widget.TextView noDataText, android.widget.TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.albumList = albumList;
        this.noDataText = noDataText;
        this.rightText = rightText;
    }

}
