// Stand-in for the app maker's unserved framework class stark.common.api.StkResApi: reads the tag
// lists of the content server (http://content-api.example/api/tag/...). An HTTP GET on an io thread,
// the JSON read by Gson into the beans, the answer on the main thread. The system property
// `stk.api.base` (e.g. http://127.0.0.1:PORT, the stand-in stubs.ContentServer) replaces the scheme
// and host of the URL the code gives.
package stark.common.api;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;

public class StkResApi {

    public static Map<String, String> createParamMap(int page, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        return params;
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, String> params,
                                          ResultCallback<List<StkResBean>> callback) {
        request(owner, url, params, new TypeToken<List<StkResBean>>() {
        }.getType(), callback);
    }

    public static void getTagResourceSetsList(LifecycleOwner owner, String url, String keyword,
                                              Map<String, String> params, ResultCallback<StkResSetBean> callback) {
        Map<String, String> query = new HashMap<>(params);
        query.put("keyword", keyword);
        request(owner, url, query, StkResSetBean.class, callback);
    }

    private static <T> void request(LifecycleOwner owner, String url, Map<String, String> params, Type type,
                                    ResultCallback<T> callback) {
        Observable.fromCallable(() -> {
                    T data = new Gson().fromJson(get(url, params), type);
                    if (data == null) {
                        throw new IOException("empty answer from " + url);
                    }
                    return data;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> deliver(owner, callback, true, "", data),
                        e -> deliver(owner, callback, false, e.toString(), null));
    }

    private static <T> void deliver(LifecycleOwner owner, ResultCallback<T> callback, boolean success, String msg,
                                    T data) {
        if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        callback.onResult(success, msg, data);
    }

    private static String get(String url, Map<String, String> params) throws IOException {
        String base = System.getProperty("stk.api.base");
        if (base != null && !base.isEmpty()) {
            url = base + new URL(url).getFile();
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            query.append(query.length() == 0 ? "?" : "&")
                    .append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return ConvertUtils.inputStream2String(in, "UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
