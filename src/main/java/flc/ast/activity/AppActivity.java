/*
 * Shows the user-installed apps and offers, per app, a popup to share its installed APK, open its
 * system details page or export it. getInstallData loads package names on a background thread into
 * AppAdapter. Tapping a row opens AppMorePopup, whose listeners call back into lookAppDetail or
 * handleExport. handleExport checks storage permission for the running Android version,
 * exportAfterGetPermission shows a confirm dialog, and startExport writes the APK on a background
 * thread. A successful export opens AppRecordActivity.
 */
package flc.ast.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.stark.apkextract.lib.model.AeExporter;
import com.stark.apkextract.lib.model.AeUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.AppAdapter;
import flc.ast.databinding.ActivityAppBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import meiying.bojian.jinhai.R;

import com.blankj.utilcode.util.IntentUtils;

import stark.common.basic.base.GeneralEvtDialog;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class AppActivity extends BaseAc<ActivityAppBinding> {

    private AppAdapter appAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_app;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivAppBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.tvAppRecord.setOnClickListener(this);
        mDataBinding.rvAppList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        appAdapter = new AppAdapter();
        mDataBinding.rvAppList.setAdapter(appAdapter);
        appAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getInstallData();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvAppRecord) {
            startActivity(AppRecordActivity.class);
        }
    }

    /**
     * Collects non-system package names off the main thread. A null or empty result becomes an
     * empty list, so accept shows the no-data text instead of the list.
     */
    private void getInstallData() {
        RxUtil.create(new RxUtil.Callback<List<String>>() {
            @Override
            public void doBackground(ObservableEmitter<List<String>> emitter) {
                List<String> allPkg = new ArrayList<>();
                List<String> installedPkg = AeUtil.getNoSystemInstalledPackageNames();
                if (installedPkg != null && installedPkg.size() > 0) {
                    allPkg.addAll(installedPkg);
                }
                emitter.onNext(allPkg);
            }

            @Override
            public void accept(List<String> stringList) {
                dismissDialog();
                if (stringList.size() > 0) {
                    appAdapter.setList(stringList);
                    mDataBinding.rvAppList.setVisibility(View.VISIBLE);
                    mDataBinding.tvAppNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvAppList.setVisibility(View.GONE);
                    mDataBinding.tvAppNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The popup is anchored to the tapped row's view.
        showMore(view, appAdapter.getItem(position));
    }

    private void showMore(View view, String packageName) {
        new XPopup.Builder(this).hasShadowBg(false).atView(view)
                .asCustom(new AppMorePopup(this, mContext, packageName)).show();
    }

    /**
     * Opens the system app-details settings page for the package. Any exception from
     * startActivity, such as having no activity to handle the intent, is caught and printed rather
     * than crashing the screen.
     */
    final void lookAppDetail(String packageName) {
        Intent appInfoIntent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName);
        try {
            startActivity(appInfoIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Android 11 (API 30) and later, export needs all-files access. Below that it needs
     * WRITE_EXTERNAL_STORAGE, requested at runtime.
     */
    final void handleExport(String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // Without access, this only opens the settings page for this app and returns. The
                // export does not resume afterwards, so the user has to choose export again once
                // access is granted.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                exportAfterGetPermission(packageName);
            }
        } else {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionUtils permissionUtils = PermissionUtils.permission(permissions);
            permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    exportAfterGetPermission(packageName);
                }

                @Override
                public void onDenied() {
                }
            });
            permissionUtils.request();
        }
    }

    /**
     * Asks for confirmation before exporting. The dialog text depends on whether an export file
     * for this package already exists in the export directory.
     */
    private void exportAfterGetPermission(String packageName) {
        String content;
        GeneralEvtDialog.Builder builder;
        if (AeExporter.getInstance().isExportExist(packageName)) {
            content = getString(R.string.ae_apk_exist_tip_fmt, AeExporter.getExportFileName(packageName), AeExporter.getExportRootDir());
            // When a file exists, the left "cover" button starts the export; the right "no cover"
            // button gets only its label here, with no listener set.
            builder = new GeneralEvtDialog.Builder(this)
                    .title(getString(R.string.prompt))
                    .content(content)
                    .leftBtnText(getString(R.string.cover))
                    .leftBtnListener(view -> onCoverExportClick(this, packageName, view))
                    .rightBtnText(getString(R.string.no_cover));
        } else {
            content = getString(R.string.ae_apk_not_exist_tip_fmt, AppUtils.getAppName(packageName), AeExporter.getExportRootDir());
            // When no file exists, only the right button is given a listener, and it starts the
            // export.
            builder = new GeneralEvtDialog.Builder(this)
                    .title(getString(R.string.prompt))
                    .content(content)
                    .rightBtnListener(view -> onNoCoverExportClick(this, packageName, view));
        }
        // The right button text is blue in both branches.
        builder.rightBtnTextColor(Color.parseColor("#0000FF"))
                .build()
                .show();
    }

    /**
     * Static entry points called from the dialog lambdas; both buttons end in the same startExport
     * call.
     */
    public static void onCoverExportClick(AppActivity activity, String packageName, View view) {
        activity.startExport(packageName);
    }

    public static void onNoCoverExportClick(AppActivity activity, String packageName, View view) {
        activity.startExport(packageName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends a broadcast with the action string "ACTION_DATA" when this screen is destroyed,
        // for any receiver registered for that action.
        mContext.sendBroadcast(new Intent("ACTION_DATA"));
    }

    /**
     * Shows a progress dialog and runs the export off the main thread, then reports the outcome on
     * the result callback.
     */
    private void startExport(String packageName) {
        showDialog(getString(R.string.exporting));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                emitter.onNext(AeExporter.getInstance().export(packageName));
            }

            @Override
            public void accept(Boolean aBoolean) {
                // A null result is treated as a failure.
                if (aBoolean != null && aBoolean) {
                    ToastUtils.showShort(getString(R.string.export_success));
                    startActivity(AppRecordActivity.class);
                } else {
                    ToastUtils.showShort(getString(R.string.export_failure));
                }
                dismissDialog();
            }
        });
    }
}
