// Stand-in for the app maker's unserved framework class stark.common.bean.StkResSetBean: the content
// server's answer to a keyword search of a tag (read by Gson from its JSON).
package stark.common.bean;

import java.util.List;

public class StkResSetBean {

    public List<StkResBean> articleList;
}
