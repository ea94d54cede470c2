/*
 * Shows the squads: four expandable groups, Group 1, Group 2, Group A and Group B, with their
 * teams and flags, and a banner ad below. Tapping a team opens its players.
 */
package com.brilevio.t20_worldcup_quick.Screens;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brilevio.t20_worldcup_quick.Adapters.TeamsExpandableAdapter;
import com.brilevio.t20_worldcup_quick.Model.ExpandableViewHeader;
import com.brilevio.t20_worldcup_quick.R;
import com.brilevio.t20_worldcup_quick.Utility.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the group headers once in onCreate and hands them to the adapter; each group's team list
 * comes from Constants.
 */
public class TeamsTabActivity extends AppCompatActivity {

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teams_tab);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Squads");

        recyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives this activity as its context, and TeamViewHolder starts
        // PlayersActivity from the context it is given.
        recyclerView.setAdapter(new TeamsExpandableAdapter(this, getHeaderList()));
        loadAdds();
    }

    /**
     * The order here is the display order: Group 1, Group 2, Group A, Group B. All four start
     * collapsed because ExpandableViewHeader never starts expanded.
     */
    public List<ExpandableViewHeader> getHeaderList() {
        List<ExpandableViewHeader> headerList = new ArrayList<>();
        headerList.add(header("Group 1", Constants.getGroup1()));
        headerList.add(header("Group 2", Constants.getGroup2()));
        headerList.add(header("Group A", Constants.getGroupA()));
        headerList.add(header("Group B", Constants.getGroupB()));
        return headerList;
    }

    /**
     * The team list becomes the header's children, which appear as team rows when the header
     * expands.
     */
    private ExpandableViewHeader header(String title, List<Object> teams) {
        ExpandableViewHeader header = new ExpandableViewHeader(title);
        header.setChildItemList(teams);
        return header;
    }

    /**
     * The layout must hold a view with id adView; otherwise the lookup gives null and loadAd
     * cannot be called on it.
     */
    public void loadAdds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back key;
        // super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
