// Stand-in for the app maker's unserved framework class stark.common.basic.media.bean.AudioBean: an
// audio file of the media store (MediaInfo) that a list can select.
package stark.common.basic.media.bean;

import stark.common.basic.media.MediaInfo;

public class AudioBean extends MediaInfo {

    private boolean selected;

    public AudioBean(String path, String uri, String name, long size) {
        super(path, uri, name, size);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
