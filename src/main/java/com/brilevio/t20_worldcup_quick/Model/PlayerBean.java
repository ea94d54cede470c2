/*
 * One row of the Player table: name, field (Batsman or Bowler), matches, runs and wickets.
 */
package com.brilevio.t20_worldcup_quick.Model;

/**
 * Filled by DBHelper.getPlayerBeanList and getTop3, and passed back in a list to updatePlayer,
 * which stores the changed counts.
 */
public class PlayerBean {

    private String name;
    /**
     * getTop3 selects on this text: "Batsman" rows are ranked by runs and "Bowler" rows by
     * wickets.
     */
    private String field;
    private int matches;
    private int runs;
    private int wickets;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public int getMatches() {
        return matches;
    }

    public void setMatches(int matches) {
        this.matches = matches;
    }

    public int getRuns() {
        return runs;
    }

    public void setRuns(int runs) {
        this.runs = runs;
    }

    public int getWickets() {
        return wickets;
    }

    public void setWickets(int wickets) {
        this.wickets = wickets;
    }
}
