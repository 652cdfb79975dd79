/*
 * Lists the files found directly in the app's internal myDecompress folder and lets the user
 * share, inspect or delete them. getData scans the folder into listShow and hands it to the
 * adapter. In edit mode, taps toggle each row's selected flag and mirror it in listPath, which the
 * bottom share and delete buttons then use. Outside edit mode, a row's more icon opens
 * MorePopupView, which calls back into shareRecord, the info dialog views or deleteRecord.
 * Deletion runs through RxUtil and then reloads the list, so listPath must hold exactly the paths
 * to remove when deleteRecord starts.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;

import flc.ast.BaseAc;
import flc.ast.adapter.ZipRecordAdapter;
import flc.ast.bean.MyDocumentBean;
import flc.ast.databinding.ActivityZipRecordBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import meiying.bojian.jinhai.R;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;
import util.FileListFilter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class ZipRecordActivity extends BaseAc<ActivityZipRecordBinding> {

    private ZipRecordAdapter recordAdapter;
    /**
     * Rows from the last folder scan; while it is empty, onClickCallback ignores the edit, share
     * and delete buttons.
     */
    private List<MyDocumentBean> listShow = new ArrayList<>();
    /**
     * Paths of the currently selected rows. It is package-private so MorePopupView can queue a
     * single path for deletion. It is cleared after each delete and when edit mode is cancelled.
     */
    List<String> listPath = new ArrayList<>();
    /**
     * True while the list is in multi-select mode; it decides whether item taps toggle selection
     * or open the popup.
     */
    private boolean isEdit = false;

    @Override
    public int onCreate() {
        return R.layout.activity_zip_record;
    }

    @Override
    public void initData() {
        // getData calls into recordAdapter, so it depends on initView having created the adapter
        // first.
        getData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivZipRecordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.tvZipRecordEdit.setOnClickListener(this);
        mDataBinding.tvZipRecordShare.setOnClickListener(this);
        mDataBinding.tvZipRecordDelete.setOnClickListener(this);
        mDataBinding.rvZipRecordList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new ZipRecordAdapter();
        mDataBinding.rvZipRecordList.setAdapter(recordAdapter);
        // Registers the row body and the more icon as child views so taps on them are delivered
        // with the tapped view's id.
        recordAdapter.addChildClickViewIds(R.id.llZipRecordItemView, R.id.ivZipRecordItemMore);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);
        // Builds the info dialog once; MorePopupView later fills its text views and shows it.
        infoDialog();
    }

    @Override
    public void onClickCallback(View view) {
        // With no rows, the edit, share and delete buttons all do nothing.
        if (listShow.size() == 0) return;
        switch (view.getId()) {
            case R.id.tvZipRecordDelete:
                // Delete and share need at least one selected path; with none, the tap is ignored.
                if (listPath.size() == 0) return;
                deleteRecord();
                break;
            case R.id.tvZipRecordEdit:
                // The edit button toggles: a second tap leaves edit mode through cancelEdit, which
                // also drops the selection.
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    mDataBinding.tvZipRecordEdit.setText(R.string.cancel_text);
                    mDataBinding.llZipRecordBottom.setVisibility(View.VISIBLE);
                    recordAdapter.editMode = true;
                    // A full refresh is needed because every row changes its layout when the
                    // adapter's edit flag flips.
                    recordAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvZipRecordShare:
                if (listPath.size() == 0) return;
                // Each selected path is converted with UriUtil.path2Uri, and the whole list goes
                // out as one multi-file share.
                ArrayList<Uri> listUri = new ArrayList<>();
                for (String path : listPath) {
                    listUri.add(UriUtil.path2Uri(mContext, path));
                }
                startShareIntent(listUri);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isEdit) {
            // Toggles the row and keeps listPath in step: selecting adds its path, deselecting
            // removes the first matching entry, so listPath mirrors the selected rows.
            if (recordAdapter.getItem(position).selected) {
                recordAdapter.getItem(position).selected = false;
                listPath.remove(recordAdapter.getItem(position).getPath());
            } else {
                recordAdapter.getItem(position).selected = true;
                listPath.add(recordAdapter.getItem(position).getPath());
            }
            // Only this row is rebound to update its selection icon.
            recordAdapter.notifyItemChanged(position);
        } else {
            // Outside edit mode only a tap on the more icon does anything, and the popup is
            // anchored to that icon.
            if (view.getId() == R.id.ivZipRecordItemMore) {
                showMore(view, recordAdapter.getItem(position));
            }
        }
    }

    private void startShareIntent(List<Uri> uris) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // The cast requires callers to pass an ArrayList, as onClickCallback does; any other List
        // type would throw ClassCastException.
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<? extends Parcelable>) uris);
        shareIntent.setType("*/*");
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    Dialog myInfoDialog;
    TextView infoName, infoPath, infoSize, infoDate;


    private void infoDialog() {
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(inflate);
        myInfoDialog.setCancelable(true);
        Window window = myInfoDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog width is 90% of the screen width, truncated to whole pixels; for example,
        // 1080 px becomes 972 px.
        p.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(p);
        infoName = inflate.findViewById(R.id.tvDialogInfoName);
        infoPath = inflate.findViewById(R.id.tvDialogInfoPath);
        infoSize = inflate.findViewById(R.id.tvDialogInfoSize);
        infoDate = inflate.findViewById(R.id.tvDialogInfoDate);

        infoName.setOnClickListener(this);
        infoPath.setOnClickListener(this);
        infoSize.setOnClickListener(this);
        infoDate.setOnClickListener(this);
    }

    void getData() {
        listShow.clear();
        // The false argument makes the scan non-recursive, so only files directly inside
        // myDecompress that pass FileListFilter are listed.
        List<File> fileList = FileUtils.listFilesInDirWithFilter(FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/myDecompress"), new FileListFilter(), false);
        if (fileList.size() > 0) {
            for (File file : fileList) {
                listShow.add(new MyDocumentBean(file.getPath(), Uri.fromFile(file).toString(), file.getName(), 0, false));
            }
        }
        // The empty-state text replaces the list whenever the scan finds nothing, including after
        // the last file is deleted.
        if (listShow.size() > 0) {
            recordAdapter.setList(listShow);
            mDataBinding.rvZipRecordList.setVisibility(View.VISIBLE);
            mDataBinding.tvZipRecordNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvZipRecordList.setVisibility(View.GONE);
            mDataBinding.tvZipRecordNoData.setVisibility(View.VISIBLE);
        }
    }

    private void showMore(View view, MyDocumentBean bean) {
        // No shadow is drawn behind the popup, and atView anchors it to the tapped more icon.
        XPopup.Builder builder = new XPopup.Builder(this).hasShadowBg(false).atView(view);
        builder.asCustom(new MorePopupView(this, mContext, bean)).show();
    }

    void deleteRecord() {
        // The progress dialog stays up until the delayed runnable below dismisses it.
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // Each path in listPath is deleted in turn inside RxUtil's background callback,
                // then a single empty string is emitted to signal completion.
                for (String path : listPath) {
                    FileUtils.delete(path);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // The reload waits 500 ms on a Handler bound to the calling thread's looper. Only
                // then is listPath cleared and the folder rescanned, so the list reflects the
                // deletions.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        listPath.clear();
                        getData();
                    }
                }, 500);
            }
        });
    }

    void shareRecord(Uri uri) {
        // Shares one file with ACTION_SEND using the Uri given by the popup, unlike the multi-file
        // share, which builds its URIs from paths.
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.setType("*/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share"));
    }

    void cancelEdit(){
        // Clears the path list and every row's flag so that entering edit mode again starts with
        // nothing selected.
        listPath.clear();
        isEdit = false;
        mDataBinding.tvZipRecordEdit.setText(R.string.manage_text);
        mDataBinding.llZipRecordBottom.setVisibility(View.GONE);
        for (MyDocumentBean myDocumentBean : recordAdapter.getValidData()) {
            myDocumentBean.selected = false;
        }
        recordAdapter.editMode = false;
        recordAdapter.notifyDataSetChanged();
    }
}
