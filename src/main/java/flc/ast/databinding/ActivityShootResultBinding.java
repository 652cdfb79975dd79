/*
 * Declares the view fields for the shoot-result screen: a container, back and play images, a save
 * layout, a seek bar, left and right texts, and a VideoView. Every field is final and set once in
 * the constructor. The generated subclass supplies the views already found and cast, in parameter
 * order. Callers then reach the playback controls directly through these fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityShootResultBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container container;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.ImageView playButton;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout saveLayout;

    @NonNull
    public final android.widget.SeekBar seekBar;

    @NonNull
    public final android.widget.TextView leftText;

    @NonNull
    public final android.widget.TextView rightText;

    @NonNull
    public final android.widget.VideoView videoView;

    /**
     * The parameter order is fixed and the subclass must pass views in exactly this order. The
     * local field count goes to the base class unchanged.
     */
    public ActivityShootResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container container, android.widget.ImageView backButton, android.widget.ImageView playButton
        , stark.common.basic.view.container.StkLinearLayout saveLayout, android.widget.SeekBar seekBar, android.widget.TextView leftText
        , android.widget.TextView rightText, android.widget.VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backButton = backButton;
        this.playButton = playButton;
        this.saveLayout = saveLayout;
        this.seekBar = seekBar;
        this.leftText = leftText;
        this.rightText = rightText;
        this.videoView = videoView;
    }

}
