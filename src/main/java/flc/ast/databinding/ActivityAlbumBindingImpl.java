/*
 * Connects the album screen's inflated layout to the typed view fields of ActivityAlbumBinding.
 * The static table gives each listed view id a slot in the array that mapBindings fills. The
 * private constructor casts those slots to their view types and hands them over in the
 * superclass's parameter order. The layout has no variables or observable fields, so the
 * dirty-flag methods only track whether a rebind was requested, and executeBindings just clears
 * that flag.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import meiying.bojian.jinhai.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so a binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    static {
        // Slot 0 is the root view, so ids start at 1; 19 ids plus the root give the array size of
        // 20 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAlbumBack, 1);
        sViewsWithIds.put(R.id.tvAlbumTitle, 2);
        sViewsWithIds.put(R.id.ivAlbumAdd, 3);
        sViewsWithIds.put(R.id.llAlbumPicture, 4);
        sViewsWithIds.put(R.id.ivAlbumPictureLog, 5);
        sViewsWithIds.put(R.id.tvAlbumPictureText, 6);
        sViewsWithIds.put(R.id.llAlbumVideo, 7);
        sViewsWithIds.put(R.id.ivAlbumVideoLog, 8);
        sViewsWithIds.put(R.id.tvAlbumVideoText, 9);
        sViewsWithIds.put(stark.common.api.R.id.container, 10);
        sViewsWithIds.put(R.id.rvAlbumList, 11);
        sViewsWithIds.put(R.id.ivAlbumNoData, 12);
        sViewsWithIds.put(R.id.llAlbumView1, 13);
        sViewsWithIds.put(R.id.tvAlbumManage, 14);
        sViewsWithIds.put(R.id.tvAlbumClear, 15);
        sViewsWithIds.put(R.id.llAlbumView2, 16);
        sViewsWithIds.put(R.id.tvAlbumCancel, 17);
        sViewsWithIds.put(R.id.tvAlbumMove, 18);
        sViewsWithIds.put(R.id.tvAlbumDelete, 19);
    }

    public ActivityAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private ActivityAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot numbers: ivAlbumAdd sits
        // in slot 3 but is passed second, after the container from slot 10. Adding or moving a
        // view therefore means changing both the table and these casts.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[4]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[7]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[13]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[16]
            , (stark.common.basic.view.container.StkRecycleView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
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
        // The layout declares no variables, so nothing is stored and every id is reported as set.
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
