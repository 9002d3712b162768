// Replacement backend server (stubs/server) for the tests and the README's start command: jobs (data tags).
package com.prisanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * server-api.md §2.9: the employer's jobs (table "dataTags", ezDataTagType JOB_CODE) and the
 * employees assigned to them (table "dataTagMappings"): list active or archived, create and update
 * with the job editor's body {entity, assignedEmployees, locationDetailsEntity, gpsLocationEntity},
 * archive, unarchive, delete.
 */
public final class JobRoutes {

    private final Store store;

    private JobRoutes(Store store) {
        this.store = store;
    }

    public static void register(Router router, Store store) {
        JobRoutes routes = new JobRoutes(store);
        router.add("GET", "/api/v1/datatags", routes::list)
                .add("POST", "/api/v1/datatags", routes::save)
                .add("PUT", "/api/v1/datatags/{id}", routes::save)
                .add("PUT", "/api/v1/datatags/archive/{id}", request -> routes.archive(request, true))
                .add("PUT", "/api/v1/datatags/unarchive/{id}", request -> routes.archive(request, false))
                .add("DELETE", "/api/v1/datatags/{id}", request -> delete(store, request, "dataTags", "dataTagMappings", "dataTagId"));
    }

    /** Active jobs, or the archived ones with filter=ARCHIVED, each with its assigned employees. */
    private Response list(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        boolean archived = "ARCHIVED".equalsIgnoreCase(request.query.get("filter"));
        JsonArray entities = new JsonArray();
        synchronized (store) {
            for (JsonObject job : store.rows("dataTags", "employerId", token.employerId)) {
                if (job.get("archived").getAsBoolean() == archived) {
                    JsonObject entity = job.deepCopy();
                    entity.add("assignedToEntities", assignments(job));
                    entities.add(entity);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("entities", entities);
        return Response.ok(body);
    }

    private JsonArray assignments(JsonObject job) {
        JsonArray assigned = new JsonArray();
        for (JsonObject mapping : store.rows("dataTagMappings", "dataTagId", job.get("id").getAsInt())) {
            JsonObject entry = mapping.deepCopy();
            Store.Employee employee = store.employee(mapping.get("assignedEzEntityId").getAsInt());
            if (employee != null) {
                entry.add("assignedEzEntity", Store.toJson(employee));
            }
            assigned.add(entry);
        }
        return assigned;
    }

    /** Creates the job (POST) or updates the one the path names (PUT); a name is required. */
    private Response save(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        JsonObject body = request.json();
        JsonObject entity = body.has("entity") ? body.getAsJsonObject("entity") : new JsonObject();
        String name = entity.has("tagName") ? entity.get("tagName").getAsString().trim() : "";
        if (name.isEmpty()) {
            return Response.error(400, 400, "Job name cannot be empty");
        }
        JsonObject job;
        synchronized (store) {
            if (request.pathParams.containsKey("id")) {
                job = store.employerRow("dataTags", request.intParam("id"), token.employerId);
                if (job == null) {
                    return Response.error(404, 404, "No such job.");
                }
            } else {
                job = new JsonObject();
                job.addProperty("employerId", token.employerId);
                job.addProperty("ezDataTagType", "JOB_CODE");
                job.addProperty("archived", false);
                store.insert("dataTags", job);
            }
            job.addProperty("tagName", name);
            for (String key : new String[]{"displayValue", "description", "assignedToAllEntities"}) {
                if (entity.has(key)) {
                    job.add(key, entity.get(key));
                }
            }
            job.add("dataTagLocation", body.get("locationDetailsEntity"));
            JsonObject gps = body.has("gpsLocationEntity") ? body.getAsJsonObject("gpsLocationEntity") : new JsonObject();
            job.add("dataTagGPSLocation", gps);
            // The clock screen reads a job's position from these two keys.
            job.add("latitude", gps.get("latitude"));
            job.add("longitude", gps.get("longitude"));
            int id = job.get("id").getAsInt();
            store.deleteRows("dataTagMappings", "dataTagId", id);
            if (body.has("assignedEmployees")) {
                for (JsonElement e : body.getAsJsonArray("assignedEmployees")) {
                    JsonObject mapping = new JsonObject();
                    mapping.addProperty("dataTagId", id);
                    mapping.addProperty("employerId", token.employerId);
                    mapping.add("assignedEzEntityId", e.getAsJsonObject().get("employeeId"));
                    mapping.addProperty("assignedEzEntityTypeName", "EMPLOYEE");
                    mapping.addProperty("assignedToAllEntities", false);
                    mapping.addProperty("level", 0);
                    store.insert("dataTagMappings", mapping);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("entity", job.deepCopy());
        return Response.ok(answer);
    }

    private Response archive(Request request, boolean archived) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        synchronized (store) {
            JsonObject job = store.employerRow("dataTags", request.intParam("id"), token.employerId);
            if (job == null) {
                return Response.error(404, 404, "No such job.");
            }
            job.addProperty("archived", archived);
        }
        return Response.ok();
    }

    /**
     * Removes the employer's row of the table that the path's id names, with its rows in the
     * children table (key: the row's id); 404 when the employer has no such row.
     */
    static Response delete(Store store, Request request, String table, String children, String key) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        int id = request.intParam("id");
        synchronized (store) {
            if (store.employerRow(table, id, token.employerId) == null) {
                return Response.error(404, 404, "No such row of " + table + ".");
            }
            store.table(table).remove(id);
            store.deleteRows(children, key, id);
        }
        return Response.ok();
    }
}
