/*
 * Tests of the share, rate, feedback and page-link actions, reached both from the home drawer and
 * from the options menu of several screens. Each action is checked by the action and data of the
 * intent it starts. They also cover the version check that PreferencesHelper backs on each home
 * launch, and the banner that every screen shows. assertStarted consumes the next started intent,
 * so each check must follow the action it checks, one to one.
 */
package com.brilevio.t20_worldcup_quick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brilevio.t20_worldcup_quick.Screens.DetailScore;
import com.brilevio.t20_worldcup_quick.Screens.HistoryActivity;
import com.brilevio.t20_worldcup_quick.Screens.PlayersActivity;
import com.brilevio.t20_worldcup_quick.Screens.PointsTableActivity;
import com.brilevio.t20_worldcup_quick.Screens.ScheduleActivity;
import com.brilevio.t20_worldcup_quick.Screens.TeamsTabActivity;
import com.brilevio.t20_worldcup_quick.Screens.ToptenActivity;
import com.brilevio.t20_worldcup_quick.Screens.VenueActivity;
import com.brilevio.t20_worldcup_quick.Utility.PreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * The package name appears both in the store link and in the share text.
     */
    private static final String PACKAGE = "com.brilevio.t20_worldcup_quick";

    private static void assertStarted(Activity screen, String action, String data) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        // A null data argument marks the share intent, which carries no data and is checked
        // instead by a store link naming this package in EXTRA_TEXT.
        if (data != null) {
            assertEquals(data, intent.getDataString());
        } else {
            assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + PACKAGE));
        }
    }

    /**
     * The options menu uses its own item ids but must start the same four intents as the drawer
     * items.
     */
    private static void assertOptionsMenu(Activity screen) {
        shadowOf(screen).clickMenuItem(R.id.menu_share_app);
        assertStarted(screen, Intent.ACTION_SEND, null);
        shadowOf(screen).clickMenuItem(R.id.menu_rate_app);
        assertStarted(screen, Intent.ACTION_VIEW, "market://details?id=" + PACKAGE);
        shadowOf(screen).clickMenuItem(R.id.menu_feedback);
        // Feedback goes out as ACTION_SENDTO with a mailto URI.
        assertStarted(screen, Intent.ACTION_SENDTO, "mailto:feedback@brilevio.example");
        shadowOf(screen).clickMenuItem(R.id.menu_facebook);
        assertStarted(screen, Intent.ACTION_VIEW, "https://www.facebook.com/brilevio.apps");
    }

    @Test
    public void shareRateFeedbackAndFacebookStartTheirIntents() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        NavigationView nav = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.shareApp_menu));
        assertStarted(home, Intent.ACTION_SEND, null);
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.rateUs_menu));
        assertStarted(home, Intent.ACTION_VIEW, "market://details?id=" + PACKAGE);
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.feedback_menu));
        assertStarted(home, Intent.ACTION_SENDTO, "mailto:feedback@brilevio.example");
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.likeUs_menu));
        assertStarted(home, Intent.ACTION_VIEW, "https://www.facebook.com/brilevio.apps");

        assertOptionsMenu(home);
        assertOptionsMenu(Robolectric.setupActivity(HistoryActivity.class));
        assertOptionsMenu(Robolectric.setupActivity(PointsTableActivity.class));
    }

    @Test
    public void updateCheckRecordsFirstRunAndTellsOnceOfANewerVersion() {
        Context app = RuntimeEnvironment.getApplication();
        // The first launch records that the first run has happened and stores version 1.1 without
        // showing a toast; the delta of 0 demands an exact float match.
        Robolectric.setupActivity(HomeActivity.class);
        PreferencesHelper prefs = new PreferencesHelper(app);
        assertFalse(prefs.isFirstTimeInstall());
        assertEquals(1.1f, prefs.getCurrentVersion(), 0f);
        assertEquals(0, ShadowToast.shownToastCount());

        // A second launch with the version unchanged shows no toast either.
        Robolectric.setupActivity(HomeActivity.class);
        assertEquals(0, ShadowToast.shownToastCount());

        // Setting the stored version back to 1.0 makes the next launch look like an update. It
        // then toasts and stores 1.1, so the launch after that adds no toast and the count stays
        // at 1.
        prefs.setCurrentVersion(1.0f);
        Robolectric.setupActivity(HomeActivity.class);
        assertEquals("App updated to version 1.1", ShadowToast.getTextOfLatestToast());
        assertEquals(1.1f, new PreferencesHelper(app).getCurrentVersion(), 0f);
        Robolectric.setupActivity(HomeActivity.class);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyScreenShowsItsBanner() {
        Class<?>[] screens = {HomeActivity.class, HistoryActivity.class, ToptenActivity.class,
                PointsTableActivity.class, ScheduleActivity.class, TeamsTabActivity.class,
                VenueActivity.class, PlayersActivity.class, DetailScore.class};
        for (Class<?> screen : screens) {
            // One intent carries both extras, TeamSelected and MatchId, so screens that read
            // either one can start.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("TeamSelected", "Oman").putExtra("MatchId", "4012");
            // The array holds Class<?>, so it is cast to an Activity class unchecked.
            ViewGroup banner = Robolectric.buildActivity((Class<? extends Activity>) screen, intent)
                    .setup().get().findViewById(R.id.adView);
            // The screen's class name is the assertion message, so a failure names the screen
            // without a banner.
            assertEquals(screen.getName(), "Ad", ((TextView) banner.getChildAt(0)).getText().toString());
        }
    }
}
