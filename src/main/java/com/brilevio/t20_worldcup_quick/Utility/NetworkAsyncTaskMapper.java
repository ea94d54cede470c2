/*
 * Downloads the container's url in the background, maps its JSON to the container's class with
 * Jackson, and hands the object to the AsyncResponse on the UI thread; null when the download or
 * the mapping fails.
 */
package com.brilevio.t20_worldcup_quick.Utility;

import android.os.AsyncTask;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;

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
        try {
            return new ObjectMapper().readValue(NetworkAsyncTask.download(param.url), param.mapTo);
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
