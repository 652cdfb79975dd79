/*
 * Binds the file fragment's layout to typed fields. The layout holds a circular storage progress
 * view, the storage texts, six clickable category rows, each with a count text, and two
 * containers. mapBindings fills a nineteen-slot array, and the private constructor casts each slot
 * into the base class's fields and schedules a first bind. The root at slot 0 is a nested scroll
 * view rather than a linear layout. mDirtyFlags is the only state, shared under the object's lock
 * by invalidateAll, hasPendingBindings and executeBindings.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import stark.common.api.R;

public class FragmentFileBindingImpl extends FragmentFileBinding {

    /**
     * The first id comes from the imported R class. Every other id is written with the app's fully
     * qualified R class, because both classes share the simple name R.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    // Maps view ids to their slots in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 18 are listed in layout order. Slot 0 is the scroll-view root and is not
        // mapped by id.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.sbStorage, 2);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.tvStoragePer, 3);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.tvStorageNum, 4);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.tvStorageAll, 5);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.llFilePicture, 6);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.tvFilePictureNum, 7);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.llFileVideo, 8);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.tvFileVideoNum, 9);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.llFileMusic, 10);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.tvFileMusicNum, 11);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.llFileDocument, 12);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.tvFileDocumentNum, 13);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.llFileZip, 14);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.tvFileZipNum, 15);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.llFileApp, 16);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.tvFileAppNum, 17);
        sViewsWithIds.put(meiying.bojian.jinhai.R.id.container5, 18);
    }

    /**
     * Starts with all bits set after the super call. The invalidateAll call at the end of
     * construction then sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentFileBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // Size 19 holds slots 0 through 18, the highest being the second container at 18. Lowering
        // it would drop that view.
        this(
            bindingComponent,
            root,
            mapBindings(
                bindingComponent,
                root,
                19,
                null,
                sViewsWithIds
            )
        );
    }

    private FragmentFileBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Arguments follow the base constructor's parameter order, which differs from slot order.
        // The container at slot 1 comes first, the container at slot 18 second, the rows run 16,
        // 12, 10, 6, 8, 14 and the progress view at slot 2 comes next. The storage texts are last,
        // in reverse slot order 5, 4, 3. Any view of the wrong class makes its cast throw
        // ClassCastException.
        super(
            bindingComponent,
            root,
            0,
            (stark.common.basic.view.container.StkEvent1Container) bindings[1],
            (stark.common.basic.view.container.StkEvent5Container) bindings[18],
            (stark.common.basic.view.container.StkLinearLayout) bindings[16],
            (stark.common.basic.view.container.StkLinearLayout) bindings[12],
            (stark.common.basic.view.container.StkLinearLayout) bindings[10],
            (stark.common.basic.view.container.StkLinearLayout) bindings[6],
            (stark.common.basic.view.container.StkLinearLayout) bindings[8],
            (stark.common.basic.view.container.StkLinearLayout) bindings[14],
            (stark.common.basic.view.CircularProgressView) bindings[2],
            (android.widget.TextView) bindings[17],
            (android.widget.TextView) bindings[13],
            (android.widget.TextView) bindings[11],
            (android.widget.TextView) bindings[7],
            (android.widget.TextView) bindings[9],
            (android.widget.TextView) bindings[15],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[3]
        );
        ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found from the view.
        setRootTag(root);
        // Runs last so every field is assigned before a rebind can be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings and executeBindings also take.
            mDirtyFlags = 1L;
        }
        // The base class schedules executeBindings, which will clear the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from invalidateAll until executeBindings sets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is ever
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        // None of the nineteen views depends on data, so binding only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
