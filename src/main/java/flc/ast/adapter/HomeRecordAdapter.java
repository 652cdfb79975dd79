/*
 * Binds MyRecordBean items to item_home_record rows with an image and two text lines. Its fields
 * are not used as their names suggest, so the mapping below matters when changing the bean or
 * layout.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyRecordBean;

import meiying.bojian.jinhai.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class HomeRecordAdapter extends StkProviderMultiAdapter<MyRecordBean> {
    public HomeRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(165));
        addItemProvider(new HomeRecordItemProvider());
    }

    public class HomeRecordItemProvider extends BaseItemProvider {

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {
            MyRecordBean myRecordBean = (MyRecordBean) item;
            // The bean's name field is what Glide loads as the image source.
            Glide.with(getContext()).load(myRecordBean.name).into((ImageView) baseViewHolder.getView(R.id.ivHomeRecordItemImg));
            // The date field fills the name view, and the size field fills the description view.
            baseViewHolder.setText(R.id.tvHomeRecordItemName, myRecordBean.date);
            baseViewHolder.setText(R.id.tvHomeRecordItemDesc, myRecordBean.size);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_record;
        }
    }
}
