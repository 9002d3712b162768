package com.prisanix.util;

import org.json.JSONException;

/**
 * Callbacks for PrisaNixAsyncTask. The result is null when the request threw.
 */
public interface IPrisaNixAsyncTaskListener {
    public void onPreExecute();

    public void onCancelled();

    public void onPostExecute(String result) throws JSONException;

}
