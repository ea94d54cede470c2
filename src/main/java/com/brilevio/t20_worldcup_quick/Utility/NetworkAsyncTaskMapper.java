/*
 * Downloads the container's url in the background, maps its JSON to the container's class with
 * Jackson, and hands the object to the AsyncResponse on the UI thread; null when the download or
 * the mapping fails.
 */
package com.brilevio.t20_worldcup_quick.Utility;

import android.os.AsyncTask;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkAsyncTaskMapper extends AsyncTask<AsyncParamsContainer, Void, Object> {

    public interface AsyncResponse {
        void processFinish(Object res);
    }

    private static final String TAG = "NetworkAsyncTaskMapperTAG";
    private final AsyncResponse delegate;

    public NetworkAsyncTaskMapper(AsyncResponse delegate) {
        this.delegate = delegate;
    }

    @Override
    protected Object doInBackground(AsyncParamsContainer... params) {
        AsyncParamsContainer param = params[0];
        Request request = new Request.Builder().url(param.url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                Log.e(TAG, param.url + " answered " + response.code());
                return null;
            }
            return new ObjectMapper().readValue(response.body().string(), param.mapTo);
        } catch (Exception e) {
            Log.e(TAG, "Download of " + param.url + " failed " + e.getMessage());
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        delegate.processFinish(result);
    }
}
