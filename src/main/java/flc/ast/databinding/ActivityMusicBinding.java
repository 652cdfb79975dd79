/*
 * Exposes the music list screen's views as final public references: an event container, back
 * image, edit layout, list, and delete, edit, noData and share texts. A subclass supplies them
 * through the constructor, which first passes the binding component, root view and local field
 * count to ViewDataBinding. The fields are final, so each keeps the view given at construction.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityMusicBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container event1Container;

    @NonNull
    public final android.widget.ImageView ivMusicBack;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llMusicEdit;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvMusicList;

    @NonNull
    public final android.widget.TextView tvMusicDelete;

    @NonNull
    public final android.widget.TextView tvMusicEdit;

    @NonNull
    public final android.widget.TextView tvMusicNoData;

    @NonNull
    public final android.widget.TextView tvMusicShare;

    /**
     * The last four arguments are all TextViews and are matched only by position. Delete, edit,
     * noData and share must arrive in that order, or the fields point at the wrong views with no
     * compile error.
     */
    public ActivityMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container event1Container, android.widget.ImageView ivMusicBack, stark.common.basic.view.container.StkLinearLayout llMusicEdit
        , stark.common.basic.view.container.StkRecycleView rvMusicList, android.widget.TextView tvMusicDelete, android.widget.TextView tvMusicEdit
        , android.widget.TextView tvMusicNoData, android.widget.TextView tvMusicShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivMusicBack = ivMusicBack;
        this.llMusicEdit = llMusicEdit;
        this.rvMusicList = rvMusicList;
        this.tvMusicDelete = tvMusicDelete;
        this.tvMusicEdit = tvMusicEdit;
        this.tvMusicNoData = tvMusicNoData;
        this.tvMusicShare = tvMusicShare;
    }

}
