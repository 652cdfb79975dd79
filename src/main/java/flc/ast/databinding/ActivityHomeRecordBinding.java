/*
 * Holds direct references to the five views of a record-list layout so screen code can reach them
 * without lookups. A subclass locates the views and passes them to the constructor, which stores
 * each one once in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomeRecordBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final StkRecycleView rvHomeRecordList;
    @NonNull
    public final TextView tvClear;


    /**
     * The arguments come in field-name order, not the order the views appear in the layout, and
     * the subclass maps each array slot to its parameter.
     */
    public ActivityHomeRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivBack
        , ImageView ivNoData
        , StkRecycleView rvHomeRecordList
        , TextView tvClear
        ) {
        // _localFieldCount is the number of observable fields the subclass watches. The
        // implementation in this package passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.ivNoData = ivNoData;
        this.rvHomeRecordList = rvHomeRecordList;
        this.tvClear = tvClear;
    }

}
