package flc.ast.activity;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

import meiying.bojian.jinhai.R;

import stark.common.basic.media.MediaInfo;

class ZipMorePopup extends AttachPopupView {

    public final ZipActivity activity;
    public final MediaInfo info;

    public ZipMorePopup(ZipActivity activity, @NonNull Context context, MediaInfo info) {
        super(context);
        this.activity = activity;
        this.info = info;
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

        TextView tvXpopupDeZip = findViewById(R.id.tvDialogXpopupDeZip);
        tvXpopupDeZip.setVisibility(VISIBLE);
        tvXpopupDeZip.setOnClickListener(new DeZipClickListener(this));
    }
}
