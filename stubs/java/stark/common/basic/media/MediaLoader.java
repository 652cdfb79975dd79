// Stand-in for the app maker's unserved framework class stark.common.basic.media.MediaLoader: reads
// documents (by mime type) and audio files from the device's media store through the ContentResolver
// of the app (com.blankj.utilcode.util.Utils.getApp()).
package stark.common.basic.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {

    private static final String[] PROJECTION = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};

    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        StringBuilder selection = new StringBuilder();
        for (int i = 0; i < mimeTypes.size(); i++) {
            selection.append(i == 0 ? "" : " or ").append(MediaStore.MediaColumns.MIME_TYPE).append("=?");
        }
        Uri uri = MediaStore.Files.getContentUri("external");
        List<MediaInfo> list = new ArrayList<>();
        Cursor cursor = query(uri, selection.toString(), mimeTypes.toArray(new String[0]));
        if (cursor == null) return list;
        while (cursor.moveToNext()) {
            list.add(new MediaInfo(cursor.getString(1), ContentUris.withAppendedId(uri, cursor.getLong(0)).toString(),
                    cursor.getString(2), cursor.getLong(3)));
        }
        cursor.close();
        return list;
    }

    public static List<AudioBean> loadAudio() {
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        List<AudioBean> list = new ArrayList<>();
        Cursor cursor = query(uri, null, null);
        if (cursor == null) return list;
        while (cursor.moveToNext()) {
            list.add(new AudioBean(cursor.getString(1), ContentUris.withAppendedId(uri, cursor.getLong(0)).toString(),
                    cursor.getString(2), cursor.getLong(3)));
        }
        cursor.close();
        return list;
    }

    private static Cursor query(Uri uri, String selection, String[] selectionArgs) {
        ContentResolver resolver = Utils.getApp().getContentResolver();
        return resolver.query(uri, PROJECTION, selection, selectionArgs, null);
    }
}
