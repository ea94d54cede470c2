/*
 * Provides the header row shared by the expandable lists: it finds the title text and arrow
 * button, starts collapsed, toggles expansion when the arrow is tapped, and turns the arrow to
 * match the expanded state. Adapters fill in the title through the public field when the library
 * binds a header.
 */
package com.brilevio.t20_worldcup_quick.Adapters;

import android.os.Build;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.brilevio.t20_worldcup_quick.R;

public class HeaderViewHolder extends ParentViewHolder {

    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    /**
     * View rotation exists only from API 11 on, so on older devices the arrow stays still while
     * expanding and collapsing still work.
     */
    private static final boolean HONEYCOMB_AND_ABOVE =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    public TextView scheduleHeaderTitleTextView;
    public ImageButton scheduleHeaderDropDownArrow;

    public HeaderViewHolder(final View itemView) {
        super(itemView);
        // Every header layout given here must contain both ids, because findViewById returns null
        // for a missing id and the listener call below would then throw.
        scheduleHeaderTitleTextView
                = (TextView) itemView.findViewById(R.id.txt_title_schedule_header);
        scheduleHeaderDropDownArrow
                = (ImageButton) itemView.findViewById(R.id.img_schedule_header_expand_arrow);
        collapseView();
        scheduleHeaderDropDownArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExpanded()) {
                    collapseView();
                } else {
                    expandView();
                }
            }
        });
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        // Expanded turns the arrow to 180 degrees and collapsed turns it back to 0, so the arrow
        // follows the state however it was set.
        if (HONEYCOMB_AND_ABOVE) {
            if (expanded) {
                scheduleHeaderDropDownArrow.setRotation(ROTATED_POSITION);
            } else {
                scheduleHeaderDropDownArrow.setRotation(INITIAL_POSITION);
            }
        }
    }

}
