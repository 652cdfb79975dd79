/*
 * Base activity that inflates its layout through data binding and then hands setup to subclasses
 * in a fixed order: first the layout id from onCreate(), then initView(), then initData(). View
 * clicks, adapter item clicks and item-child clicks are funnelled into two overridable callbacks.
 * A subclass therefore registers this activity as the listener and overrides only the callbacks.
 * One progress dialog is created lazily, cannot be cancelled, and is reused by every showDialog
 * call.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public abstract class BaseAc<DB extends ViewDataBinding> extends AppCompatActivity
    implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    protected DB mDataBinding;
    protected Context mContext;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mDataBinding is set before initView and initData run, so subclasses can use it there.
        // mContext is assigned only after the layout is set.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        mContext = this;
        initView();
        initData();
    }

    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Item-child clicks reach the same callback as item clicks, so a subclass tells them apart
        // by the view or id it receives.
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    public void showDialog(String text) {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(text);
        mDialog.show();
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    protected void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }
}
