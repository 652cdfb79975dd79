/*
 * Holds one record as four strings: a url behind a getter, plus public name, date and size, all
 * stored as given.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyRecordBean {
    @Keep
    private String url;

    public String name;
    public String date;
    public String size;

    public MyRecordBean(String url, String name, String date, String size) {
        this.url = url;
        this.name = name;
        this.date = date;
        this.size = size;
    }

    public String getUrl() {
        return url;
    }
}
