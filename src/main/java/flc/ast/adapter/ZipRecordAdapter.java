/*
 * Lists MyDocumentBean records with name, last-modified time and size. In edit mode the overflow
 * icon gives way to a selection icon driven by the bean's selected field. ZipRecordItemProvider
 * binds each row of type 1 into item_zip_record.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyDocumentBean;

import meiying.bojian.jinhai.R;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ZipRecordAdapter extends StkProviderMultiAdapter<MyDocumentBean> {
    public ZipRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new ZipRecordItemProvider());
    }

    /**
     * Read only during convert; after changing it the adapter must be refreshed so that bound rows
     * swap icons.
     */
    public boolean editMode = false;

    public class ZipRecordItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_zip_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, Object object) {
            MyDocumentBean zipRecordBean = (MyDocumentBean) object;
            // The name comes from the bean's public field, not from the file name on disk.
            holder.setText(R.id.tvZipRecordItemName, zipRecordBean.name);
            holder.setText(R.id.tvZipRecordItemDate, TimeUtils.millis2String(FileUtils.getFileLastModified(zipRecordBean.getPath()), "yyyy/MM/dd   HH:mm"));
            // Unlike the other list adapters, the size is read from the file itself through
            // FileUtils.getSize, which already returns display text, so no stored byte count is
            // used.
            holder.setText(R.id.tvZipRecordItemSize, FileUtils.getSize(zipRecordBean.getPath()));
            if (editMode) {
                // Both branches set both icons' visibility because recycled holders keep the state
                // the previous row left.
                holder.getView(R.id.ivZipRecordItemSel).setVisibility(View.VISIBLE);
                holder.getView(R.id.ivZipRecordItemMore).setVisibility(View.GONE);
                holder.setImageResource(R.id.ivZipRecordItemSel, zipRecordBean.selected ? R.drawable.xz1 : R.drawable.wxz1);
            } else {
                holder.getView(R.id.ivZipRecordItemSel).setVisibility(View.GONE);
                holder.getView(R.id.ivZipRecordItemMore).setVisibility(View.VISIBLE);
            }
        }
    }
}
