package com.prisanix.common;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends one HTTP request to the backend and answers its JSON body: a JSONObject, or a JSONArray
 * when the body is an array (the time-entry query). A non-2xx answer with a JSON body is returned
 * the same way, so callers can show the server's "message". No answer, or one that is not JSON,
 * gives null. Runs on the calling thread.
 */
public class JSONWebService {

    private static final String TAG = "JSONWebService";

    /**
     * The Java system property naming the one server that takes every backend call, e.g.
     * http://127.0.0.1:8080. Unset, URLs stay as the code wrote them.
     */
    public static final String SERVER_PROPERTY = "prisanix.server";

    /**
     * The hosts the code names for its one backend (the GraphQL hosts are not among them).
     */
    private static final List<String> BACKEND_HOSTS = Arrays.asList(
            "timekeeper.example", "timeclock.example", "api.example", "prisanix.com", "app.example",
            "api.timeapp.example", "api.shiftpunch.example", "api.timekeep.example",
            "timekeeping.example", "timecards.example", "punchcard.example", "service.example",
            "scheduling.example", "e2e.app-backend.example");

    private static final int TIMEOUT_MILLIS = 30000;

    /**
     * With the prisanix.server property set, a URL on a backend host goes to that server with its
     * path and query kept; any other URL, or any URL when the property is unset, is returned as is.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        URI uri = URI.create(url);
        if (uri.getHost() == null || !BACKEND_HOSTS.contains(uri.getHost().toLowerCase())) {
            return url;
        }
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        return server + path + query;
    }

    /**
     * Sends body (JSON text, or nothing when null) with the given method; each key of headers is
     * a header name and its value the header's text. headers may be null.
     */
    public static Object requestWebService(String url, JSONObject headers, String method, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            String verb = method == null ? "GET" : method.toUpperCase();
            if (verb.equals("PATCH")) {
                // The JDK's HttpURLConnection, this host's, refuses PATCH: it is posted with the
                // method in the override header.
                connection.setRequestProperty("X-HTTP-Method-Override", verb);
                verb = "POST";
            }
            connection.setRequestMethod(verb);
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Content-Type", "application/json");
            if (headers != null) {
                Iterator<String> names = headers.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    connection.setRequestProperty(name, String.valueOf(headers.get(name)));
                }
            }
            return answer(connection, body);
        } catch (Exception e) {
            LogMetricsService.LogException("JSONWebService " + method + " " + url + "\nClass: " +
                    e.getClass().toString() + "\n" + e.getMessage());
            return null;
        }
    }

    /**
     * Posts formString (already form-encoded, e.g. "a=1&b=2") to url.
     */
    public static Object requestWebService(String url, String formString) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl(url)).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            return answer(connection, formString == null ? "" : formString);
        } catch (Exception e) {
            LogMetricsService.LogException("JSONWebService POST " + url + "\nClass: " +
                    e.getClass().toString() + "\n" + e.getMessage());
            return null;
        }
    }

    /**
     * Writes body if there is one, then reads the answer, from the error stream on a non-2xx
     * status.
     */
    private static Object answer(HttpURLConnection connection, String body) throws Exception {
        try {
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 200 && status < 300 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : read(in).trim();
            Log.d(TAG, connection.getRequestMethod() + " " + connection.getURL() + " -> " + status);
            if (text.startsWith("[")) {
                return new JSONArray(text);
            }
            if (text.startsWith("{")) {
                return new JSONObject(text);
            }
            LogMetricsService.LogException("JSONWebService " + connection.getURL() + " answered " +
                    status + " without JSON");
            return null;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toString("UTF-8");
        }
    }
}
