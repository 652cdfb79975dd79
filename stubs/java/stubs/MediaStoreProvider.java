// Stand-in for the device's media store (the ContentProvider of MediaStore.AUTHORITY "media"), which
// no provider answers under Robolectric. It serves the real files in external storage
// (Environment.getExternalStorageDirectory(), walked recursively; like the device it leaves out
// Android/data and Android/obb) through the store's uris:
//   content://media/external/images/media, .../video/media, .../audio/media (files of that mime kind)
//   and content://media/external/file (every file), each followed by /<id> for one file.
// query: the columns _id, _data, _display_name, _size, mime_type, date_modified (s), duration (ms, by
// MediaUtil, MediaMetadataRetriever), title; the selection "mime_type=? or mime_type=?..." or
// "mime_type in (?,...)" with its selectionArgs. A file's _id is a hash of its path (stable while it
// stays there); the mime type comes from its extension. delete(<uri>/<id>) deletes that file.
// Tests and the start register it: Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY).
package stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stark.common.basic.utils.MediaUtil;

public class MediaStoreProvider extends ContentProvider {

    private static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.Video.Media.DURATION, MediaStore.MediaColumns.TITLE};

    // Android's own names for the extensions the app asks for (MimeTypeMap answers the others).
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        MIME_TYPES.put("jpg", "image/jpeg");
        MIME_TYPES.put("jpeg", "image/jpeg");
        MIME_TYPES.put("png", "image/png");
        MIME_TYPES.put("gif", "image/gif");
        MIME_TYPES.put("bmp", "image/bmp");
        MIME_TYPES.put("webp", "image/webp");
        MIME_TYPES.put("mp4", "video/mp4");
        MIME_TYPES.put("3gp", "video/3gpp");
        MIME_TYPES.put("mkv", "video/x-matroska");
        MIME_TYPES.put("webm", "video/webm");
        MIME_TYPES.put("avi", "video/avi");
        MIME_TYPES.put("mov", "video/quicktime");
        MIME_TYPES.put("flv", "video/x-flv");
        MIME_TYPES.put("mp3", "audio/mpeg");
        MIME_TYPES.put("wav", "audio/x-wav");
        MIME_TYPES.put("m4a", "audio/mp4");
        MIME_TYPES.put("aac", "audio/aac");
        MIME_TYPES.put("flac", "audio/flac");
        MIME_TYPES.put("ogg", "audio/ogg");
        MIME_TYPES.put("amr", "audio/amr");
        MIME_TYPES.put("pdf", "application/pdf");
        MIME_TYPES.put("zip", "application/zip");
        MIME_TYPES.put("rar", "application/rar");
        MIME_TYPES.put("apk", "application/vnd.android.package-archive");
        MIME_TYPES.put("txt", "text/plain");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String kind = kindOf(uri);
        long id = idOf(uri);
        Set<String> mimeTypes = mimeTypesOf(selection, selectionArgs);
        String[] columns = projection == null ? COLUMNS : projection;
        for (String column : columns) {
            if (!Arrays.asList(COLUMNS).contains(column)) {
                throw new IllegalArgumentException("Unknown column " + column);
            }
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : listFiles()) {
            String mimeType = mimeTypeOf(file);
            if (!isOfKind(mimeType, kind) || (id >= 0 && idOf(file) != id)
                    || (mimeTypes != null && !mimeTypes.contains(mimeType))) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = valueOf(file, mimeType, columns[i]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String kind = kindOf(uri);
        long id = idOf(uri);
        if (id < 0) {
            throw new IllegalArgumentException("Only one file at a time: " + uri);
        }
        for (File file : listFiles()) {
            if (idOf(file) == id && isOfKind(mimeTypeOf(file), kind)) {
                return file.delete() ? 1 : 0;
            }
        }
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        kindOf(uri);
        long id = idOf(uri);
        for (File file : listFiles()) {
            if (idOf(file) == id) {
                return mimeTypeOf(file);
            }
        }
        return null;
    }

    /**
     * The device's media store accepts insert and update, but this stub throws
     * UnsupportedOperationException for both.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert is not served: " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update is not served: " + uri);
    }

    // The mime type prefix of the uri's table: "image/", "video/", "audio/", or "" for the files table.
    private static String kindOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() >= 2 && segments.get(1).equals("file")) {
            return "";
        }
        if (segments.size() >= 3 && segments.get(2).equals("media")) {
            switch (segments.get(1)) {
                case "images":
                    return "image/";
                case "video":
                    return "video/";
                case "audio":
                    return "audio/";
            }
        }
        throw new IllegalArgumentException("Unknown uri " + uri);
    }

    // The id at the end of a uri of one file, or -1 for a table's uri.
    private static long idOf(Uri uri) {
        List<String> segments = uri.getPathSegments();
        int idIndex = segments.get(1).equals("file") ? 2 : 3;
        if (segments.size() <= idIndex) {
            return -1;
        }
        return Long.parseLong(segments.get(idIndex));
    }

    private static long idOf(File file) {
        byte[] path = file.getAbsolutePath().getBytes(StandardCharsets.UTF_8);
        return UUID.nameUUIDFromBytes(path).getMostSignificantBits() & Long.MAX_VALUE;
    }

    private static boolean isOfKind(String mimeType, String kind) {
        return kind.isEmpty() || (mimeType != null && mimeType.startsWith(kind));
    }

    // The mime types a selection on mime_type asks for, or null for no selection.
    private static Set<String> mimeTypesOf(String selection, String[] selectionArgs) {
        if (TextUtils.isEmpty(selection)) {
            return null;
        }
        String s = selection.replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
        if (!s.matches("mime_type=\\?(ormime_type=\\?)*") && !s.matches("mime_typein\\(\\?(,\\?)*\\)")) {
            throw new IllegalArgumentException("Unsupported selection " + selection);
        }
        int count = s.length() - s.replace("?", "").length();
        if (selectionArgs == null || selectionArgs.length != count) {
            throw new IllegalArgumentException("Selection " + selection + " needs " + count + " arguments");
        }
        return new HashSet<>(Arrays.asList(selectionArgs));
    }

    private static String mimeTypeOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        String mimeType = MIME_TYPES.get(extension);
        return mimeType != null ? mimeType : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    private static Object valueOf(File file, String mimeType, String column) {
        String name = file.getName();
        switch (column) {
            case MediaStore.MediaColumns._ID:
                return idOf(file);
            case MediaStore.MediaColumns.DATA:
                return file.getAbsolutePath();
            case MediaStore.MediaColumns.DISPLAY_NAME:
                return name;
            case MediaStore.MediaColumns.SIZE:
                return file.length();
            case MediaStore.MediaColumns.MIME_TYPE:
                return mimeType;
            case MediaStore.MediaColumns.DATE_MODIFIED:
                return file.lastModified() / 1000;
            case MediaStore.MediaColumns.TITLE:
                return name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
            default:
                return durationOf(file, mimeType);
        }
    }

    private static Long durationOf(File file, String mimeType) {
        if (mimeType == null || !(mimeType.startsWith("video/") || mimeType.startsWith("audio/"))) {
            return null;
        }
        return MediaUtil.getDuration(file.getAbsolutePath());
    }

    private static List<File> listFiles() {
        List<File> files = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        walk(root, root, files);
        return files;
    }

    private static void walk(File root, File dir, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                if (!child.equals(new File(root, "Android/data")) && !child.equals(new File(root, "Android/obb"))) {
                    walk(root, child, files);
                }
            } else {
                files.add(child);
            }
        }
    }
}
