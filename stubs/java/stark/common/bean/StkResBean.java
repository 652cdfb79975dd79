// Stand-in for the app maker's unserved framework class stark.common.bean.StkResBean: one item of
// the content server's tag lists (read by Gson from its JSON).
package stark.common.bean;

public class StkResBean {

    private int id;
    private String name;
    private String desc;
    private String url;
    private String thumbUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
