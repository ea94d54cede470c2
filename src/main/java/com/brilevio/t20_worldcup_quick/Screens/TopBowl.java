/*
 * Plain holder of a bowler's name, matches, runs and high score, with no behavior.
 */
package com.brilevio.t20_worldcup_quick.Screens;

public class TopBowl {

    public long matches;
    public long runs;
    public String name;
    public long highScore;

}
