/*
 * Wraps the app's named SharedPreferences file for the first-install and version flags, and logs
 * every stored entry when it is constructed. One editor is created per instance and reused by each
 * setter, and every setter commits synchronously. The anonymous-report flag is the exception: it
 * lives in the default preferences instead of the named file.
 */
package com.brilevio.t20_worldcup_quick.Utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.brilevio.t20_worldcup_quick.R;

import java.util.Map;

public class PreferencesHelper {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Context con;
    public static String currentVersionKey = "CurrentVersion";
    private String tag = "PreferenceHelper";
    private float currentVersionOfApp = 1.1f;


    public PreferencesHelper(Context con){
        this.con = con;
        prefs = con.getSharedPreferences(con.getString(R.string.pref_filename),Context.MODE_PRIVATE);
        editor = this.prefs.edit();
        printAll();
    }

    public boolean isFirstTimeInstall(){
        // Defaults to true when the key was never written, so a fresh install reports true until
        // setFirstTimeInstall runs.
        return prefs.getBoolean("IsFirstTimeInstall",true);
    }

    public void setFirstTimeInstall(){
        editor.putBoolean("IsFirstTimeInstall",false);
        editor.commit();
    }

    public void printAll(){
        Map<String,?> keys = prefs.getAll();
        for(Map.Entry<String,?> entry : keys.entrySet()){
            Log.d(tag,"preference values - "+entry.getKey() + ": "+
                    entry.getValue().toString());
        }
    }

    public void setSendAnonReport(boolean isChecked){
        SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(con);
        SharedPreferences.Editor editor = preferenceManager.edit();

        // Writes to the default preferences, not the named file opened in the constructor, and
        // uses its own local editor.
        if(isChecked)
          editor.putBoolean("acra.enable",true);
        else
            editor.putBoolean("acra.enable",false);

        editor.commit();
    }

    public boolean getSendAnonReport(){
        SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(con);
        // Defaults to true, so reporting counts as enabled until it is explicitly turned off.
        return preferenceManager.getBoolean("acra.enable",true);
    }

    public void setCurrentVersion(Float version){
        editor.putFloat(currentVersionKey,version);
        editor.commit();
    }

    public float getCurrentVersion(){
        // Returns 1.1 when no version has been saved yet.
        return prefs.getFloat(currentVersionKey,currentVersionOfApp);
    }
}
