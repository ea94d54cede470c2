/*
 * Lists each stadium of the fixtures once, with its country, and a banner ad below. Tapping a
 * stadium opens the schedule of its matches.
 */
package com.brilevio.t20_worldcup_quick.Screens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brilevio.t20_worldcup_quick.Database.DBHelper;
import com.brilevio.t20_worldcup_quick.Model.ScheduleBean;
import com.brilevio.t20_worldcup_quick.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads all fixtures once in onCreate, reduces them to one row per stadium, and passes the tapped
 * stadium to ScheduleActivity.
 */
public class VenueActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Venues");

        // Keyed by stadium, so each stadium is listed once, in the order of its first fixture.
        Map<String, String> venues = new LinkedHashMap<>();
        // The no-argument query returns every fixture, 35 in the tests.
        for (Object fixture : new DBHelper(this).getMatchSchedule()) {
            ScheduleBean bean = (ScheduleBean) fixture;
            // Only the first fixture at a stadium sets its country. For example, if the first and
            // fifth fixtures share a stadium, the fifth is skipped.
            if (!venues.containsKey(bean.getStadium())) {
                venues.put(bean.getStadium(), bean.getCountry());
            }
        }

        // Final because the click listener reads it; list positions match indexes here since
        // SimpleAdapter shows the rows in list order.
        final List<HashMap<String, String>> rows = new ArrayList<>();
        for (Map.Entry<String, String> venue : venues.entrySet()) {
            HashMap<String, String> hm = new HashMap<>();
            hm.put("stadium", venue.getKey());
            hm.put("country", venue.getValue());
            rows.add(hm);
        }

        // The two keys map by index onto the two view ids: "stadium" into txt_stadium and
        // "country" into txt_country.
        SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), rows, R.layout.item_venue,
                new String[]{"stadium", "country"}, new int[]{R.id.txt_stadium, R.id.txt_country});
        ListView listView = (ListView) findViewById(R.id.venue_listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(VenueActivity.this, ScheduleActivity.class);
                // With "Venues", ScheduleActivity shows only the named stadium's matches and uses
                // that name as its title, as DataScreensTest checks.
                intent.putExtra("WhichScreen", "Venues");
                intent.putExtra("Stadium", rows.get(position).get("stadium"));
                startActivity(intent);
            }
        });
        loadAdds();
    }

    /**
     * Needs a view with id adView in the layout; the request is built with no extra settings.
     */
    public void loadAdds() {
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back key; super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
