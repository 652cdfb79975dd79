/*
 * Lists MediaInfo entries as rows of name, last-modified time and size, with no edit mode or
 * selection. ZipItemProvider fills item_zip for rows of type 1.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import meiying.bojian.jinhai.R;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ConvertUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.MediaInfo;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ZipAdapter extends StkProviderMultiAdapter<MediaInfo> {
    public ZipAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new ZipItemProvider());
    }

    public class ZipItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_zip;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object object) {
            // The cast assumes every row routed here holds a MediaInfo; any other object throws
            // ClassCastException.
            MediaInfo mediaInfo = (MediaInfo) object;
            holder.setText(R.id.tvZipItemName, mediaInfo.getName());
            // The time is read from the file on disk at bind time, while the size comes from the
            // MediaInfo's stored value, shown with one decimal, e.g. 2097152 bytes as "2.0MB".
            holder.setText(R.id.tvZipItemDate, TimeUtils.millis2String(FileUtils.getFileLastModified(mediaInfo.getPath()), "yyyy/MM/dd   HH:mm"));
            holder.setText(R.id.tvZipItemSize, ConvertUtils.byte2FitMemorySize(mediaInfo.getSize(), 1));
        }
    }
}
