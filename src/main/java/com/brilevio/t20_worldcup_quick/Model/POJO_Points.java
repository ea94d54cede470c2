/*
 * Immutable Jackson binding for a tournament points table: the root holds a TournamentId and an
 * array of groups. Each group is a name plus standings rows, and each row carries its Team and
 * per-team counts. Every class declares ignoreUnknown, so keys not named in a constructor are
 * dropped at every level. Unlike the other models, counts and ids are primitive longs, while
 * netRunRate and bowlAvg stay Strings.
 */
package com.brilevio.t20_worldcup_quick.Model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class POJO_Points {
    public final TournamentId tournamentId;
    /**
     * Null when the groups key is absent; a present but empty array gives zero groups.
     */
    public final Group[] groups;

    @JsonCreator
    public POJO_Points(@JsonProperty("tournamentId") TournamentId tournamentId,
                       @JsonProperty("groups") Group[] groups) {
        this.tournamentId = tournamentId;
        this.groups = groups;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Group {
        public final String groupName;
        public final Standing[] standings;

        @JsonCreator
        public Group(@JsonProperty("groupName") String groupName,
                     @JsonProperty("standings") Standing[] standings) {
            this.groupName = groupName;
            this.standings = standings;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static final class Standing {
            /**
             * Kept as text, so any sign or decimal format in the response is preserved until
             * parsed.
             */
            public final String netRunRate;
            public final String bowlAvg;
            public final String positionLabel;
            /**
             * RecentForm binds no properties, so each entry keeps nothing but its place in the
             * array; three form entries in the JSON give an array of length three holding empty
             * objects.
             */
            public final RecentForm[] recentForm;
            /**
             * The long fields are primitives, so with Jackson's default settings a missing key
             * reads as 0 rather than null; a row without played shows 0 games.
             */
            public final long noResult;
            public final long position;
            public final Team team;
            public final long played;
            public final long won;
            public final long lost;
            public final long tied;
            /**
             * points is taken from the response, not computed here from won, lost, tied and
             * noResult.
             */
            public final long points;

            @JsonCreator
            public Standing(@JsonProperty("netRunRate") String netRunRate,
                            @JsonProperty("bowlAvg") String bowlAvg,
                            @JsonProperty("positionLabel") String positionLabel,
                            @JsonProperty("recentForm") RecentForm[] recentForm,
                            @JsonProperty("noResult") long noResult,
                            @JsonProperty("position") long position,
                            @JsonProperty("team") Team team,
                            @JsonProperty("played") long played,
                            @JsonProperty("won") long won,
                            @JsonProperty("lost") long lost,
                            @JsonProperty("tied") long tied,
                            @JsonProperty("points") long points) {
                this.netRunRate = netRunRate;
                this.bowlAvg = bowlAvg;
                this.positionLabel = positionLabel;
                this.recentForm = recentForm;
                this.noResult = noResult;
                this.position = position;
                this.team = team;
                this.played = played;
                this.won = won;
                this.lost = lost;
                this.tied = tied;
                this.points = points;
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static final class Team {
                public final String shortName;
                public final String abbreviation;
                public final String primaryColor;
                public final String secondaryColor;
                public final String type;
                public final String fullName;
                /**
                 * Team id is a long; under default settings a missing key gives 0,
                 * indistinguishable from a real id of 0.
                 */
                public final long id;

                @JsonCreator
                public Team(@JsonProperty("shortName") String shortName,
                            @JsonProperty("abbreviation") String abbreviation,
                            @JsonProperty("primaryColor") String primaryColor,
                            @JsonProperty("secondaryColor") String secondaryColor,
                            @JsonProperty("type") String type,
                            @JsonProperty("fullName") String fullName,
                            @JsonProperty("id") long id) {
                    this.shortName = shortName;
                    this.abbreviation = abbreviation;
                    this.primaryColor = primaryColor;
                    this.secondaryColor = secondaryColor;
                    this.type = type;
                    this.fullName = fullName;
                    this.id = id;
                }
            }

            @JsonIgnoreProperties(ignoreUnknown = true)
            public static final class RecentForm {
                @JsonCreator
                public RecentForm() {

                }

            }
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class TournamentId {
        public final String name;
        /**
         * Tournament id as a long, with the same default of 0 when the key is missing.
         */
        public final long id;

        @JsonCreator
        public TournamentId(@JsonProperty("name") String name,
                            @JsonProperty("id") long id) {
            this.name = name;
            this.id = id;
        }
    }
}
