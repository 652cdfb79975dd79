/*
 * Binds the play-location screen's layout to typed view fields. The public constructor has
 * mapBindings collect the views into a ten-slot array. The private constructor casts each slot to
 * the type the base class expects and marks the binding dirty. No observable fields are tracked
 * and executeBindings touches no views, so the binding's only state is mDirtyFlags. invalidateAll,
 * hasPendingBindings and executeBindings share that state under the object's lock.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import meiying.bojian.jinhai.R;

public class ActivityPlayLocationBindingImpl extends ActivityPlayLocationBinding {

    /**
     * Slots run from 1 to 9. Slot 0 is not listed because it holds the root layout, whose tag the
     * private constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    // Maps view ids to their slots in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPlayLocationBack, 1);
        sViewsWithIds.put(R.id.tvPlayLocationManage, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.rvAlbumList, 4);
        sViewsWithIds.put(R.id.tvPlayLocationNoData, 5);
        sViewsWithIds.put(R.id.llPlayLocationView, 6);
        sViewsWithIds.put(R.id.tvPlayLocationCancel, 7);
        sViewsWithIds.put(R.id.tvPlayLocationMove, 8);
        sViewsWithIds.put(R.id.tvPlayLocationDelete, 9);
    }

    /**
     * The initializer runs after the super call returns and before the rest of the constructor
     * body. The invalidateAll call at the end then sets the value to 1, so a new binding reports
     * pending work.
     */
    public long mDirtyFlags = -1L;

    public ActivityPlayLocationBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The size 10 is one more than the highest slot (9) in sViewsWithIds, so every mapped id
        // plus the root at slot 0 fits.
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                10,
                null,
                sViewsWithIds
            )
        );
    }

    private ActivityPlayLocationBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order; for
        // example, slot 3 goes first and slot 1 second. Each cast throws ClassCastException if the
        // layout holds a view of another class under that id. A local field count of 0 matches
        // onFieldChange never reporting a change.
        super(
            bindingComponent,
            root,
            0,
            (stark.common.basic.view.container.StkEvent1Container) bindings[3],
            (android.widget.ImageView) bindings[1],
            (stark.common.basic.view.container.StkLinearLayout) bindings[6],
            (stark.common.basic.view.container.StkRecycleView) bindings[4],
            (android.widget.TextView) bindings[7],
            (android.widget.TextView) bindings[9],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[5]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // Tags the root view with this binding so the library can find the binding from the view.
        setRootTag(root);
        // Runs last, so every field is assigned before a rebind can be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock orders this write against the read in hasPendingBindings and the reset in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks the base class to schedule a rebind, which ends in executeBindings clearing the
        // flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from any invalidateAll until the next executeBindings sets the flags back
        // to 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps the value nowhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view property depends on bound data, so binding consists only of clearing the dirty
        // flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
