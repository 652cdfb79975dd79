/*
 * Previews a recorded video whose file path a caller stores in the static videoPath before
 * launching this screen, and lets the user copy that video to public storage. initData reads the
 * duration and calls setPlayer, which wires the VideoView, seek bar and time labels and creates
 * mHandler. onResume then starts playback and the update loop. mTaskUpdateTime reposts itself
 * every 500 ms on mHandler to advance the elapsed label and seek bar. startTime and stopTime add
 * and remove that task, so each path that starts or stops playback pairs with one of them.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShootResultBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import meiying.bojian.jinhai.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class ShootResultActivity extends BaseAc<ActivityShootResultBinding> {

    /**
     * Set by the launching code. When it is empty, initData returns early, setPlayer never runs
     * and mHandler stays null.
     */
    public static String videoPath = "";
    private Handler mHandler;
    /**
     * Duration in milliseconds from MediaUtil.getDuration, used for the seek bar range and the
     * right-hand time label.
     */
    private long videoLength;

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.leftText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // The seek bar works in whole seconds: a position of 12,700 ms gives progress 12,
            // which matches the max set in setPlayer.
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            // The task reschedules itself, so the loop only ends when stopTime removes the pending
            // callback.
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_shoot_result;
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
        mDataBinding.playButton.setOnClickListener(this);
        mDataBinding.saveLayout.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        // Chooses the action from the VideoView's current state, keeping the button image,
        // playback and the update loop in step.
        if (id == R.id.ivVideoPlay) {
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.playButton.setImageResource(R.drawable.bofang1);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.playButton.setImageResource(R.drawable.zanting1);
                mDataBinding.videoView.start();
                startTime();
            }
        } else if (id == R.id.llShootResultSave) {
            saveVideo();
        }
    }

    private void saveVideo() {
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Runs off the UI thread; the empty string it emits only signals completion to
                // accept.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                emitter.onNext("");
            }

            @Override
            public void accept(String data) {
                // ShootSaveDoneTask runs 500 ms after the copy finishes.
                new Handler().postDelayed(new ShootSaveDoneTask(ShootResultActivity.this), 500);
            }
        });
    }

    private void setPlayer() {
        mHandler = new Handler();
        // Max is in whole seconds, truncated: a 65,400 ms clip gives 65.
        mDataBinding.seekBar.setMax((int) (videoLength / 1000));
        mDataBinding.leftText.setText("00:00");
        mDataBinding.rightText.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.videoView.setVideoPath(videoPath);
        // The same 1 ms seek is repeated on completion and in onResume, so each playback begins
        // from the start.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.leftText.setText("00:00");
                mDataBinding.seekBar.setProgress(0);
                mDataBinding.playButton.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground restarts playback from the start along with the update
        // loop; this relies on the mHandler that setPlayer creates.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.playButton.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the update loop while the screen is not visible; onResume restarts it.
        stopTime();
    }
}
