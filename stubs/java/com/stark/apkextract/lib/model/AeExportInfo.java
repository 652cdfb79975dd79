// Stand-in for the app maker's unserved framework class com.stark.apkextract.lib.model.AeExportInfo:
// one exported apk (package, app name, export time, file size, file path).
package com.stark.apkextract.lib.model;

public class AeExportInfo {
    public String packageName;
    public String appName;
    public long exportTime;
    public long fileSize;
    public String exportFilePath;
}
