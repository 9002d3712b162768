/*
 * Runs one web request through JSONWebService on AsyncTask's background thread and passes the
 * response text to an IPrisaNixAsyncTaskListener on the UI thread. The params array is read as
 * URL, header JSON text, HTTP method and body. The listener is called from onPreExecute,
 * onPostExecute and onCancelled. An optional progress dialog is dismissed when the task finishes
 * or is cancelled.
 */
package com.prisanix.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.prisanix.common.JSONWebService;

import org.json.JSONException;
import org.json.JSONObject;

public class PrisaNixAsyncTask extends AsyncTask<String, String, String>{
    private ProgressDialog mProgressDialog;
    private IPrisaNixAsyncTaskListener listener;

    /**
     * With a null context no dialog is created; both dismiss paths check for null.
     */
    public PrisaNixAsyncTask(Context context) {
        if(context != null){
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("Processing request...");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(true);
        }
    }

    public PrisaNixAsyncTask(ProgressDialog progress) {
        mProgressDialog = progress;
    }

    /**
     * Must be called before execute(). onPreExecute, onPostExecute and onCancelled call the
     * listener without a null check.
     */
    public void setOnPrisaNixAsyncTaskListener(IPrisaNixAsyncTaskListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            Object response;
            JSONObject jJSONObject;
            String requestMethod;
            String jRequestBodyText;
            String jResponseJsonString = "";
            //
            // 0 = webServiceUrl
            // 1 = webServiceRequestHeaders
            // 2 = request->Method
            // 3 = request.body
            //
            String webServiceUrl = params[0];
            // A non-empty method in params[2] selects the four-argument request, with headers
            // parsed from params[1]. Otherwise params[1] is sent as the body, not as headers.
            if(params.length > 2 && !TextUtils.isEmpty(params[2]))
            {
                jJSONObject = null;
                if(params.length > 1 && params[1] != null)
                {
                    // Malformed header text throws JSONException here, and the outer catch turns
                    // it into a null result.
                    jJSONObject = new JSONObject(params[1]);
                }
                requestMethod = "GET";
                if(params.length > 2 && params[2] != null)
                    requestMethod = params[2];
                jRequestBodyText = null;
                if(params.length > 3 && params[3] != null)
                    jRequestBodyText = params[3];
                response = JSONWebService.requestWebService(webServiceUrl, jJSONObject, requestMethod, jRequestBodyText);
                System.out.println("********************" + webServiceUrl);
            }
            else {
                Helper.logInfo("requestMethod not specified.");
                jRequestBodyText = null;
                if(params.length > 1 && params[1] != null)
                    jRequestBodyText = params[1];
                response = JSONWebService.requestWebService(webServiceUrl, jRequestBodyText);
            }
            // A null response gives an empty string while any exception gives null, so a listener
            // can tell the two apart.
            if(response != null)
                jResponseJsonString = response.toString();
            return jResponseJsonString;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        try {
            // A JSONException from the listener is printed and an IllegalStateException is
            // ignored; other runtime exceptions propagate.
            listener.onPostExecute(result);
        } catch (JSONException e) {
            e.printStackTrace();
            System.out.println("*******++++++++" + e.getMessage());
        }
        catch (IllegalStateException e) {}
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        listener.onCancelled();
    }

}
