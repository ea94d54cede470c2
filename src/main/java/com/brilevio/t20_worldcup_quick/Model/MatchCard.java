/*
 * Mutable, Serializable holder for one match card that LiveScoreFragment passes through its
 * arguments bundle; team images are drawable resource ids.
 */
package com.brilevio.t20_worldcup_quick.Model;

import java.io.Serializable;

public class MatchCard implements Serializable {
    public int team1_img;
    public int team2_img;
    public String team1_name;
    public String team2_name;
    public String text1;
    public String text2;
    public String text3;
    public String text4;
    public String id;
    public String status;
}
