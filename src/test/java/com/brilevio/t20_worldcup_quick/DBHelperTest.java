/*
 * Runs DBHelper inside a Robolectric application and checks the queries and writes the screens
 * rely on. These cover fixture filters by stage, date, stadium and search text, alarms, squads and
 * top players, result and semi-final updates, and the series name and today's date. It also reads
 * the squads JSON from the assets and checks the connectivity helper. JUnit makes a new instance
 * for each test, so each test also gets its own helper. Writes are checked only through the
 * helper's own reads.
 */
package com.brilevio.t20_worldcup_quick;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;

import com.brilevio.t20_worldcup_quick.Database.DBHelper;
import com.brilevio.t20_worldcup_quick.Model.FixtureBean;
import com.brilevio.t20_worldcup_quick.Model.PlayerBean;
import com.brilevio.t20_worldcup_quick.Model.ScheduleBean;
import com.brilevio.t20_worldcup_quick.Model.Teams;
import com.brilevio.t20_worldcup_quick.Utility.NetworkUtils;
import com.brilevio.t20_worldcup_quick.Utility.Utils;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final DBHelper db = new DBHelper(app);

    /**
     * Throws IndexOutOfBoundsException when the filter matches nothing, so each call also checks
     * that some row matched.
     */
    private ScheduleBean first(String type, String date, String stadium, String screen, String search) {
        return (ScheduleBean) db.getMatchSchedule(type, date, stadium, screen, search).get(0);
    }

    @Test
    public void fixturesByStageDateStadiumAndSearch() {
        String[] stages = {"Qualifier", "Super 10", "Semi Final", "Final"};
        // The per-stage counts add up to 12 + 20 + 2 + 1 = 35, the size of the unfiltered list
        // checked next.
        int[] counts = {12, 20, 2, 1};
        for (int i = 0; i < stages.length; i++) {
            assertEquals(counts[i], db.getMatchSchedule(stages[i], null, null, "Schedule", "").size());
        }
        assertEquals(35, db.getMatchSchedule().size());

        // The "Today's Match" screen filters by date, and a null search text is accepted.
        List<Object> today = db.getMatchSchedule("Qualifier", "8-Mar-2016", null, "Today's Match", null);
        assertEquals(2, today.size());
        for (Object match : db.getMatchSchedule("Super 10", null, "Eden Gardens", "Venues", "")) {
            assertEquals("Eden Gardens", ((ScheduleBean) match).getStadium());
        }
        for (Object match : db.getMatchSchedule("Super 10", null, null, "Schedule", "Nagpur")) {
            assertEquals("Nagpur", ((ScheduleBean) match).getCity());
        }
        // A search holding a double quote must give an empty list, not an error and not a match on
        // Oman.
        assertEquals(0, db.getMatchSchedule("Qualifier", null, null, "Schedule", "O\"man").size());
    }

    @Test
    public void alarmsAreSetListedAndCancelled() {
        Cursor details = db.getMatchDetails("8-Mar-2016", "15:30");
        assertTrue(details.moveToFirst());
        assertEquals("Afghanistan", details.getString(details.getColumnIndex("team1")));
        assertEquals(1, details.getCount());
        db.close();

        // "set" marks the fixture at that date and time; the two middle values are not read back
        // here.
        db.setAlarm("8-Mar-2016", "15:30", "15", "20", "set");
        assertEquals(1, db.getAlreadySetAlarm("list", null, null).getCount());
        // In "cancel" mode, date and time narrow the lookup: 15:30 has the alarm, while 19:30 on
        // the same day has none.
        assertEquals(1, db.getAlreadySetAlarm("cancel", "8-Mar-2016", "15:30").getCount());
        assertEquals(0, db.getAlreadySetAlarm("cancel", "8-Mar-2016", "19:30").getCount());
        assertEquals("Yes", first("Qualifier", "8-Mar-2016", null, "Today's Match", "Afghanistan").getAlarm());

        // "cancel" with empty middle values clears the alarm, leaving nothing to list.
        db.setAlarm("8-Mar-2016", "15:30", "", "", "cancel");
        assertEquals(0, db.getAlreadySetAlarm("list", null, null).getCount());
    }

    @Test
    public void playersByTeamTopPlayersAndPlayerUpdates() {
        ArrayList<PlayerBean> india = db.getPlayerBeanList("India");
        assertEquals(15, india.size());

        ArrayList<PlayerBean> batsmen = db.getTop3("Batsman");
        ArrayList<PlayerBean> bowlers = db.getTop3("Bowler");
        // Ten players come back, each ranked no lower than the one after it, as the loop checks
        // pair by pair.
        assertEquals(10, batsmen.size());
        for (int i = 1; i < 10; i++) {
            assertEquals("Batsman", batsmen.get(i).getField());
            assertTrue(batsmen.get(i - 1).getRuns() >= batsmen.get(i).getRuns());
            assertEquals("Bowler", bowlers.get(i).getField());
            assertTrue(bowlers.get(i - 1).getWickets() >= bowlers.get(i).getWickets());
        }

        PlayerBean player = india.get(0);
        assertEquals("Batsman", player.getField());
        // With 99999 runs this batsman is expected first in the batting list, which the last
        // assert checks.
        player.setRuns(99999);
        ArrayList<PlayerBean> changed = new ArrayList<>();
        changed.add(player);
        assertEquals(1, db.updatePlayer(changed));
        assertEquals(player.getName(), db.getTop3("Batsman").get(0).getName());
    }

    @Test
    public void semiFinalWinnerAndSeriesUpdates() {
        FixtureBean semi = new FixtureBean();
        // Id 33 with type "Semi Final" must match exactly one row, as the returned count of 1
        // asserts.
        semi.setMatchId(33);
        semi.setMatchType("Semi Final");
        semi.setTeam1("India");
        semi.setTeam2("England");
        semi.setTeam1_img("state_india");
        semi.setTeam2_img("state_england");
        semi.setDate("29-Mar-2016");
        semi.setDay("Tue");
        semi.setTime("19:30");
        semi.setStadium("Wankhede Stadium");
        semi.setCity("Mumbai");
        semi.setCountry("India");
        ArrayList<FixtureBean> semis = new ArrayList<>();
        semis.add(semi);
        assertEquals(1, db.updateSemiFinal(semis));
        // Searching "India" finds the semi final just written, showing that the opponent and image
        // columns changed.
        ScheduleBean updated = first("Semi Final", null, null, "Schedule", "India");
        assertEquals("England", updated.getTeam2());
        assertEquals("state_india", updated.getTeam1_img());

        // The arrays are parallel: ids[i] gets texts[i]. Id 1 is the 8-Mar-2016 Afghanistan v Hong
        // Kong fixture, as the next search shows.
        assertEquals(1, db.updateWinnerInDB(new int[]{1}, new String[]{"Afghanistan won"}));
        assertEquals("Afghanistan won", first("Qualifier", "8-Mar-2016", null, "Today's Match", "Hong Kong").getWinner());

        // getSeriesName reads back each stored value by its key, "Series" or "TodayDate".
        db.updateSeriesNameAndTodayDate("T20 Cup", "9-Mar-2016", "Done");
        assertEquals("T20 Cup", db.getSeriesName("Series"));
        assertEquals("9-Mar-2016", db.getSeriesName("TodayDate"));
    }

    @Test
    public void squadsFileAndConnectivity() throws Exception {
        Teams teams = new ObjectMapper().readValue(Utils.loadJSONFromAsset(app), Teams.class);
        assertEquals(16, teams.teams.length);
        // Sixteen squads of 15 players each give 16 × 15 = 240.
        assertEquals(240, teams.getAllPlayers().size());
        assertEquals(15, teams.getTeam("Oman").players.length);
        // An unknown team name is expected to end in NullPointerException, not in an empty squad.
        try {
            teams.getTeam("Atlantis");
            fail();
        } catch (NullPointerException expected) {
        }

        assertTrue(NetworkUtils.isInternetAvailable(app));
        // Robolectric starts with an active network; clearing it must make the helper report no
        // internet.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isInternetAvailable(app));
    }
}
