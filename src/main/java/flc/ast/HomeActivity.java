/*
 * Home screen with three tabs whose fragments share one container; tapping a tab label shows its
 * fragment and hides the others. Each fragment is added once, tagged with its array index, and
 * after that is only hidden or shown, so its state is kept while switching tabs.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.FileFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.PlayFragment;

import meiying.bojian.jinhai.R;

public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    /**
     * Index order must match the tags "0", "1", "2" and the tab ids in onClickCallback; initData
     * may replace entries with restored instances.
     */
    private final Fragment[] fragments = {new HomeFragment(), new FileFragment(), new PlayFragment()};

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHomeTabHome.setOnClickListener(this);
        mDataBinding.tvHomeTabFile.setOnClickListener(this);
        mDataBinding.tvHomeTabPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // after a recreation the fragment manager has put the tabs back: take those, not new copies
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        showTab(0);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvHomeTabHome:
                showTab(0);
                break;
            case R.id.tvHomeTabFile:
                showTab(1);
                break;
            case R.id.tvHomeTabPlay:
                showTab(2);
                break;
        }
    }

    /**
     * For example, showTab(1) after startup hides tab 0 and adds tab 1 under tag "1"; a later
     * showTab(0) hides tab 1 and shows tab 0 without adding it again. commitNow applies this at
     * once, so isAdded() is accurate on the next call.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.flHomeContainer, fragments[index], String.valueOf(index));
        }
        transaction.commitNow();
    }
}
