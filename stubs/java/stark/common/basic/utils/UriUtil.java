// Stand-in for the app maker's unserved framework class stark.common.basic.utils.UriUtil: a uri for a
// file path that share and view intents can carry (blankj UriUtils.file2Uri, its FileProvider).
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

public class UriUtil {

    public static Uri path2Uri(Context context, String path) {
        return UriUtils.file2Uri(new File(path));
    }
}
