/*
 * Covers the home content screens: the paged more lists, search, the details page with share, and
 * the visit record. Lists come from the server at the stk.api.base system property. Tests wait on
 * adapter counts, then check titles, spans, item names, visibility and loaded urls. Screens open
 * by clicking a view and building the next started activity from its intent. Visits are also read
 * back as the JSON array stored under HOME_RECORD.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

import flc.ast.activity.HomeDetailsActivity;
import flc.ast.activity.HomeMoreActivity;
import flc.ast.activity.HomeRecordActivity;
import flc.ast.activity.HomeSearchActivity;
import flc.ast.adapter.Home1Adapter;
import flc.ast.adapter.Home2Adapter;
import meiying.bojian.jinhai.R;
import stark.common.basic.utils.SPUtil;

public class HomeContentTest extends AppTestBase {

    @Test
    public void moreListsBothKindsRefreshAndLoadMore() throws Exception {
        HomeActivity home = home();
        HomeMoreActivity more = open(home, R.id.tvHomeMore1, HomeMoreActivity.class);
        RecyclerView list = more.findViewById(R.id.rvHomeMoreList);
        // The first page of the more list holds 12 items in a three-column grid.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(more.getString(R.string.home_subtitle1), text(more, R.id.tvHomeMoreTitle));
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertTrue(list.getAdapter() instanceof Home1Adapter);

        SmartRefreshLayout refresh = more.findViewById(R.id.refreshHomeMore);
        assertTrue(refresh.autoLoadMore());
        // Loading more appends page 2, bringing the list to 15 with "Backing up videos" last.
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        assertEquals("Backing up videos", ((Home1Adapter) list.getAdapter()).getItem(14).getName());
        settle();
        // Loading another page that returns nothing must leave the 15 items in place.
        assertTrue(refresh.autoLoadMore()); // page 3 is empty: the list stays
        settle();
        assertEquals(15, list.getAdapter().getItemCount());
        assertTrue(refresh.autoRefresh());
        // A refresh drops the appended pages, going back to the first 12.
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        HomeMoreActivity kinds = open(home, R.id.tvHomeMore2, HomeMoreActivity.class);
        RecyclerView kindList = kinds.findViewById(R.id.rvHomeMoreList);
        waitFor(() -> kindList.getAdapter().getItemCount() == 12);
        assertEquals(kinds.getString(R.string.home_subtitle2), text(kinds, R.id.tvHomeMoreTitle));
        assertEquals(2, ((GridLayoutManager) kindList.getLayoutManager()).getSpanCount());
        assertTrue(kindList.getAdapter() instanceof Home2Adapter);
        assertEquals("Travel", ((Home2Adapter) kindList.getAdapter()).getItem(0).getName());

        String base = System.getProperty("stk.api.base");
        // Port 1 on localhost refuses connections, so this load more fails. The finally block
        // restores the base url for the calls after it.
        System.setProperty("stk.api.base", "http://127.0.0.1:1"); // the server can't be reached
        try {
            assertTrue(((SmartRefreshLayout) kinds.findViewById(R.id.refreshHomeMore)).autoLoadMore());
            settle();
        } finally {
            System.setProperty("stk.api.base", base);
        }
        // The failed page leaves the 12 loaded kinds untouched.
        assertEquals(12, kindList.getAdapter().getItemCount());

        clickItem(kindList, 1);
        HomeDetailsActivity details = next(kinds, HomeDetailsActivity.class);
        assertEquals("Food", text(details, R.id.tvHomeDetailsName));
    }

    @Test
    public void searchListsResultsOrEmptyImageAndNeedsText() {
        HomeActivity home = home();
        ((EditText) home.findViewById(R.id.etHomeSearch)).setText("video");
        HomeSearchActivity search = open(home, R.id.tvHomeSearch, HomeSearchActivity.class);
        RecyclerView list = search.findViewById(R.id.rvSearchList);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        EditText field = search.findViewById(R.id.etHomeSearch);
        assertEquals("video", field.getText().toString());
        // The query "video" yields two results, and item 1 opens "Convert a video".
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.llHomeSearchView).getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.ivHomeSearchNoData).getVisibility());
        clickItem(list, 1);
        assertEquals("Convert a video", text(next(search, HomeDetailsActivity.class), R.id.tvHomeDetailsName));

        field.setText("zzz");
        search.findViewById(R.id.ivHomeSearchStart).performClick();
        // A query with no matches shows the empty image and hides the list.
        waitFor(() -> search.findViewById(R.id.ivHomeSearchNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        search.findViewById(R.id.ivHomeSearchClear).performClick();
        assertEquals("", field.getText().toString());
        // Searching with an empty field starts no search and only shows a prompt toast.
        search.findViewById(R.id.ivHomeSearchStart).performClick();
        assertEquals(search.getString(R.string.please_input_search_name), latestToast());
    }

    @Test
    public void detailsShowPageShareAndRecordVisits() throws Exception {
        HomeActivity home = home();
        String base = System.getProperty("stk.api.base");
        clickItem(home.findViewById(R.id.rvHomeList), 0);
        HomeDetailsActivity details = next(home, HomeDetailsActivity.class);
        assertEquals("Steady handheld shots", text(details, R.id.tvHomeDetailsName));
        WebView web = details.findViewById(R.id.myWebView);
        // Item 0 of the home list loads page 1 under the api base in the web view.
        assertEquals(base + "/page/1", shadowOf(web).getLastLoadedUrl());

        details.findViewById(R.id.ivHomeDetailsShare).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(base + "/page/1", share.getStringExtra(Intent.EXTRA_TEXT));
        // Opening the details screen has stored one visit.
        assertEquals(1, records().length());

        clickItem(home.findViewById(R.id.rvHomeList), 1);
        next(home, HomeDetailsActivity.class);
        clickItem(home.findViewById(R.id.rvHomeList), 0);
        next(home, HomeDetailsActivity.class);
        // Opening page 2 and then page 1 again keeps two records with page 1 last, so a repeat
        // visit is moved rather than added twice.
        JSONArray records = records(); // the repeated visit moved to the end
        assertEquals(2, records.length());
        assertEquals(base + "/page/2", records.getJSONObject(0).getString("url"));
        assertEquals(base + "/page/1", records.getJSONObject(1).getString("url"));
    }

    @Test
    public void recordListsNewestFirstOpensDetailsAndClears() throws Exception {
        HomeActivity home = home();
        HomeRecordActivity empty = open(home, R.id.tvHomeRecord, HomeRecordActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ivHomeRecordNoData).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rvRecordList).getVisibility());

        clickItem(home.findViewById(R.id.rvHomeList), 0);
        next(home, HomeDetailsActivity.class);
        clickItem(home.findViewById(R.id.rvHomeList), 1);
        next(home, HomeDetailsActivity.class);
        HomeRecordActivity record = open(home, R.id.tvHomeRecord, HomeRecordActivity.class);
        RecyclerView list = record.findViewById(R.id.rvRecordList);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.ivHomeRecordNoData).getVisibility());
        // The record screen lists newest first, so row 0 is page 2, "Light from the side", visited
        // second.
        assertEquals(2, list.getAdapter().getItemCount());
        clickItem(list, 0);
        assertEquals("Light from the side",
                ((TextView) list.getChildAt(0).findViewById(R.id.tvHomeRecordItemName)).getText().toString());
        HomeDetailsActivity details = next(record, HomeDetailsActivity.class);
        assertEquals("Light from the side", text(details, R.id.tvHomeDetailsName));
        assertTrue(shadowOf((WebView) details.findViewById(R.id.myWebView)).getLastLoadedUrl().endsWith("/page/2"));

        record.findViewById(R.id.tvHomeRecordClear).performClick();
        // Clearing is checked after 500 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, record.findViewById(R.id.ivHomeRecordNoData).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, records().length());
    }

    private JSONArray records() throws Exception {
        // Visits are read back as the JSON array stored under the HOME_RECORD key.
        return new JSONArray(SPUtil.getString(app, "HOME_RECORD", ""));
    }

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rvHomeList);
        // The home list loads asynchronously; callers rely on it being filled before they click
        // items.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return home;
    }

    private static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        return next(from, type);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the clicked view started exactly the expected screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void settle() {
        // This no-argument form runs 40 rounds of 100 ms looper time plus 20 ms of real sleep:
        // about 4 s of looper time and at least 0.8 s of wall time. That lets network callbacks
        // post back even when nothing signals their end.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
