/*
 * Declares the view references for the home "more" screen: a container, a back icon, a
 * SmartRefreshLayout, a list and a title text. All are final and non-null, assigned once in the
 * constructor, and supplied by a subclass from the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomeMoreBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivHomeMoreBack;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StkRecycleView rvHomeMoreList;
    @NonNull
    public final TextView tvHomeMoreTitle;

    /**
     * The views arrive in this fixed parameter order, so a subclass must cast its binding slots to
     * match; _localFieldCount goes to ViewDataBinding unchanged.
     */
    public ActivityHomeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivHomeMoreBack
        , SmartRefreshLayout refreshLayout
        , StkRecycleView rvHomeMoreList
        , TextView tvHomeMoreTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivHomeMoreBack = ivHomeMoreBack;
        this.refreshLayout = refreshLayout;
        this.rvHomeMoreList = rvHomeMoreList;
        this.tvHomeMoreTitle = tvHomeMoreTitle;
    }

}
