/*
 * Shared Robolectric setup for the app tests. Each test class gets one local content server, whose
 * address is published through the stk.api.base system property. Each test gets a device with
 * mounted external storage, a registered media store provider, and the storage, media, camera and
 * audio permissions granted. The helpers drive asynchronous screens by idling the main looper in a
 * polling loop, tap list rows after laying them out at a fixed size, and create files and a small
 * PNG in external storage.
 */
package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.ContentServer;
import stubs.MediaStoreProvider;

/** The device's and the host's parts that every test sets: what the app finds on a phone. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static ContentServer server;
    protected Application app;

    @BeforeClass
    public static void startServer() throws IOException {
        server = ContentServer.start();
        // Set before any test starts, so code that reads this property talks to the local server's
        // port.
        System.setProperty("stk.api.base", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUpDevice() {
        app = RuntimeEnvironment.getApplication();
        // Gives the blankj utilities the Application they need before any screen runs.
        Utils.init(app);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard0");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Runs the main looper until the condition holds (background work posts its result there). */
    protected static void waitFor(BooleanSupplier condition) {
        // Polls about every 20 ms against a 20-second wall-clock limit. Each pass first runs every
        // ready main-looper task, so a result posted by a background thread is seen on the next
        // check.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Like waitFor, letting the main looper's clock run on (the screens post delayed work). */
    protected static void settle(BooleanSupplier condition) {
        waitFor(() -> {
            // Each check also advances the looper clock by 100 ms so that delayed posts become
            // due; over the 20-second limit the looper clock can run far ahead of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Lays the list out and taps the item at the position, as a finger does. */
    protected static void clickItem(RecyclerView list, int position) {
        // RecyclerView creates view holders only during layout, so the list is measured at 1080 by
        // 4000 first. A position outside the laid-out rows gives a null holder and a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A tiny real picture. */
    protected static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A file placed in external storage, as the user's files are. */
    protected static File putFile(String relativePath, byte[] data) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    /** The text of the latest blankj toast (it draws its own view). */
    protected static String latestToast() {
        // Null when no toast has been shown yet.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
