/*
 * Plays one video whose file path and content URI a caller puts in the static fields before
 * starting this screen, and offers play/pause, share and delete. initData hands the path to the
 * VideoView, moves to the 1 ms mark and starts playback; the completion listener resets the button
 * icon and rewinds. Delete first asks for manage-storage permission, then removes the media-store
 * row and the file on a background task, and posts LookVideoDeleteDone after 500 ms. An empty path
 * makes initData and the play, share and delete clicks do nothing.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityLookVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import meiying.bojian.jinhai.R;

import com.blankj.utilcode.util.FileUtils;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.UriUtil;

public class LookVideoActivity extends BaseAc<ActivityLookVideoBinding> {
    /**
     * File path of the video to show; being static it keeps the last value set, across instances
     * of this screen.
     */
    public static String videoPath = "";
    /**
     * Content URI of the same video, passed to the content resolver when deleting; share uses the
     * path instead.
     */
    public static String videoUri = "";

    @Override
    public int onCreate() {
        return R.layout.activity_look_video;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.event1Container);
        mDataBinding.ivLookVideoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvLookVideoShare.setOnClickListener(this);
        mDataBinding.tvLookVideoDelete.setOnClickListener(this);
        mDataBinding.ivLookVideoPlay.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Covers play, share and delete alike; the back button has its own listener and is not
        // affected.
        if (TextUtils.isEmpty(videoPath)) return;
        if (view.getId() == R.id.ivLookVideoPlay) {
            // The icon follows the state: bofang1 is shown while paused, zanting1 while playing.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivLookVideoPlay.setImageResource(R.drawable.bofang1);
                mDataBinding.videoView.pause();
            } else {
                mDataBinding.ivLookVideoPlay.setImageResource(R.drawable.zanting1);
                mDataBinding.videoView.start();
            }
        } else if (view.getId() == R.id.tvLookVideoShare) {
            shareVideo(videoPath);
        } else if (view.getId() == R.id.tvLookVideoDelete) {
            deleteVideo(videoUri);
        }
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        mDataBinding.videoView.setVideoPath(videoPath);
        // Positions playback at 1 ms before the listener is attached and playback starts below.
        mDataBinding.videoView.seekTo(1);

        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) { //设置视频播放完成后执行的回调方法
                mDataBinding.ivLookVideoPlay.setImageResource(R.drawable.bofang1);
                // Rewinds to the same 1 ms mark used in initData, so the next press of play starts
                // again from the beginning.
                mp.seekTo(1);
            }
        });
        // The icon is set to the playing state here because playback starts right away without a
        // click.
        mDataBinding.ivLookVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
    }

    private void shareVideo(String path) {
        // UriUtil turns the file path into a Uri suitable for EXTRA_STREAM.
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    private void deleteVideo(String deleteUri) {
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.get_manage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    showDialog(getString(R.string.delete_ing));
                    RxUtil.create(new RxUtil.Callback<String>() {
                        @Override
                        public void accept(String s) {
                            // Runs when the background step emits; the finishing work is delayed
                            // 500 ms on a Handler for the current thread's looper.
                            new Handler().postDelayed(new LookVideoDeleteDone(LookVideoActivity.this), 500);
                        }

                        @Override
                        public void doBackground(ObservableEmitter<String> emitter) {
                            // Deletes the media-store entry for the URI first, then the file at
                            // videoPath; the empty string emitted only signals that both steps
                            // ran.
                            mContext.getContentResolver().delete(Uri.parse(deleteUri), null, null);
                            FileUtils.delete(videoPath);
                            emitter.onNext("");
                        }
                    });
                }
            }).request();
    }


}
