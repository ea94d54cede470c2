/*
 * What a background download needs: the url, and either the class its JSON maps to
 * (NetworkAsyncTaskMapper) or the cache file its body is written to with the context that owns
 * that file (NetworkAsyncTask).
 */
package com.brilevio.t20_worldcup_quick.Utility;

import android.content.Context;

public class AsyncParamsContainer {

    public String url;
    public Class mapTo;
    public String fileName;
    public Context context;

    public AsyncParamsContainer(String url, Class mapTo) {
        this.url = url;
        this.mapTo = mapTo;
    }

    public AsyncParamsContainer(String url, String fileName, Context context) {
        this.url = url;
        this.fileName = fileName;
        this.context = context;
    }
}
