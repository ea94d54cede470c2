/*
 * The app's share, rate, feedback and Facebook actions, each starting its Intent from the calling
 * screen, and the update check run when the app starts.
 */
package com.brilevio.t20_worldcup_quick.Utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

public class BrilevioUtility {

    private static final String TAG = "BrilevioUtilityTAG";
    public static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    public static final String FEEDBACK_EMAIL = "feedback@brilevio.example";
    public static final String FACEBOOK_PAGE = "https://www.facebook.com/brilevio.apps";

    public static void shareThisApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Follow the T20 World Cup: " + STORE_PAGE + context.getPackageName());
        context.startActivity(intent);
    }

    public static void rateThisApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public static void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_EMAIL));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
        context.startActivity(intent);
    }

    public static void redirectToFB(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_PAGE)));
    }

    /**
     * On the first run records the installed version; when the installed version is newer than
     * the saved one, saves it and tells the user once that the app was updated.
     */
    public static void checkForUpdate(Activity activity) {
        PreferencesHelper preferencesHelper = new PreferencesHelper(activity);
        float installed;
        try {
            installed = Float.parseFloat(activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "No version name " + e.getMessage());
            return;
        }
        if (preferencesHelper.isFirstTimeInstall()) {
            preferencesHelper.setFirstTimeInstall();
            preferencesHelper.setCurrentVersion(installed);
        } else if (installed > preferencesHelper.getCurrentVersion()) {
            preferencesHelper.setCurrentVersion(installed);
            Toast.makeText(activity, "App updated to version " + installed, Toast.LENGTH_SHORT).show();
        }
    }
}
