/*
 * Immutable Jackson binding for a live score response: a root holding a matches array, each Match
 * carrying status text, team abbreviations, toss text, required run rate, and arrays of innings,
 * batting rows, bowling rows and commentary blocks. Jackson builds each object through its
 * @JsonCreator constructor, mapping every JSON property by the name in @JsonProperty, so a renamed
 * key must change in the annotation, not the field. All scalar values, counts and rates included,
 * are kept as Strings, so callers parse them before any arithmetic. No class here declares
 * ignoreUnknown, so whether extra JSON keys are tolerated rests on the ObjectMapper's
 * configuration.
 */
package com.brilevio.t20_worldcup_quick.Model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public final class LiveScoreJson{
    /**
     * Null when the response has no matches key, since Jackson passes null for absent creator
     * properties of reference type; an empty JSON array gives a zero-length array instead.
     */
    public final Match[] matches;
    @JsonCreator
  public LiveScoreJson(@JsonProperty("matches") Match[] matches)
    {
        // The array is stored as passed; final fixes the reference, not the elements.
        this.matches = matches;
    }
    /**
     * One match entry; each array field may likewise be null if its key is absent, so check before
     * indexing.
     */
    public static final class Match {
        public final String description;
        public final String status_string;
        public final String status;
        /**
         * Kept as the raw String from the response; no boolean conversion happens here.
         */
        public final String bool_result;
        public final String team1_abbreviation;
        public final String team2_abbreviation;
        public final String toss_string;
        public final Inning[] innings;
        /**
         * Present here but not in POJO_DetailScore.Match, which otherwise binds the same
         * match-level keys; a response without it leaves this null.
         */
        public final String required_run_rate;
        public final Batting[] batting;
        public final Bowling[] bowling;
        public final Comm[] comms;
        @JsonCreator
      public Match(@JsonProperty("description") String description,
          @JsonProperty("status_string") String status_string,
          @JsonProperty("status") String status,
          @JsonProperty("bool_result") String bool_result,
          @JsonProperty("team1_abbreviation") String team1_abbreviation,
          @JsonProperty("team2_abbreviation") String team2_abbreviation,
          @JsonProperty("toss_string") String toss_string,
          @JsonProperty("innings") Inning[] innings,
          @JsonProperty("required_run_rate") String required_run_rate,
          @JsonProperty("batting") Batting[] batting,
          @JsonProperty("bowling") Bowling[] bowling,
          @JsonProperty("comms") Comm[] comms)
      {
          this.description = description;
          this.status_string = status_string;
          this.status = status;
          this.bool_result = bool_result;
          this.team1_abbreviation = team1_abbreviation;
          this.team2_abbreviation = team2_abbreviation;
          this.toss_string = toss_string;
          this.innings = innings;
          this.required_run_rate = required_run_rate;
          this.batting = batting;
          this.bowling = bowling;
          this.comms = comms;
      }

        /**
         * Commentary block wrapping an array of Over entries under the key over.
         */
        public static final class Comm{
            public final Over[] over;
            @JsonCreator
            public Comm(@JsonProperty("over") Over[] over){
                this.over=over;
            }
            /**
             * One commentary entry: event, players and text as given, plus overs_actual as an
             * unparsed String.
             */
            public static final class Over{
                public final String event;
                public final String players;
                public final String text;
                public final String overs_actual;
                @JsonCreator
                public Over(@JsonProperty("event") String event,
                            @JsonProperty("players") String players,
                            @JsonProperty("text") String text,
                            @JsonProperty("overs_actual") String overs_actual){
                    this.event=event;
                    this.players=players;
                    this.text=text;
                    this.overs_actual=overs_actual;
                }
            }
        }

        /**
         * Per-bowler figures keyed by player_id, with every count and rate left unparsed.
         */
        public static final class Bowling {
            public final String player_id;
            public final String conceded;
            public final String economy_rate;
            public final String live_current_name;
            public final String maidens;
            public final String noballs;
            public final String overs;
            public final String wickets;
            public final String wides;
            @JsonCreator
            public Bowling(@JsonProperty("player_id") String player_id,
                           @JsonProperty("conceded") String conceded,
                           @JsonProperty("economy_rate") String economy_rate,
                           @JsonProperty("live_current_name") String live_current_name,
                           @JsonProperty("maidens") String maidens,
                           @JsonProperty("noballs") String noballs,
                           @JsonProperty("overs") String overs,
                           @JsonProperty("wickets") String wickets,
                           @JsonProperty("wides") String wides)
            {
                this.player_id = player_id;
                this.conceded = conceded;
                this.economy_rate = economy_rate;
                this.live_current_name = live_current_name;
                this.maidens = maidens;
                this.noballs = noballs;
                this.overs = overs;
                this.wickets = wickets;
                this.wides = wides;
            }
        }
        /**
         * Per-batter figures; live_current and live_current_name are kept alongside player_id
         * exactly as sent.
         */
        public static final class Batting {
            public final String player_id;
            public final String fours;
            public final String live_current;
            public final String live_current_name;
            public final String runs;
            public final String sixes;
            public final String strike_rate;
            @JsonCreator
            public Batting(@JsonProperty("player_id") String player_id,
                           @JsonProperty("fours") String fours,
                           @JsonProperty("live_current") String live_current,
                           @JsonProperty("live_current_name") String live_current_name,
                           @JsonProperty("runs") String runs,
                           @JsonProperty("sixes") String sixes,
                           @JsonProperty("strike_rate") String strike_rate)
            {
                this.player_id = player_id;
                this.fours = fours;
                this.live_current = live_current;
                this.live_current_name = live_current_name;
                this.runs = runs;
                this.sixes = sixes;
                this.strike_rate = strike_rate;
            }
        }
        /**
         * Totals for one innings, with team ids only; POJO_DetailScore.Inning adds
         * batting_team_name and bowling_team_name.
         */
        public static final class Inning {
            public final String batting_team_id;
            public final String bowling_team_id;
            public final String event_name;
            public final String extras;
            /**
             * innings_number is text, so comparing two values as Strings would order "10" before
             * "2"; parse before sorting.
             */
            public final String innings_number;
            public final String runs;
            public final String run_rate;
            public final String wickets;
            public final String overs;
            public final String over_limit;
            /**
             * Unparsed String like the rest; a response without target leaves it null.
             */
            public final String target;
            @JsonCreator
            public Inning(@JsonProperty("batting_team_id") String batting_team_id,
                          @JsonProperty("bowling_team_id") String bowling_team_id,
                          @JsonProperty("event_name") String event_name,
                          @JsonProperty("extras") String extras,
                          @JsonProperty("innings_number") String innings_number,
                          @JsonProperty("runs") String runs,
                          @JsonProperty("run_rate") String run_rate,
                          @JsonProperty("wickets") String wickets,
                          @JsonProperty("overs") String overs,
                          @JsonProperty("over_limit") String over_limit,
                          @JsonProperty("target") String target)
            {
                this.batting_team_id = batting_team_id;
                this.bowling_team_id = bowling_team_id;
                this.event_name = event_name;
                this.extras = extras;
                this.innings_number = innings_number;
                this.runs = runs;
                this.run_rate = run_rate;
                this.wickets = wickets;
                this.overs = overs;
                this.over_limit = over_limit;
                this.target = target;
            }
        }
    }
}
