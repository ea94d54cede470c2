/*
 * Feeds the teams screen with group headers and team rows. Headers reuse HeaderViewHolder, so
 * header_team must carry the same title and arrow ids as the schedule header. Each child item is a
 * plain team-name String that serves both as the shown label and as the key for its logo.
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
import com.brilevio.t20_worldcup_quick.R;
import com.brilevio.t20_worldcup_quick.Utility.Constants;

import java.util.List;

public class TeamsExpandableAdapter extends ExpandableRecyclerAdapter<HeaderViewHolder, TeamViewHolder> {
    private final LayoutInflater mInflater;
    /**
     * Kept so each new TeamViewHolder gets the same Context the adapter was built with.
     */
    private Context context;

    public TeamsExpandableAdapter(Context context, @NonNull List<? extends ParentListItem> parentItemList) {
        super(parentItemList);
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public HeaderViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View view = mInflater.inflate(R.layout.header_team, parentViewGroup, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public TeamViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = mInflater.inflate(R.layout.row_layout_team, childViewGroup, false);
        return new TeamViewHolder(view, context);
    }

    @Override
    public void onBindParentViewHolder(HeaderViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        // The parent list must hold ExpandableViewHeader items, or this cast throws.
        ExpandableViewHeader expandableViewHeader = (ExpandableViewHeader) parentListItem;
        parentViewHolder.scheduleHeaderTitleTextView.setText(expandableViewHeader.getTitle());
    }

    @Override
    public void onBindChildViewHolder(TeamViewHolder childViewHolder, int position, Object childListItem) {
        childViewHolder.teamName.setText((String) childListItem);
        // The same String is the lookup key in the team image map, so a row shows the drawable
        // stored under exactly that name; the value is cast to Integer and unboxed.
        childViewHolder.teamIcon.setImageResource((Integer) Constants.getTeamMapImage().get(childListItem));
    }
}
