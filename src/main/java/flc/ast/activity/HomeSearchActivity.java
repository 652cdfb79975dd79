/*
 * Searches a resource-set list by keyword and shows the matching articles in a two-column grid.
 * The query lives in the static searchText, so a caller can preset it and initData runs the search
 * at once; otherwise nothing loads until the start button is pressed. getData copies the query
 * into the input box, requests the first 20 results and switches between the list and an empty
 * image. Tapping a result hands its fields to HomeDetailsActivity through static fields.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import callback.ResultCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.HomeSearchAdapter;
import flc.ast.databinding.ActivityHomeSearchBinding;

import meiying.bojian.jinhai.R;

import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;

public class HomeSearchActivity extends BaseAc<ActivityHomeSearchBinding> {

    private HomeSearchAdapter searchAdapter;
    /**
     * Static, so it keeps the last query across launches of this screen until it is overwritten.
     */
    public static String searchText = "";

    @Override
    public int onCreate() {
        return R.layout.activity_home_search;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);

        mDataBinding.ivHomeSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivHomeSearchStart.setOnClickListener(this);
        mDataBinding.ivHomeSearchClear.setOnClickListener(this);

        mDataBinding.rvHomeSearchList.setLayoutManager(new GridLayoutManager(mContext, 2));
        searchAdapter = new HomeSearchAdapter();
        mDataBinding.rvHomeSearchList.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // An empty query sends no request and leaves the result area as it was laid out.
        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        // Keeps the input box in step with a query that was preset from outside.
        mDataBinding.etHomeSearchText.setText(searchText);
        // Always asks for page 1 with 20 items; this screen has no paging.
        StkResApi.getTagResourceSetsList(null,
                "http://content-api.example/api/tag/getTagResourceSetsList/FbsgLp1TEuj",
                searchText, StkResApi.createParamMap(1, 20), new ResultCallback<StkResSetBean>() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable StkResSetBean stkResSetBean) {
                        // A failed request or a missing articleList changes nothing, so any
                        // earlier results stay on screen.
                        if (success && stkResSetBean != null && stkResSetBean.articleList != null) {
                            // The result section becomes visible on the first successful response
                            // and stays visible after that.
                            mDataBinding.llHomeSearchResult.setVisibility(View.VISIBLE);
                            if (stkResSetBean.articleList.size() > 0) {
                                searchAdapter.setList(stkResSetBean.articleList);
                                mDataBinding.rvHomeSearchList.setVisibility(View.VISIBLE);
                                mDataBinding.ivHomeSearchEmpty.setVisibility(View.GONE);
                            } else {
                                mDataBinding.rvHomeSearchList.setVisibility(View.GONE);
                                mDataBinding.ivHomeSearchEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivHomeSearchClear) {
            // Clears only the input box; searchText and the results shown are left unchanged.
            mDataBinding.etHomeSearchText.setText("");
        } else if (id == R.id.ivHomeSearchStart) {
            // The query is read from the input box only when start is pressed. An empty query
            // shows a toast and sends nothing, but searchText has already been overwritten with
            // the empty string.
            searchText = mDataBinding.etHomeSearchText.getText().toString();
            if (TextUtils.isEmpty(searchText)) {
                ToastUtils.showShort(R.string.please_input_search_name);
                return;
            }
            getData();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
        // The adapter holds the StkResBean items taken from articleList.
        StkResBean stkResBean = (StkResBean) adapter.getItem(position);
        HomeDetailsActivity.beanUrl = stkResBean.getUrl();
        HomeDetailsActivity.beanImg = stkResBean.getThumbUrl();
        HomeDetailsActivity.beanName = stkResBean.getName();
        HomeDetailsActivity.beanDesc = stkResBean.getDesc();
        startActivity(HomeDetailsActivity.class);
    }
}
