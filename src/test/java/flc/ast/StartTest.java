/*
 * A Robolectric test of the launcher: its home list is filled with 12 items, and the three tab
 * buttons each make their fragment the visible one. After the activity is recreated, the fragment
 * manager must hold exactly three fragments, and the play tab must still work.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import flc.ast.fragment.FileFragment;
import flc.ast.fragment.HomeFragment;
import flc.ast.fragment.PlayFragment;
import meiying.bojian.jinhai.R;

public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsThreeTabsAndSwitchesFragments() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rvHomeList);
        // The list is filled after setup, so the test waits for an adapter with items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(12, list.getAdapter().getItemCount());

        activity.findViewById(R.id.tvHomeTabFile).performClick();
        assertTrue(visible(activity, FileFragment.class));
        activity.findViewById(R.id.tvHomeTabPlay).performClick();
        assertTrue(visible(activity, PlayFragment.class));
        activity.findViewById(R.id.tvHomeTabHome).performClick();
        assertTrue(visible(activity, HomeFragment.class));

        // recreated, the launcher takes back its three tabs instead of adding copies over them
        HomeActivity recreated = controller.recreate().get();
        // Three means the restored tabs were reused; copies added over them would raise the count.
        assertEquals(3, recreated.getSupportFragmentManager().getFragments().size());
        recreated.findViewById(R.id.tvHomeTabPlay).performClick();
        assertTrue(visible(recreated, PlayFragment.class));
    }

    /**
     * Only the first fragment of the type counts, so a duplicate could hide behind a visible first
     * copy; false when none is attached.
     */
    private static boolean visible(HomeActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.isVisible();
            }
        }
        return false;
    }
}
