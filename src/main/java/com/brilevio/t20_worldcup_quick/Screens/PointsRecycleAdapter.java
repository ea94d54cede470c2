/*
 * Binds a list of PointsTable rows to a RecyclerView, one row_points layout per team. New rows are
 * wrapped in a PointsViewHolder, and each bind copies one entry's six values into that holder's
 * cached TextViews.
 */
package com.brilevio.t20_worldcup_quick.Screens;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilevio.t20_worldcup_quick.R;

import java.util.List;

class PointsRecycleAdapter extends RecyclerView.Adapter<PointsViewHolder>
{
    private List<PointsTable> pointsList;
    private Context mContext;

    public PointsRecycleAdapter(Context context, List<PointsTable> feedItemList) {
        this.pointsList = feedItemList;
        this.mContext = context;
    }

    @Override
    public PointsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_points, null);
        return new PointsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PointsViewHolder pointsViewHolder, int i) {

        pointsViewHolder.teamNameTextView.setText(pointsList.get(i).teamName);
        pointsViewHolder.playedTextView.setText(pointsList.get(i).played);
        pointsViewHolder.wonTextView.setText(pointsList.get(i).won);
        pointsViewHolder.lostTextView.setText(pointsList.get(i).lost);
        // points is a long, so it is turned into text here; the other fields are already Strings.
        pointsViewHolder.pointsTextView.setText(String.valueOf(pointsList.get(i).points));
        pointsViewHolder.netRunRateTextView.setText(pointsList.get(i).netRunRate);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of failing.
        return pointsList != null ? pointsList.size() : 0;
    }

}
