/*
 * Shows album media as thumbnails, one MyAlbumBean per row. Glide loads each picture from its
 * path. In edit mode a select badge appears, and a length label appears when the file is not a
 * still image. MyAlbumItemProvider binds rows of type 1 into item_my_album.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyAlbumBean;

import meiying.bojian.jinhai.R;

import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class MyAlbumAdapter extends StkProviderMultiAdapter<MyAlbumBean> {
    public MyAlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new MyAlbumItemProvider());
    }

    /**
     * Checked only when a row binds, so changing it needs an adapter refresh before badges show or
     * hide on visible rows.
     */
    public boolean editMode = false;

    public class MyAlbumItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object object) {
            MyAlbumBean albumBean = (MyAlbumBean) object;
            // The thumbnail is loaded straight from the file path into the row's ImageView on
            // every bind.
            Glide.with(getContext()).load(albumBean.getPath()).into((ImageView) holder.getView(R.id.ivMyAlbumItemImg));
            // Both branches set visibility because a recycled holder keeps whatever state the
            // previously bound row left.
            if (editMode) {
                holder.getView(R.id.ivMyAlbumItemSel).setVisibility(View.VISIBLE);
                // Reads the public selected field directly, so toggling it on the bean and
                // rebinding is enough to flip the badge.
                holder.setImageResource(R.id.ivMyAlbumItemSel, albumBean.selected ? R.drawable.xz1 : R.drawable.wxz1);
            } else {
                holder.getView(R.id.ivMyAlbumItemSel).setVisibility(View.GONE);
            }

            // Any path that ImageUtils.isImage rejects gets a length label built from
            // MediaUtil.getDuration and formatted by TimeUtil.getMmss; images hide the label.
            if (ImageUtils.isImage(albumBean.getPath())) {
                holder.getView(R.id.tvMyAlbumItemLength).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tvMyAlbumItemLength).setVisibility(View.VISIBLE);
                holder.setText(R.id.tvMyAlbumItemLength, TimeUtil.getMmss(MediaUtil.getDuration(albumBean.getPath())));
            }
        }
    }
}
