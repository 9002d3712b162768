// Replacement backend server (stubs/server) for the tests and the README's start command: a request.
package com.prisanix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * One request: method, path without a trailing "/", the route's {name} parts, the query, the
 * headers (names ignore case) and the body text.
 */
public final class Request {
    public final String method;
    public final String path;
    public final Map<String, String> pathParams = new HashMap<>();
    public final Map<String, String> query;
    public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final String body;

    public Request(String method, String path, String rawQuery, Map<String, String> headers, String body) {
        this.method = method;
        this.path = path;
        this.query = decodeForm(rawQuery);
        this.headers.putAll(headers);
        this.body = body == null ? "" : body;
    }

    /**
     * The first of the given headers that is present (e.g. "x-prisanix-authToken", "authtoken").
     */
    public String header(String... names) {
        for (String name : names) {
            String value = headers.get(name);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    public int intParam(String name) {
        return Integer.parseInt(pathParams.get(name));
    }

    /**
     * The body as a JSON object; an empty object for an empty or non-object body.
     */
    public JsonObject json() {
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /**
     * A string member of the JSON body, or null.
     */
    public String jsonString(String name) {
        JsonObject json = json();
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }

    /**
     * Decodes "a=1&b=2" (a query, or a form body).
     */
    public static Map<String, String> decodeForm(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return values;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            values.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return values;
    }
}
