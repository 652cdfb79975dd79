/*
 * Exercises the play tab: moving local videos into the public and private albums, filling the
 * public album from the gallery, and the six-digit password with a security question guarding the
 * private album. Album files live in albumPublic and albumPrivacy under the internal files path,
 * and albumFiles counts them directly. Every entry goes through one home activity kept in a field.
 * The password dialog is driven by pressing digit keys, and the answer dialog by setting text and
 * confirming.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.activity.AlbumActivity;
import flc.ast.activity.LookPictureActivity;
import flc.ast.activity.LookVideoActivity;
import flc.ast.activity.PlayLocationActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.MyAlbumAdapter;
import meiying.bojian.jinhai.R;

public class PlayAlbumTest extends AppTestBase {

    /**
     * The array index is the digit, so KEYS[d] is the key for digit d.
     */
    private static final int[] KEYS = {R.id.rlDialogSetPass0, R.id.rlDialogSetPass1, R.id.rlDialogSetPass2,
            R.id.rlDialogSetPass3, R.id.rlDialogSetPass4, R.id.rlDialogSetPass5, R.id.rlDialogSetPass6,
            R.id.rlDialogSetPass7, R.id.rlDialogSetPass8, R.id.rlDialogSetPass9};

    /**
     * Built on first use so that all entries in one test share a single home screen on the play
     * tab.
     */
    private HomeActivity home;

    @Test
    public void localVideosMoveIntoBothAlbumsDeleteAndOpen() throws IOException {
        File a = putFile("Movies/a.mp4", new byte[]{1});
        File b = putFile("Movies/b.mp4", new byte[]{2});
        File c = putFile("Movies/c.mp4", new byte[]{3});
        PlayLocationActivity activity = Robolectric.buildActivity(PlayLocationActivity.class, openFromPlayTab(R.id.llPlayLocation)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvAlbumList);
        settle(() -> list.getAdapter().getItemCount() == 3);

        clickItem(list, 0);
        Intent look = shadowOf(activity).getNextStartedActivity();
        assertEquals(LookVideoActivity.class.getName(), look.getComponent().getClassName());
        // Opening a video sets the viewer's static path to the tapped item's path rather than
        // passing it in the intent.
        assertEquals(((AlbumAdapter) list.getAdapter()).getItem(0).getPath(), LookVideoActivity.videoPath);

        String[] folders = {"/albumPublic", "/albumPrivacy"};
        int[] targets = {R.id.tvDialogMovePublic, R.id.tvDialogMovePrivacy};
        // Round 0 moves one video to the public album and round 1 moves one to the private album.
        // Each round leaves 2 - i videos in the list and one file in that album.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.tvPlayLocationManage).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.llPlayLocationView).getVisibility());
            clickItem(list, 0);
            activity.findViewById(R.id.tvPlayLocationMove).performClick();
            Dialog move = ShadowDialog.getLatestDialog();
            assertTrue(move.isShowing());
            move.findViewById(targets[i]).performClick();
            assertFalse(move.isShowing());
            int left = 2 - i;
            settle(() -> list.getAdapter().getItemCount() == left);
            assertEquals(1, albumFiles(folders[i]).length);
        }
        // Each move removes its source, so one of the three originals remains.
        assertEquals(1, (a.exists() ? 1 : 0) + (b.exists() ? 1 : 0) + (c.exists() ? 1 : 0));

        activity.findViewById(R.id.tvPlayLocationManage).performClick();
        clickItem(list, 0);
        activity.findViewById(R.id.tvPlayLocationDelete).performClick();
        settle(() -> activity.findViewById(R.id.tvPlayLocationNoData).getVisibility() == View.VISIBLE);
        // Deleting the last local video removes it from disk and shows the empty view.
        assertFalse(a.exists() || b.exists() || c.exists());
    }

    @Test
    public void publicAlbumAddsFromGalleryMovesToPrivateDeletesClearsAndOpens() throws IOException {
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: a video file decodes to no image
        putFile("DCIM/p1.png", png());
        putFile("DCIM/p2.png", png());
        putFile("DCIM/v1.mp4", new byte[]{1});
        Intent open = openFromPlayTab(R.id.llAlbumPublic);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, open).setup().get();
        assertEquals(app.getString(R.string.album_public_text), ((TextView) album.findViewById(R.id.tvAlbumTitle)).getText().toString());
        assertEquals(View.VISIBLE, album.findViewById(R.id.ivAlbumNoData).getVisibility());

        album.findViewById(R.id.ivAlbumAdd).performClick();
        Intent add = shadowOf(album).getNextStartedActivity();
        SelAlbumActivity sel = Robolectric.buildActivity(SelAlbumActivity.class, add).setup().get();
        RecyclerView gallery = sel.findViewById(R.id.rvAlbumList);
        // The gallery lists both pictures and the video, and all three are selected.
        settle(() -> gallery.getAdapter().getItemCount() == 3);
        for (int i = 0; i < 3; i++) {
            clickItem(gallery, i);
        }
        sel.findViewById(R.id.tvSelAlbumRight).performClick();
        settle(sel::isFinishing);
        // Confirming copies every selected file into the public album before the selection screen
        // finishes.
        assertEquals(3, albumFiles("/albumPublic").length);
        shadowOf(album).receiveResult(add, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        RecyclerView list = album.findViewById(R.id.rvAlbumList);
        // The returned result makes the album reload, and the picture tab shows only the two
        // images.
        assertEquals(2, list.getAdapter().getItemCount());

        clickItem(list, 0);
        assertEquals(LookPictureActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertEquals(((MyAlbumAdapter) list.getAdapter()).getItem(0).getPath(), LookPictureActivity.imgPath);
        album.findViewById(R.id.llAlbumVideo).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        clickItem(list, 0);
        assertEquals(LookVideoActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        assertEquals(((MyAlbumAdapter) list.getAdapter()).getItem(0).getPath(), LookVideoActivity.videoPath);

        album.findViewById(R.id.llAlbumPicture).performClick();
        // a move whose copy fails (the private album can't be written) keeps the picture
        File blocker = new File(PathUtils.getInternalAppFilesPath() + "/albumPrivacy");
        // A plain file at the album folder's path means the private folder can't be created.
        assertTrue(blocker.createNewFile());
        album.findViewById(R.id.tvAlbumManage).performClick();
        clickItem(list, 0);
        album.findViewById(R.id.tvAlbumMove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogMovePrivacy).performClick();
        // The move ends with the edit bar hidden, yet the picture list and the public folder stay
        // as they were.
        settle(() -> album.findViewById(R.id.llAlbumView2).getVisibility() == View.GONE);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(3, albumFiles("/albumPublic").length);
        assertTrue(blocker.delete());

        album.findViewById(R.id.tvAlbumManage).performClick();
        clickItem(list, 0);
        album.findViewById(R.id.tvAlbumMove).performClick();
        Dialog move = ShadowDialog.getLatestDialog();
        // Inside the public album the move dialog hides its public target.
        assertEquals(View.GONE, move.findViewById(R.id.tvDialogMovePublic).getVisibility());
        move.findViewById(R.id.tvDialogMovePrivacy).performClick();
        settle(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, albumFiles("/albumPrivacy").length);
        assertEquals(2, albumFiles("/albumPublic").length);

        album.findViewById(R.id.tvAlbumManage).performClick();
        clickItem(list, 0);
        album.findViewById(R.id.tvAlbumDelete).performClick();
        settle(() -> album.findViewById(R.id.ivAlbumNoData).getVisibility() == View.VISIBLE);
        // Deleting the last picture leaves only the video in the public folder.
        assertEquals(1, albumFiles("/albumPublic").length);

        album.findViewById(R.id.llAlbumVideo).performClick();
        album.findViewById(R.id.tvAlbumClear).performClick();
        settle(() -> album.findViewById(R.id.ivAlbumNoData).getVisibility() == View.VISIBLE);
        // Clear on the video tab empties the public album, while the picture moved earlier stays
        // in the private one.
        assertEquals(0, albumFiles("/albumPublic").length);
        assertEquals(1, albumFiles("/albumPrivacy").length);
    }

    @Test
    public void privateAlbumFirstUseSetsPasswordAndQuestionThenOpens() {
        Dialog pass = openPrivacy();
        type(pass, "123456");
        // After the first six digits, the dialog asks for them again.
        assertEquals(app.getString(R.string.dialog_set_pass_text2), ((TextView) pass.findViewById(R.id.tvDialogSetPassText)).getText().toString());
        type(pass, "123456");
        assertFalse(pass.isShowing());
        answer("Tom");
        assertEquals(app.getString(R.string.set_password_suc), latestToast());
        SharedPreferences sp = app.getSharedPreferences(app.getPackageName(), 0);
        // Password, question and answer are stored in the preferences file named after the
        // package.
        assertEquals("123456", sp.getString("myPassword", ""));
        assertEquals(app.getString(R.string.you_name), sp.getString("myProblem", ""));
        assertEquals("Tom", sp.getString("myAnswer", ""));

        // With a password set, entering it opens the album in private mode.
        type(openPrivacy(), "123456");
        assertEquals(AlbumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AlbumActivity.isPrivacy);
    }

    @Test
    public void privateAlbumRejectsMismatchEmptyAnswerWrongPasswordAndWrongAnswerThenForgetResets() {
        Dialog pass = openPrivacy();
        type(pass, "111111");
        type(pass, "222222");
        // On a mismatch the first entry is kept, so only the confirmation is typed again, and the
        // dialog stays open.
        assertEquals(app.getString(R.string.two_pass_no_please_input_again), latestToast());
        assertTrue(pass.isShowing());
        type(pass, "111111");
        // An empty answer is refused with a toast, and the answer dialog stays for the next try.
        answer("");
        assertEquals(app.getString(R.string.please_input_answer), latestToast());
        answer("Tom");

        type(openPrivacy(), "999999");
        assertEquals(app.getString(R.string.password_error), latestToast());
        assertTrue(pass.isShowing());
        // A wrong password starts no activity.
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        // Forget asks the stored question. A wrong answer gives a toast, while the right one lets
        // a new password be entered twice.
        pass.findViewById(R.id.rlDialogSetPassForget).performClick();
        answer("Jerry");
        assertEquals(app.getString(R.string.answer_def), latestToast());
        answer("Tom");
        assertTrue(pass.isShowing());
        type(pass, "654321");
        type(pass, "654321");
        assertEquals(app.getString(R.string.update_password_suc), latestToast());
        assertFalse(pass.isShowing());

        type(openPrivacy(), "654321");
        assertEquals(AlbumActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private Intent openFromPlayTab(int entry) {
        if (home == null) {
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(R.id.tvHomeTabPlay).performClick();
        }
        home.findViewById(entry).performClick();
        // The private entry opens the password dialog instead of an activity, so null is returned
        // and no started intent is consumed.
        return entry == R.id.llAlbumPrivacy ? null : shadowOf(home).getNextStartedActivity();
    }

    private Dialog openPrivacy() {
        openFromPlayTab(R.id.llAlbumPrivacy);
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog pass, String digits) {
        for (char digit : digits.toCharArray()) {
            // Each character maps to its key by its offset from '0', so only digit strings can be
            // typed.
            pass.findViewById(KEYS[digit - '0']).performClick();
        }
    }

    private static void answer(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etDialogAnswer)).setText(text);
        dialog.findViewById(R.id.tvDialogAnswerRight).performClick();
    }

    private static File[] albumFiles(String folder) {
        File[] files = new File(PathUtils.getInternalAppFilesPath() + folder).listFiles();
        // listFiles gives null when the folder does not exist yet, which counts as an empty album.
        return files == null ? new File[0] : files;
    }
}
