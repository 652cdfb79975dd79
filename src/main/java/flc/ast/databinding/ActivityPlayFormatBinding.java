/*
 * Abstract data-binding class holding a typed, non-null reference to each identified view of one
 * layout, so callers reach the views through these fields instead of findViewById. A concrete
 * subclass locates the views and passes them to the constructor in parameter order. The
 * constructor stores each one in the field of the same name. The fields are final and are set
 * once, at construction.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityPlayFormatBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Nineteen views in all: two containers, two images, six StkLinearLayout rows, a seek bar,
     * seven text views and a video view.
     */
    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container container;

    @NonNull
    public final stark.common.basic.view.container.StkEvent5Container container5;

    @NonNull
    public final android.widget.ImageView ivPlayFormatBcak;

    @NonNull
    public final android.widget.ImageView ivVideoPlay;

    /**
     * All six rows except llPlayFormatConv share a suffix with a TextView field below (Fbl,
     * Format, Ml, Name, Zl).
     */
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llPlayFormatConv;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llPlayFormatFbl;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llPlayFormatFormat;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llPlayFormatMl;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llPlayFormatName;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llPlayFormatZl;

    @NonNull
    public final android.widget.SeekBar sbVideo;

    @NonNull
    public final android.widget.TextView tvPlayFormatFbl;

    @NonNull
    public final android.widget.TextView tvPlayFormatFormat;

    @NonNull
    public final android.widget.TextView tvPlayFormatMl;

    @NonNull
    public final android.widget.TextView tvPlayFormatName;

    @NonNull
    public final android.widget.TextView tvPlayFormatZl;

    @NonNull
    public final android.widget.TextView tvVideoLeft;

    @NonNull
    public final android.widget.TextView tvVideoRight;

    @NonNull
    public final android.widget.VideoView videoView;

    /**
     * Parameters follow field order. A subclass that passes views in a different order still
     * compiles wherever the types match, so swapping two TextViews or two rows would go unnoticed.
     */
    public ActivityPlayFormatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container container, stark.common.basic.view.container.StkEvent5Container container5, android.widget.ImageView ivPlayFormatBcak
        , android.widget.ImageView ivVideoPlay, stark.common.basic.view.container.StkLinearLayout llPlayFormatConv, stark.common.basic.view.container.StkLinearLayout llPlayFormatFbl
        , stark.common.basic.view.container.StkLinearLayout llPlayFormatFormat, stark.common.basic.view.container.StkLinearLayout llPlayFormatMl, stark.common.basic.view.container.StkLinearLayout llPlayFormatName
        , stark.common.basic.view.container.StkLinearLayout llPlayFormatZl, android.widget.SeekBar sbVideo, android.widget.TextView tvPlayFormatFbl
        , android.widget.TextView tvPlayFormatFormat, android.widget.TextView tvPlayFormatMl, android.widget.TextView tvPlayFormatName
        , android.widget.TextView tvPlayFormatZl, android.widget.TextView tvVideoLeft, android.widget.TextView tvVideoRight
        , android.widget.VideoView videoView) {
        // The base class receives the binding component, the root view and the count of observable
        // local fields; the view references are stored only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.container5 = container5;
        this.ivPlayFormatBcak = ivPlayFormatBcak;
        this.ivVideoPlay = ivVideoPlay;
        this.llPlayFormatConv = llPlayFormatConv;
        this.llPlayFormatFbl = llPlayFormatFbl;
        this.llPlayFormatFormat = llPlayFormatFormat;
        this.llPlayFormatMl = llPlayFormatMl;
        this.llPlayFormatName = llPlayFormatName;
        this.llPlayFormatZl = llPlayFormatZl;
        this.sbVideo = sbVideo;
        this.tvPlayFormatFbl = tvPlayFormatFbl;
        this.tvPlayFormatFormat = tvPlayFormatFormat;
        this.tvPlayFormatMl = tvPlayFormatMl;
        this.tvPlayFormatName = tvPlayFormatName;
        this.tvPlayFormatZl = tvPlayFormatZl;
        this.tvVideoLeft = tvVideoLeft;
        this.tvVideoRight = tvVideoRight;
        this.videoView = videoView;
    }

}
