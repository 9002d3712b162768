// Replacement backend server (stubs/server) for the tests and the README's start command: an answer.
package com.prisanix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A status and a JSON body. Objects answered by ok() carry "message":"Success" and
 * "errorCode":0; error() answers {"message", "errorCode"} with a non-2xx status.
 */
public final class Response {
    public final int status;
    public final JsonElement body;

    public Response(int status, JsonElement body) {
        this.status = status;
        this.body = body;
    }

    public static Response ok(JsonObject body) {
        body.addProperty("message", "Success");
        body.addProperty("errorCode", 0);
        return new Response(200, body);
    }

    public static Response ok() {
        return ok(new JsonObject());
    }

    public static Response error(int status, int errorCode, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("errorCode", errorCode);
        return new Response(status, body);
    }
}
