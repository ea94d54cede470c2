/*
 * Shows the live scorecard for one match: a status line, each innings total and run rate, one
 * batsman and one bowler per side, and a commentary list. onCreate reads MatchId, binds views in
 * init, then updateScore shows a progress dialog and hands the request to NetworkAsyncTaskMapper,
 * whose callback passes the parsed POJO_DetailScore to displayResult. displayResult fills each
 * section in its own try block, so one missing part leaves the others intact. It then dismisses
 * the dialog and starts ShowCommentaryTask, which flattens commentary overs off the UI thread and
 * attaches the adapter. Refresh repeats the fetch.
 */
package com.brilevio.t20_worldcup_quick.Screens;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.brilevio.t20_worldcup_quick.Model.POJO_DetailScore;
import com.brilevio.t20_worldcup_quick.Model.POJO_DetailScore.Match;
import com.brilevio.t20_worldcup_quick.R;
import com.brilevio.t20_worldcup_quick.Utility.AsyncParamsContainer;
import com.brilevio.t20_worldcup_quick.Utility.Constants;
import com.brilevio.t20_worldcup_quick.Utility.NetworkAsyncTaskMapper;

import java.util.ArrayList;
import java.util.List;

public class DetailScore extends AppCompatActivity
{
    //    Variables
    String matchId;
    /**
     * Tag for every Log call in this activity.
     */
    private String TAG="DetailScoreTAG";
    TextView finalStatus;
    /**
     * Latest parsed response, replaced on each fetch.
     */
    POJO_DetailScore detailScorePOJO;
    private ProgressDialog progress;
    //    Team 1 Score
    TextView team_1_score;
    TextView team_1_run_rate;
    //    Top Bat 1
    TextView bat_1_name;
    TextView bat_1_run;
    TextView bat_1_ball;
    TextView bat_1_4;
    TextView bat_1_6;
    // top Bowl 1
    TextView bowl_1_name;
    TextView bowl_1_over;
    TextView bowl_1_maiden;
    TextView bowl_1_run;
    TextView bowl_1_wicket;
    //    Team 2 Score
    TextView team_2_score;
    TextView team_2_run_rate;
    //    Top Bat 2
    TextView bat_2_name;
    TextView bat_2_run;
    TextView bat_2_ball;
    TextView bat_2_4;
    TextView bat_2_6;
    // top Bowl 2
    TextView bowl_2_name;
    TextView bowl_2_over;
    TextView bowl_2_maiden;
    TextView bowl_2_run;
    TextView bowl_2_wicket;
//    Handler
    Handler handler=new Handler();
//            For recycleView
    RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_score);

        // A missing extra leaves matchId null, and string concatenation then ends the request URL
        // with the text null.
        matchId=getIntent().getStringExtra("MatchId");
        // init must run before updateScore because displayResult writes into the views that init
        // looks up; setContentView must come before both.
        init();
        updateScore();
        loadAdds();
        handler.postDelayed(timedTask,3000);
    }

    @Override
    protected void onDestroy()
    {
        handler.removeCallbacks(timedTask);
        super.onDestroy();
    }


//    Updating Score of the Match
    private void updateScore()
    {
        final String url= Constants.URL_detailScore+matchId;
        AsyncParamsContainer param= new AsyncParamsContainer(url,POJO_DetailScore.class);
        // A fresh dialog is made on each call, and the field then points only at the newest one,
        // so displayResult dismisses that one.
        progress= new ProgressDialog(this);

        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.show();

        // The callback stores the response and renders it; a null response casts without error and
        // then fails inside displayResult's first try block, where it is logged.
        new NetworkAsyncTaskMapper(new NetworkAsyncTaskMapper.AsyncResponse()
        {
            @Override
            public void processFinish(Object response)
            {
                detailScorePOJO=(POJO_DetailScore)response;
                displayResult(detailScorePOJO);
            }
        }).execute(param);
    }



    public void loadAdds()
    {
        // Requires an adView in activity_detail_score; otherwise findViewById returns null and
        // loadAd throws.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    //    Displaying result
    private void displayResult(POJO_DetailScore detailScorePOJO)
    {
            // Declared outside the first try so the later blocks can read it; if the first block
            // fails, match stays null and each later block throws NullPointerException into its
            // own catch, which logs it.
            Match match = null;
        try
        {

            // Only the first match is shown; an empty matches array throws
            // ArrayIndexOutOfBoundsException, which is logged below.
            match=detailScorePOJO.matches[0];
            //Status About the Match
            finalStatus.setText(match.status_string);
        }
        catch(Exception e)
        {
            Log.e(TAG,"Exception in try 1 "+e.getMessage());
        }


        // Catches what the inner blocks do not cover, chiefly dismissing the dialog and starting
        // the commentary task.
        try
        {


            try
            {
                //----getting team 1 score
                Match.Inning inning = match.innings[0];

                // Example: batting_team_name A, runs 120, wickets 3 and overs 15.2 yield the text
                // A 120/3(15.2).
                team_1_score.setText(inning.batting_team_name + " " + inning.runs + "/" + inning.wickets + "(" + inning.overs + ")");


                //team 1 Run rate
                team_1_run_rate.setText("RR : " + inning.run_rate);
            }
            catch(Exception e)
            {
                Log.e(TAG,"Exception in try 2 "+e.getMessage());
            }



            // Before a second innings exists, innings[1] throws, the error is logged and the team
            // 2 views keep their previous text.
            try
            {
                //----getting team 2 score
                Match.Inning inning = match.innings[1];

                team_2_score.setText(inning.batting_team_name + " " + inning.runs + "/" + inning.wickets + "(" + inning.overs + ")");

                //team 2 Run rate
                team_2_run_rate.setText("RR : " + inning.run_rate);
            }
            catch(Exception e)
            {
                Log.e(TAG,"Exception in try 3 "+e.getMessage());
            }




            try
            {
                //-------Top bat Team 1

                Match.Batting bat1 = match.batting[0];

                // A null live_current_name throws here, so the whole block is skipped, including
                // runs and balls. The current striker gets a trailing asterisk: name B marked
                // striker shows as B*.
                if(bat1.live_current_name.equals("striker"))
                {
                    bat_1_name.setText(bat1.name + "*");
                }
                else
                {
                    bat_1_name.setText(bat1.name);
                }

                bat_1_run.setText(bat1.runs);

                bat_1_ball.setText(bat1.balls_faced);

                bat_1_4.setText(bat1.fours);

                bat_1_6.setText(bat1.sixes);

            }
            catch(Exception e)
            {
                Log.e(TAG,"Exception in try 4 "+e.getMessage());
            }






            try
            {
                //-------Top bat Team 2

                Match.Batting bat2 = match.batting[1];

                if(bat2.live_current_name.equals("striker"))
                {
                    bat_2_name.setText(bat2.name + "*");
                }
                else
                {
                    bat_2_name.setText(bat2.name);
                }

                bat_2_run.setText(bat2.runs);

                bat_2_ball.setText(bat2.balls_faced);

                bat_2_4.setText(bat2.fours);

                bat_2_6.setText(bat2.sixes);
            }
            catch(Exception e)
            {
                Log.e(TAG,"Exception in try 5 "+e.getMessage());
            }





            try
            {
                //-------Top bow Team 1

                Match.Bowling bowl1 = match.bowling[0];

                bowl_1_name.setText(bowl1.nana);

                bowl_1_over.setText(bowl1.overs);

                bowl_1_maiden.setText(bowl1.maidens);

                bowl_1_run.setText(bowl1.conceded);

                bowl_1_wicket.setText(bowl1.wickets);
            }
            catch(Exception e)
            {
                Log.e(TAG,"Exception in try 6 "+e.getMessage());
            }





            try
            {
                //-------Top bow Team 2

                Match.Bowling bowl2 = match.bowling[1];

                bowl_2_name.setText(bowl2.nana);

                bowl_2_over.setText(bowl2.overs);

                bowl_2_maiden.setText(bowl2.maidens);

                bowl_2_run.setText(bowl2.conceded);

                bowl_2_wicket.setText(bowl2.wickets);
            }
            catch(Exception e)
            {
                Log.e(TAG,"Exception in try 7 "+e.getMessage());
            }


            //-------calling commentary
            progress.dismiss();
            // The dialog is dismissed just before this line, so it closes even when match is null;
            // the NullPointerException from match.comms then lands in the outer catch.
            new ShowCommentaryTask().execute(match.comms);

        }
        catch(Exception e)
        {
            // Only a fixed message is logged here; the exception itself is dropped.
            Log.d(TAG,"Exception in displayresult");
        }

    }
//    shows commentary
    private class ShowCommentaryTask extends AsyncTask<Match.Comm,Void,Object>
    {
        /**
         * A new task is created for each fetch, so this list starts empty every time and collects
         * the overs from every Comm passed in.
         */
        List<Match.Comm.Over> listOver=new ArrayList<Match.Comm.Over>();
        CommentaryRecycleAdapter  adapter;

        /**
         * Flattens the over lists of all Comm arguments in order and builds the adapter here; the
         * adapter is attached to the RecyclerView only in onPostExecute, which AsyncTask runs on
         * the UI thread. A missing commentary or over list is logged, and the adapter then holds
         * the overs collected before it.
         */
        @Override
        protected Void doInBackground(Match.Comm... arg)
        {
            //----------Over---------------
            try
            {
                for(Match.Comm comm:arg)
                {
                    for(Match.Comm.Over over : comm.over)
                    {
                        listOver.add(over);
                    }
                }
            }
            catch(Exception e)
            {
                Log.e(TAG,"Exception in commentary "+e.getMessage());
            }
            adapter = new CommentaryRecycleAdapter(DetailScore.this, listOver);
            return null;
        }

        @Override
        protected void onPostExecute(Object result)
        {
            // Setting a new adapter redraws the list with the new commentary on each refresh.
            recyclerView.setAdapter(adapter);
        }
    }

    class CommentaryRecycleAdapter extends RecyclerView.Adapter<CommentaryViewHolder>
    {

        private List<Match.Comm.Over> overList;

        private Context mContext;

        /**
         * Holds the given list by reference and does not copy it.
         */
        public CommentaryRecycleAdapter(Context context, List<Match.Comm.Over> feedItemList)
        {
            this.overList = feedItemList;
            this.mContext = context;

        }

        @Override
        public CommentaryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_commentry, null);
            return new CommentaryViewHolder(view);

        }

        @Override
        public void onBindViewHolder(CommentaryViewHolder commentaryViewHolder, int position)
        {
            // Each row shows four fields of the over at this position: overs_actual, players,
            // event and text.
            commentaryViewHolder.txtOverBall.setText(overList.get(position).overs_actual);
            commentaryViewHolder.txtPlayersCommentary.setText(overList.get(position) . players);
            commentaryViewHolder.txtEvent.setText(overList.get(position) . event);
            commentaryViewHolder.txtTextCommentary.setText(overList.get(position).text);

        }


        @Override
        public int getItemCount()

        {
            // A null list reports zero rows instead of throwing.
            return (null != overList ? overList.size() : 0);

        }
    }
//    this views comes under recycleView
    class CommentaryViewHolder extends RecyclerView.ViewHolder{
//        Variables
        protected TextView txtOverBall,
                txtPlayersCommentary,
                txtEvent,
                txtTextCommentary;

        public CommentaryViewHolder(View view) {
            super(view);
            // These IDs must exist in row_commentry, which onCreateViewHolder inflates for every
            // row.
            txtOverBall = (TextView) view.findViewById(R.id.txt_over_ball);
            txtPlayersCommentary = (TextView) view.findViewById(R.id.txt_players_comentary);
            txtEvent = (TextView) view.findViewById(R.id.txt_event);
            txtTextCommentary = (TextView) view.findViewById(R.id.txt_text_commentary);
        }
    }


    //    This is for Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.detailscore_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

//    For handling Menu Item click
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_refresh:

                // Re-runs the full fetch, which shows a new progress dialog and rebuilds the
                // commentary list.
                updateScore();
                break;
            case android.R.id.home:
                // The home item is the up arrow enabled in init, and it behaves like the back
                // button.
                onBackPressed();
                break;

            default:
                break;
        }
        // Super is called for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

//    Initializes toolbar and all views
    private void init()
    {
        String team1Name=getIntent().getStringExtra("Team1Name");
        String team2Name=getIntent().getStringExtra("Team2Name");

//        For Toolbar handling
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title reads A V/S B for Team1Name A and Team2Name B; missing extras show as null.
        toolbar.setTitle(team1Name + " V/S " + team2Name);
        // Must come before getSupportActionBar below, which relies on this toolbar being the
        // action bar.
        setSupportActionBar(toolbar);
        // Show back arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        finalStatus=(TextView)findViewById(R.id.txt_match_final_status);

//                  ---------Team 1
        team_1_score=(TextView)findViewById(R.id.txt_team_1_score);
        team_1_run_rate=(TextView)findViewById(R.id.txt_team_1_run_rate);

        bat_1_name=(TextView)findViewById(R.id.txt_bat_name_1);
        bat_1_run=(TextView)findViewById(R.id.txt_bat_run_1);
        bat_1_ball=(TextView)findViewById(R.id.txt_bat_ball_1);
        bat_1_4=(TextView)findViewById(R.id.txt_bat_4s_1);
        bat_1_6=(TextView)findViewById(R.id.txt_bat_6s_1);

        bowl_1_name=(TextView)findViewById(R.id.txt_bowl_name_1);
        bowl_1_over=(TextView)findViewById(R.id.txt_bowl_over_1);
        bowl_1_maiden=(TextView)findViewById(R.id.txt_bowl_maiden_1);
        bowl_1_run=(TextView)findViewById(R.id.txt_bowl_run_1);
        bowl_1_wicket=(TextView)findViewById(R.id.txt_bowl_wicket_1);

//        -----------Team 2
        team_2_score=(TextView)findViewById(R.id.txt_team_2_score);
        team_2_run_rate=(TextView)findViewById(R.id.txt_team_2_run_rate);

        bat_2_name=(TextView)findViewById(R.id.txt_bat_name_2);
        bat_2_run=(TextView)findViewById(R.id.txt_bat_run_2);
        bat_2_ball=(TextView)findViewById(R.id.txt_bat_ball_2);
        bat_2_4=(TextView)findViewById(R.id.txt_bat_4s_2);
        bat_2_6=(TextView)findViewById(R.id.txt_bat_6s_2);

        bowl_2_name=(TextView)findViewById(R.id.txt_bowl_name_2);
        bowl_2_over=(TextView)findViewById(R.id.txt_bowl_over_2);
        bowl_2_maiden=(TextView)findViewById(R.id.txt_bowl_maiden_2);
        bowl_2_run=(TextView)findViewById(R.id.txt_bowl_run_2);
        bowl_2_wicket=(TextView)findViewById(R.id.txt_bowl_wicket_2);


//        RecycleView
        recyclerView=(RecyclerView)findViewById(R.id.recycle_view);
        // Without a layout manager the RecyclerView lays out no rows; this one stacks them
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

//    Refreshes the score and reschedules itself every 3 seconds
    Runnable timedTask=new Runnable()
    {
        // Each run fetches the score and then reposts itself on handler 3000 ms later, so once
        // posted it repeats until it is removed from the handler.
        @Override
        public void run()
        {
            updateScore();
            handler.postDelayed(timedTask,3000);
        }
    };
}
