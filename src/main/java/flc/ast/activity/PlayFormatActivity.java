/*
 * Lets the user preview one video file, choose an output container, name, resolution, bitrate and
 * frame rate through pop-up dialogs, then convert and copy the result to public storage. initView
 * wires clicks and builds every dialog once; initData loads the static videoPath into the
 * VideoView and starts a 500 ms timer that syncs the time label and seek bar. The selections live
 * in fields that onClickCallback updates by view id, and startConv turns them into pixel sizes, a
 * bitrate and an fps number for the shared converter. Resolution and bitrate choices scale the
 * source's own width, height and bitrate rather than setting absolute values.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayFormatBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import meiying.bojian.jinhai.R;

import com.blankj.utilcode.util.FileUtils;

import converthub.ConverterHolder;
import videoconvert.ConvertCallback;
import videoconvert.VideoConverter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaMetadataInfo;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * Clicks from the layout and from every dialog option use this activity as their listener, and
 * onClickCallback has a branch for each of their ids.
 */
public class PlayFormatActivity extends BaseAc<ActivityPlayFormatBinding> {

    /**
     * Static input path, read in initData and setPlayer; when it is empty, initData returns before
     * the player or the name is set.
     */
    public static String videoPath = "";

    /**
     * Created in setPlayer and used to run mTaskUpdateTime on the thread that creates it.
     */
    private Handler mHandler;
    /**
     * Width and height are filled by the VideoView's onPrepared callback and scaled in startConv
     * to get the output size.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Duration in milliseconds from MediaUtil, used for the seek bar maximum and the right-hand
     * time label.
     */
    private long videoLength;

    /**
     * Self-rescheduling tick: each run updates the elapsed label and seek bar, then posts itself
     * again, so it runs every 500 ms until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoLeft.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // The seek bar counts whole seconds, so a position of 7,800 ms gives progress 7,
            // matching the max set in setPlayer.
            mDataBinding.sbVideo.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 500L);
        }
    };

    /**
     * Each dialog is built once in initView and reused with show and dismiss.
     */
    private Dialog myRenameDialog, myFormatDialog, myFblDialog, myMlDialog, myZlDialog;
    private EditText dialogRename;
    private String newName;//自定义的名字
    /**
     * Stays null until a format option is tapped; the convert click refuses to start while it is
     * empty.
     */
    private String selFormat;//选择的格式
    /**
     * These defaults must equal the labels tested in getFbl and getMl, or those methods fall back
     * to a scale of 1.
     */
    private String selFbl = "1080P";//选择的分辨率
    private String selMl = "5000kbps";//选择的码率
    private String selZl = "50fps";//选择的帧率

    /**
     * Filled asynchronously in setPlayer; until the metadata arrives it is 0, and getMl then
     * returns 0.
     */
    private int mOriVideoBitrate;// 原视频码率
    /**
     * Progress dialog shown for the whole conversion; its two text views are switched between
     * start and finish messages.
     */
    Dialog myConvDialog;
    private TextView dialogConv1, dialogConv2;

    @Override
    public int onCreate() {
        return R.layout.activity_play_format;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.container5);

        mDataBinding.ivPlayFormatBcak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.llPlayFormatFormat.setOnClickListener(this);
        mDataBinding.llPlayFormatName.setOnClickListener(this);
        mDataBinding.llPlayFormatFbl.setOnClickListener(this);
        mDataBinding.llPlayFormatMl.setOnClickListener(this);
        mDataBinding.llPlayFormatZl.setOnClickListener(this);
        mDataBinding.llPlayFormatConv.setOnClickListener(this);

        // Build every dialog up front so the click handlers only have to show or dismiss them.
        renameDialog();
        formatDialog();
        fblDialog();
        mlDialog();
        zlDialog();
        convDialog();
    }

    /**
     * Builds the conversion progress dialog and keeps its two labels so startConv and the success
     * callback can rewrite them.
     */
    private void convDialog() {
        myConvDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_conv, null);
        myConvDialog.setContentView(dialogView);
        // Not cancelable, so back or an outside tap cannot close it while conversion runs; the
        // error path and ConvDoneTask are the only dismissals shown here.
        myConvDialog.setCancelable(false);
        Window window = myConvDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dialog width is 90% of the screen, e.g. a 1080 px wide screen gives 972 px.
        lp.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(lp);

        dialogConv1 = dialogView.findViewById(R.id.tvDialogConvText1);
        dialogConv2 = dialogView.findViewById(R.id.tvDialogConvText2);
    }

    /**
     * Resolution picker; each of its five options sets selFbl in onClickCallback.
     */
    private void fblDialog() {
        myFblDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_fbl, null);
        myFblDialog.setContentView(dialogView);
        Window window = myFblDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(lp);

        TextView tvDialogFbl2k = dialogView.findViewById(R.id.tvDialogFbl2k);
        TextView tvDialogFbl1080P = dialogView.findViewById(R.id.tvDialogFbl1080P);
        TextView tvDialogFbl720P = dialogView.findViewById(R.id.tvDialogFbl720P);
        TextView tvDialogFbl540P = dialogView.findViewById(R.id.tvDialogFbl540P);
        TextView tvDialogFbl480P = dialogView.findViewById(R.id.tvDialogFbl480P);
        tvDialogFbl2k.setOnClickListener(this);
        tvDialogFbl1080P.setOnClickListener(this);
        tvDialogFbl720P.setOnClickListener(this);
        tvDialogFbl540P.setOnClickListener(this);
        tvDialogFbl480P.setOnClickListener(this);
    }

    /**
     * Container picker; each option stores an extension with a leading dot, later appended to the
     * output name and passed to the converter.
     */
    private void formatDialog() {
        myFormatDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_format, null);
        myFormatDialog.setContentView(dialogView);
        Window window = myFormatDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(lp);

        TextView tvDialogFormatMp4 = dialogView.findViewById(R.id.tvDialogFormatMp4);
        TextView tvDialogFormatAvi = dialogView.findViewById(R.id.tvDialogFormatAvi);
        TextView tvDialogFormatMkv = dialogView.findViewById(R.id.tvDialogFormatMkv);
        TextView tvDialogFormat3gp = dialogView.findViewById(R.id.tvDialogFormat3gp);
        TextView tvDialogFormatMov = dialogView.findViewById(R.id.tvDialogFormatMov);
        tvDialogFormatMp4.setOnClickListener(this);
        tvDialogFormatAvi.setOnClickListener(this);
        tvDialogFormatMkv.setOnClickListener(this);
        tvDialogFormat3gp.setOnClickListener(this);
        tvDialogFormatMov.setOnClickListener(this);
    }

    /**
     * Rename dialog; the EditText is kept in a field so onClickCallback can clear it before
     * showing and read it on confirm.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_rename, null);
        myRenameDialog.setContentView(dialogView);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(lp);

        TextView tvDialogFormatRenameCancel = dialogView.findViewById(R.id.tvDialogFormatRenameCancel);
        TextView tvDialogFormatRenameRight = dialogView.findViewById(R.id.tvDialogFormatRenameRight);
        dialogRename = dialogView.findViewById(R.id.etDialogFormatRenameText);

        tvDialogFormatRenameCancel.setOnClickListener(this);
        tvDialogFormatRenameRight.setOnClickListener(this);
    }

    /**
     * Bitrate picker with four options that choose a fraction of the source bitrate, not a literal
     * kbps value.
     */
    private void mlDialog() {
        myMlDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_ml, null);
        myMlDialog.setContentView(dialogView);
        Window window = myMlDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(lp);

        TextView tvDialogMl250 = dialogView.findViewById(R.id.tvDialogMl250);
        TextView tvDialogMl2000 = dialogView.findViewById(R.id.tvDialogMl2000);
        TextView tvDialogMl5000 = dialogView.findViewById(R.id.tvDialogMl5000);
        TextView tvDialogMl8000 = dialogView.findViewById(R.id.tvDialogMl8000);
        tvDialogMl250.setOnClickListener(this);
        tvDialogMl2000.setOnClickListener(this);
        tvDialogMl5000.setOnClickListener(this);
        tvDialogMl8000.setOnClickListener(this);
    }

    /**
     * Frame rate picker; its labels end in "fps" so startConv can strip the suffix and parse the
     * number.
     */
    private void zlDialog() {
        myZlDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_zl, null);
        myZlDialog.setContentView(dialogView);
        Window window = myZlDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (d.widthPixels * 0.9); // 宽度设置为屏幕的0.9
        window.setAttributes(lp);

        TextView tvDialogZl80 = dialogView.findViewById(R.id.tvDialogZl80);
        TextView tvDialogZl50 = dialogView.findViewById(R.id.tvDialogZl50);
        TextView tvDialogZl40 = dialogView.findViewById(R.id.tvDialogZl40);
        TextView tvDialogZl30 = dialogView.findViewById(R.id.tvDialogZl30);
        TextView tvDialogZl20 = dialogView.findViewById(R.id.tvDialogZl20);
        tvDialogZl80.setOnClickListener(this);
        tvDialogZl50.setOnClickListener(this);
        tvDialogZl40.setOnClickListener(this);
        tvDialogZl30.setOnClickListener(this);
        tvDialogZl20.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        // The default output name is the source file name without its extension, e.g.
        // "/x/clip.mov" gives "clip".
        newName = FileUtils.getFileNameNoExtension(videoPath);
        mDataBinding.tvPlayFormatName.setText(newName);

        mDataBinding.tvPlayFormatFbl.setText(selFbl);
        mDataBinding.tvPlayFormatMl.setText(selMl);
        mDataBinding.tvPlayFormatZl.setText(selZl);
        // Player setup runs only when a path exists, after the labels show the default selections.
        setPlayer();
    }

    /**
     * Loads the video, starts playback with the tick timer, and reads the source bitrate in the
     * background for getMl.
     */
    private void setPlayer() {
        mHandler = new Handler();
        videoLength = MediaUtil.getDuration(videoPath);
        // Milliseconds to whole seconds, e.g. 95,400 ms gives a max of 95, matching the progress
        // units in mTaskUpdateTime.
        mDataBinding.sbVideo.setMax((int) (videoLength / 1000));
        mDataBinding.tvVideoLeft.setText("00:00");
        mDataBinding.tvVideoRight.setText(TimeUtil.getMmss(videoLength));
        // The size is known only once the player is prepared; startConv reads these fields, so
        // they hold 0 before preparation.
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seek to 1 ms on load, and again on completion, so playback can restart from the
        // beginning.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On finish, show the play icon again; the tick timer is left running.
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
            }
        });
        // Playback starts at once, so the pause icon is shown and the timer started together with
        // start().
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();

        // Metadata is read off the main thread; only a non-null result updates the bitrate,
        // otherwise it stays 0.
        RxUtil.create(new RxUtil.Callback<MediaMetadataInfo>() {
            @Override
            public void doBackground(ObservableEmitter<MediaMetadataInfo> emitter) {
                emitter.onNext(MediaUtil.getMediaMetadataInfo(videoPath));
            }

            @Override
            public void accept(MediaMetadataInfo mediaMetadataInfo) {
                if (mediaMetadataInfo != null) {
                    mOriVideoBitrate = mediaMetadataInfo.getBitrate();
                }
            }
        });
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removes pending ticks; used with every pause so the labels stop updating.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Leaving the screen pauses playback, resets the icon to play and stops the tick so nothing
     * keeps posting in the background.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
        mDataBinding.videoView.pause();
        stopTime();
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivVideoPlay) {
            // Toggles playback and keeps the icon and the tick timer in step with the player
            // state.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                mDataBinding.videoView.start();
                startTime();
            }
        } else if (id == R.id.llPlayFormatName) {//命名的点击事件
            // Clear the field each time so an earlier entry is not shown again.
            dialogRename.setText("");
            myRenameDialog.show();
        } else if (id == R.id.llPlayFormatFormat) {//格式的点击事件
            myFormatDialog.show();
        } else if (id == R.id.llPlayFormatFbl) {//分辨率的点击事件
            myFblDialog.show();
        } else if (id == R.id.llPlayFormatMl) {//码率的点击事件
            myMlDialog.show();
        } else if (id == R.id.llPlayFormatZl) {//帧率的点击事件
            myZlDialog.show();
        } else if (id == R.id.llPlayFormatConv) {//转换的点击事件
            // A format must be chosen first; resolution, bitrate and frame rate always have
            // defaults.
            if (TextUtils.isEmpty(selFormat)) {
                ToastUtils.showShort(R.string.please_sel_format);
                return;
            }
            startConv(getFbl(), getMl());
        } else if (id == R.id.tvDialogFormatRenameRight) {
            // An empty entry keeps the dialog open with a prompt; newName is still overwritten
            // with the empty text, and the displayed name keeps its old value.
            newName = dialogRename.getText().toString();
            if (!TextUtils.isEmpty(newName)) {
                mDataBinding.tvPlayFormatName.setText(newName);
            } else {
                ToastUtils.showShort(R.string.please_input_name);
                return;
            }
            myRenameDialog.dismiss();
        } else if (id == R.id.tvDialogFormatRenameCancel) {
            myRenameDialog.dismiss();
        } else if (id == R.id.tvDialogFormatMp4) {
            myFormatDialog.dismiss();
            selFormat = ".mp4";
            mDataBinding.tvPlayFormatFormat.setText(selFormat);
        } else if (id == R.id.tvDialogFormatAvi) {
            myFormatDialog.dismiss();
            selFormat = ".avi";
            mDataBinding.tvPlayFormatFormat.setText(selFormat);
        } else if (id == R.id.tvDialogFormatMkv) {
            myFormatDialog.dismiss();
            selFormat = ".mkv";
            mDataBinding.tvPlayFormatFormat.setText(selFormat);
        } else if (id == R.id.tvDialogFormat3gp) {
            myFormatDialog.dismiss();
            selFormat = ".3gp";
            mDataBinding.tvPlayFormatFormat.setText(selFormat);
        } else if (id == R.id.tvDialogFormatMov) {
            myFormatDialog.dismiss();
            selFormat = ".mov";
            mDataBinding.tvPlayFormatFormat.setText(selFormat);
        } else if (id == R.id.tvDialogFbl2k) {
            myFblDialog.dismiss();
            selFbl = "2k";
            mDataBinding.tvPlayFormatFbl.setText(selFbl);
        } else if (id == R.id.tvDialogFbl1080P) {
            myFblDialog.dismiss();
            selFbl = "1080P";
            mDataBinding.tvPlayFormatFbl.setText(selFbl);
        } else if (id == R.id.tvDialogFbl720P) {
            myFblDialog.dismiss();
            selFbl = "720P";
            mDataBinding.tvPlayFormatFbl.setText(selFbl);
        } else if (id == R.id.tvDialogFbl540P) {
            myFblDialog.dismiss();
            selFbl = "540P";
            mDataBinding.tvPlayFormatFbl.setText(selFbl);
        } else if (id == R.id.tvDialogFbl480P) {
            myFblDialog.dismiss();
            selFbl = "480P";
            mDataBinding.tvPlayFormatFbl.setText(selFbl);
        } else if (id == R.id.tvDialogMl250) {
            myMlDialog.dismiss();
            selMl = "250kbps";
            mDataBinding.tvPlayFormatMl.setText(selMl);
        } else if (id == R.id.tvDialogMl2000) {
            myMlDialog.dismiss();
            selMl = "2000kbps";
            mDataBinding.tvPlayFormatMl.setText(selMl);
        } else if (id == R.id.tvDialogMl5000) {
            myMlDialog.dismiss();
            selMl = "5000kbps";
            mDataBinding.tvPlayFormatMl.setText(selMl);
        } else if (id == R.id.tvDialogMl8000) {
            myMlDialog.dismiss();
            selMl = "8000kbps";
            mDataBinding.tvPlayFormatMl.setText(selMl);
        } else if (id == R.id.tvDialogZl80) {
            myZlDialog.dismiss();
            selZl = "80fps";
            mDataBinding.tvPlayFormatZl.setText(selZl);
        } else if (id == R.id.tvDialogZl50) {
            myZlDialog.dismiss();
            selZl = "50fps";
            mDataBinding.tvPlayFormatZl.setText(selZl);
        } else if (id == R.id.tvDialogZl40) {
            myZlDialog.dismiss();
            selZl = "40fps";
            mDataBinding.tvPlayFormatZl.setText(selZl);
        } else if (id == R.id.tvDialogZl30) {
            myZlDialog.dismiss();
            selZl = "30fps";
            mDataBinding.tvPlayFormatZl.setText(selZl);
        } else if (id == R.id.tvDialogZl20) {
            myZlDialog.dismiss();
            selZl = "20fps";
            mDataBinding.tvPlayFormatZl.setText(selZl);
        }
    }

    /**
     * Maps the resolution label to a size multiplier applied to both width and height; a label no
     * branch matches keeps the default 1.
     */
    private float getFbl() {
        float scale = 1f;
        if (selFbl.equals("2K")) {
            scale = 1f;
        } else if (selFbl.equals("1080P")) {
            scale = 0.8f;
        } else if (selFbl.equals("720P")) {
            scale = 0.6f;
        } else if (selFbl.equals("540P")) {
            scale = 0.5f;
        } else if (selFbl.equals("480P")) {
            scale = 0.4f;
        }
        return scale;
    }

    /**
     * Maps the bitrate label to a fraction of the source bitrate, e.g. a 4,000,000 source with
     * "2000kbps" (0.6) gives 2,400,000; an unmatched label keeps the full bitrate.
     */
    private int getMl() {
        float scale = 1f;
        if (selMl.equals("250kbps")) {
            scale = 0.4f;
        } else if (selMl.equals("2000kbps")) {
            scale = 0.6f;
        } else if (selMl.equals("5000kbps")) {
            scale = 0.8f;
        } else if (selMl.equals("8000kbps")) {
            scale = 1f;
        }
        return (int) (mOriVideoBitrate * scale);
    }

    /**
     * Shows the progress dialog, computes the target size, and starts the conversion with a
     * callback that copies the output to public storage on success.
     */
    private void startConv(float scale, int bitrate) {
        dialogConv1.setText(getString(R.string.dialog_conv_text1));
        dialogConv2.setText(getString(R.string.dialog_conv_text2));
        myConvDialog.show();

        // Scaling truncates toward zero, e.g. 1920x1080 at 720P (0.6) becomes 1152x648.
        int dstWidth = (int) (videoWidth * scale);
        int dstHeight = (int) (videoHeight * scale);

        // Uses the converter instance held statically in ConverterHolder.
        VideoConverter videoConverter = ConverterHolder.videoConverter;
        ConvertCallback convertCallback = new ConvertCallback() {
            @Override
            public void onSuccess(String outPath) {
                // The copy runs in the background; the dialog text switches to the finish messages
                // only after it completes.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The public file name is the chosen name plus the extension, e.g. "clip"
                        // + ".mp4".
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath, newName + selFormat);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dialogConv1.setText(getString(R.string.dialog_conv_text3));
                        dialogConv2.setText(getString(R.string.dialog_conv_text4));
                        // ConvDoneTask runs 500 ms after the finish messages are shown.
                        new Handler().postDelayed(new ConvDoneTask(PlayFormatActivity.this), 500);
                    }
                });
            }

            @Override
            public void onError(String error) {
                myConvDialog.dismiss();
                ToastUtils.showShort(R.string.conv_def);
            }

            @Override
            public void onProgress(int percent) {

            }
        };
        // The frame rate label is stripped of its suffix and parsed, e.g. "30fps" gives 30.
        videoConverter.convert(videoPath, selFormat, dstWidth, dstHeight, bitrate,
                Integer.parseInt(selZl.replace("fps", "")), convertCallback);
    }
}
