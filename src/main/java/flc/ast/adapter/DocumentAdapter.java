package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyDocumentBean;

import meiying.bojian.jinhai.R;

import util.DateFormatUtil;
import util.FileHelper;
import util.FileSizeUtil;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import provider.BaseItemProvider;

public class DocumentAdapter extends StkProviderMultiAdapter<MyDocumentBean> {
    public DocumentAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new DocumentItemProvider());
    }

    public boolean editMode = false;

    public class DocumentItemProvider extends BaseItemProvider {

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {
            MyDocumentBean o = (MyDocumentBean) item;
            baseViewHolder.setText(R.id.tvDocumentItemName, o.name);
            String date = DateFormatUtil.format(FileHelper.getLastModified(o.getPath()), "yyyy/MM/dd   HH:mm");
            baseViewHolder.setText(R.id.tvDocumentItemDate, date);
            String size = FileSizeUtil.formatSize(o.size, 1);
            baseViewHolder.setText(R.id.tvDocumentItemSize, size);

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
