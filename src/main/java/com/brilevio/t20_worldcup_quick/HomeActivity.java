/*
 * Builds the home screen: a toolbar with a navigation drawer, a pager of match cards loaded from a
 * network feed, a list of news stories read from a stored JSON file, and a banner ad. onCreate
 * first calls a utility to check for updates and starts fetching the JSON feeds, then sets up the
 * views in a fixed order, because the news list needs the ObjectMapper that basicInit creates.
 * Match data arrives asynchronously. The callback turns each feed match into a MatchCard and only
 * then attaches the pager adapter, whose fragments each read one card from the shared
 * matchCardList array. Drawer and options menu items either open other screens or call helper
 * methods.
 */
package com.brilevio.t20_worldcup_quick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.sembozdemir.viewpagerarrowindicator.library.ViewPagerArrowIndicator;
import com.squareup.picasso.Picasso;
import com.brilevio.t20_worldcup_quick.Fragments.LiveScoreFragment;
import com.brilevio.t20_worldcup_quick.Model.MatchCard;
import com.brilevio.t20_worldcup_quick.Model.POJO_Match;
import com.brilevio.t20_worldcup_quick.Model.POJO_News;
import com.brilevio.t20_worldcup_quick.Screens.HistoryActivity;
import com.brilevio.t20_worldcup_quick.Screens.PointsTableActivity;
import com.brilevio.t20_worldcup_quick.Screens.ScheduleActivity;
import com.brilevio.t20_worldcup_quick.Screens.TeamsTabActivity;
import com.brilevio.t20_worldcup_quick.Screens.ToptenActivity;
import com.brilevio.t20_worldcup_quick.Screens.VenueActivity;
import com.brilevio.t20_worldcup_quick.Utility.AsyncParamsContainer;
import com.brilevio.t20_worldcup_quick.Utility.Constants;
import com.brilevio.t20_worldcup_quick.Utility.FileUtils;
import com.brilevio.t20_worldcup_quick.Utility.NetworkAsyncTaskMapper;
import com.brilevio.t20_worldcup_quick.Utility.NetworkUtils;
import com.brilevio.t20_worldcup_quick.Utility.BrilevioUtility;

import java.io.IOException;
import java.util.Calendar;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private Toolbar toolbar;
    public String TAG = "HomeActivityTAG";
    private ViewPager viewPager;
    /**
     * Filled by getMatchCardList when the match feed returns. The pager adapter reads its length
     * and elements, so it must be set before that adapter is attached.
     */
    MatchCard[] matchCardList;
    private ViewPagerArrowIndicator viewPagerArrowIndicator;
    RecyclerView recyclerView;


    private DrawerLayout drawer;
    /**
     * Created in basicInit and used by newsRecyclerViewSetup, so basicInit must run first.
     */
    ObjectMapper mapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        BrilevioUtility.checkForUpdate(HomeActivity.this);

        // Starts fetching the news, points, match and top-player feeds before any view is built.
        storeJsonFiles();

        // Order matters: basicInit creates the mapper that newsRecyclerViewSetup needs, and
        // calling the setups before it would hit a null mapper.
        basicInit();
        matchCardViewPagerSetup();
        newsRecyclerViewSetup();

        loadAdds();


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share and the home button break out and still reach the superclass call below. The rate,
        // feedback and FB items return true at once as handled.
        switch (item.getItemId()) {

            case R.id.menu_share_app:
                BrilevioUtility.shareThisApp(this);
                break;

            case R.id.menu_rate_app:
                BrilevioUtility.rateThisApp(this);
                return true;

            case R.id.menu_feedback:
                BrilevioUtility.sendFeedback(this);
                return true;

            case R.id.menu_facebook:
                BrilevioUtility.redirectToFB(this);
                return true;

            case android.R.id.home:
                onBackPressed();
                break;


        }
        return super.onOptionsItemSelected(item);
    }


    public void loadAdds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);

        // An empty builder gives a default ad request with no extra targeting.
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
    }

    private void newsRecyclerViewSetup() {
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        try {

            // Parses the locally stored news JSON rather than calling the network. A missing or
            // malformed file raises IOException, which is logged and leaves the list without an
            // adapter.
            POJO_News data = mapper.readValue(FileUtils.readFromFile(this,Constants.file_NewsJSON), POJO_News.class);

            HomeActivityNewsRecycleAdapter adapter = new HomeActivityNewsRecycleAdapter(this, data.items);
            recyclerView.setAdapter(adapter);

        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "NewsJSON exception " + e.getMessage());

        }

    }


    private void matchCardViewPagerSetup() {



        try {
            String url = "http://matchfeed.example/list";
            // The container pairs the feed address with the type the task should parse the
            // response into.
            AsyncParamsContainer param = new AsyncParamsContainer(url, POJO_Match.class);

            NetworkAsyncTaskMapper asyncTask = new NetworkAsyncTaskMapper(new NetworkAsyncTaskMapper.AsyncResponse() {

                        @Override
                        public void processFinish(Object res) {

                            try {
                                POJO_Match matchData = (POJO_Match) res;

                                matchCardList = getMatchCardList(matchData.matches);

                                viewPager = (ViewPager) findViewById(R.id.viewPager);

                                viewPagerArrowIndicator = (ViewPagerArrowIndicator) findViewById(R.id.viewPagerArrowIndicator);

                                // Attached only after matchCardList is set, because the adapter's
                                // getCount dereferences it.
                                viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));

                                viewPagerArrowIndicator.bind(viewPager);

                            } catch (Exception e) {

                                e.printStackTrace();
                                Log.e(TAG, e.getMessage());
                            }


                        }
                    }
            );

            // execute returns at once, so onCreate carries on and the pager shows nothing until
            // the callback fires.
            asyncTask.execute(param);
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d(TAG, "MatchJSON exception " + ex.getMessage());
        }








    }

    /**
     * Supplies one LiveScoreFragment per match card, in feed order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {

            // pos runs from 0 to getCount() - 1, so it stays inside matchCardList.
            return LiveScoreFragment.newInstance(matchCardList[pos]);

        }

        @Override
        public int getCount() {
            return matchCardList.length;
        }
    }

    private void basicInit() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);


        // Ties the drawer to the toolbar's navigation icon. The two strings describe the open and
        // closed states for accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.setDrawerListener(toggle);
        // Matches the icon to the drawer's current open or closed state.
        toggle.syncState();


        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // A single mapper, reused for every parse in this activity.
        mapper = new ObjectMapper();

    }


    private void storeJsonFiles() {
        NetworkUtils.fetchNewsJSON(this);
        NetworkUtils.fetchPointsJSON(this);
        NetworkUtils.fetchMatchJSON(this);
        NetworkUtils.fetchTopPlayers(this);

    }

    private MatchCard[] getMatchCardList(POJO_Match.Match[] matches) {

        // The output runs parallel to the input: index i of the result describes matches[i].
        MatchCard[] matchList = new MatchCard[matches.length];


        for (int i = 0; i < matchList.length; i++) {

            matchList[i] = new MatchCard();

            matchList[i].team1_name = matches[i].b1;
            matchList[i].team2_name = matches[i].b2;

            // Joins the team name with its detail text and strips the "&nbsp;ov" marker. For
            // example, b1 "AUS" and b1d "160/5 (20&nbsp;ov)" give "AUS160/5 (20)".
            matchList[i].text1 = matches[i].b1 + matches[i].b1d;
            matchList[i].text2 = matches[i].b2 + matches[i].b2d;
            matchList[i].text1 = matchList[i].text1.replace("&nbsp;ov", "");
            matchList[i].text2 = matchList[i].text2.replace("&nbsp;ov", "");

            // A "current" match shows field r, and any other status shows field t. In both cases
            // "&nbsp;" entities become plain spaces. A null s throws NullPointerException, which
            // the callback catches.
            if (matches[i].s.equals("current")) {
                matchList[i].text4 = matches[i].r.replace("&nbsp;", " ");
            } else {

                matchList[i].text4 = matches[i].t.replace("&nbsp;", " ");
            }


            // Looks up a drawable id by the short team name. A name missing from the map gives
            // null, which is stored as-is in the card.
            matchList[i].team1_img = (Integer) Constants.getShortTeamMapImage().get(matches[i].b1);
            matchList[i].team2_img = (Integer) Constants.getShortTeamMapImage().get(matches[i].b2);

            matchList[i].id = matches[i].id;

            matchList[i].status = matches[i].s;


        }

        return matchList;

    }


    @Override
    public void onBackPressed() {
        // Closes an open drawer first. Back leaves the activity only when the drawer is already
        // closed.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // For every item, the drawer closes before the chosen action runs.
        drawer.closeDrawer(GravityCompat.START);

        int id = item.getItemId();

        switch (id) {

            case R.id.pointTable_menu:
                startThisActivity(this, PointsTableActivity.class);
                break;

            case R.id.squad_menu:
                startThisActivity(this, TeamsTabActivity.class);
                break;

            case R.id.venue_menu:
                startThisActivity(this, VenueActivity.class);
                break;

            case R.id.schedule_menu:
                startThisActivity(this, ScheduleActivity.class);
                break;

            case R.id.history_menu:
                startThisActivity(this, HistoryActivity.class);
                break;

            case R.id.todayMatch_menu:
                getTodayMatch();
                break;

            case R.id.topPlayers_menu:
                startThisActivity(this, ToptenActivity.class);
                break;

            case R.id.rateUs_menu:
                BrilevioUtility.rateThisApp(this);
                break;

            case R.id.likeUs_menu:
                BrilevioUtility.redirectToFB(this);
                break;

            case R.id.feedback_menu:
                BrilevioUtility.sendFeedback(this);
                break;


            case R.id.shareApp_menu:
                BrilevioUtility.shareThisApp(this);
                break;

        }

        // Returning true shows the tapped item as selected. Unknown ids do nothing.
        return true;
    }




    private void startThisActivity(Context context, Class activityClass) {

        Intent intent = new Intent(context, activityClass);
        startActivity(intent);

    }


    class HomeActivityNewsRecycleAdapter extends RecyclerView.Adapter<CustomViewHolder> {
        private POJO_News.Story[] newsItemList;
        private Context mContext;

        public HomeActivityNewsRecycleAdapter(Context context, POJO_News.Story[] feedItemList) {
            this.newsItemList = feedItemList;
            this.mContext = context;
        }


        @Override
        public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_item, null);
            return new CustomViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {

            // Picasso shows tbd_icon while loading and state_hk if the load fails.
            Picasso.with(mContext).load(newsItemList[i].image).error(R.drawable.state_hk).placeholder(R.drawable.tbd_icon).into(customViewHolder.newsImageView);

            customViewHolder.headingTextView.setText(newsItemList[i].title);
            customViewHolder.newsTimeTextView.setText(newsItemList[i].pubDate);
            customViewHolder.newsDescTextView.setText(newsItemList[i].description);
        }

        @Override
        public int getItemCount() {
            // A null story array yields zero rows instead of an exception.
            return (null != newsItemList ? newsItemList.length : 0);
        }
    }


    /**
     * Opens the schedule filtered to the current day, but only after day 7 of month index 2
     * (March). Any other day shows a toast instead.
     */
    public void getTodayMatch() {

        Intent intent = new Intent(this, ScheduleActivity.class);

        Calendar cal = Calendar.getInstance();

        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH);
        String mon = "";
        // Calendar months are zero-based, so 0 is January. Months past index 3 leave mon empty.
        switch (month) {
            case 0:
                mon = "Jan";
                break;
            case 1:
                mon = "Feb";
                break;
            case 2:
                mon = "Mar";
                break;
            case 3:
                mon = "Apr";
                break;
        }


        intent.putExtra("WhichScreen", "Today's Match");

        // For example, day 12 of month index 2 gives "12-Mar-" followed by the fixed year suffix,
        // which ScheduleActivity receives with the "Today's Match" label.
        intent.putExtra("Date", day + "-" + mon + "-2016");

        if (day > 7 && month == 2) {
            startActivity(intent);
        } else {

            Toast.makeText(this, "No Match Today. Enjoy with friends...", Toast.LENGTH_SHORT).show();
        }


    }


    /**
     * An ActionBarDrawerToggle that can defer one task until the drawer stops moving.
     */
    private class SmoothActionBarDrawerToggle extends ActionBarDrawerToggle {
        private Runnable runnable;

        public SmoothActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
            super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        }


        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
            // Rebuilds the options menu so it can reflect the drawer's state.
            invalidateOptionsMenu();
        }

        @Override
        public void onDrawerClosed(View view) {
            super.onDrawerClosed(view);
            invalidateOptionsMenu();
        }

        @Override
        public void onDrawerStateChanged(int newState) {

            super.onDrawerStateChanged(newState);
            // The pending task runs once when the drawer settles to idle, then is cleared so later
            // idle states don't repeat it.
            if (runnable != null && newState == DrawerLayout.STATE_IDLE) {
                runnable.run();
                runnable = null;
            }
        }

        /**
         * Replaces any task already pending, so only the latest one runs.
         */
        public void runWhenIdle(Runnable runnable) {
            this.runnable = runnable;
        }
    }


    /**
     * Holds the four views of one news_item row, so binding does not repeat the lookups.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        protected TextView headingTextView;
        protected TextView newsTimeTextView;
        protected ImageView newsImageView;
        protected TextView newsDescTextView;


        public CustomViewHolder(View view) {
            super(view);

            this.headingTextView = (TextView) view.findViewById(R.id.head_textView);
            this.newsTimeTextView = (TextView) view.findViewById(R.id.time_textView);
            this.newsImageView = (ImageView) view.findViewById(R.id.news_imageView);
            this.newsDescTextView = (TextView) view.findViewById(R.id.description_textView);

        }


    }


}
