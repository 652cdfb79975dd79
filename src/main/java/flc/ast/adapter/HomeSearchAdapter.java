/*
 * Binds StkResBean search results to item_home_search rows with a thumbnail, name and description.
 * The constructor registers the span provider and HomeSearchItemProvider for view type 1.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import meiying.bojian.jinhai.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class HomeSearchAdapter extends StkProviderMultiAdapter<StkResBean> {
    public HomeSearchAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(165));
        addItemProvider(new HomeSearchItemProvider());
    }

    public class HomeSearchItemProvider extends BaseItemProvider {

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {
            StkResBean o = (StkResBean) item;
            // Glide loads the thumbnail URL asynchronously into the row's image view; the name and
            // description are set directly from the bean.
            Glide.with(getContext()).load(o.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.ivHomeSearchItemImg));
            baseViewHolder.setText(R.id.tvHomeSearchItemName, o.getName());
            baseViewHolder.setText(R.id.tvHomeSearchItemDesc, o.getDesc());
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_search;
        }
    }
}
