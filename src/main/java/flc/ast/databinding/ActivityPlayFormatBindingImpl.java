/*
 * Binds a video playback and format-details layout whose root is a nested scroll view. Nineteen
 * ids fill slots 1 to 19 of a 20-slot array, covering a VideoView with a play image, a seek bar
 * and two texts, five rows each paired with a value text, a conversion row, and two containers.
 * The private constructor casts every slot and hands them to the parent in its parameter order,
 * then invalidateAll requests the first pass. Nothing is bound, so executeBindings only clears the
 * dirty flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import meiying.bojian.jinhai.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkNestedScrollView;

public class ActivityPlayFormatBindingImpl extends ActivityPlayFormatBinding{

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Row and text ids alternate in slots 8 to 17: each llPlayFormat row takes an even slot
        // and its tvPlayFormat text takes the next odd one, for example llPlayFormatFbl in 12 and
        // tvPlayFormatFbl in 13.
        sViewsWithIds.put(R.id.ivPlayFormatBcak, 1);
        sViewsWithIds.put(stark.common.api.R.id.container, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.ivVideoPlay, 4);
        sViewsWithIds.put(R.id.tvVideoLeft, 5);
        sViewsWithIds.put(R.id.tvVideoRight, 6);
        sViewsWithIds.put(R.id.sbVideo, 7);
        sViewsWithIds.put(R.id.llPlayFormatFormat, 8);
        sViewsWithIds.put(R.id.tvPlayFormatFormat, 9);
        sViewsWithIds.put(R.id.llPlayFormatName, 10);
        sViewsWithIds.put(R.id.tvPlayFormatName, 11);
        sViewsWithIds.put(R.id.llPlayFormatFbl, 12);
        sViewsWithIds.put(R.id.tvPlayFormatFbl, 13);
        sViewsWithIds.put(R.id.llPlayFormatMl, 14);
        sViewsWithIds.put(R.id.tvPlayFormatMl, 15);
        sViewsWithIds.put(R.id.llPlayFormatZl, 16);
        sViewsWithIds.put(R.id.tvPlayFormatZl, 17);
        sViewsWithIds.put(R.id.container5, 18);
        sViewsWithIds.put(R.id.llPlayFormatConv, 19);
    }
    public ActivityPlayFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 is the 19 mapped ids plus the root in slot 0, so adding an id to the table
        // requires raising this count by one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private ActivityPlayFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The six StkLinearLayout rows are passed as 19, 12, 8, 14, 10, 16, and their texts as 13,
        // 9, 15, 11, 17, in the same sequence with no text for slot 19. The VideoView in slot 3 is
        // passed last.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[2]
            , (StkEvent5Container) bindings[18]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (StkLinearLayout) bindings[19]
            , (StkLinearLayout) bindings[12]
            , (StkLinearLayout) bindings[8]
            , (StkLinearLayout) bindings[14]
            , (StkLinearLayout) bindings[10]
            , (StkLinearLayout) bindings[16]
            , (SeekBar) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (VideoView) bindings[3]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Called only after the root tag is set, so the pass it requests runs against a fully
        // attached binding.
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
        // Clearing the flag to 0 under the lock makes hasPendingBindings return false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
