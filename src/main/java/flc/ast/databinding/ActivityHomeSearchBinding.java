/*
 * Exposes the search screen's views as final public references: an event container, the search
 * EditText, four ImageViews, a result layout and a list. A subclass supplies them through the
 * constructor, which first hands the binding component, root view and local field count to
 * ViewDataBinding. Because every field is final, callers always see the same view objects for the
 * life of the binding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityHomeSearchBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container event1Container;

    /**
     * The only EditText among these fields, so text entry on this screen is read through this
     * reference.
     */
    @NonNull
    public final android.widget.EditText etHomeSearchText;

    @NonNull
    public final android.widget.ImageView ivHomeSearchBack;

    @NonNull
    public final android.widget.ImageView ivHomeSearchClear;

    @NonNull
    public final android.widget.ImageView ivHomeSearchEmpty;

    @NonNull
    public final android.widget.ImageView ivHomeSearchStart;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llHomeSearchResult;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvHomeSearchList;

    /**
     * Positional arguments: back, clear, empty and start are four ImageViews in a row. A call that
     * passes them out of order would compile but attach each field to the wrong image.
     */
    public ActivityHomeSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container event1Container, android.widget.EditText etHomeSearchText, android.widget.ImageView ivHomeSearchBack
        , android.widget.ImageView ivHomeSearchClear, android.widget.ImageView ivHomeSearchEmpty, android.widget.ImageView ivHomeSearchStart
        , stark.common.basic.view.container.StkLinearLayout llHomeSearchResult, stark.common.basic.view.container.StkRecycleView rvHomeSearchList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.etHomeSearchText = etHomeSearchText;
        this.ivHomeSearchBack = ivHomeSearchBack;
        this.ivHomeSearchClear = ivHomeSearchClear;
        this.ivHomeSearchEmpty = ivHomeSearchEmpty;
        this.ivHomeSearchStart = ivHomeSearchStart;
        this.llHomeSearchResult = llHomeSearchResult;
        this.rvHomeSearchList = rvHomeSearchList;
    }

}
