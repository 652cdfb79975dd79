// Stand-in for the app maker's unserved framework class stark.common.basic.utils.FileUtil: a new
// unique file path in a folder of the app's files folder (com.blankj.utilcode.util.PathUtils).
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class FileUtil {

    private static long sLastStamp;

    public static String generateFilePath(String folder, String suffix) {
        String dir = PathUtils.getInternalAppFilesPath() + folder;
        FileUtils.createOrExistsDir(dir);
        return dir + "/" + nextStamp() + suffix;
    }

    // time millis, kept increasing so that paths asked for in the same millisecond differ
    private static synchronized long nextStamp() {
        sLastStamp = Math.max(System.currentTimeMillis(), sLastStamp + 1);
        return sLastStamp;
    }
}
