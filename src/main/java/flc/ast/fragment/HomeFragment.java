/*
 * Home tab: shows a resource list loaded from StkResApi in a vertical RecyclerView, and opens
 * other activities from four text buttons and from list items. Data reaches each opened activity
 * through static fields that this fragment sets just before startActivity, so the target sees
 * whatever was written last. home3Adapter is created in initView, and the asynchronous result in
 * initData fills it.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import callback.ResultCallback;

import flc.ast.activity.HomeDetailsActivity;
import flc.ast.activity.HomeMoreActivity;
import flc.ast.activity.HomeRecordActivity;
import flc.ast.activity.HomeSearchActivity;
import flc.ast.adapter.Home3Adapter;
import flc.ast.databinding.FragmentHomeBinding;

import java.util.List;

import meiying.bojian.jinhai.R;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.bean.StkResBean;

public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

    private Home3Adapter home3Adapter;

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // Registers the fragment itself as click listener on the four buttons; onClickCallback
        // below tells them apart by view id.
        mDataBinding.tvHomeSearch.setOnClickListener(this);
        mDataBinding.tvHomeRecord.setOnClickListener(this);
        mDataBinding.tvHomeMore1.setOnClickListener(this);
        mDataBinding.tvHomeMore2.setOnClickListener(this);
        mDataBinding.rvHomeList.setLayoutManager(new LinearLayoutManager(mContext));
        home3Adapter = new Home3Adapter();
        mDataBinding.rvHomeList.setAdapter(home3Adapter);
        // Looks up the tapped bean by position and copies its url, thumbnail url, name and
        // description into HomeDetailsActivity's static fields. The details screen gets them this
        // way, not through intent extras, so the copy must happen before startActivity.
        home3Adapter.setOnItemClickListener((adapter, view, position) -> {
            StkResBean stkResBean = home3Adapter.getItem(position);
            HomeDetailsActivity.beanUrl = stkResBean.getUrl();
            HomeDetailsActivity.beanImg = stkResBean.getThumbUrl();
            HomeDetailsActivity.beanName = stkResBean.getName();
            HomeDetailsActivity.beanDesc = stkResBean.getDesc();
            startActivity(HomeDetailsActivity.class);
        });
    }

    @Override
    public void initData() {
        StkResApi.getTagResourceList(this, "http://content-api.example/api/tag/getTagResourceList/T3xRmeaIrjv",
                StkResApi.createParamMap(1, 12), new ResultCallback<List<StkResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable List<StkResBean> stkResBeans) {
                        // On failure or a null list the adapter keeps its current items, so the
                        // list stays empty if the first load fails; nothing is shown to the user.
                        if (success && stkResBeans != null) {
                            home3Adapter.setList(stkResBeans);
                        }
                    }
                });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvHomeSearch:
                // The edit text is read at click time, so an untouched field passes an empty
                // string.
                HomeSearchActivity.searchText = mDataBinding.etHomeSearch.getText().toString();
                startActivity(HomeSearchActivity.class);
                break;
            case R.id.tvHomeRecord:
                startActivity(HomeRecordActivity.class);
                break;
            case R.id.tvHomeMore1:
                // isKind is set to false for the first More button and to true for the second
                // before the same activity starts.
                HomeMoreActivity.isKind = false;
                startActivity(HomeMoreActivity.class);
                break;
            case R.id.tvHomeMore2:
                HomeMoreActivity.isKind = true;
                startActivity(HomeMoreActivity.class);
                break;
        }
    }
}
