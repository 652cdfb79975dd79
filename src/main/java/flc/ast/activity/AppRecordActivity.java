/*
 * Lists saved APK export records from the AeExporter singleton and keeps the list in step with it.
 * initData registers this activity as an exporter listener and reads the records through RxUtil's
 * background step. After that, the add and delete callbacks change the adapter directly, and
 * onDestroy unregisters the listener. Tapping a row opens an AppRecordPopup anchored to that row,
 * which can ask the exporter to delete the record or launch an install of the exported file.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.apkextract.lib.model.AeExporter;

import flc.ast.BaseAc;
import flc.ast.adapter.AppRecordAdapter;
import flc.ast.databinding.ActivityAppRecordBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import meiying.bojian.jinhai.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

public class AppRecordActivity extends BaseAc<ActivityAppRecordBinding> implements AeExporter.IListener
{
    /**
     * Holds the rows shown in the list; the initial load result, both exporter callbacks and the
     * item-click handler all read or replace its data.
     */
    private AppRecordAdapter appAdapter;

    @Override
    public int onCreate()
    {
        return R.layout.activity_app_record;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removes the registration made in initData so the exporter stops calling back into a
        // destroyed activity.
        AeExporter.getInstance().delListener(this);
    }

    @Override
    public void initView()
    {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivAppRecordBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        mDataBinding.list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        appAdapter = new AppRecordAdapter();
        mDataBinding.list.setAdapter(appAdapter);
        // Row taps are handled by onItemClickCallback below.
        appAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData()
    {
        // Registering here means later add and delete events update the list without another full
        // load.
        AeExporter.getInstance().addListener(this);
        getExportData();
    }

    private void getExportData()
    {
        // The loading dialog stays up until accept receives the background result.
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<List<AeExportInfo>>()
        {
            @Override
            public void accept(List<AeExportInfo> beans)
            {
                dismissDialog();
                // An empty result swaps the list for the no-data view; zero records shows noData
                // and hides the RecyclerView.
                if (beans.size() > 0)
                {
                    appAdapter.setList(beans);
                    mDataBinding.list.setVisibility(View.VISIBLE);
                    mDataBinding.noData.setVisibility(View.GONE);
                } else
                {
                    mDataBinding.list.setVisibility(View.GONE);
                    mDataBinding.noData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<AeExportInfo>> emitter)
            {
                // Runs in RxUtil's background step; the single emitted list is what accept
                // receives.
                emitter.onNext(AeExporter.getInstance().getExportInfos());
            }
        });
    }

    @Override
    public void onAddExportInfo(AeExportInfo info)
    {
        // Reloads the whole list from the exporter instead of inserting only info, then shows the
        // list because a record was just added.
        appAdapter.setList(AeExporter.getInstance().getExportInfos());
        mDataBinding.list.setVisibility(View.VISIBLE);
        mDataBinding.noData.setVisibility(View.GONE);
    }

    @Override
    public void onDelExportInfo(AeExportInfo info)
    {
        // Removes only the matching row; the no-data view is then chosen from how many rows
        // remain, so removing the last one shows noData.
        appAdapter.remove(info);
        if (appAdapter.getValidData().size() == 0)
        {
            mDataBinding.noData.setVisibility(View.VISIBLE);
        } else
        {
            mDataBinding.noData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        // Position is the adapter index of the tapped row, and the popup is anchored to the tapped
        // view.
        AeExportInfo entity = appAdapter.getItem(position);

        showMore(view, entity);
    }

    private void showMore(View view, AeExportInfo item)
    {
        BasePopupView attachPopupView =
            new XPopup.Builder(this)
                .hasShadowBg(false)
                .atView(view)
                .asCustom(new AppRecordPopup(this, mContext, item));
        attachPopupView.show();
    }
}
