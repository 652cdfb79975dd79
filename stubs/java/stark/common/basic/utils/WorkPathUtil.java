// Stand-in for the app maker's unserved framework class stark.common.basic.utils.WorkPathUtil: a new
// .mp4 path in the app's work folder (files folder + "/work"), under the name given or a unique one
// when the name is null; null when the folder can't be made.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class WorkPathUtil {

    private static final String WORK_FOLDER = "/work";

    public static String generateVideoFilePath(String name) {
        String dir = PathUtils.getInternalAppFilesPath() + WORK_FOLDER;
        if (!FileUtils.createOrExistsDir(dir)) {
            return null;
        }
        return name == null ? FileUtil.generateFilePath(WORK_FOLDER, ".mp4") : dir + "/" + name + ".mp4";
    }
}
