/*
 * Exposes a screen's container, back button, edit layout, album list, and cancel, delete, manage,
 * move and noData texts as final public references. A subclass passes them to the constructor,
 * which first hands the binding component, root view and local field count to ViewDataBinding. The
 * fields are final, so they stay tied to the views given at construction.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityPlayLocationBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container container;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout editLayout;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView albumList;

    @NonNull
    public final android.widget.TextView cancelText;

    @NonNull
    public final android.widget.TextView deleteText;

    /**
     * Typed as TextView, so callers get TextView methods through this field whatever its name.
     */
    @NonNull
    public final android.widget.TextView manageLayout;

    @NonNull
    public final android.widget.TextView moveText;

    @NonNull
    public final android.widget.TextView noDataText;

    /**
     * The five trailing arguments are all TextViews: cancel, delete, manage, move, noData. Matched
     * by position, they must be passed in this order, since any swap among them compiles without
     * error.
     */
    public ActivityPlayLocationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container container, android.widget.ImageView backButton, stark.common.basic.view.container.StkLinearLayout editLayout
        , stark.common.basic.view.container.StkRecycleView albumList, android.widget.TextView cancelText, android.widget.TextView deleteText
        , android.widget.TextView manageLayout, android.widget.TextView moveText, android.widget.TextView noDataText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.editLayout = editLayout;
        this.albumList = albumList;
        this.cancelText = cancelText;
        this.deleteText = deleteText;
        this.manageLayout = manageLayout;
        this.moveText = moveText;
        this.noDataText = noDataText;
    }

}
