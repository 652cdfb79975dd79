/*
 * Declares the view references of the play screen layout: two event containers, a shoot image and
 * four linear layouts. They are handed in once through the constructor and kept final, so callers
 * reach the views directly instead of looking them up by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class FragmentPlayBinding extends ViewDataBinding {

    @NonNull
    public final StkEvent1Container event1Container;

    @NonNull
    public final StkEvent5Container event5Container;

    @NonNull
    public final ImageView shootImage;

    @NonNull
    public final StkLinearLayout albumPrivacyLayout;

    @NonNull
    public final StkLinearLayout albumPublicLayout;

    @NonNull
    public final StkLinearLayout playFormatLayout;

    @NonNull
    public final StkLinearLayout playLocationLayout;

    public FragmentPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container
        , StkEvent5Container event5Container
        , ImageView shootImage
        , StkLinearLayout albumPrivacyLayout
        , StkLinearLayout albumPublicLayout
        , StkLinearLayout playFormatLayout
        , StkLinearLayout playLocationLayout
    ) {
        // Java requires the super call first, so the view fields are assigned afterwards; the
        // subclass passes zero as the count of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.shootImage = shootImage;
        this.albumPrivacyLayout = albumPrivacyLayout;
        this.albumPublicLayout = albumPublicLayout;
        this.playFormatLayout = playFormatLayout;
        this.playLocationLayout = playLocationLayout;
    }

}
