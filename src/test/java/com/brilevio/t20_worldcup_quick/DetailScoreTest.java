/*
 * Robolectric tests of the match-detail screen, started with a match id and two short team names
 * as intent extras. Its data comes from background downloads, so each test first waits until the
 * commentary list has an adapter, then reads the scorecard views. The first test also checks three
 * things through the status line: the refresh menu item fetches again, the passing of time fetches
 * again, and nothing is fetched after the activity is destroyed. The second checks that a match
 * without commentary still shows its score and an empty list.
 */
package com.brilevio.t20_worldcup_quick;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.brilevio.t20_worldcup_quick.Screens.DetailScore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailScoreTest {

    /**
     * Status text expected for match 4012; fetchedAgain compares against it to tell that a fetch
     * has rewritten the line.
     */
    private static final String STATUS = "Pakistan need 41 runs from 27 balls";

    private static String text(DetailScore screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clears the status line, then waits until a fetch has written it again. */
    private static void fetchedAgain(DetailScore screen, Runnable trigger) throws Exception {
        TextView status = screen.findViewById(R.id.txt_match_final_status);
        status.setText("");
        trigger.run();
        TestSupport.until(() -> STATUS.equals(status.getText().toString()));
    }

    @Test
    public void showsTheScorecardAndRefreshes() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailScore.class)
                .putExtra("MatchId", "4012").putExtra("Team1Name", "IND").putExtra("Team2Name", "PAK");
        // setup() drives the activity through create, start, resume and visible, so any download
        // begun in those callbacks is already running.
        ActivityController<DetailScore> controller = Robolectric.buildActivity(DetailScore.class, intent).setup();
        DetailScore screen = controller.get();
        RecyclerView commentary = screen.findViewById(R.id.recycle_view);
        // The adapter is set only once the downloaded data has arrived, so its presence is the
        // signal that the scorecard views are filled.
        TestSupport.until(() -> commentary.getAdapter() != null);

        // The title joins the Team1Name and Team2Name extras with " V/S ".
        assertEquals("IND V/S PAK", screen.getSupportActionBar().getTitle().toString());
        assertEquals(STATUS, text(screen, R.id.txt_match_final_status));
        assertEquals("India 158/6(20)", text(screen, R.id.txt_team_1_score));
        // 158 runs over 20 overs gives 7.90, shown to two decimals.
        assertEquals("RR : 7.90", text(screen, R.id.txt_team_1_run_rate));
        assertEquals("Pakistan 118/4(15.3)", text(screen, R.id.txt_team_2_score));
        // 7.61 is 118 divided by 15.5, that is 15 overs and 3 of 6 balls, not 118 divided by 15.3,
        // which would give 7.71.
        assertEquals("RR : 7.61", text(screen, R.id.txt_team_2_run_rate));
        assertEquals("Vikram Kulkarni", text(screen, R.id.txt_bat_name_1));
        assertEquals("71", text(screen, R.id.txt_bat_run_1));
        assertEquals("Usman Siddiqui*", text(screen, R.id.txt_bat_name_2));
        assertEquals("38", text(screen, R.id.txt_bat_ball_2));
        assertEquals("Zeeshan Awan", text(screen, R.id.txt_bowl_name_1));
        assertEquals("Amit Kashyap", text(screen, R.id.txt_bowl_name_2));
        assertEquals("1", text(screen, R.id.txt_bowl_wicket_2));
        assertEquals(5, commentary.getAdapter().getItemCount());

        fetchedAgain(screen, () -> shadowOf(screen).clickMenuItem(R.id.menu_refresh));
        // Moving the fake clock on 3 seconds must trigger another fetch, so the screen schedules
        // its next refresh on the main looper within that time.
        fetchedAgain(screen, () -> shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3)));

        // After destroy, the clock is moved twice as far as above. A real sleep follows because
        // downloads run on real threads that the fake clock does not drive. The final idle then
        // delivers anything they posted, so an empty status shows that no refresh ran.
        controller.pause().stop().destroy();
        TextView status = screen.findViewById(R.id.txt_match_final_status);
        status.setText("");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        Thread.sleep(500);
        shadowOf(getMainLooper()).idle();
        assertEquals("", status.getText().toString());
    }

    @Test
    public void aMatchWithoutCommentaryShowsTheScoreAndAnEmptyList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailScore.class)
                .putExtra("MatchId", "4014").putExtra("Team1Name", "NZ").putExtra("Team2Name", "AUS");
        DetailScore screen = Robolectric.buildActivity(DetailScore.class, intent).setup().get();
        RecyclerView commentary = screen.findViewById(R.id.recycle_view);
        TestSupport.until(() -> commentary.getAdapter() != null);
        // A side that has not batted is expected as name, then 0/0, then (0).
        assertEquals("New Zealand 0/0(0)", text(screen, R.id.txt_team_1_score));
        // The adapter is still set when there is no commentary; it simply holds zero items.
        assertEquals(0, commentary.getAdapter().getItemCount());
    }
}
