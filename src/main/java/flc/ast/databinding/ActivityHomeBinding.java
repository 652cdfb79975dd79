/*
 * Holds the home screen's frame container and three tab text views as final public references.
 * They are set once by the constructor after ViewDataBinding receives the component, root and
 * local field count.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityHomeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout flHomeContainer;

    @NonNull
    public final android.widget.TextView tvHomeTabHome;

    @NonNull
    public final android.widget.TextView tvHomeTabFile;

    @NonNull
    public final android.widget.TextView tvHomeTabPlay;

    /**
     * The three trailing TextView arguments are matched by position. The home, file and play tabs
     * must arrive in exactly that order, since swapped arguments compile without error.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flHomeContainer, android.widget.TextView tvHomeTabHome
        , android.widget.TextView tvHomeTabFile, android.widget.TextView tvHomeTabPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHomeContainer = flHomeContainer;
        this.tvHomeTabHome = tvHomeTabHome;
        this.tvHomeTabFile = tvHomeTabFile;
        this.tvHomeTabPlay = tvHomeTabPlay;
    }

}
