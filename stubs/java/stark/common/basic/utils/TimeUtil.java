// Stand-in for the app maker's unserved framework class stark.common.basic.utils.TimeUtil: formats
// durations in milliseconds as mm:ss or HH:mm:ss, and a time in milliseconds by a date pattern.
package stark.common.basic.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Locale;

public class TimeUtil {

    public static String getMmss(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String getHHmmss(long ms) {
        long seconds = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String timeByPattern(long ms, String pattern) {
        return TimeUtils.millis2String(ms, pattern);
    }
}
