/*
 * Binds StkResBean items to item_home2 rows showing a thumbnail, the name and a popularity line.
 * The popularity number is not stored anywhere; it is computed from the item's id on every bind.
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

public class Home2Adapter extends StkProviderMultiAdapter<StkResBean> {
    public Home2Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(235));
        addItemProvider(new Home2ItemProvider());
    }

    public class Home2ItemProvider extends BaseItemProvider {

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {
            StkResBean o = (StkResBean) item;
            Glide.with(getContext())
                    .load(o.getThumbUrl())
                    .into((ImageView) baseViewHolder.getView(R.id.ivHome2ItemImg));
            baseViewHolder.setText(R.id.tvHome2ItemName, o.getName());
            // The hot label is followed by three times the id; for example, id 7 shows the label
            // followed by 21.
            baseViewHolder.setText(R.id.tvHome2ItemHot, getContext().getString(R.string.hot_text) + o.getId() * 3);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home2;
        }
    }
}
