/*
 * Holds the music player screen's views as final public references: two event containers, album,
 * back and play images, a SeekBar, and current-time, name, total-time and detail texts. The
 * constructor forwards the binding component, root view and local field count to ViewDataBinding
 * before storing each view. Fields cannot be reassigned, so they stay bound to the views given at
 * construction.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityLookMusicBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container event1Container;

    @NonNull
    public final stark.common.basic.view.container.StkEvent5Container event5Container;

    @NonNull
    public final android.widget.ImageView ivLookMusicAlbum;

    @NonNull
    public final android.widget.ImageView ivLookMusicBack;

    @NonNull
    public final android.widget.ImageView ivLookMusicPlay;

    /**
     * The SeekBar is the only field here of that type, so progress reads and writes for this
     * screen go through this reference.
     */
    @NonNull
    public final android.widget.SeekBar sbLookMusic;

    @NonNull
    public final android.widget.TextView tvLookMusicCurrentTime;

    @NonNull
    public final android.widget.TextView tvLookMusicName;

    @NonNull
    public final android.widget.TextView tvLookMusicTotalTime;

    @NonNull
    public final android.widget.TextView tvLookMusicDetail;

    /**
     * Arguments are positional. Two runs share a type: three ImageViews (album, back, play) and
     * four TextViews (current time, name, total time, detail). An out-of-order subclass call
     * compiles but binds the wrong views. The two containers differ in type, so mixing them up
     * would fail to compile.
     */
    public ActivityLookMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container event1Container, stark.common.basic.view.container.StkEvent5Container event5Container, android.widget.ImageView ivLookMusicAlbum
        , android.widget.ImageView ivLookMusicBack, android.widget.ImageView ivLookMusicPlay, android.widget.SeekBar sbLookMusic
        , android.widget.TextView tvLookMusicCurrentTime, android.widget.TextView tvLookMusicName, android.widget.TextView tvLookMusicTotalTime
        , android.widget.TextView tvLookMusicDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivLookMusicAlbum = ivLookMusicAlbum;
        this.ivLookMusicBack = ivLookMusicBack;
        this.ivLookMusicPlay = ivLookMusicPlay;
        this.sbLookMusic = sbLookMusic;
        this.tvLookMusicCurrentTime = tvLookMusicCurrentTime;
        this.tvLookMusicName = tvLookMusicName;
        this.tvLookMusicTotalTime = tvLookMusicTotalTime;
        this.tvLookMusicDetail = tvLookMusicDetail;
    }

}
