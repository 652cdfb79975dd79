/*
 * Binds the zip-record screen's layout to typed fields. mapBindings fills a nine-slot array, the
 * private constructor casts each slot into the base class's fields, and invalidateAll schedules a
 * first bind. mDirtyFlags is the only state, read and written under the object's lock by
 * invalidateAll, hasPendingBindings and executeBindings. executeBindings changes no views because
 * none depend on data.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import meiying.bojian.jinhai.R;

public class ActivityZipRecordBindingImpl extends ActivityZipRecordBinding {

    /**
     * Covers slots 1 to 8. Slot 0 is the root layout, whose tag the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    // Maps view ids to their slots in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivZipRecordBack, 1);
        sViewsWithIds.put(R.id.tvZipRecordEdit, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.rvZipRecordList, 4);
        sViewsWithIds.put(R.id.tvZipRecordNoData, 5);
        sViewsWithIds.put(R.id.llZipRecordView, 6);
        sViewsWithIds.put(R.id.tvZipRecordShare, 7);
        sViewsWithIds.put(R.id.tvZipRecordDelete, 8);
    }

    /**
     * All bits are set by the initializer after the super call. The invalidateAll call at the end
     * of construction then sets the value to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityZipRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Size 9 holds slots 0 through 8, the delete text at 8 being the highest.
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                9,
                null,
                sViewsWithIds
            )
        );
    }

    private ActivityZipRecordBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The order follows the base constructor. The container (slot 3) and back image (slot 1)
        // come first, the delete text (slot 8) comes before the edit text (slot 2), and the share
        // text (slot 7) is last. A view of the wrong class throws ClassCastException.
        super(
            bindingComponent,
            root,
            0,
            (stark.common.basic.view.container.StkEvent1Container) bindings[3],
            (android.widget.ImageView) bindings[1],
            (stark.common.basic.view.container.StkLinearLayout) bindings[6],
            (stark.common.basic.view.container.StkRecycleView) bindings[4],
            (android.widget.TextView) bindings[8],
            (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[7]
        );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view's tag.
        setRootTag(root);
        // Comes after all fields are assigned, so a scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the same lock as the read in hasPendingBindings and the reset in
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from any invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is retained.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Binding only resets the flags, because no view takes a value from data.
            mDirtyFlags = 0;
        }
    }
}
