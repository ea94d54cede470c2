/*
 * A child row of the squads list holding a team's name and flag views; tapping the row opens
 * PlayersActivity with the shown name as the "TeamSelected" extra.
 */
package com.brilevio.t20_worldcup_quick.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.brilevio.t20_worldcup_quick.R;
import com.brilevio.t20_worldcup_quick.Screens.PlayersActivity;

public class TeamViewHolder extends ChildViewHolder {
    TextView teamName;
    ImageView teamIcon;

    public TeamViewHolder(View view, final Context context) {
        super(view);
        teamName = (TextView) view.findViewById(R.id.txt_team_name);
        teamIcon = (ImageView) view.findViewById(R.id.img_team_icon);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlayersActivity.class);
                // The name is read at tap time, so a recycled row sends whichever team was last
                // bound into it, for example "England" for the first team of Group 1.
                intent.putExtra("TeamSelected", teamName.getText().toString());
                context.startActivity(intent);
            }
        });
    }
}
