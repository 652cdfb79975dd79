/*
 * Lists audio files in a RecyclerView, one row per AudioBean, showing name, last-modified time and
 * size. In edit mode each row shows a selection icon in place of the overflow icon. The adapter
 * registers two providers, and MusicItemProvider binds every row of type 1 into item_music.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import meiying.bojian.jinhai.R;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ConvertUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.bean.AudioBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class MusicAdapter extends StkProviderMultiAdapter<AudioBean> {
    public MusicAdapter() {
        // Registered before MusicItemProvider; rows whose type is 1 are drawn by the provider
        // below.
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new MusicItemProvider());
    }

    /**
     * Read only inside convert, so after flipping it the caller must refresh the adapter before
     * already-bound rows swap icons.
     */
    public boolean editMode = false;

    public class MusicItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_music;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object object) {
            AudioBean audioBean = (AudioBean) object;
            holder.setText(R.id.tvMusicItemName, audioBean.getName());
            // The time is read from the file on disk at bind time, not from a stored field, and is
            // formatted with three spaces before the hour.
            holder.setText(R.id.tvMusicItemDate, TimeUtils.millis2String(FileUtils.getFileLastModified(audioBean.getPath()), "yyyy/MM/dd   HH:mm"));
            // Uses one decimal place, so 1536 bytes shows as "1.5KB".
            holder.setText(R.id.tvMusicItemSize, ConvertUtils.byte2FitMemorySize(audioBean.getSize(), 1));
            if (editMode) {
                holder.getView(R.id.ivMusicItemSel).setVisibility(View.VISIBLE);
                holder.getView(R.id.ivMusicItemMore).setVisibility(View.GONE);
                // The icon follows the bean's own selected flag, so selections survive rebinding
                // and scrolling.
                holder.setImageResource(R.id.ivMusicItemSel, audioBean.isSelected() ? R.drawable.xz1 : R.drawable.wxz1);
            } else {
                holder.getView(R.id.ivMusicItemSel).setVisibility(View.GONE);
                holder.getView(R.id.ivMusicItemMore).setVisibility(View.VISIBLE);
            }
        }
    }
}
