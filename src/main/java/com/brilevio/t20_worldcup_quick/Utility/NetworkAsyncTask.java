/*
 * Downloads the container's url in the background and writes the body to its cache file, where
 * the screens read it later. A failed download leaves the file as it was.
 */
package com.brilevio.t20_worldcup_quick.Utility;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkAsyncTask extends AsyncTask<AsyncParamsContainer, Void, Void> {

    private static final String TAG = "NetworkAsyncTaskTAG";

    @Override
    protected Void doInBackground(AsyncParamsContainer... params) {
        AsyncParamsContainer param = params[0];
        try {
            FileUtils.writeToFile(param.context, param.fileName, download(param.url));
        } catch (Exception e) {
            Log.e(TAG, "Download of " + param.url + " failed " + e.getMessage());
        }
        return null;
    }

    /**
     * The body of url; throws IOException when it can't be fetched or the server answers an error.
     */
    static String download(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(url + " answered " + response.code());
            }
            return response.body().string();
        }
    }
}
