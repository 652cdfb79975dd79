/*
 * Holds the video viewer's views as final public references: an event container, back and play
 * images, delete and share texts, and a VideoView. The constructor forwards the binding component,
 * root view and local field count to ViewDataBinding, then stores each view once.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityLookVideoBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container event1Container;

    @NonNull
    public final android.widget.ImageView ivLookVideoBack;

    @NonNull
    public final android.widget.ImageView ivLookVideoPlay;

    @NonNull
    public final android.widget.TextView tvLookVideoDelete;

    @NonNull
    public final android.widget.TextView tvLookVideoShare;

    /**
     * The only VideoView among the fields, so playback on this screen is driven through this
     * reference.
     */
    @NonNull
    public final android.widget.VideoView videoView;

    /**
     * Positional arguments. Back and play (ImageView) and delete and share (TextView) are
     * same-type pairs, so a swapped call still compiles while binding the wrong views.
     */
    public ActivityLookVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container event1Container, android.widget.ImageView ivLookVideoBack, android.widget.ImageView ivLookVideoPlay
        , android.widget.TextView tvLookVideoDelete, android.widget.TextView tvLookVideoShare, android.widget.VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.ivLookVideoBack = ivLookVideoBack;
        this.ivLookVideoPlay = ivLookVideoPlay;
        this.tvLookVideoDelete = tvLookVideoDelete;
        this.tvLookVideoShare = tvLookVideoShare;
        this.videoView = videoView;
    }

}
