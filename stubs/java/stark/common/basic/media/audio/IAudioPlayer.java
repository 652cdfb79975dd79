// Stand-in for the app maker's unserved framework interface stark.common.basic.media.audio.IAudioPlayer:
// an audio player of one file, telling its listener when it starts or stops playing and, while it
// plays, the current and the total play time.
package stark.common.basic.media.audio;

public interface IAudioPlayer {

    void play(String path);

    void pause();

    void resume();

    void stop();

    boolean isPlaying();

    void seekTo(int timeMs);

    void setListener(IListener listener);

    interface IListener {

        void onPlayChange(boolean isPlaying);

        void onUpdatePlayTime(int curTimeMs, int totalTimeMs);
    }
}
