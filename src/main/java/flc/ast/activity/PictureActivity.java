/*
 * Shows device images in a four-column grid, loaded with MediaQuery once the image/video
 * permission is granted. A manage button turns on selection mode, where taps build listUri for
 * sharing or deleting; otherwise a tap opens LookPictureActivity with request code 1001 and the
 * grid is reloaded when it returns RESULT_OK. Deletion asks for manage-storage permission, removes
 * each selected URI through the content resolver on a background task, then posts
 * PictureDeleteDone after 500 ms. Destroying the screen sends an "ACTION_DATA" broadcast.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityPictureBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import meiying.bojian.jinhai.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import media.MediaQuery;

public class PictureActivity extends BaseAc<ActivityPictureBinding> {

    private AlbumAdapter albumAdapter;
    /**
     * True between the manage and cancel buttons; taps then toggle selection instead of opening
     * the viewer.
     */
    private boolean isEdit = false;
    /**
     * Selected content URI strings; cleared only by cancelEdit.
     */
    private List<String> listUri = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_picture;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.event1Container);
        mDataBinding.ivPictureBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvPictureManage.setOnClickListener(this);
        mDataBinding.tvPictureCancel.setOnClickListener(this);
        mDataBinding.tvPictureShare.setOnClickListener(this);
        mDataBinding.tvPictureDelete.setOnClickListener(this);

        // Four columns per row.
        mDataBinding.rvPictureList.setLayoutManager(new GridLayoutManager(mContext, 4));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvPictureList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Intent broadIntent = new Intent("ACTION_DATA");
        mContext.sendBroadcast(broadIntent);
    }

    @Override
    public void onClickCallback(View view) {
        // With no images every button is ignored, including cancel.
        if (albumAdapter.getItemCount() == 0) return;
        if (view.getId() == R.id.tvPictureManage) {
            isEdit = true;
            // INVISIBLE keeps the button's space in the layout while the edit bar is shown.
            mDataBinding.tvPictureManage.setVisibility(View.INVISIBLE);
            mDataBinding.llPictureEdit.setVisibility(View.VISIBLE);
            albumAdapter.editMode = true;
            albumAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.tvPictureCancel) {
            cancelEdit();
        } else if (view.getId() == R.id.tvPictureDelete) {
            if (listUri.size() == 0) return;
            deletePicture();
        } else if (view.getId() == R.id.tvPictureShare) {
            if (listUri.size() == 0) return;
            List<Uri> uris = new ArrayList<>();
            for (String uri : listUri) {
                uris.add(Uri.parse(uri));
            }
            startShareIntent(uris);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request code used when opening the viewer; only RESULT_OK triggers a
        // reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            getData();
        }
    }

    /**
     * Queries images on a background task and, in accept, shows the grid or the no-data text
     * depending on whether any came back.
     */
    final void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> imageList) {
                if (imageList.size() > 0) {
                    albumAdapter.setList(imageList);
                    mDataBinding.rvPictureList.setVisibility(View.VISIBLE);
                    mDataBinding.tvPictureNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvPictureList.setVisibility(View.GONE);
                    mDataBinding.tvPictureNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // The query result is copied into a fresh list; an empty result gives an empty
                // list.
                List<SelectMediaEntity> imageList = new ArrayList<>();
                List<SelectMediaEntity> finalList = MediaQuery.queryMedia(mContext, 1);
                if (finalList.size() > 0) {
                    imageList.addAll(finalList);
                }
                emitter.onNext(imageList);
            }
        });
    }

    private void getPermission() {
        // getData runs only in onGranted, so a refusal leaves the grid unloaded.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }
            }).request();
    }

    @Override
    public void initData() {
        getPermission();
    }

    /**
     * Deletes every URI in listUri when the background task runs; files are removed only through
     * the content resolver.
     */
    private void deletePicture() {
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.get_manage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog(getString(R.string.delete_ing));
                    RxUtil.create(new RxUtil.Callback<String>() {
                        @Override
                        public void accept(String s) {
                            // After the deletions, PictureDeleteDone is posted with a 500 ms
                            // delay.
                            new Handler().postDelayed(new PictureDeleteDone(PictureActivity.this), 500);
                        }

                        @Override
                        public void doBackground(ObservableEmitter<String> emitter) {
                            for (String uri : listUri) {
                                mContext.getContentResolver().delete(Uri.parse(uri), null, null);
                            }
                            emitter.onNext("");
                        }
                    });
                }
            }).request();
    }

    final void cancelEdit() {
        isEdit = false;
        // Clears both the URI list and each item's checked flag so they stay in step before the
        // full redraw.
        listUri.clear();
        mDataBinding.tvPictureManage.setVisibility(View.VISIBLE);
        mDataBinding.llPictureEdit.setVisibility(View.GONE);
        for (SelectMediaEntity entity : albumAdapter.getValidData()) {
            entity.setChecked(false);
        }
        albumAdapter.editMode = false;
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // Toggles the tapped image and keeps listUri in step; remove drops the first equal URI
            // string.
            if (albumAdapter.getItem(position).isChecked()) {
                albumAdapter.getItem(position).setChecked(false);
                listUri.remove(albumAdapter.getItem(position).getUri());
            } else {
                albumAdapter.getItem(position).setChecked(true);
                listUri.add(albumAdapter.getItem(position).getUri());
            }
            albumAdapter.notifyItemChanged(position);
        } else {
            // The viewer reads these static fields, so both must be set before it starts.
            LookPictureActivity.imgPath = albumAdapter.getItem(position).getPath();
            LookPictureActivity.imgUri = albumAdapter.getItem(position).getUri();
            Intent intent = new Intent(this, LookPictureActivity.class);
            startActivityForResult(intent, 1001);
        }
    }

    private void startShareIntent(List<Uri> uriList) {
        //创建分享的Intent
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // The cast holds because the only caller builds the list with new ArrayList.
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<? extends Parcelable>) uriList);
        shareIntent.setType("image/*");
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }
}
