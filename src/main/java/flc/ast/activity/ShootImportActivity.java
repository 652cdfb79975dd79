/*
 * Records video with a camera view. Once camera and microphone permissions are granted, it sets
 * video mode, ties the camera to this activity's lifecycle and chooses a recording size. The start
 * button toggles recording and the reversal button switches between back and front lenses. Camera
 * listener callbacks drive a one-second Handler timer that shows elapsed time while recording.
 * When a clip is saved, its path is passed to ShootResultActivity through a static field and that
 * screen is opened.
 */
package flc.ast.activity;

import android.Manifest;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.Facing;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import com.otaliastudios.cameraview.VideoResult;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityShootImportBinding;

import java.io.File;

import meiying.bojian.jinhai.R;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

public class ShootImportActivity extends BaseAc<ActivityShootImportBinding> {

    /**
     * Created in initData; posts the timer task on the main thread.
     */
    private Handler mHandler;
    /**
     * Elapsed recording time in milliseconds, advanced by 1000 per tick.
     */
    private int mRecordTime = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_shoot_import;
    }

    @Override
    public void initData() {
        mHandler = new Handler();
        mRecordTime = 0;

        getPermission();
    }

    private void startRecordTime() {
        // Clearing pending posts first keeps only one tick chain running, even if start is called
        // twice.
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

    /**
     * Each run adds one second and reposts itself, so the display counts up until stopRecordTime
     * removes it; after three ticks mRecordTime is 3000.
     */
    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            mRecordTime += 1000;
            mDataBinding.numText.setText(TimeUtil.getHHmmss(mRecordTime));
            mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
        }
    };

    @Override
    public void initView() {
        mDataBinding.backButton.setOnClickListener(view -> finish());
        mDataBinding.reversalButton.setOnClickListener(this);
        mDataBinding.startButton.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivShootImportReversal:
                reversalLens();
                break;
            case R.id.ivShootImportStart:
                startShoot();
                break;
        }
    }

    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .reqPermissionDesc(getString(R.string.get_camera_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    // The camera is configured only after both permissions are granted.
                    initCameraView();
                }
            }).request();
    }

    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.VIDEO);
        // Binding to the lifecycle lets the camera view open and close along with the activity.
        mDataBinding.cameraView.setLifecycleOwner(this);

        // Size rule: no larger than the screen's area and exactly as wide as the screen; for
        // example, a 1080 x 2340 screen caps the area at 2,527,200 and accepts only 1080-wide
        // sizes.
        int width = DensityUtil.getWith(mContext);
        int maxArea = DensityUtil.getHeight(mContext) * width;
        SizeSelector biggest = SizeSelectors.maxArea(maxArea);
        // keep only sizes as wide as the screen
        SizeSelector close = SizeSelectors.withFilter(size -> isWidthMatch(width, size));
        // A size must satisfy both selectors.
        SizeSelector bestSize = SizeSelectors.and(biggest, close);
        mDataBinding.cameraView.setVideoSize(bestSize);
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraClosed() {

            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions cameraInfo) {

            }

            @Override
            public void onCameraError(@NonNull CameraException error) {

            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {

            }

            @Override
            public void onVideoRecordingEnd() {
                // Stops the tick chain; the last time shown stays on screen.
                stopRecordTime();
            }

            @Override
            public void onVideoRecordingStart() {
                mDataBinding.numText.setText("00:00:00");
                // The count is reset before the timer starts, so each clip counts from zero.
                mRecordTime = 0;
                //开始计时
                startRecordTime();
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                // startShoot records through takeVideo(File), so the result carries that file.
                File videoFile = result.getFile();
                if (videoFile == null) {
                    throw new RuntimeException("File is only available when takeVideo(File) is used.");
                }

                // Hands the saved path over through a static field before opening the result
                // screen.
                ShootResultActivity.videoPath = videoFile.getPath();
                startActivity(ShootResultActivity.class);
            }
        });
    }

    private static boolean isWidthMatch(final int targetWidth, Size size) {
        return size.getWidth() == targetWidth;
    }

    private void startShoot() {
        // One button both starts and stops; stopping a recording leads to onVideoTaken.
        if (mDataBinding.cameraView.isTakingVideo()) {
            mDataBinding.cameraView.stopVideo();
        } else {
            // If the work-path helper returns null, recording does not start.
            String videoPath = WorkPathUtil.generateVideoFilePath(null);
            if (videoPath == null) {
                return;
            }
            File videoFile = new File(videoPath);
            mDataBinding.cameraView.takeVideo(videoFile);
        }
    }

    private void reversalLens() {
        // Any facing other than back switches to back.
        if (mDataBinding.cameraView.getFacing() == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }
}
