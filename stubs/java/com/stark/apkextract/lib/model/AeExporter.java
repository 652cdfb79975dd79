// Stand-in for the app maker's unserved framework class com.stark.apkextract.lib.model.AeExporter:
// copies an installed app's apk into the export folder (the app's files folder + "/apkExport") as
// <package>.apk, lists and deletes the exports, and tells its listeners (on the main thread).
package com.stark.apkextract.lib.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AeExporter {

    private static final AeExporter sInstance = new AeExporter();

    private final List<IListener> mListeners = new ArrayList<>();

    public static AeExporter getInstance() {
        return sInstance;
    }

    public static String getExportRootDir() {
        return PathUtils.getInternalAppFilesPath() + "/apkExport";
    }

    public static String getExportFileName(String packageName) {
        return packageName + ".apk";
    }

    public boolean isExportExist(String packageName) {
        return new File(getExportRootDir(), getExportFileName(packageName)).exists();
    }

    public boolean export(String packageName) {
        File exportFile = new File(getExportRootDir(), getExportFileName(packageName));
        if (!FileUtils.copy(new File(AppUtils.getAppPath(packageName)), exportFile)) {
            return false;
        }
        AeExportInfo info = toExportInfo(exportFile);
        ThreadUtils.runOnUiThread(() -> {
            for (IListener listener : new ArrayList<>(mListeners)) {
                listener.onAddExportInfo(info);
            }
        });
        return true;
    }

    public List<AeExportInfo> getExportInfos() {
        List<AeExportInfo> infos = new ArrayList<>();
        List<File> files = FileUtils.listFilesInDirWithFilter(getExportRootDir(),
                file -> file.getName().endsWith(".apk"),
                (f1, f2) -> Long.compare(f2.lastModified(), f1.lastModified()));
        for (File file : files) {
            infos.add(toExportInfo(file));
        }
        return infos;
    }

    public void delExport(AeExportInfo info) {
        FileUtils.delete(info.exportFilePath);
        ThreadUtils.runOnUiThread(() -> {
            for (IListener listener : new ArrayList<>(mListeners)) {
                listener.onDelExportInfo(info);
            }
        });
    }

    public void addListener(IListener listener) {
        mListeners.add(listener);
    }

    public void delListener(IListener listener) {
        mListeners.remove(listener);
    }

    private static AeExportInfo toExportInfo(File file) {
        AeExportInfo info = new AeExportInfo();
        info.packageName = FileUtils.getFileNameNoExtension(file);
        String appName = AppUtils.getAppName(info.packageName);
        info.appName = TextUtils.isEmpty(appName) ? info.packageName : appName;
        info.exportTime = file.lastModified();
        info.fileSize = file.length();
        info.exportFilePath = file.getPath();
        return info;
    }

    public interface IListener {
        void onAddExportInfo(AeExportInfo info);

        void onDelExportInfo(AeExportInfo info);
    }
}
