/*
 * Holds final references to the views of the album layout so callers can reach them without
 * findViewById. The class is abstract, and a subclass supplies the concrete views through the
 * constructor. That constructor passes the binding component, root view and local field count to
 * ViewDataBinding, then stores each view once. Every field is final, so the set of views is fixed
 * for the binding's lifetime.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Fields are public and final, so any caller can use the views but none can swap one out after
 * construction.
 */
public abstract class ActivityAlbumBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container container;

    @NonNull
    public final android.widget.ImageView ivAlbumAdd;

    @NonNull
    public final android.widget.ImageView ivAlbumBack;

    @NonNull
    public final android.widget.ImageView ivAlbumEmpty;

    @NonNull
    public final android.widget.ImageView ivAlbumPicture;

    @NonNull
    public final android.widget.ImageView ivAlbumVideo;

    /**
     * The four StkLinearLayout fields are typed to that library class, so callers get its methods
     * directly, not just those of a plain layout.
     */
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llAlbumPicture;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llAlbumVideo;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llAlbumManage;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llAlbumEdit;

    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvAlbumList;

    @NonNull
    public final android.widget.TextView tvAlbumCancel;

    @NonNull
    public final android.widget.TextView tvAlbumClear;

    @NonNull
    public final android.widget.TextView tvAlbumDelete;

    @NonNull
    public final android.widget.TextView tvAlbumManage;

    @NonNull
    public final android.widget.TextView tvAlbumMove;

    @NonNull
    public final android.widget.TextView tvAlbumPicture;

    @NonNull
    public final android.widget.TextView tvAlbumTitle;

    @NonNull
    public final android.widget.TextView tvAlbumVideo;

    /**
     * Arguments are matched by position only. Nine TextView parameters and five ImageView
     * parameters sit in runs, so swapping two arguments of the same type in a subclass call would
     * still compile but bind the wrong view to a field. The first three arguments go unchanged to
     * ViewDataBinding, and it must run first since Java requires super to come before the field
     * stores.
     */
    public ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container container, android.widget.ImageView ivAlbumAdd, android.widget.ImageView ivAlbumBack
        , android.widget.ImageView ivAlbumEmpty, android.widget.ImageView ivAlbumPicture, android.widget.ImageView ivAlbumVideo
        , stark.common.basic.view.container.StkLinearLayout llAlbumPicture, stark.common.basic.view.container.StkLinearLayout llAlbumVideo, stark.common.basic.view.container.StkLinearLayout llAlbumManage
        , stark.common.basic.view.container.StkLinearLayout llAlbumEdit, stark.common.basic.view.container.StkRecycleView rvAlbumList, android.widget.TextView tvAlbumCancel
        , android.widget.TextView tvAlbumClear, android.widget.TextView tvAlbumDelete, android.widget.TextView tvAlbumManage
        , android.widget.TextView tvAlbumMove, android.widget.TextView tvAlbumPicture, android.widget.TextView tvAlbumTitle
        , android.widget.TextView tvAlbumVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivAlbumAdd = ivAlbumAdd;
        this.ivAlbumBack = ivAlbumBack;
        this.ivAlbumEmpty = ivAlbumEmpty;
        this.ivAlbumPicture = ivAlbumPicture;
        this.ivAlbumVideo = ivAlbumVideo;
        this.llAlbumPicture = llAlbumPicture;
        this.llAlbumVideo = llAlbumVideo;
        this.llAlbumManage = llAlbumManage;
        this.llAlbumEdit = llAlbumEdit;
        this.rvAlbumList = rvAlbumList;
        this.tvAlbumCancel = tvAlbumCancel;
        this.tvAlbumClear = tvAlbumClear;
        this.tvAlbumDelete = tvAlbumDelete;
        this.tvAlbumManage = tvAlbumManage;
        this.tvAlbumMove = tvAlbumMove;
        this.tvAlbumPicture = tvAlbumPicture;
        this.tvAlbumTitle = tvAlbumTitle;
        this.tvAlbumVideo = tvAlbumVideo;
    }

}
