/*
 * Binds the app record screen's layout to ActivityAppRecordBinding. Four listed ids take slots 1
 * to 4, with the root in slot 0, and the constructor casts them into the superclass fields. With
 * no variables in the layout, the flag methods only record whether a rebind is pending.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import meiying.bojian.jinhai.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityAppRecordBindingImpl extends ActivityAppRecordBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = 0xffffffffffffffffL;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAppRecordBack, 1);
        sViewsWithIds.put(stark.common.api.R.id.container, 2);
        // The ids rvAppRecordList and tvAppRecordNoData land in slots 3 and 4, which the
        // constructor passes on as the list and noData fields.
        sViewsWithIds.put(R.id.rvAppRecordList, 3);
        sViewsWithIds.put(R.id.tvAppRecordNoData, 4);
    }

    public ActivityAppRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four ids plus the root in slot 0 make the five slots requested here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityAppRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Container from slot 2 comes first because the superclass constructor expects it first,
        // not because of its slot number.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.container.StkRecycleView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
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
        // There are no expressions to evaluate, so binding only clears the flag that invalidateAll
        // set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
