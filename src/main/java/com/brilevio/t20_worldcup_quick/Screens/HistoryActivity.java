/*
 * Shows a fixed list of past tournament finals, one row per year, with the winner, the runner-up,
 * the venue and both teams' images. onCreate sets up the toolbar and turns six parallel arrays
 * into a list of string maps. It binds that list to the list view through a SimpleAdapter keyed by
 * the map names, then requests a banner ad. The options menu offers back navigation plus share,
 * rate, feedback and Facebook actions, each handed to BrilevioUtility.
 */
package com.brilevio.t20_worldcup_quick.Screens;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brilevio.t20_worldcup_quick.R;
import com.brilevio.t20_worldcup_quick.Utility.BrilevioUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HistoryActivity extends AppCompatActivity {

    /**
     * The six arrays are parallel: index i in each one describes the same row, so all must keep
     * the same length and the same newest-first order. Index 0 pairs the year 2016 with "---"
     * names and the tbd_icon image.
     */
    public String[] winnerName ={"---","Sri Lanka","West Indies","England","Pakistan","India"};
    String[] runnerName ={"---","India","Sri Lanka","Australia","Sri Lanka","Pakistan"};
    String[] stadiumName ={"Kolkata","Dhaka","Colombo","Bridgetown","London","Johannesburg"};
    String[] year ={"2016","2014","2012","2010","2009","2007"};
    int[] winnerImage ={R.drawable.tbd_icon,R.drawable.state_sri,R.drawable.state_wi,R.drawable.state_england,R.drawable.state_pak,R.drawable.state_india};
    int[] runnerImage ={R.drawable.tbd_icon,R.drawable.state_india,R.drawable.state_sri,R.drawable.state_aust,R.drawable.state_sri,R.drawable.state_pak};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Previous Winners");

        List<HashMap<String, String>> aList1 = new ArrayList<HashMap<String, String>>();
        // The bound 6 is fixed rather than taken from the arrays, so adding a year means changing
        // it as well.
        for (int i = 0; i < 6; i++) {
            HashMap<String, String> hm = new HashMap<>();
            hm.put("winner", winnerName[i]);
            hm.put("runner", runnerName[i]);
            hm.put("stadium", stadiumName[i]);
            hm.put("year", year[i]);
            // Drawable ids are stored as decimal strings. When the target is an ImageView and the
            // value is a String, SimpleAdapter parses it back to an int and sets that resource.
            hm.put("winnerImg", Integer.toString(winnerImage[i]));
            hm.put("runnerImg", Integer.toString(runnerImage[i]));
            aList1.add(hm);
        }

        // Keys and view ids pair up by position, so "winnerImg" lands in img_winner and "year" in
        // txt_year. Reordering one array without the other swaps the columns.
        String[] from = { "winner", "runner", "stadium", "winnerImg","runnerImg","year"};
        SimpleAdapter adapter1 = new SimpleAdapter(
                getBaseContext(), aList1, R.layout.item_history, from,
                new int[] {R.id.txt_winner_name,R.id.txt_runner_name, R.id.txt_stadium, R.id.img_winner,R.id.img_runner2,R.id.txt_year});

        ListView lv1 = (ListView) findViewById(R.id.history_listView);
        lv1.setAdapter(adapter1);
        loadAdds();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and share break out and fall through to the superclass call. Rate, feedback and
        // Facebook return true to mark the event handled.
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

        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up the banner in the inflated layout and requests an ad, so it must run after
     * setContentView.
     */
    public void loadAdds() {
        AdView mAdView;
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
    }

}
