/*
 * Holds one standings row's six TextViews. They are looked up once when PointsRecycleAdapter
 * inflates the row, so later binds only set text, even when the RecyclerView reuses the row for
 * another team. The ids must exist in row_points, or the fields stay null.
 */
package com.brilevio.t20_worldcup_quick.Screens;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilevio.t20_worldcup_quick.R;

class PointsViewHolder extends RecyclerView.ViewHolder
{
    protected TextView teamNameTextView;
    protected TextView playedTextView;
    protected TextView wonTextView;
    protected TextView lostTextView;
    protected TextView pointsTextView;
    protected TextView netRunRateTextView;

    public PointsViewHolder(View view) {
        super(view);
        this.teamNameTextView = (TextView) view.findViewById(R.id.teamName_textView);
        this.playedTextView = (TextView) view.findViewById(R.id.played_textView);
        this.wonTextView = (TextView) view.findViewById(R.id.won_textView);
        this.lostTextView = (TextView) view.findViewById(R.id.lost_textView);
        this.pointsTextView = (TextView) view.findViewById(R.id.points_textView);
        this.netRunRateTextView = (TextView) view.findViewById(R.id.netRunRate_textView);
    }
}
