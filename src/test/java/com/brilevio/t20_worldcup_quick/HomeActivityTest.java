/*
 * Robolectric tests of the home screen, each on a fresh HomeActivity built by open(). They cover
 * the toolbar, drawer and banner, and the caching of each feed at start. They also cover the
 * match-card pager and its arrows, and what tapping a card does with the network on and off. The
 * rest check the news list and its Picasso images, the drawer items that open other screens, and
 * the rule that decides when today's match can be opened.
 */
package com.brilevio.t20_worldcup_quick;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilevio.t20_worldcup_quick.Screens.DetailScore;
import com.brilevio.t20_worldcup_quick.Screens.HistoryActivity;
import com.brilevio.t20_worldcup_quick.Screens.PointsTableActivity;
import com.brilevio.t20_worldcup_quick.Screens.ScheduleActivity;
import com.brilevio.t20_worldcup_quick.Screens.TeamsTabActivity;
import com.brilevio.t20_worldcup_quick.Screens.ToptenActivity;
import com.brilevio.t20_worldcup_quick.Screens.VenueActivity;
import com.brilevio.t20_worldcup_quick.Utility.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private HomeActivity open() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void opensWithToolbarDrawerAndBanner() {
        HomeActivity home = open();

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // isShown is true only if the toolbar and every ancestor are visible and attached to a
        // window.
        assertTrue(home.getSupportActionBar() != null && toolbar.isShown());
        assertNotNull(((DrawerLayout) home.findViewById(R.id.drawer_layout)).findViewById(R.id.nav_view));
        ViewGroup banner = home.findViewById(R.id.adView);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
    }

    @Test
    public void startCachesEveryFeedInItsFile() throws Exception {
        HomeActivity home = open();
        // The path at each index belongs to the cache file at the same index of FEED_FILES. Each
        // cached file must equal, as a string, the document the feed server reads from the
        // feedserver.documents directory.
        String[] paths = {"news", "points", "list", "top_bat", "top_bowl"};
        for (int i = 0; i < paths.length; i++) {
            String file = TestSupport.FEED_FILES[i];
            // Downloads run on background threads, so each file is waited for before it is read.
            TestSupport.until(() -> TestSupport.cached(file));
            String served = new String(Files.readAllBytes(Paths.get(
                    System.getProperty("feedserver.documents"), paths[i] + ".json")), "UTF-8");
            assertEquals(served, FileUtils.readFromFile(home, file));
        }
    }

    private ViewPager cards(HomeActivity home) throws Exception {
        ViewPager pager = home.findViewById(R.id.viewPager);
        TestSupport.until(() -> pager.getAdapter() != null);
        return pager;
    }

    /** The card at position, made by the pager's FragmentPagerAdapter under its usual tag. */
    private View card(HomeActivity home, int position) {
        // Switching without smooth scrolling and then idling lets the pager attach the fragment.
        // The tag has the form "android:switcher:" + pager id + ":" + position, the one a
        // FragmentPagerAdapter gives its fragments.
        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(position, false);
        shadowOf(getMainLooper()).idle();
        return home.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position).getView();
    }

    @Test
    public void matchCardsShowEachMatchAndArrowsPage() throws Exception {
        HomeActivity home = open();
        ViewPager pager = cards(home);

        assertEquals(3, pager.getAdapter().getCount());
        View live = card(home, 0);
        assertEquals(Arrays.asList("IND", "PAK"), Arrays.asList(
                text(live, R.id.team1_name_textView), text(live, R.id.team2_name_textView)));
        // Cards show short team names with a space before the overs, unlike the full names on the
        // detail screen.
        assertEquals("IND 158/6 (20)", text(live, R.id.first_textView));
        assertEquals("PAK 118/4 (15.3)", text(live, R.id.second_textView));
        assertEquals("PAK need 41 runs from 27 balls", text(live, R.id.fourth_textView));
        // A flag is identified by the resource id its drawable was created from.
        assertEquals(R.drawable.state_pak, flag(live, R.id.team2_image));
        // The second card is a match not yet started, so its last line shows the start time
        // instead of a result.
        assertEquals("Tomorrow, 15:30 local", text(card(home, 1), R.id.fourth_textView));

        ViewGroup arrows = home.findViewById(R.id.viewPagerArrowIndicator);
        // On the first card only the forward arrow is visible, and clicking it moves to card 1. On
        // the last card, card 2, only the back arrow is left, and it also leads to card 1.
        pager.setCurrentItem(0, false);
        shadowOf(getMainLooper()).idle();
        List<View> shown = shownArrows(arrows);
        assertEquals(1, shown.size());
        shown.get(0).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2, false);
        shadowOf(getMainLooper()).idle();
        shownArrows(arrows).get(0).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    private static List<View> shownArrows(ViewGroup arrows) {
        List<View> shown = new java.util.ArrayList<>();
        for (int i = 0; i < arrows.getChildCount(); i++) {
            View child = arrows.getChildAt(i);
            // Only visible TextView children count as arrows; any other child of the indicator is
            // skipped.
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                shown.add(child);
            }
        }
        return shown;
    }

    private static int flag(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void tappingACardOpensTheScoreOrSaysWhy() throws Exception {
        HomeActivity home = open();
        ViewPager pager = cards(home);

        // The extras checked here are the same three that DetailScoreTest passes when it starts
        // the screen directly.
        card(home, 0).findViewById(R.id.match_card_id).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailScore.class.getName(), detail.getComponent().getClassName());
        assertEquals("4012", detail.getStringExtra("MatchId"));
        assertEquals("IND", detail.getStringExtra("Team1Name"));
        assertEquals("PAK", detail.getStringExtra("Team2Name"));

        card(home, 1).findViewById(R.id.match_card_id).performClick();
        assertEquals("Match not yet started", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes each intent it returns, so null means this tap started
        // nothing new.
        assertNull(shadowOf(home).getNextStartedActivity());

        // A null active network makes the app treat the device as offline, so the tap only shows a
        // toast.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        card(home, 0).findViewById(R.id.match_card_id).performClick();
        assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void newsShowsTheCachedStories() throws Exception {
        // The news list is read from its cache file when the screen is created, so the feeds are
        // fetched before open.
        TestSupport.fetchFeeds();
        HomeActivity home = open();
        RecyclerView news = home.findViewById(R.id.recycle_view);
        assertEquals(3, news.getAdapter().getItemCount());
        // Children exist only after layout, which needs the main looper idled, hence the wait.
        TestSupport.until(() -> news.getChildCount() > 0);

        List<String> first = TestSupport.texts(news.getChildAt(0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("Siddiqui keeps Pakistan in the hunt",
                "Tue, 15 Mar 2016 21:10", "A brisk fifty leaves the chase against India finely poised.")));
        // The first story's picture is served, so it takes the placeholder's place; the third's answers
        // 404, so Picasso puts its error art there. Picasso retries after a delay on its own looper,
        // so the fake clock is moved on.
        TestSupport.until(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The loop ends once the image is neither the placeholder tbd_icon nor the error image
            // state_hk, that is, once a downloaded bitmap is set.
            int shown = flag(news.getChildAt(0), R.id.news_imageView);
            return shown != R.drawable.tbd_icon && shown != R.drawable.state_hk;
        });
        Bitmap picture = ((BitmapDrawable) ((ImageView) news.getChildAt(0).findViewById(R.id.news_imageView)).getDrawable()).getBitmap();
        assertEquals(Color.rgb(20, 100, 200), picture.getPixel(32, 24)); // img/n1.png's blue
        // The third row has no view holder until it is scrolled into view and bound, so the wait
        // also checks for null.
        news.scrollToPosition(2);
        TestSupport.until(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            RecyclerView.ViewHolder third = news.findViewHolderForAdapterPosition(2);
            return third != null && flag(third.itemView, R.id.news_imageView) == R.drawable.state_hk;
        });
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        HomeActivity home = open();
        NavigationView nav = home.findViewById(R.id.nav_view);
        int[] items = {R.id.pointTable_menu, R.id.squad_menu, R.id.venue_menu, R.id.schedule_menu,
                R.id.history_menu, R.id.topPlayers_menu};
        Class<?>[] screens = {PointsTableActivity.class, TeamsTabActivity.class, VenueActivity.class,
                ScheduleActivity.class, HistoryActivity.class, ToptenActivity.class};
        // items and screens are paired by index, so each menu id must sit at the same position as
        // the activity it opens.
        for (int i = 0; i < items.length; i++) {
            home.onNavigationItemSelected(nav.getMenu().findItem(items[i]));
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void todaysMatchOpensTheDaysScheduleOnlyInTheTournament() {
        HomeActivity home = open();
        NavigationView nav = home.findViewById(R.id.nav_view);
        home.onNavigationItemSelected(nav.getMenu().findItem(R.id.todayMatch_menu));

        // The expected result depends on the real date when the test runs. In the tournament's
        // month after its seventh day, the Date extra starts with the day number followed by a
        // fixed month-and-year suffix. On any other day, no activity starts and a toast is shown.
        Calendar now = Calendar.getInstance();
        Intent started = shadowOf(home).getNextStartedActivity();
        if (now.get(Calendar.MONTH) == Calendar.MARCH && now.get(Calendar.DAY_OF_MONTH) > 7) {
            assertEquals("Today's Match", started.getStringExtra("WhichScreen"));
            assertEquals(now.get(Calendar.DAY_OF_MONTH) + "-Mar-2016", started.getStringExtra("Date"));
        } else {
            assertNull(started);
            assertEquals("No Match Today. Enjoy with friends...", ShadowToast.getTextOfLatestToast());
        }
        // In either branch, choosing the item closes the drawer.
        assertFalse(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(nav));
    }
}
