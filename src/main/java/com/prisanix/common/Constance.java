/*
 * Builds JSON header sets for service requests and holds the address of the store's subscription
 * page.
 */
package com.prisanix.common;

import org.json.JSONException;
import org.json.JSONObject;

public class Constance {

    /**
     * These headers use the x-prisanix- prefix, and the employer id goes in as a number. Returns
     * null only if put throws.
     */
    public static JSONObject addHeader(User user,int employerID) {
        JSONObject headers = null;
        try {
            headers = new JSONObject();
            headers.put("x-prisanix-authtoken", user.AuthToken);
            headers.put("x-prisanix-employerid", employerID);
            headers.put("accept", "application/json");
            headers.put("content-type", "application/json");
            return headers;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Google Play's account subscriptions page, held as a public static that is not final.
     */
    public static String subscription="https://play.google.com/store/account/subscriptions";

    /**
     * Sign-up requests carry a developer token in place of a user auth token and employer id, and
     * get null back only if put throws.
     */
    public static JSONObject signUpHeader() {
        JSONObject signUp = null;
        try {

            signUp = new JSONObject();
            signUp.put("x-prisanix-developertoken", "YOUR_DEVELOPER_TOKEN");
            signUp.put("accept", "application/json");
            signUp.put("content-type", "application/json");

            return signUp;
        } catch (JSONException e) {
            e.printStackTrace();

            return null;
        }
    }
}
