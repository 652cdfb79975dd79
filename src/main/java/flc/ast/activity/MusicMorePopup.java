package flc.ast.activity;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;

import meiying.bojian.jinhai.R;

import stark.common.basic.media.bean.AudioBean;

class MusicMorePopup extends AttachPopupView {

    public final MusicActivity activity;
    public final AudioBean bean;

    public MusicMorePopup(MusicActivity activity, Context context, AudioBean bean) {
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
