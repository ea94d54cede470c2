/*
 * Checks connectivity and starts background downloads of the app's JSON feeds. Each fetch method
 * puts a URL from Constants, the matching cache file name and the context into an
 * AsyncParamsContainer. It then runs that container on a new NetworkAsyncTask and returns at once
 * without waiting for the download.
 */
package com.brilevio.t20_worldcup_quick.Utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class
NetworkUtils {

    /**
     * Treats any non-null active network as available; whether that network is actually connected
     * is not checked.
     */
    public static boolean isInternetAvailable(Context pContext){
        ConnectivityManager cm = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork != null) { // connected to the internet
            return  true;
        } else {
            return false;
        }
    }

    //Fetches the given url in the background; the result is not used
    private void getResponse(final String url , final String jsonString){
        final OkHttpClient client = new OkHttpClient();


        // Takes url from the enclosing call; execute is called with no arguments, so params is
        // always empty.
        new AsyncTask<String, Integer, String>(){

            @Override
            protected String doInBackground(String... params) {
                String defaultResult = null;
                Request request = new Request.Builder().url(url).build();

                try {
                    // Any failure, including a null body, is caught and leaves the result null.
                    Response response = client.newCall(request).execute();
                    defaultResult = response.body().string();

                } catch (Exception pE) {
                    pE.printStackTrace();
                }
                return defaultResult;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

            }

        }.execute();
    }



    /**
     * Calling this again while an earlier task is still running starts another task; nothing here
     * prevents the two from overlapping.
     */
    public static void fetchPointsJSON(Context context){
        AsyncParamsContainer params = new AsyncParamsContainer(Constants.URL_points,Constants.file_PointsJSON,context);
        new NetworkAsyncTask().execute(params);
    }

    public static void fetchMatchJSON(Context context){
        AsyncParamsContainer params = new AsyncParamsContainer(Constants.URL_matchlist,Constants.file_MatchJSON,context);
        new NetworkAsyncTask().execute(params);
    }



    /**
     * Starts two independent tasks; they can finish in either order, so code reading one file
     * cannot assume the other is ready.
     */
    public static void fetchTopPlayers(Context context){
        AsyncParamsContainer paramBat = new AsyncParamsContainer(Constants.URL_top_bat,Constants.file_Top_Bat_JSON,context);
        new NetworkAsyncTask().execute(paramBat);
        AsyncParamsContainer paramBowl = new AsyncParamsContainer(Constants.URL_top_bowl,Constants.file_Top_Bowl_JSON,context);
        new NetworkAsyncTask().execute(paramBowl);
    }


    public static void fetchNewsJSON(Context context){
        AsyncParamsContainer params = new AsyncParamsContainer(Constants.URL_news,Constants.file_NewsJSON,context);
        new NetworkAsyncTask().execute(params);
    }

}
