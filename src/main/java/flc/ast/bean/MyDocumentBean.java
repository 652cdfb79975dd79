/*
 * Holds one document entry: path, uri, name, size and a selection flag. The path is set only
 * through the constructor and read through getPath, while the other four fields are public and
 * writable.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyDocumentBean {
    public String uri;
    public String name;
    public long size;
    public boolean selected;

    @Keep
    private String path;

    public MyDocumentBean(String path, String uri, String name, long size, boolean selected) {
        this.path = path;
        this.uri = uri;
        this.name = name;
        this.size = size;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }
}
