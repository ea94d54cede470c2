/*
 * Plain holder of one player's display fields, each kept as a String, including numeric stats such
 * as runs and matches.
 */
package com.brilevio.t20_worldcup_quick.Screens;

public class TopPlayer {
    public String img;
    public String name;
    public String role;
    public String runs;

    public String matches;

    public String wickets;
    public String bowling;

    public String highScore;
    public String batting;
    public String age;
}
