/*
 * Binds AeExportInfo export records to item_app_record rows showing the exported app's icon, name,
 * export time and file size. The constructor registers a span provider and RecordItemProvider,
 * which reads each field from the record.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.apkextract.lib.model.AeExportInfo;

import meiying.bojian.jinhai.R;

import com.blankj.utilcode.util.ConvertUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class AppRecordAdapter extends StkProviderMultiAdapter<AeExportInfo> {
    public AppRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new RecordItemProvider());
    }


    public class RecordItemProvider extends BaseItemProvider {

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {
            AeExportInfo o = (AeExportInfo) item;
            // Only the icon is looked up by package name at bind time; the displayed name is the
            // appName stored in the record.
            baseViewHolder.setImageDrawable(R.id.ivAppRecordItemLog, AppUtils.getAppIcon(o.packageName));
            baseViewHolder.setText(R.id.tvAppRecordItemName, o.appName);
            String date = TimeUtil.timeByPattern(o.exportTime, "yyyy-MM-dd   HH:mm");
            // The size is shown with one decimal place and a fitting unit; for example, 1536 bytes
            // becomes 1.5KB.
            String size = ConvertUtils.byte2FitMemorySize(o.fileSize, 1);
            baseViewHolder.setText(R.id.tvAppRecordItemDate, date);
            baseViewHolder.setText(R.id.tvAppRecordItemSize, size);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_app_record;
        }
    }
}
