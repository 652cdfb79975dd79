/*
 * Lists media in a four-column grid that is always in checking mode, acting as a picker whose
 * behaviour is chosen by static flags set before launch. With isFormat set, one item can be
 * checked at a time and the confirm control opens PlayFormatActivity with that item's path.
 * Otherwise several items can be checked, and the confirm control moves their files into the
 * private or public album folder picked by isPrivacy, then finishes with RESULT_OK. initData asks
 * for media access, and only the grant loads the grid.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import com.blankj.utilcode.util.FileUtils;

import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.databinding.ActivitySelAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaQuery;
import meiying.bojian.jinhai.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelAlbumActivity extends BaseAc<ActivitySelAlbumBinding> {

    private AlbumAdapter albumAdapter;
    private Dialog myMoveDialog;
    /**
     * Static flag read while moving to choose the private or public folder; it must be set before
     * the move runs.
     */
    public static boolean isPrivacy;
    /**
     * Static flag read when loading and on clicks: true gives single-select and query type code 2,
     * false gives multi-select and code 3.
     */
    public static boolean isFormat;
    /**
     * Index of the single checked item in single-select mode; it starts at 0, so the first click
     * unchecks item 0 whatever its state.
     */
    private int oldPosition = 0;
    /**
     * Path of the single selected item; while it is empty the confirm control does nothing.
     */
    private String selPath = "";
    /**
     * Paths checked in multi-select mode.
     */
    private List<String> listPath = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_sel_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.backButton.setOnClickListener(view -> finish());
        mDataBinding.rightText.setOnClickListener(this);
        mDataBinding.albumList.setLayoutManager(new GridLayoutManager(mContext, 4));
        albumAdapter = new AlbumAdapter();
        mDataBinding.albumList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        // Edit mode is on from the start, so every cell shows its check state.
        albumAdapter.editMode = true;
        moveDialog();
    }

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
        getPermission();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Single-select unchecks the previous cell, checks the clicked one and records its index
        // and path; clicking the same cell twice leaves it checked.
        if (isFormat) {
            albumAdapter.getItem(oldPosition).setChecked(false);
            albumAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            albumAdapter.getItem(position).setChecked(true);
            albumAdapter.notifyItemChanged(position);
            selPath = albumAdapter.getItem(position).getPath();
        } else {
            // Multi-select toggles the check and adds or removes the path to match.
            if (albumAdapter.getItem(position).isChecked()) {
                albumAdapter.getItem(position).setChecked(false);
                listPath.remove(albumAdapter.getItem(position).getPath());
            } else {
                albumAdapter.getItem(position).setChecked(true);
                listPath.add(albumAdapter.getItem(position).getPath());
            }
            albumAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Only the rightText control acts here: single-select needs a chosen path, passed through
        // PlayFormatActivity's static field, and multi-select needs at least one path.
        if (view.getId() == R.id.tvSelAlbumRight) {
            if (isFormat) {
                if (TextUtils.isEmpty(selPath)) return;
                PlayFormatActivity.videoPath = selPath;
                startActivity(PlayFormatActivity.class);
            } else {
                if (listPath.size() == 0) return;
                moveAlbum();
            }
        }
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Runs off the main thread; the result is copied into a fresh list for accept.
                List<SelectMediaEntity> mediaList = MediaQuery.queryMedia(mContext, isFormat ? 2 : 3);

                List<SelectMediaEntity> list = new ArrayList<>();
                if (mediaList.size() > 0) {
                    list.addAll(mediaList);
                }
                emitter.onNext(list);
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // Empty results hide the grid and show the no-data text.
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
     * Moves every checked file to a newly generated path under the chosen album folder, keeping
     * its extension, then after 500 ms closes the progress dialog and returns RESULT_OK so the
     * caller can refresh.
     */
    private void moveAlbum() {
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
                new Handler().postDelayed(() -> {
                    dismissDialog();
                    setResult(RESULT_OK);
                    finish();
                }, 500);
            }
        });
    }
}
