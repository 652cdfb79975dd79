/*
 * Drives the file tab and the picture, video and music screens end to end under Robolectric, using
 * files written through putFile and a stubbed StatFs, package list and media player. Each list
 * test follows one path: wait for the list to fill, toggle selection mode, share, delete, then
 * open a viewer and act on it. Tests check what the screens show, which intents are started and
 * which files still exist on disk. The private helpers find views, click them, pull the intent out
 * of a share chooser and join view texts, so each assertion can compare one spaced string.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.IntFunction;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import flc.ast.activity.LookMusicActivity;
import flc.ast.activity.LookPictureActivity;
import flc.ast.activity.LookVideoActivity;
import flc.ast.activity.MusicActivity;
import flc.ast.activity.PictureActivity;
import flc.ast.activity.VideoActivity;
import flc.ast.adapter.MusicAdapter;
import meiying.bojian.jinhai.R;

public class FileMediaTest extends AppTestBase {

    @Test
    public void fileTabShowsStorageAndSizesAndRefreshesWhenAListCloses() throws IOException {
        // 1000 blocks with 250 free and 250 available means 750 are in use, which the tab shows as
        // 75%.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
        // Index i gets 100 * i + 100 bytes, so a.png is 100, v.mp4 200, s.mp3 300, d.pdf 400,
        // z.zip 500 and r.rar 600.
        String[] files = {"DCIM/a.png", "Movies/v.mp4", "Music/s.mp3", "Download/d.pdf", "Download/z.zip", "Download/r.rar"};
        for (int i = 0; i < files.length; i++) {
            putFile(files[i], new byte[100 * i + 100]);
        }
        // Only the package without FLAG_SYSTEM adds to the app total: its 2048-byte apk plus this
        // app's own source apk, formatted to one decimal place.
        install("com.example.user", 0);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        String apps = ConvertUtils.byte2FitMemorySize(2048 + new File(app.getApplicationInfo().sourceDir).length(), 1);

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        click(home, R.id.tvHomeTabFile);
        // The zip count covers both archives, 500 + 600 = 1100 bytes, shown as 1.1KB. The other
        // counts are read only after this wait has passed.
        waitFor(() -> texts(home::findViewById, R.id.tvFileZipNum, R.id.tvFileAppNum).equals("1.1KB " + apps));
        // The document count holds only the 400-byte pdf, because zip and rar are counted apart
        // from it.
        assertEquals("100.0B 200.0B 300.0B 400.0B 75% 3MB/ 4MB", texts(home::findViewById, R.id.tvFilePictureNum, R.id.tvFileVideoNum,
                R.id.tvFileMusicNum, R.id.tvFileDocumentNum, R.id.tvStoragePer, R.id.tvStorageNum, R.id.tvStorageAll));

        // The new 900-byte picture does not change the tab by itself. The counts are expected to
        // refresh only after the picture list has been opened and destroyed, reaching 100 + 900 =
        // 1000.0B.
        putFile("DCIM/b.png", new byte[900]);
        click(home, R.id.llFilePicture);
        Robolectric.buildActivity(PictureActivity.class, shadowOf(home).getNextStartedActivity()).setup().pause().stop().destroy();
        waitFor(() -> texts(home::findViewById, R.id.tvFilePictureNum).equals("1000.0B"));

        controller.pause().stop().destroy();
        // After the home screen is destroyed, no receiver for ACTION_DATA may stay registered on
        // the application.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(receiver -> receiver.intentFilter.hasAction("ACTION_DATA")));
    }

    @Test
    public void picturesSelectShareDeleteCancelThenLookPictureShowsSharesAndDeletes() throws IOException {
        File[] files = {putFile("DCIM/a.png", png()), putFile("DCIM/b.jpg", png()), putFile("Pictures/c.png", png())};
        PictureActivity activity = Robolectric.buildActivity(PictureActivity.class).setup().get();
        LookPictureActivity look = selectShareDeleteCancelThenTap(activity, LookPictureActivity.class, "image/*", files,
                R.id.tvPictureManage, R.id.tvPictureShare, R.id.tvPictureDelete, R.id.tvPictureCancel, R.id.llPictureView);
        ImageView image = look.findViewById(R.id.ivLookPictureImg);
        // The image is loaded off the main thread, so the test waits for a drawable before
        // sharing.
        settle(() -> image.getDrawable() != null);
        shareAndDelete(activity, look, files[1], "image/*", R.id.tvLookPictureShare, R.id.tvLookPictureDelete, R.id.tvPictureNoData);
    }

    @Test
    public void videosSelectShareDeleteCancelThenLookVideoPlaysPausesSharesAndDeletes() throws IOException {
        // Each video is nine placeholder bytes; only the path handed to the VideoView and its play
        // state are checked.
        File[] files = {putFile("DCIM/a.3gp", new byte[9]), putFile("Movies/b.mp4", new byte[9]), putFile("Movies/c.mp4", new byte[9])};
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        LookVideoActivity look = selectShareDeleteCancelThenTap(activity, LookVideoActivity.class, "video/*", files,
                R.id.tvVideoManage, R.id.tvVideoShare, R.id.tvVideoDelete, R.id.tvVideoCancel, R.id.llVideoView);
        VideoView video = look.findViewById(R.id.videoView);
        // files[1] is the only video left after the helper's delete, so it is the one the tap
        // opens.
        assertEquals(files[1].getPath(), shadowOf(video).getVideoPath());
        assertTrue(video.isPlaying());
        // Each press of the play button toggles between playing and paused.
        click(look, R.id.ivLookVideoPlay);
        assertFalse(video.isPlaying());
        click(look, R.id.ivLookVideoPlay);
        assertTrue(video.isPlaying());
        shareAndDelete(activity, look, files[1], "video/*", R.id.tvLookVideoShare, R.id.tvLookVideoDelete, R.id.tvVideoNoData);
    }

    @Test
    public void musicSelectShareDeleteThenLookMusicPlaysPausesSeeksAndShowsTimes() throws IOException {
        File a = putFile("Music/a.mp3", new byte[1500]);
        File b = putFile("Music/b.mp3", new byte[9]);
        // Only a.mp3 gets a registered duration, 125000 ms, which shows as 02:05.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a.getPath()), new ShadowMediaPlayer.MediaInfo(125000, 0));
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        RecyclerView list = list(activity, R.id.rvMusicList, 2);
        click(activity, R.id.tvMusicEdit);
        assertTrue(shown(activity, R.id.llMusicView));
        // Selects item 1, b.mp3, so the share carries one stream and the delete removes b while
        // keeping a.
        item(list, 1).findViewById(R.id.llMusicItemView).performClick();
        Intent share = shared(activity, activity.findViewById(R.id.tvMusicShare));
        assertEquals(Intent.ACTION_SEND_MULTIPLE + " audio/* 1", share.getAction() + " " + share.getType()
                + " " + share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        click(activity, R.id.tvMusicDelete);
        settle(() -> list.getAdapter().getItemCount() == 1 && !shown(activity, R.id.llMusicView));
        assertTrue(a.exists() && !b.exists());

        item(list, 0).findViewById(R.id.llMusicItemView).performClick();
        LookMusicActivity look = Robolectric.buildActivity(LookMusicActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // 1500 bytes / 1024 = 1.4648, shown to three decimals as 1.465KB.
        assertEquals("a.mp3 1.465KB 02:05", texts(look::findViewById, R.id.tvLookMusicName, R.id.tvLookMusicSize, R.id.tvLookMusicRight));
        Supplier<String> time = () -> texts(look::findViewById, R.id.tvLookMusicLeft);
        SeekBar bar = look.findViewById(R.id.sbMusic);
        // A user seek to 60000 ms sets the left time to 01:00 at once.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 60000, true);
        assertEquals("01:00", time.get());
        // Advancing the looper clock 2500 ms while playing moves the shown time to 01:02, which is
        // 62.5 s rounded down.
        idle(2500);
        assertEquals("01:02", time.get());
        // Pausing leaves the shown time at 01:02 through the next 2000 ms, while the bar reads 0.
        click(look, R.id.ivLookMusicPlay);
        assertEquals(0, bar.getProgress());
        idle(2000);
        assertEquals("01:02", time.get());
        click(look, R.id.ivLookMusicPlay);
        // Resuming starts from at least the 62000 ms already played, and the bar then keeps
        // advancing.
        int resumedAt = bar.getProgress();
        assertTrue(resumedAt >= 62000);
        idle(1000);
        assertTrue(bar.getProgress() > resumedAt);

        // With an empty static path, a new viewer must accept a play press; the test only requires
        // that nothing throws.
        LookMusicActivity.musicPath = "";
        click(Robolectric.buildActivity(LookMusicActivity.class).setup().get(), R.id.ivLookMusicPlay);
    }

    @Test
    public void musicMorePopupSharesShowsInfoAndDeletesItsOwnItem() throws IOException {
        File a = putFile("Music/a.mp3", new byte[9]);
        File b = putFile("Music/b.mp3", new byte[3000]);
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        RecyclerView list = list(activity, R.id.rvMusicList, 2);
        // Item 1 is b.mp3; its uri is the one the popup's single share must carry.
        String uri = ((MusicAdapter) list.getAdapter()).getItem(1).getUri();

        Intent share = shared(activity, popupButton(list, R.id.tvDialogXpopupShare));
        assertEquals(Intent.ACTION_SEND + " audio/*", share.getAction() + " " + share.getType());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        popupButton(list, R.id.tvDialogXpopupInfo).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // 3000 bytes / 1024 = 2.93, shown as 2.9KB. The date uses the same pattern as the dialog,
        // including its three spaces.
        String date = TimeUtils.millis2String(b.lastModified(), "yyyy/MM/dd   HH:mm");
        assertEquals("Name: b.mp3 Path: " + b.getPath() + " Size: 2.9KB Date: " + date, texts(info::findViewById,
                R.id.tvDialogInfoName, R.id.tvDialogInfoPath, R.id.tvDialogInfoSize, R.id.tvDialogInfoDate));
        info.dismiss();

        // a delete refused the storage permission leaves its track out of a later share
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        int uid = app.getApplicationInfo().uid;
        // MODE_ERRORED makes the delete send the user to the all-files-access settings screen
        // instead of removing the file.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ERRORED);
        popupButton(list, R.id.tvDialogXpopupDelete).performClick();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The first edit press opens selection mode and the second closes it. The share in between
        // starts nothing, so no item is still selected.
        click(activity, R.id.tvMusicEdit);
        click(activity, R.id.tvMusicShare);
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(activity, R.id.tvMusicEdit);

        // With the permission allowed again, the same popup delete removes b.mp3 and leaves a.mp3.
        popupButton(list, R.id.tvDialogXpopupDelete).performClick();
        settle(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(a.exists() && !b.exists());
    }

    // Manage, select the first and last of three (the middle one twice), share, delete; manage, select, cancel;
    // then a tap opens the one left in its viewer.
    private static <T extends Activity> T selectShareDeleteCancelThenTap(Activity activity, Class<T> viewer, String type,
            File[] files, int manage, int share, int delete, int cancel, int edit) {
        // Picture and video screens share the rvAlbumList id, so one helper serves both.
        RecyclerView list = list(activity, R.id.rvAlbumList, 3);
        click(activity, manage);
        assertTrue(shown(activity, edit));
        click(activity, share);
        // Share with nothing selected starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Tapping position 1 twice deselects it again, so only files[0] and files[2] are shared
        // and deleted.
        for (int position : new int[]{0, 1, 1, 2}) {
            item(list, position).performClick();
        }
        Intent sent = shared(activity, activity.findViewById(share));
        assertEquals(Intent.ACTION_SEND_MULTIPLE + " " + type + " 2", sent.getAction() + " " + sent.getType()
                + " " + sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        click(activity, delete);
        settle(() -> list.getAdapter().getItemCount() == 1 && !shown(activity, edit));
        // Only the middle file, never selected, survives the delete.
        assertTrue(!files[0].exists() && files[1].exists() && !files[2].exists());

        click(activity, manage);
        // This selection is dropped by cancel, which hides the edit bar and shows the manage
        // button again.
        item(list, 0).performClick();
        click(activity, cancel);
        assertTrue(!shown(activity, edit) && shown(activity, manage));
        // Outside selection mode a tap opens the viewer for a result, and the returned activity is
        // built from that intent.
        item(list, 0).performClick();
        return Robolectric.buildActivity(viewer, shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
    }

    // The viewer shares its file, deletes it and closes; the list, told so, shows it has nothing left.
    private static void shareAndDelete(Activity activity, Activity look, File file, String type, int share, int delete, int noData) {
        Intent sent = shared(look, look.findViewById(share));
        assertEquals(Intent.ACTION_SEND + " " + type, sent.getAction() + " " + sent.getType());
        assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/" + file.getName()));
        click(look, delete);
        settle(look::isFinishing);
        assertFalse(file.exists());
        // The viewer's result code is delivered to the list activity as if the viewer had
        // returned, and the list is then expected to show its empty view.
        shadowOf(activity).receiveResult(look.getIntent(), shadowOf(look).getResultCode(), null);
        settle(() -> shown(activity, noData));
    }

    private View popupButton(RecyclerView list, int id) {
        // Each call taps the more icon of item 1 again, so every button comes from a freshly shown
        // popup.
        item(list, 1).findViewById(R.id.ivMusicItemMore).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    private static Intent shared(Activity activity, View button) {
        button.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share buttons wrap their real intent in a chooser; the inner intent is returned for
        // checks.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static RecyclerView list(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        // The list is filled asynchronously, so the count is waited for before the list is
        // returned.
        waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    private static View item(RecyclerView list, int position) {
        // Waits until the row at that adapter position is bound, which may need a layout pass.
        settle(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle(long millis) {
        // Moves the main looper clock forward, running any timed callbacks such as progress
        // updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private void install(String name, int flags) throws IOException {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.flags = flags;
        // Each fake apk is 2048 bytes, the figure used in the app total.
        info.applicationInfo.sourceDir = putFile("apks/" + name + ".apk", new byte[2048]).getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String texts(IntFunction<View> screen, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            // Texts are joined with a single space and no leading space, matching the expected
            // strings.
            texts.append(texts.length() > 0 ? " " : "").append(((TextView) screen.apply(id)).getText());
        }
        return texts.toString();
    }
}
