/*
 * Holds one top-ten player row and makes a tap on it open that player's details.
 */
package com.brilevio.t20_worldcup_quick.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.brilevio.t20_worldcup_quick.R;
import com.brilevio.t20_worldcup_quick.Utility.Utils;

public class ToptenItemViewHolder extends ChildViewHolder {
    TextView name, matches, runs, wickets;

    public ToptenItemViewHolder(View view, final Context context) {
        super(view);
        name = (TextView) view.findViewById(R.id.txt_player_name);
        matches = (TextView) view.findViewById(R.id.txt_matches);
        runs = (TextView) view.findViewById(R.id.txt_runs);
        wickets = (TextView) view.findViewById(R.id.txt_wickets);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the name the row shows now rather than a value fixed at creation, so a
                // recycled row opens the player it was last bound to.
                Utils.showPlayerDetails(context, name.getText().toString());
            }
        });
    }
}
