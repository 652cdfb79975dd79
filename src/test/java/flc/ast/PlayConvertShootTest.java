/*
 * Robolectric tests that drive the play tab's convert and shoot screens end to end, tapping views
 * and dialogs as a user would. Source videos are real, decodable files written by makeVideo, while
 * ShadowMediaMetadataRetriever is given a 90-second duration, so screens show 01:30 for a clip
 * that really lasts one second. The convert test reads its output back with FFmpegFrameGrabber to
 * check container, size and frame rate. The shoot test has no camera, so it fires CameraView's
 * engine callbacks by hand. A started screen is never launched for real: each test takes the
 * intent from getNextStartedActivity and builds the next activity from it.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.engine.CameraEngine;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.time.Duration;

import org.bytedeco.ffmpeg.global.avcodec;
import org.bytedeco.ffmpeg.global.avutil;
import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import flc.ast.activity.PlayFormatActivity;
import flc.ast.activity.PlayLocationActivity;
import flc.ast.activity.SelAlbumActivity;
import flc.ast.activity.ShootImportActivity;
import flc.ast.activity.ShootResultActivity;
import flc.ast.adapter.AlbumAdapter;
import meiying.bojian.jinhai.R;

public class PlayConvertShootTest extends AppTestBase {

    /**
     * Path from the play tab through the album picker to the converter, then a conversion whose
     * settings all come from dialogs, then the local list that must include the result.
     */
    @Test
    public void convertPicksAVideoAndSavesItResizedUnderTheNewName() throws Exception {
        // The file must decode for real, because the conversion later opens it with FFmpeg; it
        // holds 10 frames at 10 fps.
        File clip = makeVideo(new File(Environment.getExternalStorageDirectory(), "DCIM/clip.mp4"));
        // The shadow answers 90000 ms for this path, so the screen shows 90000 / 1000 = 90 s as
        // "01:30" and a bar maximum of 90.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "90000");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "200000");

        Intent intent = openFromPlayTab(R.id.llPlayFormat);
        SelAlbumActivity sel = Robolectric.buildActivity(SelAlbumActivity.class, intent).setup().get();
        RecyclerView list = sel.findViewById(R.id.rvAlbumList);
        // The first row only exists once the list is bound and laid out; clicking earlier would
        // dereference null.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        sel.findViewById(R.id.tvSelAlbumRight).performClick();
        // The picker only records the intent here; the converter is built from it by hand below.
        intent = shadowOf(sel).getNextStartedActivity();
        assertEquals(PlayFormatActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<PlayFormatActivity> controller = Robolectric.buildActivity(PlayFormatActivity.class, intent).setup();
        PlayFormatActivity activity = controller.get();
        VideoView videoView = activity.findViewById(R.id.videoView);
        ShadowVideoView video = shadowOf(videoView);
        assertEquals(clip.getPath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // Shown without its extension: "clip.mp4" becomes "clip".
        assertEquals("clip", text(activity, R.id.tvPlayFormatName));
        assertEquals("01:30", text(activity, R.id.tvVideoRight));
        SeekBar bar = activity.findViewById(R.id.sbVideo);
        assertEquals(90, bar.getMax());
        // Progress is in seconds and follows the position on the main looper: 75000 ms becomes 75
        // after half a second of looper time.
        videoView.seekTo(75000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(75, bar.getProgress());
        // A shadow player that reports the same 64x48 size as makeVideo's frames, passed to the
        // screen's prepared listener.
        MediaPlayer player = new MediaPlayer();
        ReflectionHelpers.setField(shadowOf(player), "videoWidth", 64);
        ReflectionHelpers.setField(shadowOf(player), "videoHeight", 48);
        video.getOnPreparedListener().onPrepared(player);
        waitFor(() -> true);

        // The name typed here becomes the output file's name, checked at the Movies path below.
        activity.findViewById(R.id.llPlayFormatName).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etDialogFormatRenameText)).setText("small");
        tapInDialog(R.id.tvDialogFormatRenameRight);
        assertEquals("small", text(activity, R.id.tvPlayFormatName));
        activity.findViewById(R.id.llPlayFormatFormat).performClick();
        tapInDialog(R.id.tvDialogFormatMkv);
        activity.findViewById(R.id.llPlayFormatFbl).performClick();
        tapInDialog(R.id.tvDialogFbl480P);
        activity.findViewById(R.id.llPlayFormatMl).performClick();
        tapInDialog(R.id.tvDialogMl2000);
        activity.findViewById(R.id.llPlayFormatZl).performClick();
        tapInDialog(R.id.tvDialogZl30);
        // Joined so one assertion covers all four rows: container, resolution, bitrate and frame
        // rate.
        assertEquals(".mkv 480P 2000kbps 30fps", text(activity, R.id.tvPlayFormatFormat) + " " + text(activity, R.id.tvPlayFormatFbl)
                + " " + text(activity, R.id.tvPlayFormatMl) + " " + text(activity, R.id.tvPlayFormatZl));

        activity.findViewById(R.id.llPlayFormatConv).performClick();
        Dialog conv = ShadowDialog.getLatestDialog();
        assertTrue(conv.isShowing());
        // Waits until the dialog shows its final text; the dialog closes only after further looper
        // time, hence the idle before checking it is gone.
        waitFor(() -> activity.getString(R.string.dialog_conv_text3).equals(
                ((TextView) conv.findViewById(R.id.tvDialogConvText1)).getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(conv.isShowing());

        // The result ends up on external storage under Movies, not in the converter's work folder,
        // named from the dialog plus the chosen extension.
        File out = new File(Environment.getExternalStorageDirectory(), "Movies/small.mkv");
        assertTrue(out.isFile());
        try (FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(out)) {
            grabber.start();
            // 480P scales by 0.4: 64x48 -> 25x19, made even for H.264
            assertEquals(24, grabber.getImageWidth());
            assertEquals(18, grabber.getImageHeight());
            // FFmpeg's demuxer name for Matroska, so ".mkv" was mapped to Matroska.
            assertEquals("matroska,webm", grabber.getFormat());
            // The source runs at 10 fps; the converter repeats each source frame into the empty 30
            // fps slots up to its timestamp.
            assertEquals(30, grabber.getFrameRate(), 0.01);
        }

        // a stopped screen no longer follows the playback
        controller.pause().stop();
        // Once stopped, the screen no longer polls, so this seek leaves the bar at 75.
        videoView.seekTo(80000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(75, bar.getProgress());

        PlayLocationActivity local = Robolectric.buildActivity(PlayLocationActivity.class, openFromPlayTab(R.id.llPlayLocation)).setup().get();
        RecyclerView localList = local.findViewById(R.id.rvAlbumList);
        // Two entries, one of which must be the converted file.
        settle(() -> localList.getAdapter().getItemCount() == 2);
        assertTrue(((AlbumAdapter) localList.getAdapter()).getData().stream().anyMatch(entity -> entity.getPath().equals(out.getPath())));
    }

    /**
     * An empty name and a missing format are each refused with a toast; a source that is not a
     * video ends in the failure toast with no output.
     */
    @Test
    public void convertRefusesEmptyNameAndNoFormatAndToastsAFailure() throws Exception {
        // The screen takes its source from this static field, so it is built with no intent; four
        // bytes cannot be opened as a video.
        PlayFormatActivity.videoPath = putFile("DCIM/broken.mp4", new byte[]{1, 2, 3, 4}).getPath();
        PlayFormatActivity activity = Robolectric.buildActivity(PlayFormatActivity.class).setup().get();

        activity.findViewById(R.id.llPlayFormatName).performClick();
        // Confirming with an empty field only toasts: the dialog stays open and the name stays
        // "broken".
        tapInDialog(R.id.tvDialogFormatRenameRight);
        assertEquals(activity.getString(R.string.please_input_name), latestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("broken", text(activity, R.id.tvPlayFormatName));
        tapInDialog(R.id.tvDialogFormatRenameCancel);

        // Converting before any format is chosen is refused with a toast.
        activity.findViewById(R.id.llPlayFormatConv).performClick();
        assertEquals(activity.getString(R.string.please_sel_format), latestToast());

        activity.findViewById(R.id.llPlayFormatFormat).performClick();
        tapInDialog(R.id.tvDialogFormatMp4);
        activity.findViewById(R.id.llPlayFormatConv).performClick();
        Dialog conv = ShadowDialog.getLatestDialog();
        // The source fails to open, so the conversion reports an error; the dialog closes and
        // nothing is written under Movies.
        waitFor(() -> activity.getString(R.string.conv_def).equals(latestToast()));
        assertFalse(conv.isShowing());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Movies/broken.mp4").exists());
    }

    /**
     * Camera screen: switching facing, a recording timer that starts and stops with the engine
     * callbacks, then playback and saving of the taken video on the result screen.
     */
    @Test
    public void shootRecordsWithATimerThenShowsAndSavesTheVideo() throws Exception {
        Intent intent = openFromPlayTab(R.id.ivPlayShoot);
        assertEquals(ShootImportActivity.class.getName(), intent.getComponent().getClassName());
        ShootImportActivity shoot = Robolectric.buildActivity(ShootImportActivity.class, intent).setup().get();
        CameraView camera = shoot.findViewById(R.id.cameraView);
        assertEquals(Mode.VIDEO, camera.getMode());
        Facing facing = camera.getFacing();
        shoot.findViewById(R.id.ivShootImportReversal).performClick();
        // One tap switches to the other side, whichever side it started on.
        assertEquals(facing == Facing.BACK ? Facing.FRONT : Facing.BACK, camera.getFacing());
        shoot.findViewById(R.id.ivShootImportStart).performClick();

        // no camera under Robolectric: the engine's callbacks are fired as the engine fires them
        CameraEngine.Callback engine = ReflectionHelpers.getField(camera, "mCameraCallbacks");
        engine.dispatchOnVideoRecordingStart();
        // Recording start resets the timer, shown as hours:minutes:seconds.
        waitFor(() -> "00:00:00".equals(text(shoot, R.id.tvShootImportNum)));
        // Each second of looper time adds one to the timer: two seconds give "00:00:02".
        secondsPass(2);
        assertEquals("00:00:02", text(shoot, R.id.tvShootImportNum));
        engine.dispatchOnVideoRecordingEnd();
        waitFor(() -> true);
        // After recording ends, more time passes but the timer stays at "00:00:02".
        secondsPass(2);
        assertEquals("00:00:02", text(shoot, R.id.tvShootImportNum));

        File taken = makeVideo(new File(app.getFilesDir(), "work/shot.mp4"));
        ShadowMediaMetadataRetriever.addMetadata(taken.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "90000");
        // VideoResult.Stub's no-argument constructor is not public, so reflection builds it; only
        // its file is set.
        Constructor<VideoResult.Stub> stubMaker = VideoResult.Stub.class.getDeclaredConstructor();
        stubMaker.setAccessible(true);
        VideoResult.Stub stub = stubMaker.newInstance();
        stub.file = taken;
        // A taken video opens the result screen with that file.
        engine.dispatchOnVideoTaken(stub);
        waitFor(() -> true);
        intent = shadowOf(shoot).getNextStartedActivity();
        assertEquals(ShootResultActivity.class.getName(), intent.getComponent().getClassName());

        ShootResultActivity result = Robolectric.buildActivity(ShootResultActivity.class, intent).setup().get();
        ShadowVideoView video = shadowOf((VideoView) result.findViewById(R.id.videoView));
        assertEquals(taken.getPath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        SeekBar bar = result.findViewById(R.id.sbVideo);
        assertEquals(90, bar.getMax());
        ((VideoView) result.findViewById(R.id.videoView)).seekTo(75000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(75, bar.getProgress());
        result.findViewById(R.id.llShootResultSave).performClick();
        File saved = new File(Environment.getExternalStorageDirectory(), "Movies/shot.mp4");
        // Saving copies the file under its own name into Movies; the test waits until the copy has
        // the source's full length.
        waitFor(() -> saved.length() == taken.length());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The result screen finishes itself once the save is done and a little looper time has
        // passed.
        assertTrue(result.isFinishing());
    }

    /** The play tab's button, tapped as the user does: returns the screen it opens. */
    private static Intent openFromPlayTab(int buttonId) {
        // A fresh home screen on each call; nothing is started, so the caller builds the returned
        // screen itself.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeTabPlay).performClick();
        home.findViewById(buttonId).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static void secondsPass(int seconds) {
        // One second of main-looper time per step, so a once-per-second timer ticks once per step.
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static void tapInDialog(int id) {
        // Only the most recent dialog is searched, so the dialog meant must be the last one
        // opened.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** A real short video: ten 64x48 frames at 10 fps, MPEG-4 in mp4. */
    private static File makeVideo(File file) throws Exception {
        // FFmpeg does not create missing folders, so the parent is made first.
        file.getParentFile().mkdirs();
        try (FFmpegFrameRecorder recorder = new FFmpegFrameRecorder(file, 64, 48)) {
            recorder.setFormat("mp4");
            recorder.setVideoCodec(avcodec.AV_CODEC_ID_MPEG4);
            recorder.setPixelFormat(avutil.AV_PIX_FMT_YUV420P);
            recorder.setFrameRate(10);
            recorder.start();
            // One 64x48 frame of 8-bit samples with three channels, refilled for each of the ten
            // frames.
            Frame frame = new Frame(64, 48, Frame.DEPTH_UBYTE, 3);
            for (int i = 0; i < 10; i++) {
                ByteBuffer pixels = (ByteBuffer) frame.image[0];
                for (int p = 0; p < pixels.capacity(); p++) {
                    // Each frame shifts the pattern by 25 so frames differ; the value wraps into a
                    // byte, e.g. p = 1, i = 1 gives 7 + 25 = 32.
                    pixels.put(p, (byte) (p * 7 + i * 25));
                }
                // The recorder converts these BGR24 pixels to yuv420p; closing the recorder
                // completes the file.
                recorder.record(frame, avutil.AV_PIX_FMT_BGR24);
            }
        }
        return file;
    }
}
