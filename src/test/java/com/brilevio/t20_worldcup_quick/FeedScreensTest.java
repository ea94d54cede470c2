/*
 * Tests of the points-table and top-players screens. Both read the feed cache files rather than
 * the network, so they are filled only after TestSupport.fetchFeeds has downloaded every feed. The
 * last test runs without the cache and checks that both screens stay empty. It also checks that
 * the two async task classes fail quietly: NetworkAsyncTask writes no file for an unserved
 * address, and NetworkAsyncTaskMapper hands its callback null.
 */
package com.brilevio.t20_worldcup_quick;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brilevio.t20_worldcup_quick.Model.POJO_Match;
import com.brilevio.t20_worldcup_quick.Screens.PointsTableActivity;
import com.brilevio.t20_worldcup_quick.Screens.ToptenActivity;
import com.brilevio.t20_worldcup_quick.Utility.AsyncParamsContainer;
import com.brilevio.t20_worldcup_quick.Utility.NetworkAsyncTask;
import com.brilevio.t20_worldcup_quick.Utility.NetworkAsyncTaskMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedScreensTest {

    @Test
    public void pointsTableListsBothGroupsHighestPointsFirst() throws Exception {
        TestSupport.fetchFeeds();
        PointsTableActivity screen = Robolectric.setupActivity(PointsTableActivity.class);
        RecyclerView table = screen.findViewById(R.id.recycle_view);

        List<String> teams = new ArrayList<>();
        List<Integer> points = new ArrayList<>();
        // Rows are built and bound through TestSupport.row, so every position is read even if the
        // list has not laid it out on screen.
        for (int i = 0; i < table.getAdapter().getItemCount(); i++) {
            android.view.View row = TestSupport.row(table, i);
            teams.add(((TextView) row.findViewById(R.id.teamName_textView)).getText().toString());
            points.add(Integer.valueOf(((TextView) row.findViewById(R.id.points_textView)).getText().toString()));
        }
        // The two groups of four are listed one after the other, each sorted by points from high
        // to low: 6, 5, 4, 3 and then 2, 2, 0, 0.
        assertEquals(Arrays.asList("West Indies", "New Zealand", "England", "Australia",
                "South Africa", "India", "Sri Lanka", "Pakistan"), teams);
        assertEquals(Arrays.asList(6, 5, 4, 3, 2, 2, 0, 0), points);
    }

    @Test
    public void topPlayersListBothSectionsAndTappingShowsBatsmanDetails() throws Exception {
        TestSupport.fetchFeeds();
        ToptenActivity screen = Robolectric.setupActivity(ToptenActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        // With both sections collapsed, positions 0 and 1 are the two section headers.
        assertEquals("Run Machines", TestSupport.texts(TestSupport.row(list, 0)).get(0));
        assertEquals("Wicket Takers", TestSupport.texts(TestSupport.row(list, 1)).get(0));

        // The second header is expanded first while it is still at position 1; expanding position
        // 0 first would push it further down the list.
        TestSupport.expand(list, 1);
        TestSupport.expand(list, 0);
        // The 12 rows are the two headers plus ten players.
        assertEquals(12, list.getAdapter().getItemCount());
        android.view.View batsman = TestSupport.row(list, 1);
        // These are the row's visible texts in layout order: the name and then three figures.
        assertEquals(Arrays.asList("Delroy Baptiste", "3", "212", "84*"), TestSupport.texts(batsman));

        batsman.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> details = TestSupport.texts(dialog.getWindow().getDecorView());
        assertTrue(details.toString(), details.containsAll(Arrays.asList("Delroy Baptiste",
                "DOB : 1990-04-12", "Team : West Indies", "Batting : Right Hand",
                "Nationality : West Indies", "3", "212", "143.24")));
        // Dismissing makes the check at 165 meaningful. If the bowler tap opened no new dialog,
        // the latest dialog is still this dismissed one, which is not showing.
        dialog.dismiss();

        // Position 7 lies in the second section, below its header, so it is a bowler row.
        android.view.View bowler = TestSupport.row(list, 7);
        assertEquals(Arrays.asList("Dan Prescott"), TestSupport.texts(bowler).subList(0, 1));
        bowler.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void missingOrUnservedFeedsLeaveScreensEmpty() throws Exception {
        // No feeds were fetched in this test, so no cache exists and the table gets no adapter at
        // all.
        PointsTableActivity points = Robolectric.setupActivity(PointsTableActivity.class);
        assertNull(((RecyclerView) points.findViewById(R.id.recycle_view)).getAdapter());
        ToptenActivity top = Robolectric.setupActivity(ToptenActivity.class);
        RecyclerView list = top.findViewById(R.id.recycle_view);
        // The top-players screen still sets an adapter holding its two headers; expanding one with
        // no players under it leaves the count at 2.
        TestSupport.expand(list, 0);
        assertEquals(2, list.getAdapter().getItemCount());

        // get blocks for up to 10 seconds until the task has finished, so the cache check below
        // cannot run before it.
        new NetworkAsyncTask().execute(new AsyncParamsContainer("http://scores.example/missing",
                "Missing.txt", RuntimeEnvironment.getApplication())).get(10, TimeUnit.SECONDS);
        assertFalse(TestSupport.cached("Missing.txt"));

        // A one-element array lets the lambda store its result; the "unset" value tells "not
        // called yet" apart from a delivered null.
        Object[] result = {"unset"};
        new NetworkAsyncTaskMapper(res -> result[0] = res).execute(
                new AsyncParamsContainer("https://scores.example/match/1", POJO_Match.class));
        TestSupport.until(() -> result[0] == null);
    }
}
