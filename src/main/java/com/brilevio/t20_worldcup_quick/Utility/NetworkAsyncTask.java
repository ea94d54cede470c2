/*
 * Downloads the container's url in the background and writes the body to its cache file, where
 * the screens read it later. A failed download leaves the file as it was.
 */
package com.brilevio.t20_worldcup_quick.Utility;

import android.os.AsyncTask;
import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkAsyncTask extends AsyncTask<AsyncParamsContainer, Void, Void> {

    private static final String TAG = "NetworkAsyncTaskTAG";

    @Override
    protected Void doInBackground(AsyncParamsContainer... params) {
        AsyncParamsContainer param = params[0];
        Request request = new Request.Builder().url(param.url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (response.isSuccessful()) {
                FileUtils.writeToFile(param.context, param.fileName, response.body().string());
            } else {
                Log.e(TAG, param.url + " answered " + response.code());
            }
        } catch (Exception e) {
            Log.e(TAG, "Download of " + param.url + " failed " + e.getMessage());
        }
        return null;
    }
}
