/*
 * Feeds the fixtures screen. The library asks for a header or fixture row view, this adapter
 * inflates header_schedule or item_schedule, and it then fills the row from an
 * ExpandableViewHeader or a ScheduleBean. Parent items must be ExpandableViewHeader and children
 * ScheduleBean, because both bind methods cast without checking.
 */
package com.brilevio.t20_worldcup_quick.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.brilevio.t20_worldcup_quick.Model.ExpandableViewHeader;
import com.brilevio.t20_worldcup_quick.Model.ScheduleBean;
import com.brilevio.t20_worldcup_quick.R;
import com.brilevio.t20_worldcup_quick.Utility.Constants;

import java.util.List;

public class ScheduleExpandableAdapter extends ExpandableRecyclerAdapter<HeaderViewHolder, ScheduleItemViewHolder> {
    private final LayoutInflater mInflater;

    public ScheduleExpandableAdapter(Context context, @NonNull List<? extends ParentListItem> parentItemList) {
        super(parentItemList);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public HeaderViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        // Passing false gives the row the parent's layout params but leaves attaching it to the
        // RecyclerView.
        View view = mInflater.inflate(R.layout.header_schedule, parentViewGroup, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public ScheduleItemViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = mInflater.inflate(R.layout.item_schedule, childViewGroup, false);
        return new ScheduleItemViewHolder(view);
    }

    @Override
    public void onBindParentViewHolder(HeaderViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        ExpandableViewHeader expandableViewHeader = (ExpandableViewHeader) parentListItem;
        parentViewHolder.scheduleHeaderTitleTextView.setText(expandableViewHeader.getTitle());
    }

    @Override
    public void onBindChildViewHolder(ScheduleItemViewHolder childViewHolder, int position, Object childListItem) {
        ScheduleBean schedule = (ScheduleBean) childListItem;
        childViewHolder.dateTextView.setText(schedule.getDate());
        childViewHolder.dayTextView.setText(schedule.getDay());
        childViewHolder.timeTextView.setText(schedule.getTime());
        // Stadium and city share one line, so stadium "Oval" and city "Park" show as "Oval, Park".
        childViewHolder.stadiumTextView.setText(schedule.getStadium() + ", " + schedule.getCity());
        childViewHolder.winnerTextView.setText(schedule.getWinner());
        childViewHolder.team1TextView.setText(schedule.getTeam1());
        childViewHolder.team2TextView.setText(schedule.getTeam2());
        // The bell shows only for the exact string "Yes"; null, "yes" or any other value hides it
        // with GONE, which also clears it on a recycled row that showed it before.
        if (schedule.getAlarm() != null && schedule.getAlarm().equals("Yes"))
            childViewHolder.alarmImageView.setVisibility(View.VISIBLE);
        else
            childViewHolder.alarmImageView.setVisibility(View.GONE);
        // Each flag is looked up in the country map by the team's image key, and the value is cast
        // to Integer and unboxed for setImageResource, so every key used must map to a drawable
        // id.
        childViewHolder.team1ImageView.setImageResource((Integer) Constants.CountryMap().get(schedule.getTeam1_img()));
        childViewHolder.team2ImageView.setImageResource((Integer) Constants.CountryMap().get(schedule.getTeam2_img()));
    }
}
