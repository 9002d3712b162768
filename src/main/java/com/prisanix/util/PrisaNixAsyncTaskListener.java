/*
 * Gives empty bodies to all three listener callbacks, so subclasses override only those they need.
 */
package com.prisanix.util;

import org.json.JSONException;

public abstract class PrisaNixAsyncTaskListener implements IPrisaNixAsyncTaskListener {
    @Override
    public void onPreExecute(){};

    @Override
    public void onCancelled(){};

    @Override
    public void onPostExecute(String result) throws JSONException{};
}
