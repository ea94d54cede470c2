/*
 * Provides helpers that are not tied to one screen: reading a bundled teams JSON asset as a
 * string, and showing a dialog with a player's details. showPlayerDetails looks up the player by
 * exact full name in the cached top-batting JSON through getPlayerDetails. It then fills a
 * player_details layout and shows it as an AlertDialog whose single OK button only closes the
 * dialog.
 */
package com.brilevio.t20_worldcup_quick.Utility;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.brilevio.t20_worldcup_quick.Model.POJO_top_bat;
import com.brilevio.t20_worldcup_quick.Model.POJO_top_bowl;
import com.brilevio.t20_worldcup_quick.R;

import java.io.IOException;
import java.io.InputStream;

public class Utils {

    private static String TAG = "UtilsTAG";


    /**
     * Reads the whole asset in a single read into a buffer sized by available(), decodes it as
     * UTF-8, and returns null on any IOException.
     */
    public static String loadJSONFromAsset(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("teams.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Returns the first batsman whose full name equals playerName exactly, so the match is
     * case-sensitive. If reading fails or no batsman matches, it throws NullPointerException,
     * which showPlayerDetails catches.
     */
    private static POJO_top_bat.Batsman getPlayerDetails(String playerName , Context context){

        ObjectMapper objectMapper = new ObjectMapper();

        POJO_top_bat pojo_top_bat = null;

        try {
            pojo_top_bat  = objectMapper.readValue(
                    FileUtils.readFromFile(context,Constants.file_Top_Bat_JSON),
                    POJO_top_bat.class
            );

            POJO_top_bowl pojo_top_bowl;
            pojo_top_bowl = objectMapper.readValue(
                    FileUtils.readFromFile(context,Constants.file_Top_Bat_JSON),
                    POJO_top_bowl.class
            );

        } catch (IOException e) {
            Log.e(TAG,"Exception reading assets teams file "+e.getMessage());
            e.printStackTrace();
        }

        // pojo_top_bat stays null if the first read failed, which skips the search and goes
        // straight to the throw.
        if(pojo_top_bat != null) {
            for (POJO_top_bat.Batsman batsman :
                    pojo_top_bat.batsman) {
                if (batsman.player.fullName.equals(playerName)) {
                    return batsman;
                }
            }
        }

        throw new NullPointerException("No Player Found");
    }

    public static void showPlayerDetails(Context context , String playerName){

        AlertDialog.Builder alertDialog =  new AlertDialog.Builder(context);
        final View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.player_details, null);
        alertDialog.setTitle(playerName);
        alertDialog.setView(view);
        // Called before the dialog is shown, so for an unknown name the throw is caught and no
        // dialog appears.
        POJO_top_bat.Batsman batsman;
        try {
            batsman = getPlayerDetails(playerName,context);
        } catch (NullPointerException e) {
            Log.e(TAG, "No details for " + playerName);
            return;
        }

        TextView age = (TextView)view.findViewById(R.id.txt_age);
        TextView role = (TextView)view.findViewById(R.id.txt_role);
        TextView batting = (TextView)view.findViewById(R.id.txt_batting);
        TextView bowling = (TextView)view.findViewById(R.id.txt_bowling);
        ImageView playerImage = (ImageView)view.findViewById(R.id.player_image);
        TextView matches = (TextView)view.findViewById(R.id.txt_matches_player_detail);
        TextView runs = (TextView)view.findViewById(R.id.txt_runs_player_detail);
        TextView wickets = (TextView)view.findViewById(R.id.txt_wickets_player_detail);

        // Putting the literal first means a null field just skips this row instead of throwing.
        if(!"".equals(batsman.player.dateOfBirth)){
            age.setVisibility(View.VISIBLE);
            age.setText("DOB : "+batsman.player.dateOfBirth);
        }

        if(!"".equals(batsman.team.fullName)){
            role.setVisibility(View.VISIBLE);
            role.setText("Team : "+batsman.team.fullName);
        }

        // The batting hand is always shown, because both branches make the row visible.
        if(batsman.player.rightHandedBat){
            batting.setVisibility(View.VISIBLE);
            batting.setText("Batting : Right Hand");
        }else {
            batting.setVisibility(View.VISIBLE);
            batting.setText("Batting : Left Hand");
        }

        if(!"".equals(batsman.player.nationality)){
            bowling.setVisibility(View.VISIBLE);
            bowling.setText("Nationality : "+batsman.player.nationality);
        }

        matches.setText(batsman.battingStats.m);
        runs.setText(batsman.battingStats.r);
        wickets.setText(batsman.battingStats.sr);


        //Button Actions
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // show builds and displays the dialog in one step; the OK listener is empty, so pressing
        // OK only dismisses the dialog.
        alertDialog.show();
    }

}
