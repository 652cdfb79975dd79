/*
 * Exposes the picture viewer's event container, back and image ImageViews, and delete and share
 * TextViews as final public references. A subclass passes them to the constructor, which first
 * hands the binding component, root view and local field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityLookPictureBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container event1Container;

    @NonNull
    public final android.widget.ImageView ivLookPictureBack;

    @NonNull
    public final android.widget.ImageView ivLookPictureImg;

    @NonNull
    public final android.widget.TextView tvLookPictureDelete;

    @NonNull
    public final android.widget.TextView tvLookPictureShare;

    /**
     * Back and image are both ImageViews, and delete and share are both TextViews. Each pair is
     * matched only by position, so a swap compiles unnoticed.
     */
    public ActivityLookPictureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container event1Container, android.widget.ImageView ivLookPictureBack, android.widget.ImageView ivLookPictureImg
        , android.widget.TextView tvLookPictureDelete, android.widget.TextView tvLookPictureShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivLookPictureBack = ivLookPictureBack;
        this.ivLookPictureImg = ivLookPictureImg;
        this.tvLookPictureDelete = tvLookPictureDelete;
        this.tvLookPictureShare = tvLookPictureShare;
    }

}
