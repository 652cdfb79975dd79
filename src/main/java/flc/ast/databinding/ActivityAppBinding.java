/*
 * Declares the view references for the app list screen: a container, a back icon, a list, an
 * empty-state text and a record text. Every field is final and non-null and is set once by the
 * constructor. A concrete subclass supplies the views it finds in the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAppBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivAppBack;
    @NonNull
    public final StkRecycleView rvAppList;
    @NonNull
    public final TextView tvAppNoData;
    @NonNull
    public final TextView tvAppRecord;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged; ActivityAppBindingImpl passes 0.
     */
    public ActivityAppBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivAppBack
        , StkRecycleView rvAppList
        , TextView tvAppNoData
        , TextView tvAppRecord
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivAppBack = ivAppBack;
        this.rvAppList = rvAppList;
        this.tvAppNoData = tvAppNoData;
        this.tvAppRecord = tvAppRecord;
    }

}
