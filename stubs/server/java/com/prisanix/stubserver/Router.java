// Replacement backend server (stubs/server) for the tests and the README's start command: the routes.
package com.prisanix.stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Method + path pattern → handler. A pattern is a path whose "{name}" segments match any one
 * segment (read with Request.pathParams); a trailing "/" on the request is ignored. Routes are
 * tried in the order added. Later issues add theirs with add(...).
 */
public final class Router {

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Router add(String method, String pattern, Handler handler) {
        routes.add(new Route(method.toUpperCase(), pattern, handler));
        return this;
    }

    /**
     * Runs the matching route's handler; 404 {"message","errorCode"} when none matches.
     */
    public Response dispatch(Request request) {
        String[] segments = split(request.path);
        for (Route route : routes) {
            if (route.method.equals(request.method) && matches(route.segments, segments, request)) {
                return route.handler.handle(request);
            }
        }
        return Response.error(404, 404, "No such call: " + request.method + " " + request.path);
    }

    private static boolean matches(String[] pattern, String[] segments, Request request) {
        if (pattern.length != segments.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].startsWith("{") && !pattern[i].equalsIgnoreCase(segments[i])) {
                return false;
            }
        }
        request.pathParams.clear();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) {
                request.pathParams.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
            }
        }
        return true;
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }
}
