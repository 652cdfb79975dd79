/*
 * Accepts every path, so listFiles with this filter returns all entries.
 */
package util;

import java.io.File;
import java.io.FileFilter;

public class FileListFilter implements FileFilter {
    @Override
    public boolean accept(File pathname) {
        return true;
    }
}
