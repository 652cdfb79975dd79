/*
 * Lists zip and rar documents found by MediaLoader.loadDoc and offers decompress, delete and share
 * actions through a ZipMorePopup anchored at the tapped row. The list loads only after the
 * manage-external-storage permission is granted. deZip, deleteZip and shareZip are non-private, so
 * other classes in the package, such as the popup's click listeners, can call them on this
 * activity. Decompression writes into a folder under the app's internal files directory and, on
 * success, opens ZipRecordActivity, which the record button also opens.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.junrar.Junrar;
import com.github.junrar.exception.RarException;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.adapter.ZipAdapter;
import flc.ast.databinding.ActivityZipBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import meiying.bojian.jinhai.R;

import com.blankj.utilcode.util.ZipUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ZipActivity extends BaseAc<ActivityZipBinding> {

    private ZipAdapter zipAdapter;

    /**
     * Text views of the info dialog, looked up once in infoDialog; all four route their clicks to
     * this activity.
     */
    TextView infoName;
    TextView infoPath;
    TextView infoSize;
    TextView infoDate;
    /**
     * Built once in initView by infoDialog.
     */
    Dialog myInfoDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_zip;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.recordText.setOnClickListener(this);
        mDataBinding.zipList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        zipAdapter = new ZipAdapter();
        mDataBinding.zipList.setAdapter(zipAdapter);
        zipAdapter.setOnItemClickListener(this);
        infoDialog();
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvZipRecord) {
            startActivity(ZipRecordActivity.class);
        }
    }

    final void getData() {
        // MIME types passed to MediaLoader.loadDoc to select zip and rar files.
        List<String> mimeTypes = new ArrayList<>();
        mimeTypes.add("application/zip");
        mimeTypes.add("application/rar");
        RxUtil.create(new RxUtil.Callback<List<MediaInfo>>() {

            @Override
            public void doBackground(ObservableEmitter<List<MediaInfo>> emitter) {
                List<MediaInfo> newList = new ArrayList<>();
                List<MediaInfo> mediaInfoList = MediaLoader.loadDoc(mimeTypes);
                // A null or empty result from loadDoc is treated as an empty list, so accept
                // always receives a non-null list.
                if (mediaInfoList != null && mediaInfoList.size() > 0) {
                    newList.addAll(mediaInfoList);
                }
                emitter.onNext(newList);
            }

            @Override
            public void accept(List<MediaInfo> mediaInfoList) {
                // Shows the list when anything was found, otherwise the no-data text.
                if (mediaInfoList.size() > 0) {
                    zipAdapter.setList(mediaInfoList);
                    mDataBinding.zipList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.zipList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.get_file_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();

                }
            }).request();
    }

    private void showMore(View view, MediaInfo zipInfo) {
        // hasShadowBg(false) leaves the screen behind the popup undimmed, and atView positions the
        // popup relative to the tapped row.
        new XPopup.Builder(this).hasShadowBg(false)
            .atView(view)
            .asCustom(new ZipMorePopup(this, mContext, zipInfo)).show();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Every row tap opens the action popup for that item rather than acting on the file
        // directly.
        showMore(view, zipAdapter.getItem(position));
    }

    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(dialogView);
        myInfoDialog.setCancelable(true);
        Window window = myInfoDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = this.getResources().getDisplayMetrics();
        // The dialog width is 90% of the screen: on a 1080-pixel-wide display, lp.width becomes
        // 972.
        lp.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(lp);
        infoName = dialogView.findViewById(R.id.tvDialogInfoName);
        infoPath = dialogView.findViewById(R.id.tvDialogInfoPath);
        infoSize = dialogView.findViewById(R.id.tvDialogInfoSize);
        infoDate = dialogView.findViewById(R.id.tvDialogInfoDate);
        infoName.setOnClickListener(this);
        infoPath.setOnClickListener(this);
        infoSize.setOnClickListener(this);
        infoDate.setOnClickListener(this);
    }

    final void deleteZip(Uri uri) {
        // Asks for the manage-external-storage permission before deleting; nothing happens if it
        // is refused.
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.get_manage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog(getString(R.string.delete_ing));
                    RxUtil.create(new RxUtil.Callback<String>() {

                        @Override
                        public void doBackground(ObservableEmitter<String> emitter) {
                            // Deletes the single item by its content URI on a background task; the
                            // empty-string emission only marks completion.
                            mContext.getContentResolver().delete(uri, null, null);
                            emitter.onNext("");
                        }

                        @Override
                        public void accept(String data) {
                            // ZipDeleteDoneTask runs 500 ms after the delete finishes.
                            new Handler().postDelayed(new ZipDeleteDoneTask(ZipActivity.this), 500);
                        }
                    });
                }
            }).request();
    }

    final void deZip(String myPath) {
        showDialog(getString(R.string.decompress_ing));
        // The file, its name and the target folder are worked out on the calling thread before the
        // background task starts.
        File myFile = FileUtils.getFileByPath(myPath);
        String fileName = FileUtils.getFileName(myPath);
        // The folder name is the archive's file name, extension included, followed by the
        // R.string.dezip_text string; for example, "photos.zip" plus that string.
        String savePath = fileName + getString(R.string.dezip_text);
        RxUtil.create(new RxUtil.Callback<String>() {


            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Output goes to the internal files directory under myDecompress/ plus savePath,
                // so decompressing the same archive twice targets the same folder.
                String filePath = PathUtils.getInternalAppFilesPath() + "/myDecompress/" + savePath;
                try {
                    // The extension is compared without regard to case, so "RAR" and "rar" both
                    // use Junrar; every other extension goes to ZipUtils.
                    if ("rar".equalsIgnoreCase(FileUtils.getFileExtension(myFile))) {
                        // The destination folder is created before Junrar extracts into it.
                        FileUtils.createOrExistsDir(filePath);
                        Junrar.extract(myFile, new File(filePath));
                    } else {
                        ZipUtils.unzipFile(myFile.getPath(), filePath);
                    }
                    // Only a completed extraction emits, and that emission is what triggers
                    // accept.
                    emitter.onNext(filePath);
                } catch (IOException | RarException e) {
                    e.printStackTrace();
                    // On failure, this background thread prepares a Looper so it can dismiss the
                    // dialog and show the failure toast. Looper.loop then keeps the thread in its
                    // message loop, and accept is never reached.
                    Looper.prepare();
                    dismissDialog();
                    ToastUtils.showShort(R.string.decompress_def);
                    Looper.loop();
                }
            }

            @Override
            public void accept(String path) {
                // Success closes the progress dialog, shows the success toast and opens
                // ZipRecordActivity; the emitted path is not used.
                dismissDialog();
                ToastUtils.showShort(R.string.decompress_suc);
                startActivity(ZipRecordActivity.class);
            }
        });
    }

    final void shareZip(Uri uri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // A wildcard type is used because the shared file may be a zip or a rar.
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Broadcasts ACTION_DATA when the screen is destroyed, for any receiver registered for
        // that action.
        mContext.sendBroadcast(new Intent("ACTION_DATA"));
    }
}
