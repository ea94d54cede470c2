/*
 * Holds the views of one fixture row. They are looked up once when the row is created, so binding
 * only sets text, images and visibility. The fields are package-private so the adapter in this
 * package writes to them directly.
 */
package com.brilevio.t20_worldcup_quick.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.brilevio.t20_worldcup_quick.R;

public class ScheduleItemViewHolder extends ChildViewHolder {
    TextView dateTextView, dayTextView, team1TextView, team2TextView, stadiumTextView, winnerTextView, timeTextView;
    ImageView team1ImageView, team2ImageView, alarmImageView, versusImageView;

    public ScheduleItemViewHolder(View itemView) {
        super(itemView);
        // Each id must exist in item_schedule; otherwise findViewById returns null here and the
        // adapter's first call on that field fails during binding.
        dateTextView = (TextView) itemView.findViewById(R.id.txt_date);
        timeTextView = (TextView) itemView.findViewById(R.id.txt_time);
        dayTextView = (TextView) itemView.findViewById(R.id.txt_day);
        team1TextView = (TextView) itemView.findViewById(R.id.txt_team1);
        team2TextView = (TextView) itemView.findViewById(R.id.txt_team2);
        stadiumTextView = (TextView) itemView.findViewById(R.id.txt_stadium);
        winnerTextView = (TextView) itemView.findViewById(R.id.txt_winner);
        team1ImageView = (ImageView) itemView.findViewById(R.id.img_team1);
        team2ImageView = (ImageView) itemView.findViewById(R.id.img_team2);
        versusImageView = (ImageView) itemView.findViewById(R.id.img_versus);
        alarmImageView = (ImageView) itemView.findViewById(R.id.img_alarm);
    }

}
