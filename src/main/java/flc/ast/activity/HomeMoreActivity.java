/*
 * Shows a paged grid of resources from one of two tag lists, chosen by the static isKind flag,
 * which is set before launch. initData picks the column count, adapter, endpoint and title, loads
 * page 1, then wires pull-to-refresh to reload and load-more to append. getData fills whichever
 * adapter matches isKind, and steps the page counter back when a later page fails or comes back
 * empty. Tapping an item copies its fields into HomeDetailsActivity's static fields before
 * starting that screen.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import callback.ResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.Home1Adapter;
import flc.ast.adapter.Home2Adapter;
import flc.ast.databinding.ActivityHomeMoreBinding;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import meiying.bojian.jinhai.R;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class HomeMoreActivity extends BaseAc<ActivityHomeMoreBinding> {

    /**
     * Milliseconds passed to finishLoadMore and finishRefresh; the indicator closes after this
     * delay whether or not the request has returned.
     */
    private int refreshTime = 200;
    /**
     * Page number sent with each request, starting at 1. Page 1 replaces the list and higher pages
     * append to it.
     */
    private int page = 1;

    private Home1Adapter home1Adapter;
    private Home2Adapter home2Adapter;
    /**
     * Static and read both in initData and in every result callback, so it must be set before
     * launch and must not change while the screen is open. The adapter for the other branch stays
     * null.
     */
    public static boolean isKind;
    /**
     * Endpoint chosen in initData; getData must not run before it is set.
     */
    private String selUrl = "";

    @Override
    public int onCreate() {
        return R.layout.activity_home_more;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivHomeMoreBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        if (isKind) {
            // Two columns for the isKind list, three for the other list.
            mDataBinding.rvHomeMoreList.setLayoutManager(new GridLayoutManager(mContext, 2));
            home2Adapter = new Home2Adapter();
            mDataBinding.rvHomeMoreList.setAdapter(home2Adapter);
            home2Adapter.setOnItemClickListener(this);

            selUrl = "http://content-api.example/api/tag/getTagResourceList/XaCmJmygzGJ";
            mDataBinding.tvHomeMoreTitle.setText(R.string.home_subtitle2);
        } else {
            mDataBinding.rvHomeMoreList.setLayoutManager(new GridLayoutManager(mContext, 3));
            home1Adapter = new Home1Adapter();
            mDataBinding.rvHomeMoreList.setAdapter(home1Adapter);
            home1Adapter.setOnItemClickListener(this);

            selUrl = "http://content-api.example/api/tag/getTagResourceList/T3xRmeaIrjv";
            mDataBinding.tvHomeMoreTitle.setText(R.string.home_subtitle1);
        }
        // The first load runs before the refresh listener is attached. page is still 1, so the
        // result replaces the list.
        getData();

        mDataBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mDataBinding.refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request. If the response fails or is empty, the
                // callback steps it back: page 3 with no data returns to 2, so the next load-more
                // asks for page 3 again.
                page++;
                getData();
                mDataBinding.refreshLayout.finishLoadMore(refreshTime);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback use setList, which drops the pages that were
                // appended.
                page = 1;
                getData();
                mDataBinding.refreshLayout.finishRefresh(refreshTime);
            }
        });
    }

    private void getData() {
        // Requests 12 items per page.
        StkResApi.getTagResourceList(null, selUrl, StkResApi.createParamMap(page, 12),
                new ResultCallback<List<StkResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable List<StkResBean> stkResBeans) {
                        // page is read when the result arrives, not when the request was sent. If
                        // a refresh and a load-more overlap, the later value decides whether the
                        // list is replaced or appended.
                        if (success && stkResBeans != null && stkResBeans.size() != 0) {
                            if (isKind) {
                                if (page == 1) {
                                    home2Adapter.setList(stkResBeans);
                                } else {
                                    home2Adapter.addData(stkResBeans);
                                }
                            } else {
                                if (page == 1) {
                                    home1Adapter.setList(stkResBeans);
                                } else {
                                    home1Adapter.addData(stkResBeans);
                                }
                            }
                        } else if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                    int position) {
        // The cast holds for both adapters because both are filled with StkResBean items.
        StkResBean stkResBean = (StkResBean) adapter.getItem(position);
        // The details screen reads these static fields, so they must be set before startActivity.
        HomeDetailsActivity.beanUrl = stkResBean.getUrl();
        HomeDetailsActivity.beanImg = stkResBean.getThumbUrl();
        HomeDetailsActivity.beanName = stkResBean.getName();
        HomeDetailsActivity.beanDesc = stkResBean.getDesc();
        startActivity(HomeDetailsActivity.class);
    }
}
