// Stand-in for the app maker's unserved framework class stark.common.basic.media.MediaMetadataInfo:
// what MediaUtil.getMediaMetadataInfo reads from a media file (its bitrate in bits per second).
package stark.common.basic.media;

public class MediaMetadataInfo {

    private int bitrate;

    public MediaMetadataInfo(int bitrate) {
        this.bitrate = bitrate;
    }

    public int getBitrate() {
        return bitrate;
    }
}
