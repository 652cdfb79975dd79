/*
 * Shows the PDF documents found on the device and lets the user preview, share, inspect or delete
 * them. Once storage permission is granted, getData queries for application/pdf in a background
 * step and fills the adapter. A manage button toggles an edit mode in which row taps toggle
 * selection and collect URIs in listUri, which the share and delete bar then act on. Outside edit
 * mode, a row tap opens a preview and the more icon opens a DocumentPopup. That popup reaches back
 * into this activity for sharing, for the info dialog fields built in infoDialog, and for
 * deleteDoc, which deletes whatever URIs listUri holds.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import flc.ast.BaseAc;
import flc.ast.adapter.DocumentAdapter;
import flc.ast.bean.MyDocumentBean;
import flc.ast.databinding.ActivityDocumentBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import meiying.bojian.jinhai.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class DocumentActivity extends BaseAc<ActivityDocumentBinding> {

    /**
     * Text views of the info dialog; they are package-private so DocumentPopup can fill them
     * before showing myInfoDialog.
     */
    TextView infoName;
    TextView infoPath;
    TextView infoSize;
    TextView infoDate;
    Dialog myInfoDialog;
    /**
     * URIs, as strings, of the documents to share or delete. Edit-mode selection fills it, the
     * popup's delete sets it to one entry, and it is cleared on entering and leaving edit mode.
     */
    List<String> listUri = new ArrayList<>();
    /**
     * True while the selection bar is shown; it changes what a row tap does.
     */
    private boolean isEdit = false;
    private DocumentAdapter documentAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_document;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // notify other screens that the document data may have changed
        mContext.sendBroadcast(new Intent("ACTION_DATA"));
    }

    @Override
    public void initView()
    {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clicks on these buttons arrive in onClickCallback.
        mDataBinding.edit.setOnClickListener(this);
        mDataBinding.share.setOnClickListener(this);
        mDataBinding.delete.setOnClickListener(this);
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        documentAdapter = new DocumentAdapter();
        mDataBinding.list.setAdapter(documentAdapter);
        // Registers these two child views for child-click events.
        documentAdapter.addChildClickViewIds(R.id.llDocumentItemView, R.id.ivDocumentItemMore);
        documentAdapter.setOnItemClickListener(this);
        documentAdapter.setOnItemChildClickListener(this);
        infoDialog();
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In edit mode any tap toggles the row's selected flag and mirrors it in listUri; tapping
        // a selected row clears the flag and removes its URI.
        if (isEdit)
        {
            if (documentAdapter.getItem(position).selected)
            {
                documentAdapter.getItem(position).selected = false;
                listUri.remove(documentAdapter.getItem(position).uri);
            } else
            {
                documentAdapter.getItem(position).selected = true;
                listUri.add(documentAdapter.getItem(position).uri);
            }
            documentAdapter.notifyItemChanged(position);
        } else
        {
            // Outside edit mode, the tapped view decides the action: the more icon opens the popup
            // and the row body opens a preview.
            switch (view.getId())
            {
                case R.id.ivDocumentItemMore:
                    showMore(view, documentAdapter.getItem(position));
                    break;
                case R.id.llDocumentItemView:
                    gotoPreviewDoc(documentAdapter.getItem(position).uri);
                    break;
            }
        }
    }

    final void shareDoc(Uri uri)
    {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // A wildcard type lets any app that accepts a stream appear in the chooser.
        shareIntent.setType("*/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    private void showMore(View view, MyDocumentBean item)
    {
        BasePopupView attachPopupView =
            new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(view)
                .asCustom(new DocumentPopup(this, mContext, item));
        attachPopupView.show();
    }

    @Override
    public void onClickCallback(View v)
    {
        // With no documents listed, every button handled here, including manage, does nothing.
        if (documentAdapter.getItemCount() == 0)
        {
            return;
        }
        switch (v.getId())
        {
            case R.id.tvDocumentEdit:
                if (isEdit)
                {
                    cancelEdit();
                } else
                {
                    // Entering edit mode starts from an empty selection and redraws every row so
                    // the adapter can show its edit style.
                    isEdit = true;
                    listUri.clear();
                    mDataBinding.edit.setText(R.string.cancel_text);
                    mDataBinding.editBar.setVisibility(View.VISIBLE);
                    documentAdapter.editMode = true;
                    documentAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvDocumentDelete:
                // Delete and share need at least one selected URI; otherwise nothing happens.
                if (listUri.size() == 0)
                {
                    return;
                }
                deleteDoc();
                break;
            case R.id.tvDocumentShare:
                if (listUri.size() == 0)
                {
                    return;
                }
                // listUri keeps strings, so each is parsed back into a Uri for the multi-item
                // share.
                ArrayList<Uri> uris = new ArrayList<>();
                for (String uri : listUri)
                {
                    uris.add(Uri.parse(uri));
                }
                startShareIntent(uris);
                break;
        }
    }

    private void startShareIntent(List<Uri> uris)
    {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // The cast holds because the only caller passes an ArrayList.
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, (ArrayList<? extends Parcelable>) uris);
        shareIntent.setType("*/*");
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Leaves edit mode by clearing the selection list and each row's selected flag, so a later
     * edit session starts fresh.
     */
    final void cancelEdit()
    {
        listUri.clear();
        isEdit = false;
        mDataBinding.edit.setText(R.string.manage_text);
        mDataBinding.editBar.setVisibility(View.GONE);
        for (MyDocumentBean docBean : documentAdapter.getValidData())
        {
            docBean.selected = false;
        }
        documentAdapter.editMode = false;
        documentAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes every URI in listUri through the ContentResolver once storage permission is granted.
     * Callers fill listUri first: the edit bar with the selection, and DocumentPopup with a single
     * URI.
     */
    final void deleteDoc()
    {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.get_manage_permission))
            .callback(new StkPermissionHelper.ACallback()
            {
                @Override
                public void onGranted()
                {
                    showDialog(getString(R.string.delete_ing));
                    RxUtil.create(new RxUtil.Callback<String>()
                    {
                        @Override
                        public void accept(String s)
                        {
                            // Posts DismissTask to run 500 ms after the deletes finish.
                            new Handler().postDelayed(new DismissTask(DocumentActivity.this), 500);
                        }

                        @Override
                        public void doBackground(ObservableEmitter<String> emitter)
                        {
                            // Each delete call passes no selection arguments, so it targets only
                            // that one URI.
                            for (String uri : listUri)
                            {
                                mContext.getContentResolver().delete(Uri.parse(uri), null, null);
                            }
                            // The emitted value is only a completion signal; accept ignores it.
                            emitter.onNext("");
                        }
                    });
                }
            })
            .request();
    }

    final void getData()
    {
        // Only PDFs are loaded; adding MIME types here widens the list.
        List<String> mimeTypes = new ArrayList<>();
        mimeTypes.add("application/pdf");
        RxUtil.create(new RxUtil.Callback<List<MyDocumentBean>>() {
            @Override
            public void accept(List<MyDocumentBean> documentBeans) {
                if (documentBeans.size() > 0)
                {
                    documentAdapter.setList(documentBeans);
                    mDataBinding.list.setVisibility(View.VISIBLE);
                    mDataBinding.noData.setVisibility(View.GONE);
                } else {
                    mDataBinding.list.setVisibility(View.GONE);
                    mDataBinding.noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<MyDocumentBean>> emitter) {
                List<MyDocumentBean> categoryBeans = new ArrayList<>();
                List<MediaInfo> mediaInfoList = MediaLoader.loadDoc(mimeTypes);
                // A null or empty result from MediaLoader still emits an empty list, so accept
                // shows the no-data view.
                if (mediaInfoList != null && mediaInfoList.size() > 0)
                {
                    for (MediaInfo mediaInfo : mediaInfoList)
                    {
                        // Each item starts unselected.
                        MyDocumentBean categoryBean = new MyDocumentBean(mediaInfo.getPath(), mediaInfo.getUri(), mediaInfo.getName(), mediaInfo.getSize(), false);
                        categoryBeans.add(categoryBean);
                    }
                }
                emitter.onNext(categoryBeans);
            }
        });
    }

    private void getPermission()
    {
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.get_file_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }
            }).request();
    }

    @SuppressLint("SetTextI18n")
    private void infoDialog() {
        // Built once in initView and reused; DocumentPopup fills its texts each time before
        // showing it.
        myInfoDialog = new Dialog(mContext, R.style.DialogStyle);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_info, null);
        myInfoDialog.setContentView(dialogView);
        myInfoDialog.setCancelable(true);
        Window dialogWindow = myInfoDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Dialog width is 90% of the screen width; a 1080 px screen gives 972 px.
        p.width = (int) (d.widthPixels * 0.9);
        dialogWindow.setAttributes(p);

        infoName = dialogView.findViewById(R.id.tvDialogInfoName);
        infoPath = dialogView.findViewById(R.id.tvDialogInfoPath);
        infoSize = dialogView.findViewById(R.id.tvDialogInfoSize);
        infoDate = dialogView.findViewById(R.id.tvDialogInfoDate);
        infoName.setOnClickListener(this);
        infoPath.setOnClickListener(this);
        infoSize.setOnClickListener(this);
        infoDate.setOnClickListener(this);
    }

    @SuppressLint("QueryPermissionsNeeded")
    private void gotoPreviewDoc(String uri){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType("application/pdf");
        //验证判断是否已安装打开此格式的app
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, 0);
        if (resInfoList == null || resInfoList.isEmpty()){
            ToastUtils.showShort(R.string.no_preveiw_app);
            return;
        }
        //用已安装的app打开
        Uri mUri = Uri.parse(uri);
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(mUri);
        // Lets the chosen viewer read the content URI.
        it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(it);
    }
}
