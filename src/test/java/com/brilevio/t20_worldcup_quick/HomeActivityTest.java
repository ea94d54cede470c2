package com.brilevio.t20_worldcup_quick;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void opensWithToolbarDrawerAndBanner() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        assertTrue(home.getSupportActionBar() != null && toolbar.isShown());
        assertNotNull(((DrawerLayout) home.findViewById(R.id.drawer_layout)).findViewById(R.id.nav_view));
        ViewGroup banner = home.findViewById(R.id.adView);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
    }
}
