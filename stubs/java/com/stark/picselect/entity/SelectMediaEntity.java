// Stand-in for the app maker's unserved library class com.stark.picselect.entity.SelectMediaEntity:
// one picture or video of the media store (path, content uri, size, duration of a video in ms)
// that a picker list can check.
package com.stark.picselect.entity;

public class SelectMediaEntity {

    private String path;
    private String uri;
    private long size;
    private long duration;
    private boolean checked;

    public SelectMediaEntity(String path, String uri, long size, long duration) {
        this.path = path;
        this.uri = uri;
        this.size = size;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
