/*
 * Shows a storage summary screen: a bar and text for used versus total internal storage, plus
 * total byte sizes for six kinds of content, and it opens a category activity when one of six
 * tiles is tapped. Each size comes from its own RxUtil task whose doBackground sums sizes and
 * emits one total, which accept formats into a single text view. The six tasks are independent and
 * may finish in any order. initData fills the storage and size views and then registers a
 * receiver; a broadcast with the action ACTION_DATA reruns only the six size queries, and
 * onDestroyView unregisters the receiver.
 */
package flc.ast.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.StatFs;
import android.view.View;

import com.stark.apkextract.lib.model.AeUtil;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.activity.AppActivity;
import flc.ast.activity.DocumentActivity;
import flc.ast.activity.MusicActivity;
import flc.ast.activity.PictureActivity;
import flc.ast.activity.VideoActivity;
import flc.ast.activity.ZipActivity;
import flc.ast.databinding.FragmentFileBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import meiying.bojian.jinhai.R;

import com.blankj.utilcode.util.ConvertUtils;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

import media.MediaQuery;

public class FileFragment extends BaseNoModelFragment<FragmentFileBinding> {

    /**
     * Kept in a field so the same instance can be passed to both registerReceiver and
     * unregisterReceiver; it refreshes the six sizes but not the storage bar.
     */
    private final BroadcastReceiver mBr = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setFileNum();
        }
    };

    private void getAppNum() {
        // Despite the name, this totals the APK file lengths of the packages listed as non-system
        // rather than counting them; a package whose lookup throws adds 0 and the loop goes on.
        RxUtil.create(new RxUtil.Callback<Long>() {
            @Override
            public void doBackground(ObservableEmitter<Long> emitter) {
                List<String> pkgNames = AeUtil.getNoSystemInstalledPackageNames();
                long totalLen = 0L;
                if (pkgNames != null && pkgNames.size() > 0) {
                    for (String pn : pkgNames) {
                        PackageInfo info;
                        long length = 0;
                        try {
                            info = mContext.getPackageManager().getPackageInfo(pn, 0);
                            // File.length() yields 0 for a path that does not exist, so a missing
                            // source file also adds nothing.
                            File sourceFile = new File(info.applicationInfo.sourceDir);
                            length = sourceFile.length();
                        } catch (PackageManager.NameNotFoundException | IllegalStateException e) {
                            e.printStackTrace();
                        }
                        totalLen += length;
                    }
                }
                emitter.onNext(totalLen);
            }

            @Override
            public void accept(Long appSize) {
                // A zero total shows a literal 0MB; otherwise byte2FitMemorySize with one decimal
                // picks the unit, e.g. 1,572,864 bytes gives 1.5MB.
                if (appSize == 0) {
                    mDataBinding.appSizeText.setText("0MB");
                } else {
                    String sizeStr = ConvertUtils.byte2FitMemorySize(appSize, 1);
                    mDataBinding.appSizeText.setText(sizeStr);
                }
            }
        });
    }

    private void getDocNum() {
        // Only the PDF MIME type is queried, so the document total covers PDFs alone; the task
        // below captures this list.
        List<String> types = new ArrayList<>();
        types.add("application/pdf");

        RxUtil.create(new RxUtil.Callback<Long>() {
            @Override
            public void doBackground(ObservableEmitter<Long> emitter) {
                List<MediaInfo> infoList = MediaLoader.loadDoc(types);
                long totalLen = 0;
                if (infoList != null && infoList.size() > 0) {
                    for (MediaInfo mi : infoList) {
                        totalLen += mi.getSize();
                    }
                }
                emitter.onNext(totalLen);
            }

            @Override
            public void accept(Long docSize) {
                if (docSize == 0) {
                    mDataBinding.documentSizeText.setText("0MB");
                } else {
                    String sizeStr = ConvertUtils.byte2FitMemorySize(docSize, 1);
                    mDataBinding.documentSizeText.setText(sizeStr);
                }
            }
        });
    }

    private void getMusicNum() {

        RxUtil.create(new RxUtil.Callback<Long>() {
            @Override
            public void doBackground(ObservableEmitter<Long> emitter) {
                List<AudioBean> audioList = MediaLoader.loadAudio();
                long totalLen = 0;
                // A null or empty list leaves the total at 0, which accept shows as 0MB.
                if (audioList != null && audioList.size() > 0) {
                    for (AudioBean a : audioList) {
                        totalLen += a.getSize();
                    }
                }
                emitter.onNext(totalLen);
            }

            @Override
            public void accept(Long audioSize) {
                if (audioSize == 0) {
                    mDataBinding.musicSizeText.setText("0MB");
                } else {
                    String sizeStr = ConvertUtils.byte2FitMemorySize(audioSize, 1);
                    mDataBinding.musicSizeText.setText(sizeStr);
                }
            }
        });
    }

    private void getPictureNum() {
        RxUtil.create(new RxUtil.Callback<Long>() {
            @Override
            public void doBackground(ObservableEmitter<Long> emitter) {
                // Sums the size of every entry MediaQuery returns for type 1; an empty result
                // emits 0.
                ArrayList<SelectMediaEntity> result = MediaQuery.queryMedia(mContext, 1);
                long totalLen = 0;
                if (result.size() > 0) {
                    for (SelectMediaEntity e : result) {
                        totalLen += e.getSize();
                    }
                }
                emitter.onNext(totalLen);
            }

            @Override
            public void accept(Long pictureSize) {
                if (pictureSize == 0) {
                    mDataBinding.pictureSizeText.setText("0MB");
                } else {
                    String sizeStr = ConvertUtils.byte2FitMemorySize(pictureSize, 1);
                    mDataBinding.pictureSizeText.setText(sizeStr);
                }
            }
        });
    }

    private void getVideoNum() {
        RxUtil.create(new RxUtil.Callback<Long>() {
            @Override
            public void doBackground(ObservableEmitter<Long> emitter) {
                // Same as the picture total but with query type 2, written to the video size text.
                ArrayList<SelectMediaEntity> result = MediaQuery.queryMedia(mContext, 2);
                long totalLen = 0L;
                if (result.size() > 0) {
                    for (SelectMediaEntity e : result) {
                        totalLen += e.getSize();
                    }
                }
                emitter.onNext(totalLen);
            }

            @Override
            public void accept(Long videoSize) {
                if (videoSize == 0) {
                    mDataBinding.videoSizeText.setText("0MB");
                } else {
                    String sizeStr = ConvertUtils.byte2FitMemorySize(videoSize, 1);
                    mDataBinding.videoSizeText.setText(sizeStr);
                }
            }
        });
    }

    private void getZipNum() {
        List<String> types = new ArrayList<>();
        // Archives are matched by two MIME types, zip and rar, through the same document loader
        // used for PDFs.
        types.add("application/zip");
        types.add("application/rar");
        RxUtil.create(new RxUtil.Callback<Long>() {
            @Override
            public void doBackground(ObservableEmitter<Long> emitter) {
                List<MediaInfo> infoList = MediaLoader.loadDoc(types);
                long totalLen = 0;
                if (infoList != null && infoList.size() > 0) {
                    for (MediaInfo mi : infoList) {
                        totalLen += mi.getSize();
                    }
                }
                emitter.onNext(totalLen);
            }

            @Override
            public void accept(Long zipSize) {
                if (zipSize == 0) {
                    mDataBinding.zipSizeText.setText("0MB");
                } else {
                    String sizeStr = ConvertUtils.byte2FitMemorySize(zipSize, 1);
                    mDataBinding.zipSizeText.setText(sizeStr);
                }
            }
        });
    }

    private void setFileNum() {
        // Starts six tasks back to back without waiting for any of them; each writes only its own
        // text view, so the order in which they complete does not matter.
        getPictureNum();
        getVideoNum();
        getMusicNum();
        getDocNum();
        getZipNum();
        getAppNum();
    }

    private void setStorageData() {
        StatFs internalMemory = StorageUtil.getInternalMemory();
        // Used space is total minus available bytes; it is formatted with no decimals and followed
        // by a slash, so the two text views read as used/total.
        long usedSize = internalMemory.getTotalBytes() - internalMemory.getAvailableBytes();
        long totalSize = internalMemory.getTotalBytes();
        // The float factor avoids integer division and the cast truncates, e.g. 64 GB total with
        // 16 GB available gives 75; a zero total gives NaN, which casts to 0.
        int totalProcess = (int) (100f * (internalMemory.getTotalBytes() - internalMemory.getAvailableBytes()) / internalMemory.getTotalBytes());
        mDataBinding.storageProgress.setProgress(totalProcess);
        mDataBinding.usedSizeText.setText(ConvertUtils.byte2FitMemorySize(usedSize, 0) + "/");
        mDataBinding.totalSizeText.setText((ConvertUtils.byte2FitMemorySize(totalSize, 0)));
        mDataBinding.usedPercentText.setText(totalProcess + "%");
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public void initData() {
        // Storage data is read only here, while the file sizes are also recomputed whenever the
        // receiver fires.
        setStorageData();
        setFileNum();

        // Pairs with the unregister in onDestroyView; unregistering a receiver that was never
        // registered throws, so initData must have run before the view is destroyed.
        registerBroadcastReceiver();
    }

    @Override
    public void initView() {
        // Passes the two event containers from the layout to the stat proxy together with the host
        // activity.
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        // All six tiles share this fragment as their listener, and onClickCallback tells their
        // clicks apart by view id.
        mDataBinding.filePictureLayout.setOnClickListener(this);
        mDataBinding.fileVideoLayout.setOnClickListener(this);
        mDataBinding.fileMusicLayout.setOnClickListener(this);
        mDataBinding.fileDocumentLayout.setOnClickListener(this);
        mDataBinding.fileZipLayout.setOnClickListener(this);
        mDataBinding.fileAppLayout.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        Class<?> target = null;

        // Ids not listed leave target null, so a click on any other view starts nothing.
        switch (view.getId()) {
            case R.id.llFilePicture:
                target = PictureActivity.class;
                break;
            case R.id.llFileVideo:
                target = VideoActivity.class;
                break;
            case R.id.llFileMusic:
                target = MusicActivity.class;
                break;
            case R.id.llFileDocument:
                target = DocumentActivity.class;
                break;
            case R.id.llFileZip:
                target = ZipActivity.class;
                break;
            case R.id.llFileApp:
                target = AppActivity.class;
                break;
        }

        if (target != null) {
            startActivity(target);
        }
    }

    public void registerBroadcastReceiver() {
        // The filter matches only intents whose action is exactly the string ACTION_DATA.
        IntentFilter filter = new IntentFilter("ACTION_DATA");
        mContext.registerReceiver(mBr, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The base cleanup runs first, then the receiver is removed from the same context it was
        // registered with.
        mContext.unregisterReceiver(mBr);
    }


    @Override
    public int onCreate() {
        // Returns the fragment_file layout id to the base class.
        return R.layout.fragment_file;
    }


}
