// Stand-in for the app maker's unserved framework class stark.common.basic.utils.MediaUtil: reads a
// media file's duration and bitrate with android.media.MediaMetadataRetriever.
package stark.common.basic.utils;

import android.media.MediaMetadataRetriever;
import android.util.Log;

import stark.common.basic.media.MediaMetadataInfo;

public class MediaUtil {

    private static final String TAG = "MediaUtil";

    public static long getDuration(String path) {
        String duration = extract(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        return duration == null ? 0 : Long.parseLong(duration);
    }

    public static MediaMetadataInfo getMediaMetadataInfo(String path) {
        String bitrate = extract(path, MediaMetadataRetriever.METADATA_KEY_BITRATE);
        return new MediaMetadataInfo(bitrate == null ? 0 : Integer.parseInt(bitrate));
    }

    private static String extract(String path, int keyCode) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(keyCode);
        } catch (Exception e) {
            Log.e(TAG, "extract: " + path, e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
