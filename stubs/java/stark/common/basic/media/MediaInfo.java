// Stand-in for the app maker's unserved framework class stark.common.basic.media.MediaInfo: one file
// of the media store (its path, content uri, display name and size), as MediaLoader reads it.
package stark.common.basic.media;

public class MediaInfo {

    private String path;
    private String uri;
    private String name;
    private long size;

    public MediaInfo(String path, String uri, String name, long size) {
        this.path = path;
        this.uri = uri;
        this.name = name;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
