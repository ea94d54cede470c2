/*
 * Shows two expandable lists of top players, run scorers and wicket takers, in a vertical
 * RecyclerView with a banner ad below. onCreate sets up the toolbar and the RecyclerView, builds
 * the header list from two locally cached JSON files, and then hands that list to the adapter.
 * getTopPlayers parses both files with Jackson and turns each player into a TopPlayer, so the
 * adapter sees one row type for both sections. Nothing is fetched over the network here; the data
 * comes only from what the files hold when the screen opens.
 */
package com.brilevio.t20_worldcup_quick.Screens;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brilevio.t20_worldcup_quick.Adapters.TopTenExpandableAdapter;
import com.brilevio.t20_worldcup_quick.Model.ExpandableViewHeader;
import com.brilevio.t20_worldcup_quick.Model.POJO_top_bat;
import com.brilevio.t20_worldcup_quick.Model.POJO_top_bowl;
import com.brilevio.t20_worldcup_quick.R;
import com.brilevio.t20_worldcup_quick.Utility.Constants;
import com.brilevio.t20_worldcup_quick.Utility.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class
ToptenActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Built once in onCreate and passed to the adapter; the order of the sections here is the
     * order they are displayed in.
     */
    List<ExpandableViewHeader> expandableViewHeaderList;
    TopTenExpandableAdapter expandableAdapter;
    private String  TAG = "ToptenActivityTAG";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topten);

        // Add Toolbar to Activity
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose clicks arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("Teams");

        // Order matters: initialise must set recyclerView before setAdapter uses it, and the
        // header list must exist before the adapter is built with it.
        initialise();
        expandableViewHeaderList = getHeaderList();
        setAdapter();
        loadAdds();
    }

    public void loadAdds(){
        // Lookup the adView from the layout
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    public List<ExpandableViewHeader> getHeaderList(){
        List<ExpandableViewHeader> headerList = new ArrayList<>();

        List<Object> topRunMachineList =  new ArrayList<>();
        List<Object> topWicketTakerList =  new ArrayList<>();
        // Fills both lists in place; a read or parse failure of one file leaves its list empty
        // while its header still shows.
        getTopPlayers(topRunMachineList,topWicketTakerList);

        ExpandableViewHeader topRunMachine = new ExpandableViewHeader("Run Machines");
        topRunMachine.setChildItemList(topRunMachineList);
        headerList.add(topRunMachine);

        ExpandableViewHeader wicketTaker = new ExpandableViewHeader("Wicket Takers");
        wicketTaker.setChildItemList(topWicketTakerList);
        headerList.add(wicketTaker);

        return headerList;
    }

    private void getTopPlayers(List<Object> topRunMachineList,List<Object> topWicketTakerList) {
        ObjectMapper objectMapper = new ObjectMapper();
        POJO_top_bat pojo_top_bat;

        try {
            pojo_top_bat = objectMapper.readValue(
                    FileUtils.readFromFile(this, Constants.file_Top_Bat_JSON),
                    POJO_top_bat.class
            );

            for (POJO_top_bat.Batsman batsman: pojo_top_bat.batsman) {
                TopPlayer topPlayer = new TopPlayer();
                topPlayer.name = batsman.player.fullName;
                topPlayer.matches = batsman.battingStats.m;
                topPlayer.runs = batsman.battingStats.r;
                topPlayer.highScore = batsman.battingStats.hs;
                topRunMachineList.add(topPlayer);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            Log.d(TAG,"NewsJSON exception " + ex.getMessage());
        }

        try {
            POJO_top_bowl pojo_top_bowl;
            pojo_top_bowl = objectMapper.readValue(
                    FileUtils.readFromFile(this, Constants.file_Top_Bowl_JSON),
                    POJO_top_bowl.class
            );

            // Bowlers reuse TopPlayer: runs holds the bowler's r value and highScore holds wickets
            // (w), so in this section highScore means wickets.
            for (POJO_top_bowl.Bowler bowler: pojo_top_bowl.bowlers) {
                TopPlayer topPlayer = new TopPlayer();
                topPlayer.name = bowler.player.fullName;
                topPlayer.matches = bowler.bowlingStats.m;
                topPlayer.runs = bowler.bowlingStats.r;
                topPlayer.highScore = bowler.bowlingStats.w;
                topWicketTakerList.add(topPlayer);
            }

        } catch (IOException ex) {
            ex.printStackTrace();
            Log.d(TAG,"NewsJSON exception " + ex.getMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed(); // Press Back Icon
                break;
        }

        // Falls through to the superclass even after handling home, so the return value always
        // comes from it.
        return super.onOptionsItemSelected(item);
    }


    private void initialise(){
        recyclerView = (RecyclerView)findViewById(R.id.recycle_view);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
    }

    private void setAdapter(){
        expandableAdapter = new TopTenExpandableAdapter(this, expandableViewHeaderList);
        recyclerView.setAdapter(expandableAdapter);
    }
}
