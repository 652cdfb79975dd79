/*
 * Shows a four-column grid of media from a device media query. The user can open an item for
 * playback, or switch into an edit mode to check several items. Checked items can then be deleted
 * through the content resolver, or their files moved into a public or private album folder.
 * initView wires the clicks and builds the move dialog once; initData asks for media access, and
 * only on a grant does getData load the grid. Edit state lives in isEdit, the adapter's editMode
 * flag and the parallel listUri and listPath selections, which cancelEdit resets together after
 * each delete or move before the grid is reloaded.
 */
package flc.ast.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivityPlayLocationBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaQuery;
import meiying.bojian.jinhai.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PlayLocationActivity extends BaseAc<ActivityPlayLocationBinding> {

    /**
     * Grid adapter whose items carry the checked flag, URI and path that the two selection lists
     * copy.
     */
    private AlbumAdapter albumAdapter;

    /**
     * Content URIs of checked items, used for deletion; kept in step with listPath, since one
     * click adds or removes the same item's entry in both lists.
     */
    private List<String> listUri = new ArrayList<>();
    /**
     * File paths of checked items, used for moving.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * True while in edit mode; decides whether an item click toggles selection or opens playback.
     */
    private boolean isEdit = false;
    /**
     * Move-destination dialog, built once in initView and shown only from the move button.
     */
    private Dialog myMoveDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_play_location;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.backButton.setOnClickListener(view -> finish());
        mDataBinding.manageLayout.setOnClickListener(this);
        mDataBinding.moveText.setOnClickListener(this);
        mDataBinding.cancelText.setOnClickListener(this);
        mDataBinding.deleteText.setOnClickListener(this);
        // Four columns per row.
        mDataBinding.albumList.setLayoutManager(new GridLayoutManager(mContext, 4));
        albumAdapter = new AlbumAdapter();
        mDataBinding.albumList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);

        // The dialog is built up front so its two buttons already route through onClickCallback by
        // the time it is shown.
        moveDialog();
    }

    /**
     * Inflates the move layout into a centered dialog at 90% of screen width, for example 972 px
     * on a 1080 px wide screen, and routes both destination buttons to this activity's click
     * handler.
     */
    private void moveDialog() {
        myMoveDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_move, null);
        myMoveDialog.setContentView(inflate);
        myMoveDialog.setCancelable(true);
        Window window = myMoveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(p);
        TextView tvDialogMovePublic = inflate.findViewById(R.id.tvDialogMovePublic);
        TextView tvDialogMovePrivacy = inflate.findViewById(R.id.tvDialogMovePrivacy);
        tvDialogMovePublic.setOnClickListener(this);
        tvDialogMovePrivacy.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Loading waits for the media-access grant; if access is refused, nothing is loaded.
        getPermission();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode a click toggles the item's check and mirrors the change in both lists;
        // List.remove(Object) drops the first equal entry, so unchecking undoes the earlier add.
        if (isEdit) {
            if (albumAdapter.getItem(position).isChecked()) {
                albumAdapter.getItem(position).setChecked(false);
                listUri.remove(albumAdapter.getItem(position).getUri());
                listPath.remove(albumAdapter.getItem(position).getPath());
            } else {
                albumAdapter.getItem(position).setChecked(true);
                listUri.add(albumAdapter.getItem(position).getUri());
                listPath.add(albumAdapter.getItem(position).getPath());
            }
            // Only this cell is redrawn to show its new check state.
            albumAdapter.notifyItemChanged(position);
        } else {
            // Outside edit mode the item's path and URI go to LookVideoActivity through its static
            // fields, which must be set before it starts; request code 1001 lets onActivityResult
            // refresh the grid on return.
            LookVideoActivity.videoPath = albumAdapter.getItem(position).getPath();
            LookVideoActivity.videoUri = albumAdapter.getItem(position).getUri();
            startActivityForResult(new Intent(this, LookVideoActivity.class), 1001);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // With an empty grid every click routed here is ignored, including the move dialog's
        // buttons.
        if (albumAdapter.getItemCount() == 0) return;

        switch (view.getId()) {
            case R.id.tvPlayLocationManage:
                // Entering edit mode hides the manage control, shows the edit bar and redraws
                // every cell so each one shows its check state.
                isEdit = true;
                mDataBinding.manageLayout.setVisibility(View.INVISIBLE);
                mDataBinding.editLayout.setVisibility(View.VISIBLE);
                albumAdapter.editMode = true;
                albumAdapter.notifyDataSetChanged();
                break;
            case R.id.tvPlayLocationCancel:
                cancelEdit();
                break;
            case R.id.tvPlayLocationMove:
                // Move and delete do nothing without a selection.
                if (listPath.size() == 0) return;
                myMoveDialog.show();
                break;
            case R.id.tvPlayLocationDelete:
                if (listUri.size() == 0) return;
                deleteVideo();
                break;
            // Both destinations close the dialog first; the boolean picks the private or the
            // public folder.
            case R.id.tvDialogMovePublic:
                myMoveDialog.dismiss();
                gotoAlbum(false);
                break;
            case R.id.tvDialogMovePrivacy:
                myMoveDialog.dismiss();
                gotoAlbum(true);
                break;
        }
    }

    /**
     * Asks for all-files storage access, then shows a progress dialog and deletes each checked URI
     * through the content resolver off the main thread.
     */
    private void deleteVideo() {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.get_manage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog(getString(R.string.delete_ing));
                    RxUtil.create(new RxUtil.Callback<String>() {
                        @Override
                        public void doBackground(ObservableEmitter<String> emitter) {
                            for (String uri : listUri) {
                                mContext.getContentResolver().delete(Uri.parse(uri), null, null);
                            }
                            // A single empty-string emission tells accept that the loop has
                            // finished.
                            emitter.onNext("");
                        }

                        @Override
                        public void accept(String s) {
                            // After a 500 ms pause the progress dialog closes, edit mode and the
                            // selections are reset, and the grid is reloaded so deleted items
                            // disappear.
                            new Handler().postDelayed(() -> {
                                dismissDialog();
                                cancelEdit();
                                getData();
                            }, 500);
                        }
                    });
                }
            }).request();
    }

    /**
     * Leaves edit mode: clears both selection lists and unchecks every adapter item so the next
     * edit session starts blank, then restores the manage control.
     */
    final void cancelEdit() {
        isEdit = false;
        listUri.clear();
        listPath.clear();
        mDataBinding.manageLayout.setVisibility(View.VISIBLE);
        mDataBinding.editLayout.setVisibility(View.GONE);
        for (SelectMediaEntity item : albumAdapter.getValidData()) {
            item.setChecked(false);
        }
        albumAdapter.editMode = false;
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Runs the media query with type code 2 in the background, then on the main thread either
     * fills the grid or shows the empty-state text.
     */
    final void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> videos = MediaQuery.queryMedia(mContext, 2);

                List<SelectMediaEntity> list = new ArrayList<>();
                // Results are copied into a fresh list that is handed to accept.
                if (videos.size() > 0) {
                    list.addAll(videos);
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // When the list is empty the grid is hidden and the adapter's list is left as it
                // was.
                if (list.size() > 0) {
                    albumAdapter.setList(list);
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
        // Uses the helper's own media-access permission name; getData runs only from the grant
        // callback.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }
            }).request();
    }

    /**
     * Moves each checked file to a newly generated path under the private or public album folder,
     * keeping its extension; for example, a path ending in .mp4 gives the suffix ".mp4".
     */
    private void gotoAlbum(boolean isPrivacy) {
        showDialog(getString(R.string.move_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (int i = 0; i < listPath.size(); i++) {
                    String suffix = "." + FileUtils.getFileExtension(listPath.get(i));
                    String targetPath = FileUtil.generateFilePath(isPrivacy ? "/albumPrivacy" : "/albumPublic", suffix);
                    FileUtils.move(listPath.get(i), targetPath);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // Same 500 ms close, reset and reload as after a delete, so moved items leave the
                // grid.
                new Handler().postDelayed(() -> {
                    dismissDialog();
                    cancelEdit();
                    getData();
                }, 500);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the playback screen started with code 1001 triggers a
        // reload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                getData();
            }
        }
    }
}
