/*
 * The app's start here: launches HomeActivity in Robolectric, its host, with the stand-in feed
 * server, waits for the feeds and the match cards, and prints what the home screen shows; then a
 * second launch, which shows the cached news. Run by the README's start command; asserts nothing.
 */
package com.brilevio.t20_worldcup_quick;

import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        for (String launch : new String[] {"First launch", "Second launch"}) {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ViewPager cards = home.findViewById(R.id.viewPager);
            TestSupport.until(() -> cards.getAdapter() != null && TestSupport.cached(TestSupport.FEED_FILES[0]));
            System.out.println("== " + launch + ": " + home.getSupportActionBar().getTitle());
            for (String text : TestSupport.texts(home.getWindow().getDecorView())) {
                System.out.println(text);
            }
        }
    }
}
