/*
 * A fixture's new teams, images, date and place, which DBHelper.updateSemiFinal writes to the row
 * with its match id and match type.
 */
package com.brilevio.t20_worldcup_quick.Model;

/**
 * Filled through its setters and passed in a list to DBHelper.updateSemiFinal, which returns how
 * many rows it changed: 1 in the tests, for one bean that matches a row.
 */
public class FixtureBean {

    /**
     * Together with matchType this picks the row to change, for example 33 with "Semi Final"; the
     * remaining fields are the values written into that row.
     */
    private int matchId;
    private String matchType;
    private String team1;
    private String team2;
    /**
     * A drawable name such as "state_india", which the schedule later returns unchanged as the
     * team image.
     */
    private String team1_img;
    private String team2_img;
    /**
     * Day-month-year text like "29-Mar-2016", the same form the date filters of
     * DBHelper.getMatchSchedule are given.
     */
    private String date;
    private String day;
    /**
     * Twenty-four-hour text like "19:30"; day holds a short weekday such as "Tue".
     */
    private String time;
    private String stadium;
    private String city;
    private String country;

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getMatchType() {
        return matchType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public String getTeam1() {
        return team1;
    }

    public void setTeam1(String team1) {
        this.team1 = team1;
    }

    public String getTeam2() {
        return team2;
    }

    public void setTeam2(String team2) {
        this.team2 = team2;
    }

    public String getTeam1_img() {
        return team1_img;
    }

    public void setTeam1_img(String team1_img) {
        this.team1_img = team1_img;
    }

    public String getTeam2_img() {
        return team2_img;
    }

    public void setTeam2_img(String team2_img) {
        this.team2_img = team2_img;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStadium() {
        return stadium;
    }

    public void setStadium(String stadium) {
        this.stadium = stadium;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
