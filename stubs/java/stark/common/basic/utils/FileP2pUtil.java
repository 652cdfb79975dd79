// Stand-in for the app maker's unserved framework class stark.common.basic.utils.FileP2pUtil: copies a
// video of the app's private folders into the public videos (the external storage's Movies folder),
// under its own file name or the name given, and asks the media scanner to index it.
package stark.common.basic.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

public class FileP2pUtil {

    public static void copyPrivateVideoToPublic(Context context, String path) {
        copyPrivateVideoToPublic(context, path, FileUtils.getFileName(path));
    }

    public static void copyPrivateVideoToPublic(Context context, String path, String name) {
        File dest = new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MOVIES), name);
        if (FileUtils.copy(new File(path), dest)) {
            MediaScannerConnection.scanFile(context, new String[]{dest.getPath()}, null, null);
        }
    }
}
