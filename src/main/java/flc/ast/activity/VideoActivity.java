/*
 * Shows device media from MediaQuery.queryMedia in a four-column grid and lets the user open,
 * share or delete items. Loading starts only after the storage permission request grants access;
 * getData then queries on a background task and either fills the adapter or shows the empty text.
 * The manage button enters an edit mode that sets both isEdit and albumAdapter.editMode. In that
 * mode, item taps toggle an entity's checked flag and add or remove its URI string in listUri, and
 * share and delete act on that list. Outside edit mode, a tap hands the item to LookVideoActivity
 * through its static fields, and the grid reloads when that activity returns RESULT_OK.
 */
package flc.ast.activity;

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
import flc.ast.databinding.ActivityVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import meiying.bojian.jinhai.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import media.MediaQuery;

public class VideoActivity extends BaseAc<ActivityVideoBinding> {
    private AlbumAdapter albumAdapter;
    /**
     * URI strings of the checked items. onItemClickCallback keeps them in step with each entity's
     * checked flag, and cancelEdit empties the list.
     */
    private List<String> listUri = new ArrayList<>();
    /**
     * True while in selection mode; it decides whether an item tap toggles selection or opens the
     * video.
     */
    private boolean isEdit = false;

    @Override
    public int onCreate() {
        return R.layout.activity_video;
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
        mDataBinding.manageButton.setOnClickListener(this);
        mDataBinding.shareButton.setOnClickListener(this);
        mDataBinding.deleteButton.setOnClickListener(this);
        mDataBinding.cancelButton.setOnClickListener(this);
        mDataBinding.albumList.setLayoutManager(new GridLayoutManager(mContext, 4));
        albumAdapter = new AlbumAdapter();
        mDataBinding.albumList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View view) {
        // None of the four buttons does anything while the grid is empty, so edit mode cannot be
        // entered without items.
        if (albumAdapter.getItemCount() == 0) return;
        switch (view.getId()) {
            case R.id.tvVideoManage:
                isEdit = true;
                mDataBinding.manageButton.setVisibility(View.INVISIBLE);
                mDataBinding.editLayout.setVisibility(View.VISIBLE);
                albumAdapter.editMode = true;
                albumAdapter.notifyDataSetChanged();
                break;
            case R.id.tvVideoCancel:
                cancelEdit();
                break;
            case R.id.tvVideoShare:
                // Share and delete return early when nothing is selected, leaving edit mode on.
                if (listUri.size() == 0) return;
                // Converts the stored strings back to Uri objects for the share intent's
                // EXTRA_STREAM list.
                ArrayList<Uri> list = new ArrayList<>();
                for (String uri : listUri) {
                    list.add(Uri.parse(uri));
                }
                startShareIntent(list);
                break;
            case R.id.tvVideoDelete:
                if (listUri.size() == 0) return;
                deleteVideo();
                break;
        }
    }

    /**
     * Leaves edit mode: clears listUri and unchecks every entity in albumAdapter.getValidData, so
     * the next edit session starts with nothing selected, then redraws the grid in normal mode.
     */
    final void cancelEdit() {
        isEdit = false;
        listUri.clear();
        mDataBinding.manageButton.setVisibility(View.VISIBLE);
        mDataBinding.editLayout.setVisibility(View.GONE);
        for (SelectMediaEntity entity : albumAdapter.getValidData()) {
            entity.setChecked(false);
        }
        albumAdapter.editMode = false;
        albumAdapter.notifyDataSetChanged();
    }

    private void deleteVideo() {
        // Deletion first requests the manage-external-storage permission; nothing is removed if it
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
                            // Deletes each selected item through the ContentResolver on a
                            // background task; the empty-string emission only marks completion.
                            for (String uri : listUri) {
                                mContext.getContentResolver().delete(Uri.parse(uri), null, null);
                            }
                            emitter.onNext("");
                        }

                        @Override
                        public void accept(String data) {
                            // VideoDeleteDoneTask runs 500 ms after all deletes finish.
                            new Handler().postDelayed(new VideoDeleteDoneTask(VideoActivity.this), 500);
                        }
                    });
                }
            }).request();
    }

    final void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> newList = new ArrayList<>();
                // The query result is copied into a new list, so accept always gets a non-null
                // list even when the query finds nothing.
                List<SelectMediaEntity> selectMediaEntities = MediaQuery.queryMedia(mContext, 2);
                if (selectMediaEntities.size() > 0) {
                    newList.addAll(selectMediaEntities);
                }
                emitter.onNext(newList);
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                // A non-empty result replaces the adapter's list and shows the grid; an empty one
                // hides the grid and shows the no-data text.
                if (selectMediaEntities.size() > 0) {
                    albumAdapter.setList(selectMediaEntities);
                    mDataBinding.albumList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.albumList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {
        // Loading waits for this permission. getData is called only from onGranted here and after
        // LookVideoActivity returns RESULT_OK.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }
            }).request();
    }

    private void startShareIntent(List<Uri> list) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // The cast holds because the share button passes an ArrayList; ACTION_SEND_MULTIPLE
        // expects EXTRA_STREAM to be a list of Uris.
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<? extends Parcelable>) list);
        shareIntent.setType("video/*");
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // Toggles selection: a checked item is unchecked and its URI removed from listUri,
            // while an unchecked one is checked and its URI added. This keeps the flag and the
            // list in step, so the list never gets a duplicate.
            if (albumAdapter.getItem(position).isChecked()) {
                albumAdapter.getItem(position).setChecked(false);
                listUri.remove(albumAdapter.getItem(position).getUri());
            } else {
                albumAdapter.getItem(position).setChecked(true);
                listUri.add(albumAdapter.getItem(position).getUri());
            }
            albumAdapter.notifyItemChanged(position);
        } else {
            // LookVideoActivity reads the item through these static fields, so they must be set
            // before the activity starts.
            LookVideoActivity.videoPath = albumAdapter.getItem(position).getPath();
            LookVideoActivity.videoUri = albumAdapter.getItem(position).getUri();
            // onActivityResult matches request code 1001 to reload the grid.
            startActivityForResult(new Intent(this, LookVideoActivity.class), 1001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            getData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Broadcasts the ACTION_DATA action when the screen is destroyed, for any receiver
        // registered for that action.
        mContext.sendBroadcast(new Intent("ACTION_DATA"));
    }
}
