/*
 * Shows one match as a tappable card built from a MatchCard that newInstance stores in the
 * fragment's arguments. onCreateView inflates the layout and reads the card once. It then fills
 * two team names, four text lines and two team images, and installs a click listener. A tap opens
 * DetailScore with the match id and both team names as extras, but only when NetworkUtils reports
 * a connection and the status is "current"; otherwise a short toast explains why nothing opens.
 * The fragment must be created through newInstance, since getMatchCard reads the card from
 * arguments that a bare constructor leaves unset.
 */
package com.brilevio.t20_worldcup_quick.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brilevio.t20_worldcup_quick.Model.MatchCard;
import com.brilevio.t20_worldcup_quick.R;
import com.brilevio.t20_worldcup_quick.Screens.DetailScore;
import com.brilevio.t20_worldcup_quick.Utility.NetworkUtils;

public class LiveScoreFragment extends Fragment {

    /**
     * Bundle key shared by newInstance, which writes the card, and getMatchCard, which reads it
     * back; both must use the same string.
     */
    private static final String KEY_MESSAGE = "MessageCardKEY";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_score, container, false);

        TextView firstTextView = (TextView) rootView.findViewById(R.id.first_textView);
        TextView secondTextView = (TextView) rootView.findViewById(R.id.second_textView);
        TextView thirdTextView = (TextView) rootView.findViewById(R.id.third_textView);
        TextView fourthTextView = (TextView) rootView.findViewById(R.id.fourth_textView);
        TextView team_1_TextView = (TextView) rootView.findViewById(R.id.team1_name_textView);
        TextView team_2_TextView = (TextView) rootView.findViewById(R.id.team2_name_textView);
        ImageView team_1_ImageView = (ImageView) rootView.findViewById(R.id.team1_image);
        ImageView team_2_ImageView = (ImageView) rootView.findViewById(R.id.team2_image);

        // Read once and kept final so the click listener below uses the same card the views were
        // filled from.
        final MatchCard match = getMatchCard();
        CardView cv = (CardView) rootView.findViewById(R.id.match_card_id);
        cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),DetailScore.class);
                intent.putExtra("MatchId",match.id);
                intent.putExtra("Team1Name",match.team1_name);
                intent.putExtra("Team2Name",match.team2_name);

                // Connectivity is checked at tap time, not when the view is built, so a card shown
                // offline can open later once a connection returns.
                boolean isInternet = NetworkUtils.isInternetAvailable(getActivity());
                if (isInternet){
                    // Only the exact, case-sensitive status "current" opens the details; status
                    // must be non-null for equals to be called on it.
                    if (match.status.equals("current")){
                        startActivity(intent);
                    }else{
                        Toast.makeText(getActivity(), "Match not yet started", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getActivity(), "Please connect to internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        team_1_TextView.setText(match.team1_name);
        team_2_TextView.setText(match.team2_name);
        firstTextView.setText(match.text1);
        secondTextView.setText(match.text2);
        thirdTextView.setText(match.text3);
        fourthTextView.setText(match.text4);
        // The image fields are drawable resource ids, as setImageResource expects, not URLs or
        // bitmaps.
        team_1_ImageView.setImageResource(match.team1_img);
        team_2_ImageView.setImageResource(match.team2_img);

        return rootView;
    }

    public static Fragment newInstance(MatchCard m) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_MESSAGE, m);
        LiveScoreFragment fragment = new LiveScoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private MatchCard getMatchCard() {
        return (MatchCard) getArguments().getSerializable(KEY_MESSAGE);
    }
}
