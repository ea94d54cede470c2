/*
 * Holds the app's fixed values: remote endpoints, the names of the local files that cache their
 * JSON, the sixteen team names, the four group line-ups, and lookup tables from team identifiers
 * to flag drawables. NetworkUtils pairs each URL with its file name, and screens such as
 * ToptenActivity read data back through the same file constant. Renaming a file is therefore only
 * consistent if both sides keep using these fields. Every getter builds a new list or map on each
 * call, so a caller can change what it receives without affecting anyone else.
 */
package com.brilevio.t20_worldcup_quick.Utility;

import com.brilevio.t20_worldcup_quick.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Constants {

    public static final String URL_matchlist ="http://scores.example/list";
    public static final String URL_news = "http://scores.example/news";
    public static final String URL_points = "http://scores.example/points";
    /**
     * Not final, so any code can reassign this shared label at runtime.
     */
    public static String defaultCountrySelected = "Follow Teams";

    /**
     * Sixteen names; each one also appears in exactly one of the four group lists below and as a
     * key in getTeamMapImage, so the spellings must match exactly.
     */
    public static String[] teamNames =
    {
            "Sri Lanka","South Africa","West Indies","England",
            "India","Pakistan","Australia","New Zealand",
            "Bangladesh","Netherlands","Ireland","Oman",
            "Zimbabwe","Scotland","Hong Kong","Afghanistan"
    };

    public static String URL_detailScore = "https://scores.example/match/";
    public static String URL_top_bowl = "https://scores.example/top_bowl";
    public static String URL_top_bat = "https://scores.example/top_bat";

    /**
     * The same file name is paired with its URL in NetworkUtils and read back with
     * FileUtils.readFromFile, which links a fetch to the screen that reads it.
     */
    public static String file_NewsJSON = "NewsJSON.txt";
    public static String file_PointsJSON = "PointsJSON.txt";
    public static  String file_Top_Bat_JSON = "TopBatJSON.txt";
    public static  String file_Top_Bowl_JSON = "TopBowlJSON.txt";
    public static String  file_MatchJSON = "MatcbJSON.txt";

    /**
     * Returns List<Object> rather than List<String> so the result can go straight into child-item
     * lists such as ExpandableViewHeader.setChildItemList, which ToptenActivity also feeds with
     * List<Object>.
     */
    public static List<Object> getGroup1(){
        List<Object> teamsList = new ArrayList<>();
        teamsList.add("England");
        teamsList.add("South Africa");
        teamsList.add("Sri Lanka");
        teamsList.add("West Indies");
        return teamsList;
    }

    /**
     * Each group holds four teams in alphabetical order, and callers receive them in that order.
     */
    public static List<Object> getGroup2(){
        List<Object> teamsList = new ArrayList<>();
        teamsList.add("Australia");
        teamsList.add("India");
        teamsList.add("New Zealand");
        teamsList.add("Pakistan");

        return teamsList;
    }

    public static List<Object> getGroupA(){
        List<Object> teamsList = new ArrayList<>();
        teamsList.add("Bangladesh");
        teamsList.add("Ireland");
        teamsList.add("Netherlands");
        teamsList.add("Oman");
        return teamsList;
    }


    public static List<Object> getGroupB(){
        List<Object> teamsList = new ArrayList<>();
        teamsList.add("Afghanistan");
        teamsList.add("Hong Kong");
        teamsList.add("Scotland");
        teamsList.add("Zimbabwe");
        return teamsList;
    }



    /**
     * Raw HashMap whose values are drawable resource ids, keyed by drawable-style names plus a
     * tbd_icon entry; because the map is raw, callers must cast the values back to Integer.
     */
    public static  HashMap CountryMap(){
        HashMap countryMap = new HashMap<String,Integer>();

        countryMap.put("state_pak",R.drawable.state_pak);
        countryMap.put("state_aust",R.drawable.state_aust);
        countryMap.put("state_sri",R.drawable.state_sri);
        countryMap.put("state_sa",R.drawable.state_sa);
        countryMap.put("state_england",R.drawable.state_england);
        countryMap.put("state_wi",R.drawable.state_wi);
        countryMap.put("state_ireland",R.drawable.state_ireland);
        countryMap.put("state_afghan",R.drawable.state_afghan);
        countryMap.put("state_india",R.drawable.state_india);
        countryMap.put("state_scot",R.drawable.state_scot);
        countryMap.put("state_zim",R.drawable.state_zim);
        countryMap.put("state_bangla",R.drawable.state_bangla);
        countryMap.put("state_newz",R.drawable.state_newz);
        countryMap.put("state_oman",R.drawable.state_oman);
        countryMap.put("state_hk",R.drawable.state_hk);
        countryMap.put("state_nether",R.drawable.state_nether);
        countryMap.put("tbd_icon", R.drawable.tbd_icon);
        return countryMap;
    }

    /**
     * The same flags keyed by short team codes such as IND or NZ; get returns null for a code that
     * is not listed, so callers must handle a lookup that finds no image.
     */
    public static HashMap getShortTeamMapImage(){
        HashMap countryMap = new HashMap<String,Integer>();

        countryMap.put("PAK",R.drawable.state_pak);
        countryMap.put("AUS",R.drawable.state_aust);
        countryMap.put("SL",R.drawable.state_sri);
        countryMap.put("SA",R.drawable.state_sa);
        countryMap.put("ENG",R.drawable.state_england);
        countryMap.put("WI",R.drawable.state_wi);
        countryMap.put("IRE",R.drawable.state_ireland);
        countryMap.put("AFG",R.drawable.state_afghan);
        countryMap.put("IND",R.drawable.state_india);
        countryMap.put("SCO",R.drawable.state_scot);
        countryMap.put("ZIM",R.drawable.state_zim);
        countryMap.put("BAN",R.drawable.state_bangla);
        countryMap.put("NZ",R.drawable.state_newz);
        countryMap.put("OMA",R.drawable.state_oman);
        countryMap.put("HK",R.drawable.state_hk);
        countryMap.put("NET",R.drawable.state_nether);
        countryMap.put("tbd_icon", R.drawable.tbd_icon);

        return countryMap;
    }

    /**
     * Keyed by the full names used in teamNames and the group lists, so any of those strings can
     * look up its flag directly.
     */
    public static HashMap getTeamMapImage(){

        HashMap countryMap = new HashMap<String,Integer>();

        countryMap.put("Pakistan",R.drawable.state_pak);
        countryMap.put("Australia",R.drawable.state_aust);
        countryMap.put("Sri Lanka",R.drawable.state_sri);
        countryMap.put("South Africa",R.drawable.state_sa);
        countryMap.put("England",R.drawable.state_england);
        countryMap.put("West Indies",R.drawable.state_wi);
        countryMap.put("Ireland",R.drawable.state_ireland);
        countryMap.put("Afghanistan",R.drawable.state_afghan);
        countryMap.put("India",R.drawable.state_india);
        countryMap.put("Scotland",R.drawable.state_scot);
        countryMap.put("Zimbabwe",R.drawable.state_zim);
        countryMap.put("Bangladesh",R.drawable.state_bangla);
        countryMap.put("New Zealand",R.drawable.state_newz);
        countryMap.put("Oman",R.drawable.state_oman);
        countryMap.put("Hong Kong",R.drawable.state_hk);
        countryMap.put("Netherlands",R.drawable.state_nether);
        countryMap.put("tbd_icon", R.drawable.tbd_icon);

        return countryMap;
    }
}
