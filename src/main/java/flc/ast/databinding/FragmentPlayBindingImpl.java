/*
 * Builds the play screen binding by locating seven views with ids under the root in one pass and
 * handing them to the abstract binding in a fixed slot order. The layout declares no variables, so
 * the dirty flag only records that a rebind was requested, and executeBindings merely clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.api.R;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkNestedScrollView;

public class FragmentPlayBindingImpl extends FragmentPlayBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to a slot in the bindings array that mapBindings fills, with slot 0 kept
        // for the root, so slots 1 to 7 here must match the casts in the private constructor; for
        // example ivPlayShoot is slot 2 and becomes shootImage.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.ivPlayShoot, 2);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.llAlbumPublic, 3);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.llAlbumPrivacy, 4);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.llPlayLocation, 5);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.llPlayFormat, 6);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.container5, 7);
    }

    public FragmentPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (StkEvent5Container) bindings[7]
            , (ImageView) bindings[2]
            , (StkLinearLayout) bindings[4]
            , (StkLinearLayout) bindings[3]
            , (StkLinearLayout) bindings[6]
            , (StkLinearLayout) bindings[5]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // Tagging the root stores this binding on the view so it can be looked up from the view
        // later; invalidateAll then schedules the first, empty pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is pending; the field starts with all bits set,
            // invalidateAll narrows it to bit 0, and executeBindings resets it to 0.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
