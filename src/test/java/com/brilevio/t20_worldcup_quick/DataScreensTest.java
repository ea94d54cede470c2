/*
 * Drives the screens under Robolectric and checks what they show: the schedule's stage headers and
 * its search, the venue list and the schedule it opens, one day's matches, the squads groups and
 * the team they open, a squad list with its detail dialog, and the history list. Rows are read
 * through TestSupport's row, texts and expand helpers. Expandable lists have their headers
 * expanded first, so that match rows exist as adapter items.
 */
package com.brilevio.t20_worldcup_quick;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilevio.t20_worldcup_quick.Screens.HistoryActivity;
import com.brilevio.t20_worldcup_quick.Screens.PlayersActivity;
import com.brilevio.t20_worldcup_quick.Screens.ScheduleActivity;
import com.brilevio.t20_worldcup_quick.Screens.TeamsTabActivity;
import com.brilevio.t20_worldcup_quick.Screens.VenueActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataScreensTest {

    /**
     * Takes ScheduleActivity through its full start-up with one mode in "WhichScreen" plus the one
     * extra that mode reads.
     */
    private static ScheduleActivity schedule(String whichScreen, String extra, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleActivity.class)
                .putExtra("WhichScreen", whichScreen).putExtra(extra, value);
        return Robolectric.buildActivity(ScheduleActivity.class, intent).setup().get();
    }

    /**
     * Takes the first text of each adapter item; while every header is collapsed, the items are
     * just the headers.
     */
    private static List<String> headers(RecyclerView list) {
        List<String> headers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            headers.add(TestSupport.texts(TestSupport.row(list, i)).get(0));
        }
        return headers;
    }

    /** Expands every header, last first, and returns the texts of each match row. */
    private static List<List<String>> matches(RecyclerView list) {
        // Expanding from the bottom up keeps the positions still to be visited fixed, since each
        // expansion inserts rows only below its own header.
        for (int i = list.getAdapter().getItemCount() - 1; i >= 0; i--) {
            // Scrolling first brings that position on screen, so a view exists for it when it is
            // expanded.
            list.scrollToPosition(i);
            TestSupport.expand(list, i);
        }
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = TestSupport.row(list, i);
            // Only match rows have a date view, so headers drop out here.
            if (row.findViewById(R.id.txt_date) != null) {
                rows.add(TestSupport.texts(row));
            }
        }
        return rows;
    }

    @Test
    public void scheduleShowsEveryStageAndSearchFiltersAsYouType() {
        // Launched with no extras, the screen shows the full schedule titled "Schedule".
        ScheduleActivity screen = Robolectric.setupActivity(ScheduleActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        assertEquals("Schedule", screen.getSupportActionBar().getTitle().toString());
        assertEquals(Arrays.asList("Qualifier", "Super 10", "Semi Final", "Final"), headers(list));

        TestSupport.expand(list, 0);
        // The 4 headers plus the 12 qualifier matches opened under the first one give 16 items.
        assertEquals(16, list.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(TestSupport.row(list, 1)).containsAll(Arrays.asList(
                "8-Mar-2016", "Tue", "15:30", "Afghanistan", "Hong Kong", "HPCA Stadium, Dharamsala")));

        // Running the main looper lets the toolbar menu, and with it the search view, be built.
        shadowOf(getMainLooper()).idle();
        SearchView search = (SearchView) ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // Submit is false, so filtering follows the text change alone. Oman's three matches all
        // sit under the Qualifier stage.
        search.setQuery("Oman", false);
        assertEquals(Arrays.asList("Qualifier"), headers(list));
        List<List<String>> found = matches(list);
        assertEquals(3, found.size());
        for (List<String> match : found) {
            assertTrue(match.contains("Oman"));
        }
        search.setQuery("", false);
        // An empty query brings back all four headers, collapsed again.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void venuesListEachStadiumOnceAndOpenItsMatches() {
        VenueActivity venues = Robolectric.setupActivity(VenueActivity.class);
        ListView list = venues.findViewById(R.id.venue_listView);
        List<String> stadiums = new ArrayList<>();
        // Passing no recycled view makes each row inflate fresh before its stadium text is read.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            stadiums.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.txt_stadium)).getText().toString());
        }
        assertEquals(6, stadiums.size());
        // The set has the same size as the list only when no stadium repeats.
        assertEquals(6, new HashSet<>(stadiums).size());

        // Clicking position 1 runs VenueActivity's listener, whose Intent Robolectric records
        // instead of starting.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(venues).getNextStartedActivity();
        assertEquals("Venues", intent.getStringExtra("WhichScreen"));
        String stadium = intent.getStringExtra("Stadium");
        assertEquals(stadiums.get(1), stadium);

        // Opens the schedule with exactly the extras the click produced.
        ScheduleActivity screen = schedule("Venues", "Stadium", stadium);
        assertEquals(stadium, screen.getSupportActionBar().getTitle().toString());
        List<List<String>> found = matches((RecyclerView) screen.findViewById(R.id.recycle_view));
        assertTrue(found.size() > 1);
        for (List<String> match : found) {
            // Each row's text carries the stadium followed by ", ", as in "HPCA Stadium,
            // Dharamsala".
            assertTrue(match.toString(), match.toString().contains(stadium + ", "));
        }
    }

    @Test
    public void todaysMatchScheduleShowsOnlyThatDay() {
        ScheduleActivity screen = schedule("Today's Match", "Date", "8-Mar-2016");
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        assertEquals("Today's Match", screen.getSupportActionBar().getTitle().toString());
        List<List<String>> found = matches(list);
        // These are the same two fixtures DBHelperTest finds for this date.
        assertEquals(2, found.size());
        for (List<String> match : found) {
            assertTrue(match.contains("8-Mar-2016"));
        }
    }

    @Test
    public void squadsShowFourGroupsWithFlagsAndOpenATeam() {
        TeamsTabActivity screen = Robolectric.setupActivity(TeamsTabActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycle_view);
        assertEquals(Arrays.asList("Group 1", "Group 2", "Group A", "Group B"), headers(list));

        // Expanding Group 1 puts its first team, England, at position 1, right after the header.
        TestSupport.expand(list, 0);
        View england = TestSupport.row(list, 1);
        assertEquals(Arrays.asList("England"), TestSupport.texts(england));
        // The flag must come from the drawable state_england, checked through the resource it was
        // created from.
        assertEquals(R.drawable.state_england,
                shadowOf(((ImageView) england.findViewById(R.id.img_team_icon)).getDrawable()).getCreatedFromResId());
        // The click reaches TeamViewHolder's listener, which sends the row's name as
        // "TeamSelected".
        england.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayersActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("England", intent.getStringExtra("TeamSelected"));
    }

    private static PlayersActivity players(String team) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayersActivity.class)
                .putExtra("TeamSelected", team);
        return Robolectric.buildActivity(PlayersActivity.class, intent).setup().get();
    }

    @Test
    public void playersShowTheSquadAndOpenDetails() throws Exception {
        TestSupport.fetchFeeds();
        ListView list = players("India").findViewById(R.id.player_listView);
        assertEquals(15, list.getAdapter().getCount());
        // Position 1 is the squad's second player; the row shows the name followed by three
        // numbers.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(Arrays.asList("Vikram Kulkarni", "65", "1408", "3"), TestSupport.texts(row));

        // Tapping a player opens a dialog whose texts include the line "Team : India".
        list.performItemClick(row, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("Team : India"));

        // A team with no squad gets no adapter at all, so the list shows nothing.
        assertNull(((ListView) players("Atlantis").findViewById(R.id.player_listView)).getAdapter());
    }

    @Test
    public void historyListsSixFinals() {
        ListView list = Robolectric.setupActivity(HistoryActivity.class).findViewById(R.id.history_listView);
        // Six finals are listed. Row 1 is the 2014 final, whose winner image comes from the
        // drawable state_sri.
        assertEquals(6, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertTrue(TestSupport.texts(row).containsAll(Arrays.asList("2014", "Dhaka", "Sri Lanka", "India")));
        assertEquals(R.drawable.state_sri,
                shadowOf(((ImageView) row.findViewById(R.id.img_winner)).getDrawable()).getCreatedFromResId());
    }
}
