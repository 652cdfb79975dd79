// Stand-in for the app maker's unserved framework class stark.common.basic.media.audio.AudioPlayerImpl:
// IAudioPlayer on android.media.MediaPlayer; while it plays it reports the play time every 500 ms
// through a Handler of the main looper.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AudioPlayerImpl implements IAudioPlayer {

    private static final String TAG = "AudioPlayerImpl";
    private static final long UPDATE_INTERVAL = 500;

    private MediaPlayer mPlayer;
    private IListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateTask = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null || !mPlayer.isPlaying()) return;
            if (mListener != null) {
                mListener.onUpdatePlayTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
            }
            mHandler.postDelayed(this, UPDATE_INTERVAL);
        }
    };

    @Override
    public void play(String path) {
        stop();
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(mp -> {
            mHandler.removeCallbacks(mUpdateTask);
            if (mListener != null) {
                mListener.onPlayChange(false);
            }
        });
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
        } catch (Exception e) {
            Log.e(TAG, "play: " + path, e);
            mPlayer.release();
            mPlayer = null;
            return;
        }
        resume();
    }

    @Override
    public void pause() {
        if (mPlayer == null || !mPlayer.isPlaying()) return;
        mPlayer.pause();
        mHandler.removeCallbacks(mUpdateTask);
        if (mListener != null) {
            mListener.onPlayChange(false);
        }
    }

    @Override
    public void resume() {
        if (mPlayer == null || mPlayer.isPlaying()) return;
        mPlayer.start();
        if (mListener != null) {
            mListener.onPlayChange(true);
        }
        mHandler.removeCallbacks(mUpdateTask);
        mUpdateTask.run();
    }

    @Override
    public void stop() {
        mHandler.removeCallbacks(mUpdateTask);
        if (mPlayer == null) return;
        mPlayer.release();
        mPlayer = null;
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public void seekTo(int timeMs) {
        if (mPlayer == null) return;
        mPlayer.seekTo(timeMs);
    }

    @Override
    public void setListener(IListener listener) {
        mListener = listener;
    }
}
