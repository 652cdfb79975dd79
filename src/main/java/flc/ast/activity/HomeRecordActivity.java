/*
 * Lists viewing records stored as a JSON array of MyRecordBean under the "HOME_RECORD" preference
 * key, showing the last stored entries first. getRecord starts in the empty state and shows the
 * grid only when the stored text parses to at least one entry. The clear action overwrites the key
 * with an empty JSON array, shows a dialog for half a second, then reloads through getRecord so
 * the empty image appears. Item taps pass record fields to HomeDetailsActivity through its static
 * fields.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.HomeRecordAdapter;
import flc.ast.bean.MyRecordBean;
import flc.ast.databinding.ActivityHomeRecordBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import meiying.bojian.jinhai.R;

import com.google.gson.reflect.TypeToken;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import com.blankj.utilcode.util.GsonUtils;

public class HomeRecordActivity extends BaseAc<ActivityHomeRecordBinding> {

    private HomeRecordAdapter recordAdapter;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
        // recordAdapter is the only adapter wired to this callback, so reading it directly matches
        // the tapped position.
        MyRecordBean recordBean = recordAdapter.getItem(position);
        HomeDetailsActivity.beanUrl = recordBean.getUrl();
        HomeDetailsActivity.beanImg = recordBean.name;
        HomeDetailsActivity.beanName = recordBean.date;
        HomeDetailsActivity.beanDesc = recordBean.size;
        startActivity(HomeDetailsActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_home_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Routes clicks on this view to onClickCallback.
        mDataBinding.tvClear.setOnClickListener(this);

        mDataBinding.rvHomeRecordList.setLayoutManager(new GridLayoutManager(mContext, 2));
        recordAdapter = new HomeRecordAdapter();
        mDataBinding.rvHomeRecordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
    }

    private void getRecord() {
        // Starts in the empty state, so an empty key, a null parse result or an empty list all
        // leave the no-data image showing.
        mDataBinding.rvHomeRecordList.setVisibility(View.GONE);
        mDataBinding.ivNoData.setVisibility(View.VISIBLE);

        String homeRecord = SPUtil.getString(mContext, "HOME_RECORD", "");
        if (TextUtils.isEmpty(homeRecord)) {
            return;
        }
        List<MyRecordBean> beans = GsonUtils.fromJson(homeRecord, new TypeToken<List<MyRecordBean>>() {
        }.getType());
        if (beans != null && beans.size() > 0) {
            // Reverses in place so entries stored later are shown first; stored [A, B, C] displays
            // as C, B, A.
            Collections.reverse(beans);
            recordAdapter.setList(beans);
            mDataBinding.rvHomeRecordList.setVisibility(View.VISIBLE);
            mDataBinding.ivNoData.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        getRecord();
    }

    @Override
    public void onClickCallback(View v) {
        // Nothing to clear when the list is empty, so no dialog is shown and nothing is written.
        if (recordAdapter.getItemCount() == 0) {
            return;
        }
        if (v.getId() == R.id.tvHomeRecordClear) {
            showDialog(getString(R.string.clear_ing));

            // Writes an empty JSON array instead of removing the key. getRecord then parses an
            // empty list and falls back to the empty state.
            String json = GsonUtils.toJson(new ArrayList<MyRecordBean>());
            SPUtil.putString(mContext, "HOME_RECORD", json);
            // The dialog stays up for 500 ms before the list reloads. The Handler is bound to the
            // thread that creates it, which here is the UI thread that runs click callbacks.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    getRecord();
                }
            }, 500);
        }
    }
}
