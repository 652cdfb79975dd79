// Stand-in for the app maker's unserved framework class
// stark.common.basic.adaptermutil.StkProviderMultiAdapter: a BRVAH BaseProviderMultiAdapter whose data
// items all take the type of its item provider (the one that is not an ad row StkSingleSpanProvider);
// getValidData() is the data without ad rows, which the stand-in never adds.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public abstract class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    private int mItemType;

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (!(provider instanceof StkSingleSpanProvider)) {
            mItemType = provider.getItemViewType();
        }
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return mItemType;
    }

    public List<T> getValidData() {
        return getData();
    }
}
