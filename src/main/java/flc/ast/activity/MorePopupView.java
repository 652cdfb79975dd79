package flc.ast.activity;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.bean.MyDocumentBean;

import meiying.bojian.jinhai.R;

class MorePopupView extends AttachPopupView {

    public final ZipRecordActivity activity;
    public final MyDocumentBean bean;

    public MorePopupView(ZipRecordActivity activity, Context context, MyDocumentBean bean) {
        super(context);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_xpopup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.tvDialogXpopupShare).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.tvDialogXpopupInfo).setOnClickListener(new InfoClickListener(this));
        findViewById(R.id.tvDialogXpopupDelete).setOnClickListener(new DeleteClickListener(this));
    }
}
