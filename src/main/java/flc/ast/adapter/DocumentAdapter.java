/*
 * Binds MyDocumentBean rows with name, last-modified date and size, and switches each row between
 * a selection icon and a more icon. The public editMode flag is read during binding, so whoever
 * changes it must refresh the adapter before rows switch.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyDocumentBean;

import meiying.bojian.jinhai.R;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ConvertUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class DocumentAdapter extends StkProviderMultiAdapter<MyDocumentBean> {
    public DocumentAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new DocumentItemProvider());
    }

    /**
     * Changing this flag has no visible effect until rows are rebound, for example by
     * notifyDataSetChanged.
     */
    public boolean editMode = false;

    public class DocumentItemProvider extends BaseItemProvider {

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {
            MyDocumentBean o = (MyDocumentBean) item;
            baseViewHolder.setText(R.id.tvDocumentItemName, o.name);
            // The date is read from the file on disk at each bind, not from the bean.
            String date = TimeUtils.millis2String(FileUtils.getFileLastModified(o.getPath()), "yyyy/MM/dd   HH:mm");
            baseViewHolder.setText(R.id.tvDocumentItemDate, date);
            // o.size is formatted with one decimal place, so 2097152 becomes 2.0MB.
            String size = ConvertUtils.byte2FitMemorySize(o.size, 1);
            baseViewHolder.setText(R.id.tvDocumentItemSize, size);

            // In edit mode the more icon is hidden, and the selection icon shows xz1 for selected
            // rows and wxz1 otherwise; outside edit mode only the more icon shows.
            if (editMode) {
                baseViewHolder.getView(R.id.ivDocumentItemSel).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.ivDocumentItemMore).setVisibility(View.GONE);
                baseViewHolder.setImageResource(R.id.ivDocumentItemSel, o.selected ? R.drawable.xz1 : R.drawable.wxz1);
            } else {
                baseViewHolder.getView(R.id.ivDocumentItemSel).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.ivDocumentItemMore).setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_document;
        }
    }
}
