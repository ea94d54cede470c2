/*
 * Gives the app read and write access to a prebuilt SQLite file of fixtures, players and
 * live-score settings that ships in the assets folder. The first time the helper is built, or
 * whenever the file is missing, the asset is copied byte for byte into the app's databases folder.
 * Each public query or update method runs the same cycle: openDataBase (which re-checks and
 * re-copies the file if needed), work through the shared myDataBase handle, then close.
 * getMatchDetails and getAlreadySetAlarm are the exceptions: they hand an open Cursor back to the
 * caller.
 */
package com.brilevio.t20_worldcup_quick.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.brilevio.t20_worldcup_quick.Model.FixtureBean;
import com.brilevio.t20_worldcup_quick.Model.PlayerBean;
import com.brilevio.t20_worldcup_quick.Model.ScheduleBean;
import com.brilevio.t20_worldcup_quick.Utility.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one open SQLiteDatabase in myDataBase between openDataBase and close. Instances share the
 * static DB_PATH.
 */
public class DBHelper extends SQLiteOpenHelper {

    //Placeholder; replaced with the real database path in the constructor.
    private static String DB_PATH = "/data/data/YOUR_PACKAGE/databases/";

    private static String DB_NAME = "wc_db_updated.sqlite";
    private static final String TAG = "DBHelperTAG";


    private SQLiteDatabase myDataBase;
    private String tag = "DBHelper";
    private final Context myContext;

    /**
     * Version 1 is passed to SQLiteOpenHelper, which compares it with the version stored in the
     * file to decide whether onCreate or onUpgrade runs. The asset copy is tried here so the file
     * exists before any query; an IOException is only logged.
     */
    public DBHelper(Context context) {

        super(context, DB_NAME, null, 1);

        this.myContext = context;

        // getDatabasePath returns the full file path, including DB_NAME, so DB_PATH names the file
        // itself and not its folder; copyDataBase depends on this when it strips the name back
        // off.
        this.DB_PATH = context.getDatabasePath(DB_NAME).toString();


        Log.d("DebMes - his is Db_PATH", DB_PATH);
        try {
            Log.d("DebMe Callin create DB","");
            createDataBase();
        } catch (IOException e) {
            Log.d("DebMes Err DBHelper", e.getMessage());
        }
    }

    // Doubles embedded quotes so a value cannot break out of its "..." literal.
    private static String escape(String value) {
        return String.valueOf(value).replace("\"", "\"\"");
    }

    /**
     * Safe to call repeatedly: once the file opens, nothing is copied.
     */
    public void createDataBase() throws IOException {

        /*this function is executed first in openDataBase which is executed firstly in each function only when opening the database*/
        boolean dbExist = checkDataBase();

        if (dbExist == false) {

            Log.d("DebMes - Calling CopyDB", "");
            copyDataBase();
            Log.d("DebMes -  CopyDB Done", "");
            // Opening through the helper lets SQLiteOpenHelper check the copied file's stored
            // version. A file still at version 0 gets the empty onCreate and is then marked as
            // version 1.
            this.getReadableDatabase().close();

        }


    }

    /**
     * Reports only whether the file can be opened. Any SQLiteException, such as a missing file,
     * counts as not present.
     */
    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;

        try {
            String myPath = DB_PATH;
            Log.d("DebMes - MyPath", myPath);
            // The flags do not include CREATE_IF_NECESSARY, so a missing file makes this throw
            // rather than create an empty database that would later pass the check.
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            Log.d("Value CheckDB1 - ", "True");
        } catch (SQLiteException e) {
            //database does't exist yet.
            Log.d("Value CheckDB - ", "False");
        }

        if (checkDB != null) {

            checkDB.close();
            Log.d("Value CheckDB - ", "True");
        }

        return checkDB != null ? true : false;
    }

    /**
     * Copies your database from your local assets-folder to the just created
     * empty database in the system folder, from where it can be accessed and
     * handled. This is done by transfering bytestream.
     */
    private void copyDataBase() {

        Log.d("DebMes - Line 1 CoyyDB","");

        try {

            InputStream myInput = myContext.getAssets().open(DB_NAME);

            Log.d("DebMes-Line 2ofCoyyDB", "");
            // Path to the just created empty db
            String outFileName = DB_PATH;


            Log.d("DebMes - Line 3ofDBPATH", DB_PATH + "   DBNAME - " + DB_NAME);

            // Removes the file name and its separator to get the folder. Example: a 20-character
            // DB_NAME at the end of "/data/user/0/pkg/databases/wc_db_updated.sqlite" leaves
            // "/data/user/0/pkg/databases".
            String dirName = DB_PATH.substring(0,DB_PATH.length()-DB_NAME.length()-1);
            Log.d("Dir Name", dirName);

            File fil = new File(dirName);
            if ( ! fil.exists() ){
                // mkdir creates only the last folder level, so the parent folders must already
                // exist.
                fil.mkdir();
            }

            //Open the empty db as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);


            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop. The last chunk may be shorter
            // than 1024 bytes, so only length bytes are written.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            //Close the streams
            myOutput.flush();
            myOutput.close();
            myInput.close();

        } catch (Exception e) {
            Log.d("DebMes - Error ye hai ", e.getMessage());
        }

    }

    /**
     * Calls createDataBase first, so a file deleted while the app runs is restored from the asset
     * before opening. If opening fails, the helper is closed and the method returns normally, so
     * callers must not assume myDataBase was refreshed.
     */
    public void openDataBase() throws IOException {

        //Open the database
        createDataBase();
        String myPath = DB_PATH;
        Log.d("values", myPath);
        try {

            myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);

        } catch (Exception e) {
            Log.d("Values", e.getMessage());
            this.close();
        }


        Log.d("valuuues", myPath);

    }

    /**
     * Closes both the handle opened by openDataBase and any handle SQLiteOpenHelper itself holds,
     * such as one from getReadableDatabase.
     */
    @Override
    public synchronized void close() {

        if (myDataBase != null)
            myDataBase.close();

        super.close();

    }

    /**
     * Left empty because the schema and data come from the copied asset, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Replaces the whole file with the bundled asset. Any alarms, results or player stats written
     * to the old file are overwritten.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        copyDataBase();
    }

    /**
     * Returns ScheduleBean objects typed as Object. The list is empty when no rows match or
     * anything fails. The matchtype filter always applies. whichScreen adds one more equality
     * filter: date for "Today's Match", stadium for "Venues". Any other label, including
     * "Schedule", adds none. addSearchFilter then appends an optional text search.
     */
    public List<Object> getMatchSchedule( String type , String date , String stadium , String whichScreen , String textToSearch)
    {
        ScheduleBean scheduleBean;
        List<Object> listScheduleBean = new ArrayList<>();
        try
        {


            this.openDataBase();
            // The trailing space matters, because every later clause is appended directly starting
            // with AND.
            String query = "SELECT * FROM fixtures WHERE matchtype = \"" + escape(type) +"\" ";


            Log.d("DebMess" , Constants.defaultCountrySelected);

            // A null whichScreen throws here. The catch below logs it and the method returns the
            // empty list.
            switch (whichScreen)
            {
               case "Today's Match":
                  query += "AND date = \"" + escape(date) +"\" ";
                  break;
                case "Venues":
                    query += "AND stadium = \"" + escape(stadium) +"\" ";
                    break;
                case "Schedule":
                    //Normal query
                    break;
            }

             // Example: type T20, screen Venues, stadium X and search Ind produce SELECT * FROM
             // fixtures WHERE matchtype = "T20" AND stadium = "X" AND (team1 LIKE "%Ind%" OR ...).
             query = addSearchFilter(query,textToSearch);
            Log.d("DebMess - Query " , query);

            Cursor cursor = myDataBase.rawQuery(query,null);


            if ( cursor!= null && cursor.getCount() != 0) {
                if (cursor.moveToFirst())
                    do {

                        scheduleBean = new ScheduleBean();
                        scheduleBean.setDate(cursor.getString(cursor.getColumnIndex("date")));
                        scheduleBean.setDay(cursor.getString(cursor.getColumnIndex("day")));
                        scheduleBean.setTime(cursor.getString(cursor.getColumnIndex("time")));
                        scheduleBean.setCity(cursor.getString(cursor.getColumnIndex("city")));
                        scheduleBean.setTeam1(cursor.getString(cursor.getColumnIndex("team1")));
                        scheduleBean.setTeam2(cursor.getString(cursor.getColumnIndex("team2")));
                        scheduleBean.setStadium(cursor.getString(cursor.getColumnIndex("stadium")));
                        scheduleBean.setCountry(cursor.getString(cursor.getColumnIndex("country")));
                        scheduleBean.setTeam1_img(cursor.getString(cursor.getColumnIndex("team1_img")));
                        scheduleBean.setTeam2_img(cursor.getString(cursor.getColumnIndex("team2_img")));
                        // The results column feeds the bean's winner field.
                        scheduleBean.setWinner(cursor.getString(cursor.getColumnIndex("results")));
                        scheduleBean.setAlarm(cursor.getString(cursor.getColumnIndex("alarm")));
                        listScheduleBean.add(scheduleBean);
                    } while (cursor.moveToNext());
            }
            cursor.close();

        }catch (Exception e)
        {
            Log.d("Values" , "Error in Query");
            Log.d("Value Error Message" ,""+ e.getMessage());
        }
        finally {
            // Runs on success and on failure, so this method never leaves the database open.
            this.close();

        }
        return  listScheduleBean;
    }

    /**
     * Fills only date, teams, stadium, country and team images. Day, time, city, winner and alarm
     * stay at the bean's defaults.
     */
    public List<Object> getMatchSchedule() //Overloaded: returns all fixtures without any filter
    {
        ScheduleBean scheduleBean;
        List<Object> listScheduleBean = new ArrayList<>();
        try
        {

            this.openDataBase();

            String query = "SELECT * FROM fixtures";

            Cursor cursor = myDataBase.rawQuery(query,null);


            if ( cursor!= null && cursor.getCount() != 0) {
                if (cursor.moveToFirst())
                    do {

                        scheduleBean = new ScheduleBean();
                        scheduleBean.setDate(cursor.getString(cursor.getColumnIndex("date")));
                        scheduleBean.setTeam1(cursor.getString(cursor.getColumnIndex("team1")));
                        scheduleBean.setTeam2(cursor.getString(cursor.getColumnIndex("team2")));
                        scheduleBean.setStadium(cursor.getString(cursor.getColumnIndex("stadium")));
                        scheduleBean.setCountry(cursor.getString(cursor.getColumnIndex("country")));
                        scheduleBean.setTeam1_img(cursor.getString(cursor.getColumnIndex("team1_img")));
                        scheduleBean.setTeam2_img(cursor.getString(cursor.getColumnIndex("team2_img")));
                        listScheduleBean.add(scheduleBean);
                    } while (cursor.moveToNext());
            }
            cursor.close();

        }catch (Exception e)
        {
            Log.e(TAG," - Error in Query");

        }
        finally {
            this.close();

        }
        return  listScheduleBean;
    }

    /**
     * Needs a query that already has a WHERE clause and ends in a space, because it appends AND
     * directly. A null or empty text returns the query unchanged. Only double quotes are escaped,
     * so % or _ typed by the user still act as LIKE wildcards.
     */
    public String addSearchFilter( String query , String textToSearch)
    {
        /* if textToSearch is empty just return the query unchanged */
        if (textToSearch==null || textToSearch.equals(""))
        {
            return  query;
        }
        String text = escape(textToSearch);
        // One term is matched as a substring across six columns joined by OR. Example: Ind matches
        // a row whose team1 or city contains Ind.
        query+= "AND (team1 LIKE " + "\"%" + text  +"%\" OR team2 LIKE " +"\"%" + text  +"%\" OR day LIKE "+"\"%" + text  +"%\" OR date LIKE "+"\"%" + text  +"%\" OR stadium LIKE " +"\"%" + text  +"%\" OR city LIKE "+ "\"%" + text  +"%\")";

        return query;
    }

    /**
     * Leaves the database open so the returned Cursor stays usable; the caller must close the
     * Cursor and then this helper. Returns null if the query fails.
     */
    public Cursor getMatchDetails( String date , String time)
    {
        Cursor cursor = null;

        try
        {
            this.openDataBase();
            String query = "select * from fixtures where date = \"" + escape(date)+"\" AND time = \"" + escape(time) +"\"";
            Log.d("DebMess - Query " , query);
            cursor = myDataBase.rawQuery(query,null);

        }
        catch (Exception e)
        {
            Log.d("Values" , "Error in Query getmatcgDetail " +  e.getMessage());
            this.close();

        }

        return cursor;
    }

    /**
     * With reason "cancel", returns only the alarmed fixture at the given date and time; any other
     * reason returns every fixture with alarm = "Yes". A null reason throws inside the try and the
     * method returns null.
     */
    public Cursor getAlreadySetAlarm( String reason , String date , String time)
    {

        try
        {
            this.openDataBase();

            String query ;
            if (reason.equals("cancel"))
            {

                query = "select * from fixtures where alarm = \"Yes\"" +" AND time = \"" + escape(time) +"\" AND date = \"" + escape(date) + "\"" ;
            }
            else
            {
                query = "select * from fixtures where alarm = \"Yes\"";
            }

            Log.d("DebMess - Query " , query);
            Cursor cursor = myDataBase.rawQuery(query,null);
            Log.d("DebMess-Cursorloent","");
            // For an empty result, the database is closed but the Cursor is still returned, so
            // callers should check getCount before reading rows. For a non-empty result the
            // database stays open for the caller to close.
            if ( cursor == null || cursor.getCount() < 1)
            {
                this.close();
            }
            return cursor;
        }
        catch (Exception e)
        {
            Log.d("Values" , "Error in Query");
            Log.d("Value Error Message" ,""+ e.getMessage());
            this.close();

        }

        return null;
    }

    /**
     * Rows are matched by date and time together. "set" stores alarm Yes with the given hour and
     * minute. Any other operation value stores No and blanks both fields.
     */
    public void setAlarm(String date, String time , String hour, String min, String operation)
    {
        try
        {
            this.openDataBase();
            ContentValues cv = new ContentValues();

            if (operation.equals("set")) {
                cv.put("alarm", "Yes");
                cv.put("hour", hour);
                cv.put("min", min);
            }
            else
            {
                cv.put("alarm", "No");
                cv.put("hour", "");
                cv.put("min","");
            }
            String condition = "date = \"" + escape(date) + "\" AND time = \"" + escape(time) + "\"";

            // Only IOException from openDataBase is caught here; exceptions thrown by update
            // itself reach the caller.
            myDataBase.update("fixtures",cv,condition,null);
            this.close();

        } catch (IOException e) {
            Log.d("DebMess alarmerror", e.getMessage());
            this.close();
        }

    }

    /**
     * Sorted by runs, highest first, with wickets breaking ties. An unknown team gives an empty
     * list.
     */
    public ArrayList<PlayerBean> getPlayerBeanList(String teamSelected)
    {
        PlayerBean playerBean;
        ArrayList<PlayerBean> listBean = new ArrayList<>();
        try
        {

            this.openDataBase();

            String query = "select * from Player WHERE team = " +"\"" + escape(teamSelected) +"\" " +" ORDER By runs DESC,wickets DESC";

            Log.d("DebMess - Query " , query);
            Cursor cursor = myDataBase.rawQuery(query,null);

            if ( cursor!= null && cursor.getCount() != 0) {
                if (cursor.moveToFirst())
                    do {
                        playerBean = new PlayerBean();
                        playerBean.setName(cursor.getString(cursor.getColumnIndex("Name")));
                        playerBean.setField(cursor.getString(cursor.getColumnIndex("field")));
                        playerBean.setMatches(cursor.getInt(cursor.getColumnIndex("matches")));
                        playerBean.setRuns(cursor.getInt(cursor.getColumnIndex("runs")));
                        playerBean.setWickets(cursor.getInt(cursor.getColumnIndex("wickets")));
                        listBean.add(playerBean);

                    } while (cursor.moveToNext());
            }
            cursor.close();

        }catch (Exception e)
        {
            Log.d("DebMess","Value Error Message getRoles" + e.getMessage());
        }
        finally {
            this.close();

        }
        return listBean;
    }
    /**
     * Updates rows by player name and returns the total number of rows changed. A name with no row
     * adds 0, and a name shared by two rows adds 2. An empty list returns 0.
     */
    public  int updatePlayer(ArrayList<PlayerBean> playerList)
    {
        int count = 0;
        try
        {
            this.openDataBase();

            /*Now making a loop to perform update on evry object in playerbeanlist*/
            for (PlayerBean bean : playerList) {

                ContentValues cv = new ContentValues();
                cv.put("matches",bean.getMatches());
                cv.put("runs",bean.getRuns());
                cv.put("wickets",bean.getWickets());
                cv.put("field",bean.getField());

                // SQLite treats column names without regard to case, so name here matches the Name
                // column read elsewhere.
                String condition = "name = \"" +escape(bean.getName())+"\"";

                count+= myDataBase.update("Player",cv,condition,null);

                Log.d("DebMess-queryinsert ",condition);


            }
            this.close();

        } catch (IOException e) {
            Log.d("DebMess ", "updatePlayerError" + e.getMessage());
            this.close();
        }
        return count;
    }

    /**
     * Rewrites teams, images, schedule and venue for each fixture identified by both match_id and
     * matchtype. Returns the total number of rows changed.
     */
    public  int updateSemiFinal(ArrayList<FixtureBean> fixtureList)
    {
        int count = 0;
        try
        {
            this.openDataBase();

            /*Now making a loop to perform update on every object in the fixture list*/
            for (FixtureBean fixtureBean : fixtureList) {

                ContentValues cv = new ContentValues();
                cv.put("team1",fixtureBean.getTeam1());
                cv.put("team2",fixtureBean.getTeam2());
                cv.put("team1_img",fixtureBean.getTeam1_img());
                cv.put("team2_img",fixtureBean.getTeam2_img());
                cv.put("date",fixtureBean.getDate());
                cv.put("day",fixtureBean.getDay());
                cv.put("time",fixtureBean.getTime());
                cv.put("stadium",fixtureBean.getStadium());
                cv.put("city",fixtureBean.getCity());
                cv.put("country",fixtureBean.getCountry());


                String condition = "match_id = ? AND matchtype = ?";
                // Passed as bound arguments, so these values need no escape.
                String[] conditionArgs = new String[]{String.valueOf(fixtureBean.getMatchId()), String.valueOf(fixtureBean.getMatchType())};

                count+= myDataBase.update("fixtures",cv,condition,conditionArgs);

                Log.d("DebMess-queryinsert ",condition);


            }
            this.close();

        } catch (IOException e) {
            Log.d("DebMess ", "updatePlayerError" + e.getMessage());
            this.close();
        }
        return count;
    }

    /**
     * match_ID and res are parallel arrays: res[i] becomes the results of the row whose id is
     * match_ID[i]. If res is shorter, the index error stops the loop, but updates already made
     * remain.
     */
    public int updateWinnerInDB(int[] match_ID, String[] res)
    {
        int count = 0;

        try
        {
            this.openDataBase();
            for (int i=0;i<match_ID.length;i++) {

                ContentValues cv = new ContentValues();
                cv.put("results",res[i]);

                // The id is an int, so it is concatenated without quotes.
                String condition = "id = " +match_ID[i];

                count+= myDataBase.update("fixtures",cv,condition,null);

                Log.d("DebMess- ","updateWinnerInDB" + condition);

            }
        }catch (Exception e)
        {
            Log.d("DebMess updateWinnrInDB",e.getMessage());
        }
        finally {
            this.close();
        }
        return count;
    }

    /**
     * Returns up to 10 players. "Batsman" selects batsmen ranked by runs; any other role selects
     * bowlers ranked by wickets.
     */
    public ArrayList<PlayerBean> getTop3(String role)
    {
        PlayerBean playerBean;
        ArrayList<PlayerBean> listBean = new ArrayList<>();
        try
        {

            this.openDataBase();
            String query;
            if (role.equals("Batsman"))
            {
            query = "select * from Player WHERE field = \"Batsman\" ORDER By runs DESC limit 10";
            }
            else
            {
                query = "select * from Player WHERE field = \"Bowler\" ORDER By wickets DESC limit 10";
            }

            Log.d("DebMess - Query " , query);
            Cursor cursor = myDataBase.rawQuery(query,null);

            if ( cursor!= null && cursor.getCount() != 0) {
                if (cursor.moveToFirst())
                    do {

                        playerBean = new PlayerBean();
                        playerBean.setName(cursor.getString(cursor.getColumnIndex("Name")));
                        playerBean.setField(cursor.getString(cursor.getColumnIndex("field")));
                        playerBean.setMatches(cursor.getInt(cursor.getColumnIndex("matches")));
                        playerBean.setRuns(cursor.getInt(cursor.getColumnIndex("runs")));
                        playerBean.setWickets(cursor.getInt(cursor.getColumnIndex("wickets")));
                        listBean.add(playerBean);

                    } while (cursor.moveToNext());
            }
            cursor.close();

        }catch (Exception e)
        {
            Log.d("Values" , "Error in Query getRoles");
            Log.d("Value Error Message" ,""+ e.getMessage());
        }
        finally {
            this.close();

        }
        return listBean;
    }

    /**
     * No where clause is given, so every row of live_score receives the same three values.
     */
    public void updateSeriesNameAndTodayDate(String seriesName,String todayDate,String state)
    {
        try {
            this.openDataBase();
            ContentValues cv = new ContentValues();
            cv.put("Series",seriesName);
            cv.put("TodayDate",todayDate);
            cv.put("State",state);

            myDataBase.update("live_score",cv,null,null);
            this.close();

        } catch (IOException e) {
            Log.d("DebMess error", "updateSeriesNameAndTodayDate"+e.getMessage());
            this.close();
        }
    }
    /**
     * required is used both as the selected column name and as the column read back, so it must
     * name an existing live_score column. Returns an empty string when there is no row or the
     * query fails, and null when the stored value is NULL.
     */
    public String getSeriesName(String required) {

        String seriesName = "";
        try
        {
            this.openDataBase();

            // required is inserted without quoting or escape, unlike the values in the other
            // queries.
            String query = "select " + required + " from live_score limit 1";
            Log.d("DebMess - Query " , query);
            Cursor cursor = myDataBase.rawQuery(query,null);

            if ( cursor!= null && cursor.getCount() != 0) {
                // limit 1 means this loop runs at most once.
                if (cursor.moveToFirst())
                    do {
                        seriesName=  cursor.getString(cursor.getColumnIndex(required));

                    } while (cursor.moveToNext());
            }
            cursor.close();
            this.close();

        }catch (Exception e)
        {
            Log.d("Value Error Message" ,"getSeriesName "+ e.getMessage());
        }
        finally {
            this.close();

        }
        return seriesName;
    }
}
