/*
 * Holds one album entry: a fixed file path and a mutable selection flag read by MyAlbumAdapter.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyAlbumBean {
    public boolean selected;

    @Keep
    private String path;

    public MyAlbumBean(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }
}
