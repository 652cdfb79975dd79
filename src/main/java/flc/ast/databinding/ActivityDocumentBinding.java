/*
 * Exposes the document screen's container, back image, edit bar, list, and delete, edit, noData
 * and share texts as final public references. A subclass passes them in through the constructor
 * after handing the binding component, root view and local field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityDocumentBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container container;

    @NonNull
    public final android.widget.ImageView back;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout editBar;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView list;

    @NonNull
    public final android.widget.TextView delete;

    @NonNull
    public final android.widget.TextView edit;

    @NonNull
    public final android.widget.TextView noData;

    @NonNull
    public final android.widget.TextView share;

    /**
     * Arguments are positional. The four TextViews at the end share one type, so passing them in a
     * different order would compile yet point delete, edit, noData or share at the wrong view.
     */
    public ActivityDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container container, android.widget.ImageView back, stark.common.basic.view.container.StkLinearLayout editBar
        , stark.common.basic.view.container.StkRecycleView list, android.widget.TextView delete, android.widget.TextView edit
        , android.widget.TextView noData, android.widget.TextView share) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.back = back;
        this.editBar = editBar;
        this.list = list;
        this.delete = delete;
        this.edit = edit;
        this.noData = noData;
        this.share = share;
    }

}
