// Stand-in for the app maker's unserved framework class media.MediaQuery: reads the pictures and/or
// videos of the device's media store through the ContentResolver.
package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;

public class MediaQuery {

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;

    // type: 1 pictures, 2 videos, 3 both
    public static ArrayList<SelectMediaEntity> queryMedia(Context context, int type) {
        ArrayList<SelectMediaEntity> list = new ArrayList<>();
        if ((type & TYPE_IMAGE) != 0) {
            query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE}, list);
        }
        if ((type & TYPE_VIDEO) != 0) {
            query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.Video.Media.DURATION}, list);
        }
        return list;
    }

    private static void query(Context context, Uri uri, String[] projection, ArrayList<SelectMediaEntity> list) {
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return;
        while (cursor.moveToNext()) {
            long duration = projection.length > 3 ? cursor.getLong(3) : 0;
            list.add(new SelectMediaEntity(cursor.getString(1), ContentUris.withAppendedId(uri, cursor.getLong(0)).toString(),
                    cursor.getLong(2), duration));
        }
        cursor.close();
    }
}
