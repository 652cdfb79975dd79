/*
 * Declares the view fields for the shoot-and-import screen: a CameraView, a back image, a reversal
 * image, a start image and a count text. All fields are final and assigned once in the
 * constructor, which the generated subclass calls with views already cast.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityShootImportBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.otaliastudios.cameraview.CameraView cameraView;

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.ImageView reversalButton;

    @NonNull
    public final android.widget.ImageView startButton;

    @NonNull
    public final android.widget.TextView numText;

    /**
     * Parameters arrive in this fixed order from the subclass, and the local field count is passed
     * straight through to the base class.
     */
    public ActivityShootImportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.otaliastudios.cameraview.CameraView cameraView, android.widget.ImageView backButton, android.widget.ImageView reversalButton
        , android.widget.ImageView startButton, android.widget.TextView numText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.backButton = backButton;
        this.reversalButton = reversalButton;
        this.startButton = startButton;
        this.numText = numText;
    }

}
