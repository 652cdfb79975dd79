package flc.ast.activity;

import android.Manifest;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import cameracontrols.CaptureMode;
import cameracontrols.LensFacing;

import cameraevents.CameraError;
import cameraevents.CameraEventListener;
import cameraevents.CameraInfo;
import cameraevents.VideoStartedTask;
import cameraevents.VideoStoppedTask;

import camerasizes.CameraSize;
import camerasizes.SizeRule;
import camerasizes.SizeRules;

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

    private Handler mHandler;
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
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        mHandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
    }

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
                    initCameraView();
                }
            }).request();
    }

    private void initCameraView() {
        mDataBinding.cameraView.setMode(CaptureMode.VIDEO);
        mDataBinding.cameraView.setLifecycleOwner(this);

        int width = DensityUtil.getWith(mContext);
        int maxArea = DensityUtil.getHeight(mContext) * width;
        SizeRule biggest = SizeRules.byArea(maxArea);
        // keep only sizes as wide as the screen
        SizeRule close = SizeRules.filter(size -> isWidthMatch(width, size));
        SizeRule bestSize = SizeRules.combine(biggest, close);
        mDataBinding.cameraView.setPictureSize(bestSize);
        mDataBinding.cameraView.r.add(new CameraEventListener() {
            @Override
            public void onCameraClosed() {

            }

            @Override
            public void onCameraOpened(@NonNull CameraInfo cameraInfo) {

            }

            @Override
            public void onCameraError(@NonNull CameraError error) {

            }

            @Override
            public void onResult(@NonNull com.otaliastudios.cameraview.i_2 result) {

            }

            @Override
            public void onRecordingEnd() {
                stopRecordTime();
            }

            @Override
            public void onRecordingStart() {
                mDataBinding.numText.setText("00:00:00");
                mRecordTime = 0;
                //开始计时
                startRecordTime();
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                File videoFile = result.a;
                if (videoFile == null) {
                    throw new RuntimeException("File is only available when takeVideo(File) is used.");
                }

                ShootResultActivity.videoPath = videoFile.getPath();
                startActivity(ShootResultActivity.class);
            }
        });
    }

    private static boolean isWidthMatch(final int targetWidth, CameraSize size) {
        return size.width == targetWidth;
    }

    private void startShoot() {
        if (mDataBinding.cameraView.n.S()) {
            mDataBinding.cameraView.n.S0();
            mDataBinding.cameraView.i.post(new VideoStoppedTask(mDataBinding.cameraView));
        } else {
            String videoPath = WorkPathUtil.generateVideoFilePath(null);
            if (videoPath == null) {
                return;
            }
            File videoFile = new File(videoPath);
            VideoResult.Stub options = new VideoResult.Stub();
            mDataBinding.cameraView.n.V0(options, videoFile);
            mDataBinding.cameraView.i.post(new VideoStartedTask(mDataBinding.cameraView));
        }
    }

    private void reversalLens() {
        if (mDataBinding.cameraView.getFacing() == LensFacing.BACK) {
            mDataBinding.cameraView.setFacing(LensFacing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(LensFacing.BACK);
        }
    }
}
