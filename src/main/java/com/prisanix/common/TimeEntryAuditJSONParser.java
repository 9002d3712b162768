package com.prisanix.common;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TimeEntryAuditJSONParser {
    /**
     * The reply must be a JSON array of audits. Anything else, an empty string included, is
     * logged and makes this return null.
     */
    public static List<TimeEntryAudit> parseFeed(String content) {
        try {
            JSONArray array = new JSONArray(content);
            List<TimeEntryAudit> audits = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                audits.add(new Gson().fromJson(array.getString(i), TimeEntryAudit.class));
            }
            return audits;
        } catch (JSONException e) {
            LogMetricsService.LogException("Class: " + e.getClass().toString() + "\n"
                    + e.getMessage() + "\n" + Arrays.toString(e.getStackTrace()));
            e.printStackTrace();
        }
        return null;
    }
}
