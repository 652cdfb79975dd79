/*
 * Holds the picture list screen's views as final public references: an event container, back
 * image, edit layout, list, and cancel, delete, manage, noData and share texts. The constructor
 * forwards the binding component, root view and local field count to ViewDataBinding before
 * storing each view. Since every field is final, callers cannot replace a view after the binding
 * exists.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityPictureBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container event1Container;

    @NonNull
    public final android.widget.ImageView ivPictureBack;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llPictureEdit;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvPictureList;

    @NonNull
    public final android.widget.TextView tvPictureCancel;

    @NonNull
    public final android.widget.TextView tvPictureDelete;

    @NonNull
    public final android.widget.TextView tvPictureManage;

    @NonNull
    public final android.widget.TextView tvPictureNoData;

    @NonNull
    public final android.widget.TextView tvPictureShare;

    /**
     * Five TextView arguments come in a row: cancel, delete, manage, noData, share. They are bound
     * by position only, so a reordered subclass call compiles yet ties each field to a different
     * view. The first three arguments go unchanged to ViewDataBinding.
     */
    public ActivityPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container event1Container, android.widget.ImageView ivPictureBack, stark.common.basic.view.container.StkLinearLayout llPictureEdit
        , stark.common.basic.view.container.StkRecycleView rvPictureList, android.widget.TextView tvPictureCancel, android.widget.TextView tvPictureDelete
        , android.widget.TextView tvPictureManage, android.widget.TextView tvPictureNoData, android.widget.TextView tvPictureShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivPictureBack = ivPictureBack;
        this.llPictureEdit = llPictureEdit;
        this.rvPictureList = rvPictureList;
        this.tvPictureCancel = tvPictureCancel;
        this.tvPictureDelete = tvPictureDelete;
        this.tvPictureManage = tvPictureManage;
        this.tvPictureNoData = tvPictureNoData;
        this.tvPictureShare = tvPictureShare;
    }

}
