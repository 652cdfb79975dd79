/*
 * Binds StkResBean items to item_home3 rows with a thumbnail and a single text line that joins
 * name and description.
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

public class Home3Adapter extends StkProviderMultiAdapter<StkResBean> {
    public Home3Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(172));
        addItemProvider(new Home3ItemProvider());
    }

    public class Home3ItemProvider extends BaseItemProvider {

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {
            StkResBean o = (StkResBean) item;
            Glide.with(getContext())
                    .load(o.getThumbUrl())
                    .into((ImageView) baseViewHolder.getView(R.id.ivHOme3ItemImg));
            // Name and description share one view separated by a colon, so name A and description
            // B show as A:B; a null field appears as null through string concatenation.
            baseViewHolder.setText(R.id.tvHome3ItemText, o.getName() + ":" + o.getDesc());
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home3;
        }
    }
}
