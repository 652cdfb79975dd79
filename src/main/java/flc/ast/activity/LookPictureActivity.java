/*
 * Shows one image from the static imgPath and offers share and delete actions. Callers set imgPath
 * to a file path and imgUri to a content URI before launching. Delete asks for storage-management
 * permission, removes the content entry and the file off the UI thread, then returns RESULT_OK so
 * the caller can react. Share passes the image to a chooser as an ACTION_SEND stream.
 */
package flc.ast.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityLookPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import meiying.bojian.jinhai.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

import com.blankj.utilcode.util.FileUtils;

public class LookPictureActivity extends BaseAc<ActivityLookPictureBinding> {

    /**
     * When empty, no image loads and both actions are ignored.
     */
    public static String imgPath = "";
    public static String imgUri = "";

    @Override
    public int onCreate() {
        return R.layout.activity_look_picture;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        mDataBinding.ivLookPictureBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvLookPictureShare.setOnClickListener(this);
        mDataBinding.tvLookPictureDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        Glide.with(LookPictureActivity.this).load(imgPath).into(mDataBinding.ivLookPictureImg);
    }

    @Override
    public void onClickCallback(View v) {
        // Both actions need imgPath; delete also uses imgUri, which this check does not cover.
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvLookPictureDelete:
                deletePicture(imgUri);
                break;
            case R.id.tvLookPictureShare:
                sharePicture(imgPath);
                break;
        }
    }

    private void deletePicture(String pictureUri) {
        // The deletion runs only after the permission is granted. If it is refused, nothing is
        // deleted and the screen stays open.
        StkPermissionHelper.reqManageExternalStoragePermission()
                .reqPermissionDesc(getString(R.string.get_manage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog(getString(R.string.delete_ing));
                        RxUtil.create(new RxUtil.Callback<String>() {
                            @Override
                            public void doBackground(ObservableEmitter<String> e) {
                                // Removes the content-provider row for the URI first, then the
                                // file at imgPath, so both the index entry and the file are gone.
                                mContext.getContentResolver().delete(Uri.parse(pictureUri), null, null);
                                FileUtils.delete(imgPath);
                                // Emits a single value so that accept runs once the background
                                // work is done.
                                e.onNext("");
                            }

                            @Override
                            public void accept(String s) {
                                // Keeps the dialog up for 500 ms before closing the screen with
                                // RESULT_OK.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissDialog();
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                }, 500);
                            }
                        });
                    }
                }).request();
    }

    private void sharePicture(String path) {
        // Converts the file path into a Uri for the EXTRA_STREAM extra.
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The wildcard image type lets any app that accepts images appear in the chooser.
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }
}
