/*
 * Lists audio on the device, loaded through MediaLoader once the audio permission is granted, and
 * lets the user tap a row to open LookMusicActivity, open MusicMorePopup from the more icon, or
 * enter edit mode to select several items to share or delete. listUri holds the content URIs of
 * the current selection and is package-private so MusicMorePopup can replace it with a single URI
 * before calling deleteMusic. The info dialog is built once in initView and later filled and shown
 * by the popup. Destroying the screen sends an "ACTION_DATA" broadcast.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.adapter.MusicAdapter;
import flc.ast.databinding.ActivityMusicBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import meiying.bojian.jinhai.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class MusicActivity extends BaseAc<ActivityMusicBinding> {

    /**
     * Its editMode flag is switched together with isEdit, followed by a full redraw.
     */
    private MusicAdapter musicAdapter;
    /**
     * Content URI strings of selected items, in the order they were tapped; deleteMusic and the
     * share button both read it.
     */
    List<String> listUri = new ArrayList<>();
    /**
     * True while the selection bar is shown; taps then toggle selection instead of opening items.
     */
    private boolean isEdit = false;

    @Override
    public int onCreate() {
        return R.layout.activity_music;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.event1Container);
        mDataBinding.ivMusicBack.setOnClickListener(view -> finish());
        mDataBinding.tvMusicEdit.setOnClickListener(this);
        mDataBinding.tvMusicShare.setOnClickListener(this);
        mDataBinding.tvMusicDelete.setOnClickListener(this);

        mDataBinding.rvMusicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        musicAdapter = new MusicAdapter();
        mDataBinding.rvMusicList.setAdapter(musicAdapter);
        // Registers the row and its more icon as child click targets; onItemClickCallback tells
        // them apart by view id.
        musicAdapter.addChildClickViewIds(R.id.llMusicItemView, R.id.ivMusicItemMore);
        musicAdapter.setOnItemClickListener(this);
        musicAdapter.setOnItemChildClickListener(this);

        // Built once here so the popup's info action only has to fill in the text views and show
        // it.
        infoDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any receiver registered for this action is notified each time the screen is destroyed.
        Intent broadIntent = new Intent("ACTION_DATA");
        mContext.sendBroadcast(broadIntent);
    }

    @Override
    public void onClickCallback(View view) {
        // With no items every button is ignored, so edit mode can only begin when something is
        // listed.
        if (musicAdapter.getItemCount() == 0) return;
        if (view.getId() == R.id.tvMusicEdit) {
            // The same button toggles: a second press while editing cancels and clears the
            // selection.
            if (isEdit) {
                cancelEdit();
                return;
            }
            isEdit = true;
            // Starts each edit session with an empty selection.
            listUri.clear();
            mDataBinding.tvMusicEdit.setText(R.string.cancel_text);
            mDataBinding.llMusicEdit.setVisibility(View.VISIBLE);
            musicAdapter.editMode = true;
            musicAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.tvMusicDelete) {
            // Delete and share do nothing until at least one item is selected.
            if (listUri.size() == 0) return;
            deleteMusic();
        } else if (view.getId() == R.id.tvMusicShare) {
            if (listUri.size() == 0) return;
            // Strings are parsed to Uri objects because ACTION_SEND_MULTIPLE expects a list of
            // parcelable URIs.
            List<Uri> uris = new ArrayList<>();
            for (String uri : listUri) {
                uris.add(Uri.parse(uri));
            }
            startShareIntent(uris);
        }
    }

    /**
     * Loads all audio on a background task and, in accept, shows the list or, for an empty result,
     * hides it and shows the no-data text.
     */
    final void getData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void accept(List<AudioBean> audioList) {
                if (audioList.size() > 0) {
                    musicAdapter.setList(audioList);
                    mDataBinding.rvMusicList.setVisibility(View.VISIBLE);
                    mDataBinding.tvMusicNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvMusicList.setVisibility(View.GONE);
                    mDataBinding.tvMusicNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }
        });
    }

    private void getPermission() {
        // The data load runs only in onGranted; if the permission is refused nothing is loaded.
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
            .reqPermissionDesc(getString(R.string.get_music_permission))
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
     * Shared by the bulk delete button and the popup's delete action; it deletes every URI in
     * listUri at the time the background task runs.
     */
    final void deleteMusic() {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.get_manage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog(getString(R.string.delete_ing));
                    RxUtil.create(new RxUtil.Callback<String>() {
                        @Override
                        public void accept(String s) {
                            // After the deletions, MusicDeleteDone is posted with a 500 ms delay.
                            new Handler().postDelayed(new MusicDeleteDone(MusicActivity.this), 500);
                        }

                        @Override
                        public void doBackground(ObservableEmitter<String> emitter) {
                            // Each URI is removed through the content resolver one after another;
                            // no file path is touched here.
                            for (String uri : listUri) {
                                mContext.getContentResolver().delete(Uri.parse(uri), null, null);
                            }
                            emitter.onNext("");
                        }
                    });
                }
            }).request();
    }

    /**
     * Package-private so MusicMorePopup can set their text and show myInfoDialog.
     */
    TextView infoName, infoPath, infoSize, infoDate;
    Dialog myInfoDialog;

    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(inflate);
        myInfoDialog.setCancelable(true);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Dialog width is 90% of the screen width, e.g. 1080 px gives (int) 972.0 = 972 px; height
        // keeps its default.
        attributes.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(attributes);

        infoName = inflate.findViewById(R.id.tvDialogInfoName);
        infoPath = inflate.findViewById(R.id.tvDialogInfoPath);
        infoSize = inflate.findViewById(R.id.tvDialogInfoSize);
        infoDate = inflate.findViewById(R.id.tvDialogInfoDate);

        // These clicks reach onClickCallback, where no branch matches their ids.
        infoName.setOnClickListener(this);
        infoPath.setOnClickListener(this);
        infoSize.setOnClickListener(this);
        infoDate.setOnClickListener(this);
    }

    /**
     * Shares one item; called from the popup's share action.
     */
    final void shareMusic(Uri uri) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("audio/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    final void cancelEdit() {
        // Clears both the URI list and each item's selected flag so the two stay in step before
        // the full redraw.
        listUri.clear();
        isEdit = false;
        mDataBinding.tvMusicEdit.setText(R.string.manage_text);
        mDataBinding.llMusicEdit.setVisibility(View.GONE);
        for (AudioBean audioBean : musicAdapter.getValidData()) {
            audioBean.setSelected(false);
        }
        musicAdapter.editMode = false;
        musicAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // Toggles the item and keeps listUri in step; remove drops the first equal URI string.
            if (musicAdapter.getItem(position).isSelected()) {
                musicAdapter.getItem(position).setSelected(false);
                listUri.remove(musicAdapter.getItem(position).getUri());
            } else {
                musicAdapter.getItem(position).setSelected(true);
                listUri.add(musicAdapter.getItem(position).getUri());
            }
            musicAdapter.notifyItemChanged(position);
        } else {
            int id = view.getId();
            if (id == R.id.llMusicItemView) {
                // The player screen reads this static field, so it must be set before the activity
                // starts.
                LookMusicActivity.musicPath = musicAdapter.getItem(position).getPath();
                startActivity(LookMusicActivity.class);
            } else if (id == R.id.ivMusicItemMore) {
                showMore(view, musicAdapter.getItem(position));
            }
        }
    }

    private void showMore(View view, AudioBean bean) {
        new XPopup.Builder(this).hasShadowBg(false).atView(view)
            .asCustom(new MusicMorePopup(this, mContext, bean)).show();
    }

    private void startShareIntent(List<Uri> uriList) {
        //创建分享的Intent
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // The cast holds because the only caller builds the list with new ArrayList.
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<? extends Parcelable>) uriList);
        shareIntent.setType("audio/*");
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

}
