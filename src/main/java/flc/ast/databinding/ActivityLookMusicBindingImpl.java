/*
 * Binds a music playback layout whose root is a nested scroll view. Ten ids fill slots 1 to 10 of
 * an 11-slot array, including a seek bar, a play image, four text views and two containers, and
 * the private constructor casts each slot for the parent. No expressions are bound, so
 * executeBindings only marks the binding as up to date.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import meiying.bojian.jinhai.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;

public class ActivityLookMusicBindingImpl extends ActivityLookMusicBinding{

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // The two container ids come from different R classes: the shared one from
        // stark.common.api.R in slot 2, and container5 from the app's R in slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLookMusicBack, 1);
        sViewsWithIds.put(stark.common.api.R.id.container, 2);
        sViewsWithIds.put(R.id.ivLookMusicAnim, 3);
        sViewsWithIds.put(R.id.tvLookMusicName, 4);
        sViewsWithIds.put(R.id.tvLookMusicSize, 5);
        sViewsWithIds.put(R.id.tvLookMusicLeft, 6);
        sViewsWithIds.put(R.id.tvLookMusicRight, 7);
        sViewsWithIds.put(R.id.ivLookMusicPlay, 8);
        sViewsWithIds.put(R.id.sbMusic, 9);
        sViewsWithIds.put(R.id.container5, 10);
    }
    public ActivityLookMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the 10 mapped ids plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityLookMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order 2, 10, 3, 1, 8, 9, 6, 4, 7, 5 is the parent's parameter order. Each cast must
        // match the view in the layout; for example, slot 9 must be a SeekBar.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[2]
            , (StkEvent5Container) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (SeekBar) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // The root here is a StkNestedScrollView rather than a linear layout. Its tag was cleared
        // just above, and this call attaches the binding to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use when
        // they write it, so a value set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
