/*
 * Shows matches from the local database grouped under expandable stage headers, and refilters them
 * live from a search box. onCreate finds the RecyclerView and reads the screen mode, stadium and
 * date from the intent. It sets the title, builds the header list with an empty search text and
 * binds it to a ScheduleExpandableAdapter. Every change in the search text reruns the database
 * queries and replaces the adapter, so expandableViewHeaderList and expandableAdapter always hold
 * the latest result. searchView is set only once the options menu is created.
 */
package com.brilevio.t20_worldcup_quick.Screens;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brilevio.t20_worldcup_quick.Adapters.ScheduleExpandableAdapter;
import com.brilevio.t20_worldcup_quick.Database.DBHelper;
import com.brilevio.t20_worldcup_quick.Model.ExpandableViewHeader;
import com.brilevio.t20_worldcup_quick.R;

import java.util.ArrayList;
import java.util.List;

public class ScheduleActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    List<ExpandableViewHeader> expandableViewHeaderList;
    String whichScreen;
    String stadium;
    String date;
    ScheduleExpandableAdapter expandableAdapter;
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Order matters: initialise supplies recyclerView for setAdapter. getIntentParams must run
        // before the title and the query, because both read whichScreen, stadium and date.
        initialise();
        getIntentParams();
        setToolbarTitle();

        expandableViewHeaderList = getScheduleHeaderList("");

        setAdapter();

        loadAdds();
    }

    private void setToolbarTitle() {
        // whichScreen is never null here because getIntentParams gives it a default, which keeps
        // the String switch from throwing. Under "Venues" the title is the stadium extra; any
        // other mode, such as the default "Schedule", is shown as the title itself.
        switch (whichScreen) {
            case "Venues":
                getSupportActionBar().setTitle(stadium);
                break;
            default:
                getSupportActionBar().setTitle(whichScreen);
                break;
        }
    }

    private void setAdapter() {
        expandableAdapter = new ScheduleExpandableAdapter(this, expandableViewHeaderList);
        recyclerView.setAdapter(expandableAdapter);
    }

    private void getIntentParams() {
        whichScreen = getIntent().getStringExtra("WhichScreen");
        if (whichScreen == null) whichScreen = "Schedule";

        // Stadium and date stay null when their extras are absent, and they are passed as-is to
        // the database query.
        stadium = getIntent().getStringExtra("Stadium");

        date = getIntent().getStringExtra("Date");
    }

    private void initialise() {
        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
    }

    /**
     * Runs the same filters once per stage, in the fixed order Qualifier, Super 10, Semi Final,
     * Final, and adds a header only for stages that return rows. For example, a search matching
     * two Final games and nothing else yields one "Final" header with two children.
     */
    public List<ExpandableViewHeader> getScheduleHeaderList(String textToSearch) {

        List<ExpandableViewHeader> list = new ArrayList<>();
        DBHelper dbHelper = new DBHelper(this);

        List<Object> schBean = dbHelper.getMatchSchedule("Qualifier", date, stadium, whichScreen, textToSearch);
        if (schBean.size() > 0) {
            ExpandableViewHeader header = new ExpandableViewHeader("Qualifier");
            header.setChildItemList(schBean);
            list.add(header);
        }

        schBean = dbHelper.getMatchSchedule("Super 10", date, stadium, whichScreen, textToSearch);
        if (schBean.size() > 0) {
            ExpandableViewHeader header = new ExpandableViewHeader("Super 10");
            header.setChildItemList(schBean);
            list.add(header);
        }

        schBean = dbHelper.getMatchSchedule("Semi Final", date, stadium, whichScreen, textToSearch);
        if (schBean.size() > 0) {
            ExpandableViewHeader header = new ExpandableViewHeader("Semi Final");
            header.setChildItemList(schBean);
            list.add(header);
        }

        schBean = dbHelper.getMatchSchedule("Final", date, stadium, whichScreen, textToSearch);
        if (schBean.size() > 0) {
            ExpandableViewHeader header = new ExpandableViewHeader("Final");
            header.setChildItemList(schBean);
            list.add(header);
        }

        return list;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up first collapses an open search box; it leaves the screen only when the box is
                // already iconified.
                if (searchView.isIconified()) {
                    this.onBackPressed();
                } else {
                    searchView.setIconified(true);
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_schedule, menu);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();
        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setIconifiedByDefault(true);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A new DBHelper and four queries run for every change in the text. A fresh
                // adapter then replaces the old one rather than updating it.
                expandableViewHeaderList = getScheduleHeaderList(newText);
                setAdapter();
                return true;
            }
        });

        return true;
    }

    /**
     * Requests a banner ad for the layout's adView.
     */
    public void loadAdds() {
        AdView mAdView;
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
    }

}
