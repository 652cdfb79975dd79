/*
 * Robolectric tests of the file screens: documents, archives with their extracted records,
 * installed apps, and exported apk records. Each test places files in external or app storage,
 * opens a screen, waits until its list shows the expected count, and then taps rows, popup items
 * and dialog buttons. Results are checked through the intents Robolectric records as started
 * (often choosers wrapping a send intent), the latest toast, the latest dialog, and the files left
 * on disk. The field apps is set by installedAt and read by the tap calls that follow, so
 * installedAt must run first in any test that uses it.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.stark.apkextract.lib.model.AeExporter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResolveInfo;

import flc.ast.activity.AppActivity;
import flc.ast.activity.AppRecordActivity;
import flc.ast.activity.DocumentActivity;
import flc.ast.activity.ZipActivity;
import flc.ast.activity.ZipRecordActivity;
import flc.ast.adapter.AppAdapter;
import flc.ast.adapter.DocumentAdapter;
import flc.ast.adapter.ZipAdapter;
import flc.ast.adapter.ZipRecordAdapter;
import flc.ast.bean.MyDocumentBean;
import meiying.bojian.jinhai.R;

public class FileDocsAppsTest extends AppTestBase {

    @Test
    public void documentsSelectedSharedDeletedAndPopupActsOnItsItem() throws IOException {
        // Three PDFs give three rows. The first row's uri is read before any change so it can be
        // compared with the shared stream.
        File a = putFile("Documents/a.pdf", PDF), b = putFile("Documents/b.pdf", PDF), c = putFile("Documents/c.pdf", PDF);
        DocumentActivity act = open(DocumentActivity.class);
        RecyclerView list = listed(act, R.id.rvDocumentList, 3);
        Uri uri = Uri.parse(((DocumentAdapter) list.getAdapter()).getItem(0).uri);
        // Tapping edit and then row 0 marks that row, so share sends just its uri and delete
        // removes only file a.
        act.findViewById(R.id.tvDocumentEdit).performClick();
        row(list, 0).findViewById(R.id.llDocumentItemView).performClick();
        act.findViewById(R.id.tvDocumentShare).performClick();
        assertEquals(List.of(uri), chosen(Intent.ACTION_SEND_MULTIPLE).getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        act.findViewById(R.id.tvDocumentDelete).performClick();
        settle(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(a.exists());
        // After the delete, the edit label shows the manage text again.
        assertEquals(act.getString(R.string.manage_text), text(act.getWindow().getDecorView(), R.id.tvDocumentEdit));

        // Of the two rows left, row 1 must be file c: its popup deletes c and must leave b alone.
        popupActsOnItem(list, 1, R.id.ivDocumentItemMore, Uri.parse(((DocumentAdapter) list.getAdapter()).getItem(1).uri), c);
        assertTrue(b.exists());
    }

    @Test
    public void tappedDocumentOpensInViewerOrToastsWhenNone() throws IOException {
        putFile("Documents/a.pdf", PDF);
        RecyclerView list = listed(open(DocumentActivity.class), R.id.rvDocumentList, 1);
        row(list, 0).findViewById(R.id.llDocumentItemView).performClick();
        // With no activity resolving the view intent, the tap shows a toast and starts nothing.
        assertEquals(app.getString(R.string.no_preveiw_app), latestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Registering a resolver for application/pdf view intents makes the second tap start a
        // view intent for the row's uri with read permission granted.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setType("application/pdf"),
                ShadowResolveInfo.newResolveInfo("Viewer", "com.viewer", "com.viewer.PdfActivity"));
        row(list, 0).findViewById(R.id.llDocumentItemView).performClick();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(((DocumentAdapter) list.getAdapter()).getItem(0).uri), view.getData());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void archivePopupActsOnItsItemAndDecompressesIntoRecords() throws IOException {
        putFile("Download/a.zip", zip());
        File b = putFile("Download/b.rar", PDF);
        try (InputStream rar = getClass().getResourceAsStream("/notes.rar")) {
            // b.rar holds PDF bytes rather than an archive; it is used only for the popup checks
            // on row 1, which delete it.
            putFile("Download/notes.rar", rar.readAllBytes()); // RAR 4: notes.txt, second.txt
        }
        RecyclerView list = listed(open(ZipActivity.class), R.id.rvZipList, 3);
        popupActsOnItem(list, 1, 0, Uri.parse(((ZipAdapter) list.getAdapter()).getItem(1).getUri()), b);

        // With b deleted, row 0 is a.zip and row 1 is notes.rar. Tapping a row with no anchor
        // opens its popup, and decompress writes into a folder named after the archive plus _unzip
        // under myDecompress before the records screen opens.
        tap(list, 0, 0, R.id.tvDialogXpopupDeZip);
        assertEquals(ZipRecordActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(app.getString(R.string.decompress_suc), latestToast());
        assertEquals("hi", read(new File(PathUtils.getInternalAppFilesPath(), "myDecompress/a.zip_unzip/a.txt")));

        tap(list, 1, 0, R.id.tvDialogXpopupDeZip);
        assertEquals(ZipRecordActivity.class.getName(), started().getComponent().getClassName());
        File rarDir = new File(PathUtils.getInternalAppFilesPath(), "myDecompress/notes.rar_unzip");
        // Full file contents are compared, so a partial extraction fails the test.
        assertEquals("Notes kept inside a real RAR archive.\n".repeat(20), read(new File(rarDir, "notes.txt")));
        assertEquals("second entry of the rar\n".repeat(10), read(new File(rarDir, "second.txt")));
    }

    @Test
    public void brokenArchiveToastsDecompressFailure() throws IOException {
        putFile("Download/bad.zip", PDF);
        RecyclerView list = listed(open(ZipActivity.class), R.id.rvZipList, 1);
        tap(list, 0, 0, R.id.tvDialogXpopupDeZip);
        // A .zip that holds PDF bytes cannot be opened. The failure toast comes from background
        // work, hence waitFor, and no records screen starts.
        waitFor(() -> app.getString(R.string.decompress_def).equals(latestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void extractedFilesSelectedSharedDeletedAndPopupActsOnItsItem() throws IOException {
        // extracted returns each archive's _unzip folder, so rows, selections and shared uris
        // refer to folders, not to the a.txt inside them.
        File x = extracted("x"), y = extracted("y"), z = extracted("z");
        ZipRecordActivity act = open(ZipRecordActivity.class);
        RecyclerView list = listed(act, R.id.rvZipRecordList, 3);
        act.findViewById(R.id.tvZipRecordEdit).performClick();
        // Row order is not assumed; position looks up the row by path.
        row(list, position(list, x)).findViewById(R.id.llZipRecordItemView).performClick();
        act.findViewById(R.id.tvZipRecordShare).performClick();
        ArrayList<Uri> uris = chosen(Intent.ACTION_SEND_MULTIPLE).getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertTrue(uris.get(0).toString().endsWith("/myDecompress/x.zip_unzip"));
        act.findViewById(R.id.tvZipRecordDelete).performClick();
        settle(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(x.exists());
        act.findViewById(R.id.tvZipRecordEdit).performClick(); // stays in manage mode after a delete: cancel it

        // The popup shares a record as the file uri of the folder itself.
        popupActsOnItem(list, position(list, z), R.id.ivZipRecordItemMore, Uri.fromFile(z), z);
        assertTrue(y.exists());
    }

    @Test
    public void appPopupSharesApkOpensInfoAndExportsToRecords() throws IOException {
        install("com.tiny.one");
        // installedAt opens the app list, finds the row for com.tiny.two, and sets apps for the
        // taps below.
        int pos = installedAt(install("com.tiny.two"));
        tap(apps, pos, 0, R.id.tvDialogXpopupShare);
        // The shared stream ends with the package's apk file name.
        assertTrue(chosen(Intent.ACTION_SEND).getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/com.tiny.two.apk"));
        tap(apps, pos, 0, R.id.tvDialogXpopupInfo);
        Intent info = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        assertEquals(Uri.parse("package:com.tiny.two"), info.getData());

        tap(apps, pos, 0, R.id.tvDialogXpopupImport);
        // Export first asks in a dialog that names the app label set by install. OK then exports,
        // opens the records screen and shows a toast. The exported file holds the apk bytes, which
        // are the package name.
        assertEquals(1, dialogViews("Export App com.tiny.two to").size());
        clickText(app.getString(android.R.string.ok));
        assertEquals(AppRecordActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(app.getString(R.string.export_success), latestToast());
        assertEquals("com.tiny.two", read(new File(AeExporter.getExportRootDir(), "com.tiny.two.apk")));
    }

    @Test
    public void existingExportAsksBeforeOverwriting() throws IOException {
        // An export with PDF bytes already exists, so exporting asks whether to overwrite it.
        File export = exported("com.tiny.two", PDF);
        int pos = installedAt(install("com.tiny.two"));
        tap(apps, pos, 0, R.id.tvDialogXpopupImport);
        assertEquals(1, dialogViews("com.tiny.two.apk already exists").size());
        // Declining keeps the old bytes and starts nothing; idling first lets any posted work run
        // before the checks.
        clickText(app.getString(R.string.no_cover));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("%PDF-1.4", read(export));
        assertNull(shadowOf(app).getNextStartedActivity());

        tap(apps, pos, 0, R.id.tvDialogXpopupImport);
        // Accepting overwrites the file with the apk's bytes and opens the records screen.
        clickText(app.getString(R.string.cover));
        assertEquals(AppRecordActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("com.tiny.two", read(export));
    }

    @Test
    public void exportsListedWithPopupInstallAndDelete() throws IOException {
        File a = exported("com.a", PDF), b = exported("com.b", "abcd".getBytes());
        // The later modification time puts com.b in row 0, so rows are ordered newest first.
        a.setLastModified(1700000000000L);
        b.setLastModified(1700000600000L);
        RecyclerView list = listed(open(AppRecordActivity.class), R.id.rvAppRecordList, 2);
        View newest = row(list, 0);
        assertEquals("com.b", text(newest, R.id.tvAppRecordItemName));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd   HH:mm").format(1700000600000L), text(newest, R.id.tvAppRecordItemDate));
        // Four bytes show as "4.0B", and the date is formatted in the local time zone with that
        // exact pattern.
        assertEquals("4.0B", text(newest, R.id.tvAppRecordItemSize));

        // Row 1 is com.a. Install starts a view intent for its apk, and delete then removes only
        // that file.
        tap(list, 1, 0, R.id.tvDialogXpopupInstall);
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(install.getData().toString().endsWith("/com.a.apk"));
        tap(list, 1, 0, R.id.tvDialogXpopupDelete);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(a.exists());
        assertTrue(b.exists());
    }

    @Test
    public void exportEndingWhileTheEmptyRecordsShowIsListed() throws IOException {
        AppRecordActivity act = open(AppRecordActivity.class);
        listed(act, R.id.rvAppRecordList, 0);
        assertEquals(View.VISIBLE, act.findViewById(R.id.tvAppRecordNoData).getVisibility());
        // The export runs while the empty state is on screen. The list must then show the new
        // record and hide the no-data text without reopening the screen.
        assertTrue(AeExporter.getInstance().export(install("com.tiny.one")));
        RecyclerView list = listed(act, R.id.rvAppRecordList, 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.tvAppRecordNoData).getVisibility());
    }

    /**
     * Eight bytes of a PDF header. They serve as content wherever only a file's presence matters,
     * and as non-archive data for the broken-archive case.
     */
    private static final byte[] PDF = "%PDF-1.4".getBytes();
    /**
     * Set by installedAt and used by later taps in the same test.
     */
    private RecyclerView apps;

    /** Share, info and delete from the popup of the item at pos act on that item. */
    private void popupActsOnItem(RecyclerView list, int pos, int anchor, Uri uri, File file) {
        // The count is taken first so the delete check waits for exactly one row fewer.
        int count = list.getAdapter().getItemCount();
        tap(list, pos, anchor, R.id.tvDialogXpopupShare);
        assertEquals(uri, chosen(Intent.ACTION_SEND).getParcelableExtra(Intent.EXTRA_STREAM));
        tap(list, pos, anchor, R.id.tvDialogXpopupInfo);
        // The info item opens a dialog whose name line and path line are checked against the file.
        View info = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(app.getString(R.string.dialog_info_text1) + file.getName(), text(info, R.id.tvDialogInfoName));
        assertEquals(app.getString(R.string.dialog_info_text2) + file.getPath(), text(info, R.id.tvDialogInfoPath));
        tap(list, pos, anchor, R.id.tvDialogXpopupDelete);
        settle(() -> list.getAdapter().getItemCount() == count - 1);
        assertFalse(file.exists());
    }

    private RecyclerView listed(Activity act, int id, int count) {
        RecyclerView list = act.findViewById(id);
        waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    private <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Taps the row (or its view anchor) at pos, then the popup's item id. */
    private void tap(RecyclerView list, int pos, int anchor, int id) {
        View row = row(list, pos);
        (anchor == 0 ? row : row.findViewById(anchor)).performClick();
        // Robolectric records the last popup window shown; its content view holds the item to tap.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    private static View row(RecyclerView list, int pos) {
        // Idling first lets pending layout and adapter updates run, so findViewByPosition sees
        // current rows; it returns null for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(pos);
    }

    private static int position(RecyclerView list, File file) {
        // Maps the adapter's items to paths and finds the file's path. The result is -1 if it is
        // absent, and row() then returns null.
        return ((ZipRecordAdapter) list.getAdapter()).getData().stream().map(MyDocumentBean::getPath).collect(Collectors.toList()).indexOf(file.getPath());
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<View> dialogViews(String text) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches by substring regardless of case, so this can return more than
        // the wanted button.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views;
    }

    private static void clickText(String text) {
        for (View view : dialogViews(text)) {
            // Requires an exact match, since dialogViews also returns views whose text only
            // contains the string.
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** The next started activity, waited for (background work starts some). */
    private Intent started() {
        Intent[] next = new Intent[1];
        // The array carries the value out of the lambda. Each poll consumes one intent from
        // Robolectric's queue, so successive calls return intents in launch order.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The intent inside the next started chooser. */
    private Intent chosen(String action) {
        // A chooser wraps the real intent in EXTRA_INTENT; checking its action tells a single
        // share from a multiple share.
        Intent intent = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, intent.getAction());
        return intent;
    }

    /** Installs a non-system app whose apk holds its package name. */
    private String install(String pkg) throws IOException {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // The apk's content is the package name, so later export and share checks can identify the
        // file by reading it.
        info.applicationInfo.sourceDir = putFile("apks/" + pkg + ".apk", pkg.getBytes()).getPath();
        // A non-localized label gives the app a display name without needing resources.
        info.applicationInfo.nonLocalizedLabel = "App " + pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        return pkg;
    }

    /** Opens AppActivity and gives the position of the package in its list. */
    private int installedAt(String pkg) {
        apps = open(AppActivity.class).findViewById(R.id.rvAppList);
        // The app list loads in the background; waiting for the package in the adapter data also
        // fixes its index.
        waitFor(() -> ((AppAdapter) apps.getAdapter()).getData().contains(pkg));
        return ((AppAdapter) apps.getAdapter()).getData().indexOf(pkg);
    }

    private static File extracted(String archive) throws IOException {
        File file = new File(PathUtils.getInternalAppFilesPath(), "myDecompress/" + archive + ".zip_unzip/a.txt");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), PDF);
        return file.getParentFile();
    }

    private static File exported(String pkg, byte[] data) throws IOException {
        File file = new File(AeExporter.getExportRootDir(), pkg + ".apk");
        file.getParentFile().mkdirs();
        return Files.write(file.toPath(), data).toFile();
    }

    private static byte[] zip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // One entry, a.txt, containing "hi". Closing the stream writes the zip's central
        // directory, so the bytes are taken after the try block.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("a.txt"));
            zip.write("hi".getBytes());
        }
        return bytes.toByteArray();
    }
}
