/*
 * Lists the photos and videos stored in one of two album folders, chosen by the static isPrivacy
 * flag, and lets the user open, delete, clear or move them into the other album. getData rescans
 * the folder, splits files into pictures and everything else, and shows the list for the current
 * tab or an empty-state image. Tapping manage switches to edit mode, where item taps collect paths
 * into listPath. Delete and move run on a background thread over listPath, then call cancelEdit
 * and getData. Returning from the picker or a viewer with RESULT_OK and request code 1001 also
 * triggers a rescan.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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

import flc.ast.BaseAc;
import flc.ast.adapter.MyAlbumAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.databinding.ActivityAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import meiying.bojian.jinhai.R;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;
import util.FileListFilter;
import com.blankj.utilcode.util.ImageUtils;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class AlbumActivity extends BaseAc<ActivityAlbumBinding> {

    /**
     * Subfolder name appended to the internal app files path. initData sets it from isPrivacy, and
     * getData and clearAlbum both read it, so it must be set before either runs.
     */
    private String fileName = "";
    /**
     * Both lists are cleared and refilled on every getData call, and the adapter is handed
     * whichever one matches isVideo.
     */
    private List<MyAlbumBean> listVideo = new ArrayList<>();
    private List<MyAlbumBean> listPicture = new ArrayList<>();
    private MyAlbumAdapter albumAdapter;
    /**
     * Static, so a caller sets it before starting this screen and it stays as set until changed.
     * It selects the folder, the title and which move button the dialog shows.
     */
    public static boolean isPrivacy = false;
    /**
     * Starts false, so the picture tab is shown first.
     */
    private boolean isVideo = false;
    /**
     * True from tapping manage until cancelEdit runs; while set, item taps toggle selection
     * instead of opening a viewer.
     */
    private boolean isEdit = false;
    private Dialog myMoveDialog;
    /**
     * Paths of the selected items, in tap order. Delete and move act only on these, and cancelEdit
     * empties the list.
     */
    private List<String> listPath = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_album;
    }

    @Override
    public void initView() {
        mDataBinding.ivAlbumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.ivAlbumAdd.setOnClickListener(this);
        mDataBinding.llAlbumVideo.setOnClickListener(this);
        mDataBinding.llAlbumPicture.setOnClickListener(this);
        mDataBinding.tvAlbumManage.setOnClickListener(this);
        mDataBinding.tvAlbumClear.setOnClickListener(this);
        mDataBinding.tvAlbumCancel.setOnClickListener(this);
        mDataBinding.tvAlbumMove.setOnClickListener(this);
        mDataBinding.tvAlbumDelete.setOnClickListener(this);
        // Four-column grid.
        mDataBinding.rvAlbumList.setLayoutManager(new GridLayoutManager(mContext, 4));
        albumAdapter = new MyAlbumAdapter();
        mDataBinding.rvAlbumList.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(this);
        // The dialog is built once here, so its destination button follows the value isPrivacy had
        // at this moment.
        moveDialog();
    }

    @Override
    public void initData() {
        mDataBinding.tvAlbumTitle.setText(getString(isPrivacy ? R.string.album_privacy_text : R.string.album_public_text));
        fileName = isPrivacy ? "/albumPrivacy" : "/albumPublic";
        getData();
    }

    /**
     * Deletes each selected path off the main thread. When the background pass reports back, it
     * waits half a second, then hides the progress dialog, leaves edit mode and rescans the
     * folder.
     */
    private void deleteAlbum() {
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (String path : listPath) {
                    FileUtils.delete(path);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // The 500 ms delay keeps the deleting dialog on screen for at least that long,
                // even when the deletes finish at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        // cancelEdit runs before getData so the emptied selection and cleared edit
                        // flags apply to the freshly loaded list.
                        cancelEdit();
                        getData();
                    }
                }, 500);
            }
        });
    }

    /**
     * Moves the selected files into the opposite album by copying them and then deleting the
     * source files.
     */
    private void moveAlbum() {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // copy every selected file into the album, then delete the originals that were copied
                for (int i = 0; i < listPath.size(); i++) {
                    String suffix = "." + FileUtils.getFileExtension(listPath.get(i));
                    // The destination is always the other folder: from the public album (isPrivacy
                    // false) files go to /albumPrivacy, and from the private album they go to
                    // /albumPublic.
                    String targetPath = FileUtil.generateFilePath(isPrivacy ? "/albumPublic" : "/albumPrivacy", suffix);
                    if (!FileUtils.copy(listPath.get(i), targetPath)) {
                        // A failed copy is dropped from listPath and the index steps back, so the
                        // path that shifts into slot i is not skipped. For example, with [a, b, c]
                        // where b fails, i goes 1 → 0 → 1 and c is checked next. The original of b
                        // is then kept, because the delete loop below only sees paths whose copies
                        // succeeded.
                        listPath.remove(i--);
                    }
                }
                for (int i = 0; i < listPath.size(); i++) {
                    FileUtils.delete(listPath.get(i));
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                cancelEdit();
                getData();
            }
        });
    }


    /**
     * Returns to the manage bar and clears every trace of selection: the path list, each visible
     * bean's flag and the adapter's edit mode. It then redraws the whole list.
     */
    final void cancelEdit() {
        mDataBinding.llAlbumManage.setVisibility(View.VISIBLE);
        mDataBinding.llAlbumEdit.setVisibility(View.GONE);
        listPath.clear();
        isEdit = false;
        for (MyAlbumBean bean : albumAdapter.getValidData()) {
            bean.selected = false;
        }
        albumAdapter.editMode = false;
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes everything in the current album folder on the calling thread, pictures and videos
     * alike, whichever tab is shown. After a 500 ms delay it hides the progress dialog and
     * rescans.
     */
    private void clearAlbum() {
        showDialog(getString(R.string.clear_ing));
        FileUtils.deleteAllInDir(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + fileName));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                getData();
            }
        }, 500);
    }

    /**
     * Scans only the top level of the album folder, because the recursive flag is false, using
     * FileListFilter. Each file is sorted into listPicture or listVideo, then the list for the
     * current tab is shown, or an empty image if that list is empty.
     */
    final void getData() {
        listVideo.clear();
        listPicture.clear();
        List<File> list = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + fileName), new FileListFilter(), false);
        if (list.size() > 0) {
            for (File file : list) {
                // Any file that ImageUtils does not recognise as an image lands in the video list.
                if (file != null && file.exists() && ImageUtils.isImage(file.getPath())) {
                    listPicture.add(new MyAlbumBean(file.getPath(), false));
                } else {
                    listVideo.add(new MyAlbumBean(file.getPath(), false));
                }
            }
        }
        if (isVideo) {
            if (listVideo.size() > 0) {
                albumAdapter.setList(listVideo);
                mDataBinding.rvAlbumList.setVisibility(View.VISIBLE);
                mDataBinding.llAlbumManage.setVisibility(View.VISIBLE);
                mDataBinding.ivAlbumEmpty.setVisibility(View.GONE);
            } else {
                // The empty state also hides the manage bar, so edit mode cannot be entered on an
                // empty tab.
                mDataBinding.rvAlbumList.setVisibility(View.GONE);
                mDataBinding.llAlbumManage.setVisibility(View.GONE);
                mDataBinding.ivAlbumEmpty.setImageResource(R.drawable.zwspjl1);
                mDataBinding.ivAlbumEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            if (listPicture.size() > 0) {
                albumAdapter.setList(listPicture);
                mDataBinding.rvAlbumList.setVisibility(View.VISIBLE);
                mDataBinding.llAlbumManage.setVisibility(View.VISIBLE);
                mDataBinding.ivAlbumEmpty.setVisibility(View.GONE);
            } else {
                mDataBinding.rvAlbumList.setVisibility(View.GONE);
                mDataBinding.llAlbumManage.setVisibility(View.GONE);
                mDataBinding.ivAlbumEmpty.setImageResource(R.drawable.zwtpjl1);
                mDataBinding.ivAlbumEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the move-destination dialog, centred and 90% of the screen width; for example, a 1080
     * px wide screen gives 972 px.
     */
    private void moveDialog() {
        myMoveDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_move, null);
        myMoveDialog.setContentView(inflate);
        myMoveDialog.setCancelable(true);
        Window window = myMoveDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (0.90 * dm.widthPixels);
        window.setAttributes(params);

        TextView tv1 = inflate.findViewById(R.id.tvDialogMovePublic);
        TextView tv2 = inflate.findViewById(R.id.tvDialogMovePrivacy);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        // Only one destination is offered: the private album shows "move to public" and the public
        // album shows "move to private".
        tv1.setVisibility(isPrivacy ? View.VISIBLE : View.GONE);
        tv2.setVisibility(isPrivacy ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the two tab cases end in break and fall through to the getData call below. Every
        // other case returns without rescanning.
        switch (v.getId()) {
            case R.id.ivAlbumAdd:
                // SelAlbumActivity is configured through its static fields before launch. Its
                // result under code 1001 triggers a rescan in onActivityResult.
                SelAlbumActivity.isFormat = false;
                SelAlbumActivity.isPrivacy = isPrivacy;
                startActivityForResult(new Intent(this, SelAlbumActivity.class), 1001);

                return;
            case R.id.tvAlbumCancel:
                cancelEdit();

                return;
            case R.id.tvAlbumClear:
                clearAlbum();
                return;
            case R.id.llAlbumVideo:
                isVideo = true;
                mDataBinding.ivAlbumVideo.setImageResource(R.drawable.shipin00);
                mDataBinding.ivAlbumPicture.setImageResource(R.drawable.tupian99);
                mDataBinding.tvAlbumVideo.setTextColor(Color.parseColor("#333333"));
                mDataBinding.tvAlbumPicture.setTextColor(Color.parseColor("#FFDC2F"));
                mDataBinding.llAlbumVideo.setBackgroundResource(R.drawable.shape_album_btn);
                mDataBinding.llAlbumPicture.setBackground(null);

                break;
            case R.id.llAlbumPicture:
                isVideo = false;
                mDataBinding.ivAlbumVideo.setImageResource(R.drawable.shipin99);
                mDataBinding.ivAlbumPicture.setImageResource(R.drawable.tupian00);
                mDataBinding.tvAlbumVideo.setTextColor(Color.parseColor("#FFDC2F"));
                mDataBinding.tvAlbumPicture.setTextColor(Color.parseColor("#333333"));
                mDataBinding.llAlbumVideo.setBackground(null);
                mDataBinding.llAlbumPicture.setBackgroundResource(R.drawable.shape_album_btn);

                break;
            case R.id.tvAlbumManage:
                mDataBinding.llAlbumManage.setVisibility(View.GONE);
                mDataBinding.llAlbumEdit.setVisibility(View.VISIBLE);
                isEdit = true;
                albumAdapter.editMode = true;
                albumAdapter.notifyDataSetChanged();

                return;
            case R.id.tvAlbumDelete:
                // Delete and move do nothing when no item is selected.
                if (listPath.size() == 0) {
                    return;
                }
                deleteAlbum();

                return;
            case R.id.tvAlbumMove:
                if (listPath.size() == 0) {
                    return;
                }
                myMoveDialog.show();

                return;
            case R.id.tvDialogMovePrivacy:
            // Both buttons lead to the same call, because moveAlbum picks the destination from
            // isPrivacy rather than from the button pressed.
            case R.id.tvDialogMovePublic:
                myMoveDialog.dismiss();
                moveAlbum();
                return;
            default:
                return;
        }
        // Reached only after switching tabs, to show the other list.
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode a tap flips the item's selected flag and keeps listPath in step with it,
        // then redraws only that cell.
        if (isEdit) {
            if (albumAdapter.getItem(position).selected) {
                albumAdapter.getItem(position).selected = false;
                // remove(Object) drops the first entry equal to this path string.
                listPath.remove(albumAdapter.getItem(position).getPath());
            } else {
                albumAdapter.getItem(position).selected = true;
                listPath.add(albumAdapter.getItem(position).getPath());

            }
            albumAdapter.notifyItemChanged(position);
        } else {
            Intent intent;
            String path = albumAdapter.getItem(position).getPath();
            // Uses the same image test as getData, so anything that is not an image opens in the
            // video viewer.
            if (ImageUtils.isImage(path)) {
                // The viewers read their input from these static fields, which must be set before
                // the intent is started.
                LookPictureActivity.imgPath = path;
                LookPictureActivity.imgUri = UriUtil.path2Uri(mContext, path).toString();
                intent = new Intent(this, LookPictureActivity.class);
            } else {
                LookVideoActivity.videoPath = path;
                LookVideoActivity.videoUri = UriUtil.path2Uri(mContext, path).toString();
                intent = new Intent(this, LookVideoActivity.class);
            }
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the picker and the viewers are started with code 1001, so any of them returning
        // RESULT_OK refreshes the album.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                getData();
            }
        }
    }
}
