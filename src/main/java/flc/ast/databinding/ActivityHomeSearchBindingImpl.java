/*
 * Builds a binding for a search layout with an input field, four images, a container, a row view
 * and a result list. Eight ids map to slots 1 to 8 of a 9-slot array, and the private constructor
 * casts each slot. The root's tag is cleared before the binding attaches itself to the root. No
 * variables or observed fields exist, so each pass only resets the dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import meiying.bojian.jinhai.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityHomeSearchBindingImpl extends ActivityHomeSearchBinding{

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // etHomeSearch takes slot 3, so bindings[3] must be an EditText; otherwise the cast in the
        // constructor throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHomeSearchBack, 1);
        sViewsWithIds.put(R.id.ivHomeSearchStart, 2);
        sViewsWithIds.put(R.id.etHomeSearch, 3);
        sViewsWithIds.put(R.id.ivHomeSearchClear, 4);
        sViewsWithIds.put(stark.common.api.R.id.container, 5);
        sViewsWithIds.put(R.id.llHomeSearchView, 6);
        sViewsWithIds.put(R.id.rvSearchList, 7);
        sViewsWithIds.put(R.id.ivHomeSearchNoData, 8);
    }
    public ActivityHomeSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityHomeSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: slot 5 first, then 3, 1,
        // 4, 8, 2, 6 and 7.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[5]
            , (EditText) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[2]
            , (StkLinearLayout) bindings[6]
            , (StkRecycleView) bindings[7]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag to 1 marks the single binding pass as pending. requestRebind is called
        // after the lock is released and schedules executeBindings, which resets the flag to 0.
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
