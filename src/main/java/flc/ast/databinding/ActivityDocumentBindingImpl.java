/*
 * Binds the document screen's layout to ActivityDocumentBinding. Eight listed ids take slots 1 to
 * 8, with the root in slot 0, and the private constructor casts each slot to its view type in the
 * superclass's parameter order. The layout has no variables or observable fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one pending flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import meiying.bojian.jinhai.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityDocumentBindingImpl extends ActivityDocumentBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * All bits are set until the constructor's invalidateAll sets the value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDocumentBack, 1);
        sViewsWithIds.put(R.id.tvDocumentEdit, 2);
        sViewsWithIds.put(stark.common.api.R.id.container, 3);
        sViewsWithIds.put(R.id.rvDocumentList, 4);
        sViewsWithIds.put(R.id.tvDocumentNoData, 5);
        // llDocumentView, tvDocumentShare and tvDocumentDelete take slots 6, 7 and 8.
        sViewsWithIds.put(R.id.llDocumentView, 6);
        sViewsWithIds.put(R.id.tvDocumentShare, 7);
        sViewsWithIds.put(R.id.tvDocumentDelete, 8);
    }

    public ActivityDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight ids plus the root in slot 0 give the nine slots requested here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass's: slot 6, a StkLinearLayout, is passed third, and slot 8
        // (delete) comes before slot 2 (edit). A view added to the layout needs a table entry and
        // a cast in the matching position.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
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
            // Any nonzero flag means a rebind was requested and has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so nothing is stored and every id is reported as
            // set.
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
