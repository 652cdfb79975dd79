/*
 * Lists SelectMediaEntity items in a multi-provider adapter: a library span provider plus
 * AlbumItemProvider, which draws each row. Each row loads its thumbnail from the entity path with
 * Glide. The public editMode flag, read on every bind, decides whether the selection marker is
 * shown. Image paths hide the duration label; any other path shows the duration in mm:ss form.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import meiying.bojian.jinhai.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

public class AlbumAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public AlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new AlbumItemProvider());
    }

    /**
     * Read only inside convert. Changing it affects rows bound afterwards, so the caller must
     * refresh the adapter before visible rows switch between showing and hiding the marker.
     */
    public boolean editMode = false;

    public class AlbumItemProvider extends BaseItemProvider {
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
            // Items reaching this provider must be SelectMediaEntity; any other type throws
            // ClassCastException.
            SelectMediaEntity entity = (SelectMediaEntity) object;
            Glide.with(getContext()).load(entity.getPath()).into((ImageView) holder.getView(R.id.ivMyAlbumItemImg));
            // Both branches set visibility because holders are recycled. Without the GONE branch,
            // a row bound once in edit mode would keep its marker after edit mode ends.
            if (editMode) {
                holder.getView(R.id.ivMyAlbumItemSel).setVisibility(View.VISIBLE);
                // Checked entities show xz1 and unchecked ones show wxz1. The image is set on
                // every bind, so it follows the current isChecked value.
                holder.setImageResource(R.id.ivMyAlbumItemSel, entity.isChecked() ? R.drawable.xz1 : R.drawable.wxz1);
            } else {
                holder.getView(R.id.ivMyAlbumItemSel).setVisibility(View.GONE);
            }

            // Decided per path by ImageUtils.isImage. As with the marker, both branches reset
            // visibility so a recycled video row doesn't leave its length shown on an image row.
            if (ImageUtils.isImage(entity.getPath())) {
                holder.getView(R.id.tvMyAlbumItemLength).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tvMyAlbumItemLength).setVisibility(View.VISIBLE);
                // Example: a duration that TimeUtil.getMmss renders as 01:05 shows that text. The
                // value is taken from the entity on every bind.
                holder.setText(R.id.tvMyAlbumItemLength, TimeUtil.getMmss(entity.getDuration()));
            }
        }
    }
}
