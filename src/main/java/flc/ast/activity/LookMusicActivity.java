/*
 * Plays the audio file named by the static musicPath and shows its name, size, a seek bar with
 * times and a spinning album image. initData starts the rotation, then setPlayer wires the seek
 * bar, creates the player, attaches its listener and begins playback. The listener keeps the play
 * icon, the rotation and the seek bar in step with the player's state and position. The player is
 * paused in onPause and stopped in onDestroy.
 */
package flc.ast.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityLookMusicBinding;

import meiying.bojian.jinhai.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.TimeUtil;

import com.blankj.utilcode.util.FileUtils;

public class LookMusicActivity extends BaseAc<ActivityLookMusicBinding> {

    /**
     * Must be set before launch. When empty, nothing is shown or played and mAudioPlayer stays
     * null.
     */
    public static String musicPath = "";
    private IAudioPlayer mAudioPlayer;
    private ObjectAnimator rotateAnimator;

    @Override
    public int onCreate() {
        return R.layout.activity_look_music;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);

        mDataBinding.ivLookMusicBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.ivLookMusicPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no path the play button does nothing, because its handler checks mAudioPlayer for
        // null.
        if (TextUtils.isEmpty(musicPath)) {
            return;
        }
        mDataBinding.tvLookMusicName.setText(FileUtils.getFileName(musicPath));
        mDataBinding.tvLookMusicDetail.setText(FileUtils.getSize(musicPath));

        // The animator is created here, before setPlayer, so the listener's start and cancel calls
        // always find it non-null.
        startAnim();
        setPlayer();
    }

    @Override
    public void onClickCallback(View v) {
        // Only asks the player to toggle; the icon and the animation change when the player
        // reports back through onPlayChange.
        if (v.getId() == R.id.ivLookMusicPlay && mAudioPlayer != null) {
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
            } else {
                mAudioPlayer.resume();
            }
        }
    }

    private void setPlayer() {
        mDataBinding.sbLookMusic.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skips progress changes set in code by onUpdatePlayTime, so the player is not
                // seeked back to its own position.
                if (!fromUser) return;
                if (mAudioPlayer != null) {
                    // Progress is in milliseconds, because max is set to the track length in
                    // milliseconds, so it can be passed straight to seekTo.
                    mAudioPlayer.seekTo(progress);
                    mDataBinding.tvLookMusicCurrentTime.setText(TimeUtil.getMmss(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlaying) {
                if (isPlaying) {
                    mDataBinding.ivLookMusicPlay.setImageResource(R.drawable.zanting00);
                    // Calling start on a cancelled ObjectAnimator runs it again from 0 degrees, so
                    // the album returns to its starting angle on each resume.
                    rotateAnimator.start();
                } else {
                    mDataBinding.ivLookMusicPlay.setImageResource(R.drawable.bofang00);
                    rotateAnimator.cancel();
                    mDataBinding.sbLookMusic.setProgress(0);
                }
            }

            @Override
            public void onUpdatePlayTime(int curTimeMs, int totalTimeMs) {
                // Max changes only when the reported total differs. For example, the first update
                // of a 185000 ms track sets max to 185000 and fills the total-time label.
                if (mDataBinding.sbLookMusic.getMax() != totalTimeMs) {
                    mDataBinding.sbLookMusic.setMax(totalTimeMs);
                    mDataBinding.tvLookMusicTotalTime.setText(TimeUtil.getMmss(totalTimeMs));
                }
                mDataBinding.sbLookMusic.setProgress(curTimeMs);
                mDataBinding.tvLookMusicCurrentTime.setText(TimeUtil.getMmss(curTimeMs));
            }
        });
        // Playback starts only after the listener is attached, so the first state change reaches
        // the UI.
        mAudioPlayer.play(musicPath);
    }

    private void startAnim() {
        if (rotateAnimator == null) {
            //获取属性动画对象
            rotateAnimator = ObjectAnimator.ofFloat(mDataBinding.ivLookMusicAlbum, "rotation", 0f, 360f);
            //设置动画各种属性
            rotateAnimator.setInterpolator(new LinearInterpolator());//设置插值器 此处使用线性的，就像电机一样恒定速度旋转
            rotateAnimator.setDuration(3000);//设置动画时间 3秒
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);//设置重复次数，此处无限重复
        }
        // Runs even before playback starts; onPlayChange later restarts or cancels it.
        rotateAnimator.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing rather than stopping lets the play button resume the track when the user
        // returns.
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            // Playback is ended after the activity's own teardown has run.
            mAudioPlayer.stop();
        }
    }
}
