/*
 * Binds installed-app package names to rows showing each app's icon, name, first install time and
 * package name. The constructor registers a span provider and AppItemProvider. At bind time,
 * convert looks everything up from the package name, with getPackageTime supplying the date text.
 */
package flc.ast.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import meiying.bojian.jinhai.R;

import com.blankj.utilcode.util.TimeUtils;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class AppAdapter extends StkProviderMultiAdapter<String> {
    public AppAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new AppItemProvider());
    }

    public class AppItemProvider extends BaseItemProvider {
        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {
            // Items are plain package-name strings; the icon and name come from AppUtils on every
            // bind.
            String packageName = (String) item;
            baseViewHolder.setImageDrawable(R.id.ivAppItemLog, AppUtils.getAppIcon(packageName));
            baseViewHolder.setText(R.id.tvAppItemName, AppUtils.getAppName(packageName));
            String packageTime = getPackageTime(getContext(), packageName);
            baseViewHolder.setText(R.id.tvAppItemDate, packageTime);
            baseViewHolder.setText(R.id.tvAppItemText, packageName);
        }

        @Override
        public int getItemViewType() {
            // View type 1 routes the String items to this provider's item_app layout.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_app;
        }
    }

    /**
     * Reads firstInstallTime from PackageManager and formats it as yyyy/MM/dd   HH:mm. If the
     * package is not installed it returns an empty string, so the date line is left blank instead
     * of failing.
     */
    public String getPackageTime(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        long firstInstallTime = 0;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
            firstInstallTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
        return TimeUtils.millis2String(firstInstallTime, "yyyy/MM/dd   HH:mm");
    }
}
