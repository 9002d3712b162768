// Replacement backend server (stubs/server) for the tests and the README's start command: business locations.
package com.prisanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * server-api.md §2.8: the employer's business locations (table "locations") and the employees
 * assigned to them (table "locationEmployees"): list, get, create, modify, delete, assigned
 * employees; and §2.3 row 9, the thin employee list the assign dialogs pick from.
 */
public final class LocationRoutes {

    private static final String[] FIELDS = {"name", "phoneNumber", "streetNumber", "streetName", "city", "state",
            "postalCode", "country", "gpsLatitude", "gpsLongitude", "gpsRadius"};

    private final Store store;

    private LocationRoutes(Store store) {
        this.store = store;
    }

    public static void register(Router router, Store store) {
        LocationRoutes routes = new LocationRoutes(store);
        router.add("GET", "/api/v1/location", routes::list)
                .add("POST", "/api/v1/location", routes::save)
                .add("PATCH", "/api/v1/location/modify", routes::save)
                .add("GET", "/api/v1/location/{id}", routes::get)
                .add("DELETE", "/api/v1/location/{id}", request -> JobRoutes.delete(store, request, "locations", "locationEmployees", "locationId"))
                .add("GET", "/api/v1/location/{id}/assigned_employees", routes::assignedEmployees);
    }

    private Response list(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        JsonArray locations = new JsonArray();
        for (JsonObject location : store.rows("locations", "employerId", token.employerId)) {
            locations.add(location.deepCopy());
        }
        JsonObject body = new JsonObject();
        body.add("locations", locations);
        return Response.ok(body);
    }

    /** One location, its state under "_state" as the server names it. */
    private Response get(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        JsonObject location = store.employerRow("locations", request.intParam("id"), token.employerId);
        if (location == null) {
            return Response.error(404, 404, "No such location.");
        }
        JsonObject copy = location.deepCopy();
        copy.add("_state", copy.remove("state"));
        JsonObject body = new JsonObject();
        body.add("location", copy);
        return Response.ok(body);
    }

    /**
     * Creates ({location, assignedEmployees}) or, with location.id, modifies a location and
     * replaces its assigned employees; a name is required.
     */
    private Response save(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        JsonObject body = request.json();
        JsonObject given = body.has("location") ? body.getAsJsonObject("location") : new JsonObject();
        if (!given.has("name") || given.get("name").getAsString().trim().isEmpty()) {
            return Response.error(400, 400, "Location name cannot be empty");
        }
        JsonObject location;
        synchronized (store) {
            if (request.path.endsWith("/modify")) {
                location = given.has("id") ? store.employerRow("locations", given.get("id").getAsInt(), token.employerId) : null;
                if (location == null) {
                    return Response.error(404, 404, "No such location.");
                }
            } else {
                location = new JsonObject();
                location.addProperty("employerId", token.employerId);
                store.insert("locations", location);
            }
            for (String field : FIELDS) {
                if (given.has(field)) {
                    location.add(field, given.get(field));
                }
            }
            int id = location.get("id").getAsInt();
            store.deleteRows("locationEmployees", "locationId", id);
            if (body.has("assignedEmployees")) {
                for (JsonElement e : body.getAsJsonArray("assignedEmployees")) {
                    JsonObject row = new JsonObject();
                    row.addProperty("locationId", id);
                    row.add("employeeId", e.getAsJsonObject().get("employeeId"));
                    store.insert("locationEmployees", row);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("location", location.deepCopy());
        return Response.ok(answer);
    }

    /** employees[{employee}] assigned to the location. */
    private Response assignedEmployees(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        int id = request.intParam("id");
        if (store.employerRow("locations", id, token.employerId) == null) {
            return Response.error(404, 404, "No such location.");
        }
        JsonArray employees = new JsonArray();
        for (JsonObject row : store.rows("locationEmployees", "locationId", id)) {
            Store.Employee employee = store.employee(row.get("employeeId").getAsInt());
            if (employee != null) {
                JsonObject entry = new JsonObject();
                entry.add("employee", Store.toJson(employee));
                employees.add(entry);
            }
        }
        JsonObject body = new JsonObject();
        body.add("employees", employees);
        return Response.ok(body);
    }
}
