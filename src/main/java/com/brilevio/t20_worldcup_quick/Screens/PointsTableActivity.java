/*
 * Shows a single standings table built from a points JSON file. onCreate sets up the toolbar and a
 * vertical RecyclerView, reads the file through FileUtils and parses it into POJO_Points with
 * Jackson. It hands the groups to getPointsTable, which flattens Group 1 and Group 2 into
 * PointsTable rows sorted by points. The rows go to PointsRecycleAdapter, and a banner ad is
 * requested whether or not parsing worked.
 */
package com.brilevio.t20_worldcup_quick.Screens;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brilevio.t20_worldcup_quick.Model.POJO_Points;
import com.brilevio.t20_worldcup_quick.R;
import com.brilevio.t20_worldcup_quick.Utility.Constants;
import com.brilevio.t20_worldcup_quick.Utility.FileUtils;
import com.brilevio.t20_worldcup_quick.Utility.BrilevioUtility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PointsTableActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    private String TAG = "PointsTAG";
    POJO_Points point;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_table);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("Points Table");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView)findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ObjectMapper mapper = new ObjectMapper();
        try {
            // On an IOException from reading or parsing, no adapter is attached, so the list stays
            // empty while the ad still loads.
            POJO_Points points =  mapper.readValue(FileUtils.readFromFile(this, Constants.file_PointsJSON),
                    POJO_Points.class);

            List<PointsTable> pointsList = getPointsTable(points.groups);
            PointsRecycleAdapter adapter = new PointsRecycleAdapter(this, pointsList);
            recyclerView.setAdapter(adapter);
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "NewsJSON exception " + e.getMessage());
        }

        loadAdds();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and share only break and then reach return false. Rate, feedback and Facebook
        // return true directly.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;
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
            default:
                break;
        }
        return false;
    }

    /**
     * Only groups named exactly "Group 1" or "Group 2" that have at least one standing contribute
     * rows; all other groups are skipped. Both groups end up in one list, so the screen shows one
     * combined table rather than one table per group.
     */
    private List<PointsTable> getPointsTable(POJO_Points.Group[] groups) {

        List<PointsTable> pointsTableList = new ArrayList<>();

        for(POJO_Points.Group group : groups) {

            // Checked before the name test, so a matching group with no standings adds nothing.
            if(group.standings == null || group.standings.length <=0) continue;

            if(group.groupName.equals("Group 1") || group.groupName.equals("Group 2")){

                for (POJO_Points.Group.Standing standing : group.standings) {
                    PointsTable pTable = new PointsTable();
                    // Counts and net run rate become display strings here. points stays a long so
                    // that RunComparator can order the rows.
                    pTable.teamName = standing.team.fullName;
                    pTable.lost = String.valueOf(standing.lost);
                    pTable.won = String.valueOf(standing.won);
                    pTable.netRunRate = String.valueOf(standing.netRunRate);
                    pTable.points = standing.points;
                    pTable.played = String.valueOf(standing.played);

                    pointsTableList.add(pTable);
                }
            }
        }

        // Collections.sort is stable, so teams on equal points keep their input order. For
        // example, rows with 4, 6 and 6 points come out as 6, 6, 4, with the two 6s in their
        // original order.
        Collections.sort(pointsTableList, new RunComparator());
        return pointsTableList;
    }

    /**
     * Must run after setContentView, since it looks up adView in that layout.
     */
    public void loadAdds() {
        AdView mAdView;
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
    }
}
