/*
 * Shows a web page for an item chosen elsewhere and records the visit. The item's name, URL, image
 * and description arrive through public static fields, which must be set before the activity
 * starts. An empty URL makes initData and the share button do nothing. Otherwise initData shows
 * the name, loads the URL in a JavaScript-enabled WebView and appends the item to a JSON list of
 * MyRecordBean kept in SharedPreferences under HOME_RECORD.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import flc.ast.BaseAc;
import flc.ast.bean.MyRecordBean;
import flc.ast.databinding.ActivityHomeDetailsBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import meiying.bojian.jinhai.R;

import com.google.gson.reflect.TypeToken;

import com.blankj.utilcode.util.GsonUtils;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class HomeDetailsActivity extends BaseAc<ActivityHomeDetailsBinding> {
    /**
     * Static inputs set by the caller before launch; they keep their values across launches until
     * overwritten.
     */
    public static String beanName = "";
    public static String beanUrl = "";
    public static String beanImg = "";
    public static String beanDesc = "";

    @Override
    public int onCreate() {
        return R.layout.activity_home_details;
    }

    @SuppressLint({"SetJavaScriptEnabled", "DefaultLocale"})
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivHomeDetailsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivHomeDetailsShare.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Without a URL nothing is shown or recorded.
        if (TextUtils.isEmpty(beanUrl)) {
            return;
        }
        mDataBinding.tvHomeDetailsName.setText(beanName);
        loadUrl(beanUrl);
        addRecord();
    }

    @Override
    public void onClickCallback(View v) {
        if (TextUtils.isEmpty(beanUrl)) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivHomeDetailsShare:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // Shares the page URL as plain text, not the page content.
                shareIntent.putExtra(Intent.EXTRA_TEXT, beanUrl);
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "Share"));
                break;
        }
    }

    private void loadUrl(String url) {
        mDataBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links that are neither http nor https go to the system through ACTION_VIEW, and
                // a failure to start them is caught and printed; http and https links stay in this
                // WebView.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView that the navigation was handled here.
                return true;
            }
        });
        WebSettings webSettings = mDataBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mDataBinding.webView.loadUrl(url);
    }

    /**
     * Reads the stored history, drops any entry with the current URL and appends the current item,
     * so a revisited page moves to the end. Stored [A, B] with current A becomes [B, A].
     */
    private void addRecord() {
        List<MyRecordBean> myRecordBeans = new ArrayList<>();
        MyRecordBean recordBean = new MyRecordBean(beanUrl, beanImg, beanName, beanDesc);
        myRecordBeans.add(recordBean);
        List<MyRecordBean> totalRecord;
        String record = SPUtil.getString(mContext, "HOME_RECORD", "");
        String json;
        if (!TextUtils.isEmpty(record)) {
            Type type = new TypeToken<List<MyRecordBean>>() {
            }.getType();
            totalRecord = GsonUtils.fromJson(record, type);
            // A stored string that parses to null or to an empty list is replaced by a list
            // holding only the current item.
            if (totalRecord != null && totalRecord.size() > 0) {
                for (int i = 0; i < totalRecord.size(); i++) {
                    if (totalRecord.get(i).getUrl().equals(beanUrl)) {
                        totalRecord.remove(i);
                    }
                }
                totalRecord.addAll(myRecordBeans);
                json = GsonUtils.toJson(totalRecord);
            } else {
                json = GsonUtils.toJson(myRecordBeans);
            }
            SPUtil.putString(mContext, "HOME_RECORD", json);
        } else {
            json = GsonUtils.toJson(myRecordBeans);
            SPUtil.putString(mContext, "HOME_RECORD", json);
        }
    }
}
