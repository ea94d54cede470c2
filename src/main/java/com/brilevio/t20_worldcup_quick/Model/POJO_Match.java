/*
 * Immutable Jackson binding for a match list response: a root holding a matches array of Match
 * entries. Each entry is built through its @JsonCreator constructor from eleven String properties
 * named b1, b1d, b2, b2d, c, id, r, s, state, t and w. Values are stored exactly as received, with
 * none parsed or checked.
 */
package com.brilevio.t20_worldcup_quick.Model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

public final class POJO_Match {
    /**
     * Null if the response has no matches key; the root class declares no ignoreUnknown, unlike
     * Match.
     */
    public final Match[] matches;

    @JsonCreator
    public POJO_Match(@JsonProperty("matches") Match[] matches) {
        this.matches = matches;
    }

    /**
     * Extra keys in each match entry are dropped, and any of the eleven keys that is missing
     * leaves its field null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Match {
        public final String b1;
        public final String b1d;
        public final String b2;
        public final String b2d;
        public final String c;
        public final String id;
        public final String r;
        public final String s;
        public final String state;
        public final String t;
        public final String w;

        @JsonCreator
        @JsonIgnoreProperties(ignoreUnknown = true)
        public Match(@JsonProperty("b1") String b1,
                     @JsonProperty("b1d") String b1d,
                     @JsonProperty("b2") String b2,
                     @JsonProperty("b2d") String b2d,
                     @JsonProperty("c") String c,
                     @JsonProperty("id") String id,
                     @JsonProperty("r") String r,
                     @JsonProperty("s") String s,
                     @JsonProperty("state") String state,
                     @JsonProperty("t") String t,
                     @JsonProperty("w") String w) {
            this.b1 = b1;
            this.b1d = b1d;
            this.b2 = b2;
            this.b2d = b2d;
            this.c = c;
            this.id = id;
            this.r = r;
            this.s = s;
            this.state = state;
            this.t = t;
            this.w = w;
        }
    }
}
