/*
 * One fixture row as DBHelper.getMatchSchedule reads it; winner holds the results column.
 */
package com.brilevio.t20_worldcup_quick.Model;

/**
 * Returned as plain Objects in the lists DBHelper.getMatchSchedule builds, so callers cast each
 * item back to this type.
 */
public class ScheduleBean {

    /**
     * Day-month-year text like "8-Mar-2016"; with time it is also the key that the alarm and
     * match-detail queries take.
     */
    private String date;
    private String day;
    private String time;
    private String city;
    private String team1;
    private String team2;
    /**
     * VenueActivity groups fixtures by this value, and schedule rows show it followed by ", ", as
     * in "HPCA Stadium, Dharamsala".
     */
    private String stadium;
    private String country;
    /**
     * A drawable name such as "state_india", stored in this form by updateSemiFinal.
     */
    private String team1_img;
    private String team2_img;
    /**
     * Free text written by DBHelper.updateWinnerInDB, for example "Afghanistan won" for match id
     * 1.
     */
    private String winner;
    /**
     * Reads "Yes" once an alarm has been set for the fixture's date and time.
     */
    private String alarm;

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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getStadium() {
        return stadium;
    }

    public void setStadium(String stadium) {
        this.stadium = stadium;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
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

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }
}
