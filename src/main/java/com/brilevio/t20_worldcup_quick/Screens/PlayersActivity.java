/*
 * Lists up to fifteen players of one team with their matches, runs and wickets, and opens player
 * details on a tap. onCreate parses the bundled teams.json asset into a Teams object with Jackson
 * and reads the team name from the "TeamSelected" extra. It finds that team, copies its players
 * into fixed fifteen-slot arrays through fillArrays, then builds maps for a SimpleAdapter. The
 * arrays and aList1 are shared state: fillArrays writes the arrays, the row loop reads them, and
 * the click listener reads names back out of aList1.
 */
package com.brilevio.t20_worldcup_quick.Screens;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brilevio.t20_worldcup_quick.Database.DBHelper;
import com.brilevio.t20_worldcup_quick.Model.Teams;
import com.brilevio.t20_worldcup_quick.R;
import com.brilevio.t20_worldcup_quick.Utility.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class PlayersActivity extends AppCompatActivity {

    DBHelper dbHelper;
    Teams.Team team;

    String teamSelected;
    Teams teams;

    /**
     * Every array has fifteen slots, matching both the row loop and the cap in fillArrays; slots
     * left unfilled keep null or 0.
     */
    int[] sourceRoleImageArray = new int[15];

    String[] sourceNameArray = new String[15];
    int[] sourceMatches = new int[15];
    int[] sourceRuns = new int[15];
    int[] sourceWickets = new int[15];

    private ArrayList<HashMap<String, Object>> aList1;
    private String TAG = "PlayersActivityTAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_players);

        ObjectMapper mapper = new ObjectMapper();
        // If reading or parsing the asset fails, the error is only logged and teams stays null.
        // That makes the lookup below throw, which ends onCreate early.
        try {
            teams = mapper.readValue(getAssets().open("teams.json"), Teams.class);
        } catch (IOException e) {
            Log.e(TAG, "Exception reading assets teams file " + e.getMessage());
            e.printStackTrace();
        }

        dbHelper = new DBHelper(this);
        teamSelected = getIntent().getStringExtra("TeamSelected");


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(teamSelected);

        // A null teams, left by a failed asset read, throws here. The catch returns before the
        // list and the ad are set up.
        try {
            team = teams.getTeam(teamSelected);
        } catch (NullPointerException e) {
            e.printStackTrace();
            return;
        }

        aList1 = new ArrayList<>();

        fillArrays();

        // Always builds fifteen rows, so a team of twelve players shows three extra rows with a
        // blank name and counts of 0.
        for (int i = 0; i < 15; i++) {
            HashMap<String, Object> hm = new HashMap<>();
            hm.put("name", sourceNameArray[i]);
            hm.put("role", Integer.toString(sourceRoleImageArray[i]));

            // The counts go in as Integer objects, and SimpleAdapter writes their toString() into
            // the TextViews.
            hm.put("matches", sourceMatches[i]);
            hm.put("runs", sourceRuns[i]);
            hm.put("wickets", sourceWickets[i]);

            aList1.add(hm);
        }

        String[] from = {"role","name", "matches", "runs", "wickets"};
        SimpleAdapter adapter1 = new SimpleAdapter(
                getBaseContext(), aList1, R.layout.row_player, from,
                new int[]{R.id.img_role, R.id.txt_player_name, R.id.txt_matches, R.id.txt_runs, R.id.txt_wickets});

        ListView lv1 = (ListView) findViewById(R.id.player_listView);
        lv1.setAdapter(adapter1);
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes aList1 directly, because the adapter was built from that same
                // list in the same order.
                Utils.showPlayerDetails(PlayersActivity.this, (String)aList1.get(position).get("name"));
            }
        });

        loadAdds();
    }

    /**
     * Copies name, matches, runs and wickets from team.players in list order, stopping after
     * fifteen so the arrays never overflow. team must already be set.
     */
    public void fillArrays() {

        int j = 0;
        for (Teams.Team.Player player : team.players) {
            if (j >= 15) break;
            sourceNameArray[j] = player.name;
            sourceMatches[j] = player.matches;
            sourceRuns[j] = player.runs;
            sourceWickets[j] = player.wickets;
            j++;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Requests a banner ad for the adView in the inflated layout.
     */
    public void loadAdds() {
        AdView mAdView;
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
    }
}
