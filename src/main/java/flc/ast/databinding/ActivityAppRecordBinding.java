/*
 * Declares the view references for the app record screen: a container, a back icon, a list and a
 * no-data text. All are final and non-null and are supplied once by a subclass from the inflated
 * layout. The fields list and noData carry names that differ from the layout ids mapped into them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAppRecordBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivAppRecordBack;
    @NonNull
    public final StkRecycleView list;
    @NonNull
    public final TextView noData;

    public ActivityAppRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivAppRecordBack
        , StkRecycleView list
        , TextView noData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivAppRecordBack = ivAppRecordBack;
        this.list = list;
        this.noData = noData;
    }

}
