// Replacement backend server (stubs/server) for the tests and the README's start command: clock, break and team-login calls.
package com.prisanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;

/**
 * server-api.md §2.5 rows 21-25 (clock-in, clock-out, break-in, break-out, update of an entry),
 * §2.1 row 8 (team login by PIN) and the clock part of §2.2 (employee state). Time entries live in
 * table "timeEntries": a NORMAL entry is active while isActiveClockIn, a BREAK entry (child of the
 * NORMAL one) while isActiveBreak; an active entry's clockOutIso8601 equals its clockInIso8601.
 * Error codes: 1 already clocked in, 2 already clocked out, 4 not on a break, 6 out of range,
 * 8 already on a break.
 */
public final class ClockRoutes {

    static final String ENTRIES = "timeEntries";
    private final Store store;

    private ClockRoutes(Store store) {
        this.store = store;
    }

    public static void register(Router router, Store store) {
        ClockRoutes routes = new ClockRoutes(store);
        router.add("POST", "/api/v2/timeentry/clock-in", routes::clockIn)
                .add("POST", "/api/v2/timeentry/clock-out", routes::clockOut)
                .add("POST", "/api/v2/timeentry/break-in", routes::breakIn)
                .add("POST", "/api/v2/timeentry/break-out", routes::breakOut)
                .add("PUT", "/api/v2/timeentry/{id}", routes::update)
                .add("POST", "/api/v1/employer/team/login", routes::teamLogin);
    }

    /** The employee the body names, when the token's employer employs them; else null. */
    private Store.Employee employee(Request request) {
        Store.Token token = store.authorize(request);
        JsonObject body = request.json();
        if (token == null || !body.has("employeeId")) {
            return null;
        }
        Store.Employee employee = store.employee(body.get("employeeId").getAsInt());
        return employee != null && employee.employerId == token.employerId ? employee : null;
    }

    private static Response noEmployee(Request request, Store store) {
        return store.authorize(request) == null ? AccountRoutes.notSignedIn() : Response.error(404, 404, "No such employee.");
    }

    /** The employee's running NORMAL entry, or null. */
    static JsonObject activeEntry(Store store, int employeeId) {
        return active(store, employeeId, "NORMAL", "isActiveClockIn");
    }

    /** The employee's running BREAK entry, or null. */
    static JsonObject activeBreak(Store store, int employeeId) {
        return active(store, employeeId, "BREAK", "isActiveBreak");
    }

    private static JsonObject active(Store store, int employeeId, String type, String flag) {
        for (JsonObject row : store.rows(ENTRIES, "employeeId", employeeId)) {
            if (type.equals(row.get("timeEntryType").getAsString()) && row.get(flag).getAsBoolean()) {
                return row;
            }
        }
        return null;
    }

    /** The body's time (yyyy-MM-ddTHH:mm:ssZ) as the server writes it; now when absent or unreadable. */
    private static String time(JsonObject body, String name) {
        try {
            return Store.iso(Instant.parse(body.get(name).getAsString()));
        } catch (RuntimeException e) {
            return Store.iso(Instant.now());
        }
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : null;
    }

    /** The employer's jobs named by the body's dataTagMaps [{dataTagId}]; null when it names none. */
    private JsonArray jobs(JsonObject body, int employerId) {
        if (!body.has("dataTagMaps") || !body.get("dataTagMaps").isJsonArray()) {
            return null;
        }
        JsonArray jobs = new JsonArray();
        for (JsonElement map : body.getAsJsonArray("dataTagMaps")) {
            // A punch without a job (the employer's, for an employee) sends [null].
            JsonElement id = map.isJsonObject() ? map.getAsJsonObject().get("dataTagId") : null;
            JsonObject job = id == null || id.isJsonNull() ? null : store.table("dataTags").get(id.getAsInt());
            if (job != null && job.get("employerId").getAsInt() == employerId) {
                jobs.add(job);
            }
        }
        return jobs.size() == 0 ? null : jobs;
    }

    /** An employer option's value, or null. */
    static String option(Store store, int employerId, String name) {
        for (JsonObject row : store.rows("employerOptions", "employerId", employerId)) {
            if (name.equals(row.get("optionName").getAsString())) {
                return row.get("optionValue").getAsString();
            }
        }
        return null;
    }

    /**
     * Whether the punch is refused for its place: with RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION
     * on and no override, the punch must lie within RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION
     * metres (else the location's gpsRadius) of one of the employee's locations ("locationEmployees").
     */
    private boolean outOfRange(Store.Employee employee, JsonObject body) {
        if (!"1".equals(option(store, employee.employerId, "RESTRICT_CLOCK_IN_OUT_TO_RADIUS_WITHIN_JOB_LOCATION"))
                || "true".equalsIgnoreCase(text(body, "overrideLocationCheck"))) {
            return false;
        }
        List<JsonObject> assigned = store.rows("locationEmployees", "employeeId", employee.id);
        if (assigned.isEmpty()) {
            return false;
        }
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(text(body, "latitude"));
            longitude = Double.parseDouble(text(body, "longitude"));
        } catch (RuntimeException e) {
            return true;
        }
        String distance = option(store, employee.employerId, "RESTRICTED_DISTANCE_CLOCK_IN_OUT_WITHIN_JOB_LOCATION");
        for (JsonObject link : assigned) {
            JsonObject place = store.table("locations").get(link.get("locationId").getAsInt());
            if (place == null) {
                continue;
            }
            double radius = Double.parseDouble(distance != null && !distance.isEmpty() ? distance
                    : place.has("gpsRadius") ? place.get("gpsRadius").getAsString() : "0");
            if (metres(latitude, longitude, place.get("gpsLatitude").getAsDouble(), place.get("gpsLongitude").getAsDouble()) <= radius) {
                return false;
            }
        }
        return true;
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The punch's place as a GpsLocation row, or null without one. */
    private static JsonObject place(JsonObject body, boolean clockIn) {
        if (text(body, "latitude") == null || text(body, "longitude") == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("clockInLocation", clockIn);
        o.addProperty("clockOutLocation", !clockIn);
        o.addProperty("gpsLatitude", text(body, "latitude"));
        o.addProperty("gpsLongitude", text(body, "longitude"));
        o.addProperty("gpsAccuracy", text(body, "accuracy"));
        return o;
    }

    private JsonObject newEntry(Store.Employee employee, JsonObject body, String type, int parentId) {
        String clockIn = time(body, "clockInIso8601");
        JsonObject row = new JsonObject();
        row.addProperty("employerId", employee.employerId);
        row.addProperty("employeeId", employee.id);
        row.addProperty("timeEntryType", type);
        row.addProperty("parentTimeEntryId", parentId);
        row.addProperty("clockInIso8601", clockIn);
        row.addProperty("clockOutIso8601", clockIn);
        row.addProperty("isActiveClockIn", "NORMAL".equals(type));
        row.addProperty("isActiveBreak", "BREAK".equals(type));
        row.addProperty("notes", text(body, "notes") == null ? "" : text(body, "notes"));
        row.addProperty("modifiedBy", text(body, "modifiedBy"));
        row.addProperty("source", text(body, "source"));
        JsonArray jobs = jobs(body, employee.employerId);
        row.add("dataTags", jobs == null ? new JsonArray() : jobs);
        JsonArray locations = new JsonArray();
        JsonObject place = place(body, true);
        if (place != null) {
            locations.add(place);
        }
        row.add("locations", locations);
        row.addProperty("clockInGpsDataStatus", text(body, "gpsDataStatus"));
        row.addProperty("clockOutGpsDataStatus", text(body, "gpsDataStatus"));
        return store.insert(ENTRIES, row);
    }

    /** Ends an active entry at the body's clockOutIso8601. */
    private static void end(JsonObject row, JsonObject body) {
        row.addProperty("clockOutIso8601", time(body, "clockOutIso8601"));
        row.addProperty("isActiveClockIn", false);
        row.addProperty("isActiveBreak", false);
        row.addProperty("clockOutGpsDataStatus", text(body, "gpsDataStatus"));
        JsonObject place = place(body, false);
        if (place != null) {
            row.getAsJsonArray("locations").add(place);
        }
        if (text(body, "modifiedBy") != null) {
            row.addProperty("modifiedBy", text(body, "modifiedBy"));
        }
    }

    /** A time entry as the app reads it: the row with assignedJobs (its jobs) and totals. */
    static JsonObject toJson(JsonObject row) {
        if (row == null) {
            return null;
        }
        JsonObject o = row.deepCopy();
        o.add("assignedJobs", row.get("dataTags").deepCopy());
        JsonArray jobs = row.getAsJsonArray("dataTags");
        o.addProperty("jobName", jobs.size() > 0 ? jobs.get(0).getAsJsonObject().get("tagName").getAsString() : "");
        long millis = Instant.parse(row.get("clockOutIso8601").getAsString()).toEpochMilli()
                - Instant.parse(row.get("clockInIso8601").getAsString()).toEpochMilli();
        o.addProperty("totalMilliseconds", millis);
        o.addProperty("totalSeconds", millis / 1000);
        return o;
    }

    private static Response entryAnswer(JsonObject row) {
        JsonObject body = new JsonObject();
        body.add("timeEntry", toJson(row));
        JsonArray maps = new JsonArray();
        for (JsonElement job : row.getAsJsonArray("dataTags")) {
            JsonObject map = new JsonObject();
            map.addProperty("dataTagId", job.getAsJsonObject().get("id").getAsInt());
            map.addProperty("timeEntryId", row.get("id").getAsInt());
            maps.add(map);
        }
        body.add("dataTagMaps", maps);
        body.add("dataTags", row.get("dataTags").deepCopy());
        return Response.ok(body);
    }

    private static Response alreadyIn() {
        return Response.error(409, 1, "You are already clocked in.");
    }

    private static Response alreadyOut() {
        return Response.error(409, 2, "You are already clocked out.");
    }

    private static Response notInRange() {
        return Response.error(409, 6, "You are not within range of your job location.");
    }

    private Response clockIn(Request request) {
        Store.Employee employee = employee(request);
        if (employee == null) {
            return noEmployee(request, store);
        }
        JsonObject body = request.json();
        synchronized (store) {
            if (activeEntry(store, employee.id) != null) {
                return alreadyIn();
            }
            if (outOfRange(employee, body)) {
                return notInRange();
            }
            return entryAnswer(newEntry(employee, body, "NORMAL", 0));
        }
    }

    /** Ends the running entry, and its break if one runs. */
    private Response clockOut(Request request) {
        Store.Employee employee = employee(request);
        if (employee == null) {
            return noEmployee(request, store);
        }
        JsonObject body = request.json();
        synchronized (store) {
            JsonObject entry = activeEntry(store, employee.id);
            if (entry == null) {
                return alreadyOut();
            }
            if (outOfRange(employee, body)) {
                return notInRange();
            }
            JsonObject onBreak = activeBreak(store, employee.id);
            if (onBreak != null) {
                end(onBreak, body);
            }
            end(entry, body);
            JsonArray jobs = jobs(body, employee.employerId);
            if (jobs != null) {
                entry.add("dataTags", jobs);
            }
            String notes = text(body, "notes");
            if (notes != null && !notes.isEmpty()) {
                entry.addProperty("notes", notes);
            }
            return entryAnswer(entry);
        }
    }

    private Response breakIn(Request request) {
        Store.Employee employee = employee(request);
        if (employee == null) {
            return noEmployee(request, store);
        }
        synchronized (store) {
            JsonObject entry = activeEntry(store, employee.id);
            if (entry == null) {
                return alreadyOut();
            }
            if (activeBreak(store, employee.id) != null) {
                return Response.error(409, 8, "You are already on a break.");
            }
            return entryAnswer(newEntry(employee, request.json(), "BREAK", entry.get("id").getAsInt()));
        }
    }

    private Response breakOut(Request request) {
        Store.Employee employee = employee(request);
        if (employee == null) {
            return noEmployee(request, store);
        }
        synchronized (store) {
            JsonObject onBreak = activeBreak(store, employee.id);
            if (onBreak == null) {
                return Response.error(409, 4, "You are not on a break.");
            }
            end(onBreak, request.json());
            return entryAnswer(onBreak);
        }
    }

    /**
     * Changes an entry of the token's employer: notes, jobs (dataTagMaps), clock-in time and, for
     * an ended entry, clock-out time; records an audit row.
     */
    private Response update(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        JsonObject body = request.json();
        synchronized (store) {
            JsonObject entry = store.table(ENTRIES).get(request.intParam("id"));
            if (entry == null || entry.get("employerId").getAsInt() != token.employerId) {
                return Response.error(404, 404, "No such time entry.");
            }
            if (text(body, "notes") != null) {
                entry.addProperty("notes", text(body, "notes"));
            }
            JsonArray jobs = jobs(body, token.employerId);
            if (jobs != null) {
                entry.add("dataTags", jobs);
            }
            boolean running = entry.get("isActiveClockIn").getAsBoolean() || entry.get("isActiveBreak").getAsBoolean();
            if (text(body, "clockInIso8601") != null) {
                entry.addProperty("clockInIso8601", time(body, "clockInIso8601"));
            }
            if (running) {
                entry.add("clockOutIso8601", entry.get("clockInIso8601"));
            } else if (text(body, "clockOutIso8601") != null) {
                entry.addProperty("clockOutIso8601", time(body, "clockOutIso8601"));
            }
            if (text(body, "modifiedBy") != null) {
                entry.addProperty("modifiedBy", text(body, "modifiedBy"));
            }
            JsonObject audit = new JsonObject();
            audit.addProperty("timeEntryId", entry.get("id").getAsInt());
            audit.add("clockInIso8601", entry.get("clockInIso8601"));
            audit.add("clockOutIso8601", entry.get("clockOutIso8601"));
            audit.addProperty("modifiedIso", Store.iso(Instant.now()));
            audit.add("modifiedBy", entry.get("modifiedBy"));
            audit.add("notes", entry.get("notes"));
            audit.addProperty("log", "Updated");
            store.insert("audits", audit);
            return entryAnswer(entry);
        }
    }

    /** The employee of the token's employer whose team PIN the body carries. */
    private Response teamLogin(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        String pin = request.jsonString("teamPin");
        Store.Employee employee = null;
        for (Store.Employee candidate : store.employeesOfEmployer(token.employerId)) {
            if (candidate.teamPin != null && candidate.teamPin.equals(pin)) {
                employee = candidate;
            }
        }
        if (employee == null) {
            return Response.error(404, 404, "The PIN is incorrect.");
        }
        JsonObject body = new JsonObject();
        body.addProperty("employerId", employee.employerId);
        body.addProperty("employeeId", employee.id);
        body.addProperty("employeeContactEmail", employee.employeeContactEmail);
        body.addProperty("employeeName", employee.employeeName);
        synchronized (store) {
            body.add("activeClockIn", orNull(toJson(activeEntry(store, employee.id))));
            body.add("activeBreak", orNull(toJson(activeBreak(store, employee.id))));
            body.add("latestTwoWeeksTimeEntry", orNull(toJson(latestEntry(store, employee.id))));
            body.add("employeeDataTags", jobsOf(store, employee));
        }
        body.addProperty("allowRecordingOfUnpaidBreaks",
                "1".equals(option(store, employee.employerId, "ALLOW_RECORDING_OF_UNPAID_BREAKS")));
        return Response.ok(body);
    }

    private static JsonElement orNull(JsonObject o) {
        return o == null ? JsonNull.INSTANCE : o;
    }

    /** The employee's NORMAL entry of the last two weeks that started last, or null. */
    static JsonObject latestEntry(Store store, int employeeId) {
        Instant since = Instant.now().minus(14, ChronoUnit.DAYS);
        JsonObject latest = null;
        for (JsonObject row : store.rows(ENTRIES, "employeeId", employeeId)) {
            Instant clockIn = Instant.parse(row.get("clockInIso8601").getAsString());
            if ("NORMAL".equals(row.get("timeEntryType").getAsString()) && !clockIn.isBefore(since)
                    && (latest == null || !clockIn.isBefore(Instant.parse(latest.get("clockInIso8601").getAsString())))) {
                latest = row;
            }
        }
        return latest;
    }

    /** The employee's jobs: unarchived JOB_CODE tags mapped to them, or assigned to all. */
    static JsonArray jobsOf(Store store, Store.Employee employee) {
        JsonArray jobs = new JsonArray();
        for (JsonObject tag : store.rows("dataTags", "employerId", employee.employerId)) {
            boolean mine = tag.has("assignedToAllEntities") && tag.get("assignedToAllEntities").getAsBoolean();
            for (JsonObject map : store.rows("dataTagMappings", "dataTagId", tag.get("id").getAsInt())) {
                mine = mine || map.get("assignedEzEntityId").getAsInt() == employee.id;
            }
            if (mine && !(tag.has("archived") && tag.get("archived").getAsBoolean())) {
                jobs.add(tag);
            }
        }
        return jobs;
    }

    /**
     * Fills the clock part of the employee state (§2.2): running entry, active break, latest
     * entry, employer options, the employee's permissions and jobs, the time zone asked for.
     */
    static void fillState(Store store, Store.Employee employee, Request request, JsonObject body) {
        synchronized (store) {
            JsonArray options = new JsonArray();
            store.rows("employerOptions", "employerId", employee.employerId).forEach(options::add);
            JsonArray permissions = new JsonArray();
            for (JsonObject row : store.rows("employeePermissions", "employeeId", employee.id)) {
                if (!row.has("enabled") || row.get("enabled").getAsBoolean()) {
                    permissions.add(row);
                }
            }
            body.add("employerOptions", options);
            body.add("employeePermissions", permissions);
            body.add("clockInOutState", orNull(toJson(activeEntry(store, employee.id))));
            body.add("activeBreak", orNull(toJson(activeBreak(store, employee.id))));
            body.add("latestTwoWeeksTimeEntry", orNull(toJson(latestEntry(store, employee.id))));
            body.add("dataTags", jobsOf(store, employee));
        }
        String zone = request.query.get("timezone");
        body.addProperty("timeZoneId", zone == null || zone.isEmpty() ? "UTC" : zone);
    }
}
