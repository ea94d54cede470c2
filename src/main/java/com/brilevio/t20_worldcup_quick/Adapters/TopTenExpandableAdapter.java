/*
 * Feeds the top-ten screen. Headers come from header_topten through HeaderViewHolder, and each
 * child is a TopPlayer shown in row_player_top_ten. The library creates and binds the rows; this
 * adapter picks the layouts, passes the Context to each row holder and copies the player's fields
 * into the row's four text views.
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
import com.brilevio.t20_worldcup_quick.Screens.TopPlayer;

import java.util.List;

public class TopTenExpandableAdapter extends ExpandableRecyclerAdapter<HeaderViewHolder, ToptenItemViewHolder> {
    private final LayoutInflater mInflater;
    /**
     * Stored so every ToptenItemViewHolder gets a Context for opening player details when tapped.
     */
    private Context context;

    public TopTenExpandableAdapter(Context context, @NonNull List<? extends ParentListItem> parentItemList) {
        super(parentItemList);
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public HeaderViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View view = mInflater.inflate(R.layout.header_topten, parentViewGroup, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public ToptenItemViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View view = mInflater.inflate(R.layout.row_player_top_ten, childViewGroup, false);
        return new ToptenItemViewHolder(view, context);
    }

    @Override
    public void onBindParentViewHolder(HeaderViewHolder parentViewHolder, int position, ParentListItem parentListItem) {
        // Parent items must be ExpandableViewHeader, or this cast throws.
        ExpandableViewHeader expandableViewHeader = (ExpandableViewHeader) parentListItem;
        parentViewHolder.scheduleHeaderTitleTextView.setText(expandableViewHeader.getTitle());
    }

    @Override
    public void onBindChildViewHolder(ToptenItemViewHolder childViewHolder, int position, Object childListItem) {
        childViewHolder.name.setText(((TopPlayer) childListItem).name);
        // Numbers are turned into Strings first, because TextView.setText(int) would treat an int
        // as a string resource id and could fail at runtime.
        childViewHolder.matches.setText(String.valueOf(((TopPlayer) childListItem).matches));
        childViewHolder.runs.setText(String.valueOf(((TopPlayer) childListItem).runs));
        // The last text view is filled from the player's highScore field.
        childViewHolder.wickets.setText(String.valueOf(((TopPlayer) childListItem).highScore));

    }
}
