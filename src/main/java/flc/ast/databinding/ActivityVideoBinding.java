/*
 * Holds typed references to the views of a video list screen: a back ImageView, a StkRecycleView
 * for the items, a no-data TextView and the StkLinearLayout editLayout with cancel, delete, manage
 * and share TextViews. A generated subclass finds these views in the inflated layout and passes
 * them to the constructor. Screen code then reads the fields directly instead of looking views up
 * by id.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityVideoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container container;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout editLayout;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView albumList;

    @NonNull
    public final android.widget.TextView cancelButton;

    @NonNull
    public final android.widget.TextView deleteButton;

    @NonNull
    public final android.widget.TextView manageButton;

    @NonNull
    public final android.widget.TextView noDataText;

    @NonNull
    public final android.widget.TextView shareButton;

    /**
     * Hands the binding component, root view and count of observable local fields to
     * ViewDataBinding, then keeps each view exactly as given; the fields are final, so the
     * references stay fixed for the life of the binding.
     */
    public ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container container, android.widget.ImageView backButton, stark.common.basic.view.container.StkLinearLayout editLayout
        , stark.common.basic.view.container.StkRecycleView albumList, android.widget.TextView cancelButton, android.widget.TextView deleteButton
        , android.widget.TextView manageButton, android.widget.TextView noDataText, android.widget.TextView shareButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.editLayout = editLayout;
        this.albumList = albumList;
        this.cancelButton = cancelButton;
        this.deleteButton = deleteButton;
        this.manageButton = manageButton;
        this.noDataText = noDataText;
        this.shareButton = shareButton;
    }

}
