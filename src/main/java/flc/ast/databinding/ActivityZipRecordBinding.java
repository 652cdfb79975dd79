/*
 * Holds typed references to the views of a record list screen: the back ImageView ivZipRecordBack,
 * the StkRecycleView rvZipRecordList, the no-data TextView and the bottom StkLinearLayout with
 * delete, edit and share TextViews. A generated subclass finds the views once and calls the
 * constructor with them. Activity code then uses these fields directly.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityZipRecordBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container container;

    @NonNull
    public final android.widget.ImageView ivZipRecordBack;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llZipRecordBottom;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvZipRecordList;

    @NonNull
    public final android.widget.TextView tvZipRecordDelete;

    @NonNull
    public final android.widget.TextView tvZipRecordEdit;

    @NonNull
    public final android.widget.TextView tvZipRecordNoData;

    @NonNull
    public final android.widget.TextView tvZipRecordShare;

    public ActivityZipRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container container, android.widget.ImageView ivZipRecordBack, stark.common.basic.view.container.StkLinearLayout llZipRecordBottom
        , stark.common.basic.view.container.StkRecycleView rvZipRecordList, android.widget.TextView tvZipRecordDelete, android.widget.TextView tvZipRecordEdit
        , android.widget.TextView tvZipRecordNoData, android.widget.TextView tvZipRecordShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivZipRecordBack = ivZipRecordBack;
        this.llZipRecordBottom = llZipRecordBottom;
        this.rvZipRecordList = rvZipRecordList;
        this.tvZipRecordDelete = tvZipRecordDelete;
        this.tvZipRecordEdit = tvZipRecordEdit;
        this.tvZipRecordNoData = tvZipRecordNoData;
        this.tvZipRecordShare = tvZipRecordShare;
    }

}
