// Stand-in for the app maker's unserved framework class stark.common.basic.device.StorageUtil: the
// StatFs of the internal storage (the data directory).
package stark.common.basic.device;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtil {

    public static StatFs getInternalMemory() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }
}
