// Replacement backend server (stubs/server) for the tests and the README's start command: schedules.
package com.prisanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * server-api.md §2.6: an employee's days (own shifts, and co-workers' where the employer option
 * ALLOW_EMPLOYEES_TO_SEE_COWORKER_SCHEDULES is "1"; the next shift, the total hours, the shifts'
 * locations and approved time off), the employer's days for all employees, a shift's create,
 * update and delete, which stay pending until publish, and publish. Also the thin employee list
 * (§2.3 row 9) the schedule and time-off screens name employees from, and one location (§2.8 row
 * 37) that a shift opens. Rows of "shifts": employerId, employeeId, employeeName, the pending
 * values (pendingStartDateTimeIso8601, pendingEndDateTimeIso8601, pendingShiftDateString,
 * pendingLocationId), the published ones (startDateTimeIso8601, endDateTimeIso8601,
 * shiftDateString, locationId), notes, published, modified, deleted. Employees see published
 * values only; the employer and managers see pending ones.
 */
public final class ScheduleRoutes {

    static final DateTimeFormatter REQUEST_ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);

    private final Store store;

    private ScheduleRoutes(Store store) {
        this.store = store;
    }

    public static void register(Router router, Store store) {
        ScheduleRoutes routes = new ScheduleRoutes(store);
        router.add("GET", "/employee/{employeeId}/schedules", routes::employeeSchedules)
                .add("GET", "/employer/{employerId}/schedules", routes::employerSchedules)
                .add("POST", "/api/v1/schedules", routes::create)
                .add("PUT", "/api/v1/schedules/publish", routes::publish)
                .add("PUT", "/api/v1/schedules/{id}", routes::update)
                .add("DELETE", "/api/v1/schedules/{id}", routes::delete)
                .add("GET", "/api/v1/thin/employee", routes::thinEmployees)
                .add("GET", "/api/v1/location/{id}", routes::location);
    }

    /** An ISO instant (Z) or a time with a numeric offset (-0500), as the app sends them. */
    static Instant instant(String iso) {
        return iso.endsWith("Z") ? Instant.parse(iso) : OffsetDateTime.parse(iso, REQUEST_ISO).toInstant();
    }

    static String string(JsonObject row, String name) {
        JsonElement value = row.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static ZoneId zone(Request request) {
        String id = request.query.get("timeZoneId");
        return id == null || id.isEmpty() ? ZoneId.of("UTC") : ZoneId.of(id);
    }

    private Response employeeSchedules(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        Store.Employee employee = store.employee(request.intParam("employeeId"));
        if (employee == null || employee.employerId != token.employerId) {
            return Response.error(404, 404, "No such employee.");
        }
        boolean pending = store.canManage(token);
        boolean coworkers = false;
        for (JsonObject option : store.rows("employerOptions", "employerId", token.employerId)) {
            coworkers |= "ALLOW_EMPLOYEES_TO_SEE_COWORKER_SCHEDULES".equals(string(option, "optionName"))
                    && "1".equals(string(option, "optionValue"));
        }
        return schedules(request, token.employerId, employee.id, coworkers, pending);
    }

    private Response employerSchedules(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null || token.employerId != request.intParam("employerId") || !store.canManage(token)) {
            return AccountRoutes.notSignedIn();
        }
        return schedules(request, token.employerId, 0, true, true);
    }

    /**
     * The days from periodStartDate: the shifts of the employee (0: of everyone) and, with
     * coworkers, of the others; the total time and next shift are the employee's own.
     */
    private Response schedules(Request request, int employerId, int employeeId, boolean coworkers, boolean pending) {
        ZoneId zone = zone(request);
        LocalDate first = LocalDate.parse(request.query.get("periodStartDate"));
        LocalDate last = first.plusDays(Integer.parseInt(request.query.getOrDefault("days", "7")) - 1);
        Instant from = first.atStartOfDay(zone).toInstant();
        Instant to = last.plusDays(1).atStartOfDay(zone).toInstant();
        String startKey = pending ? "pendingStartDateTimeIso8601" : "startDateTimeIso8601";
        String endKey = pending ? "pendingEndDateTimeIso8601" : "endDateTimeIso8601";

        JsonArray schedules = new JsonArray();
        Set<String> locationIds = new HashSet<>();
        Duration total = Duration.ZERO;
        JsonObject next = null;
        Instant now = Instant.now();
        List<JsonObject> rows = store.rows("shifts", "employerId", employerId);
        for (JsonObject shift : rows) {
            String start = string(shift, startKey);
            boolean own = employeeId == 0 || shift.get("employeeId").getAsInt() == employeeId;
            if (start == null || !(own || coworkers)) {
                continue;
            }
            Instant begins = instant(start);
            Duration length = Duration.between(begins, instant(string(shift, endKey)));
            if (own && begins.isAfter(now) && (next == null || begins.isBefore(instant(string(next, startKey))))) {
                next = shift;
            }
            if (begins.isBefore(from) || !begins.isBefore(to)) {
                continue;
            }
            schedules.add(shift.deepCopy());
            locationIds.add(string(shift, pending ? "pendingLocationId" : "locationId"));
            if (own) {
                total = total.plus(length);
            }
        }

        JsonArray locations = new JsonArray();
        for (JsonObject location : store.table("locations").values()) {
            if (locationIds.contains(string(location, "id"))) {
                locations.add(location.deepCopy());
            }
        }
        JsonArray timeOffs = new JsonArray();
        for (JsonObject timeOff : store.rows("timeOffs", "employerId", employerId)) {
            boolean own = employeeId == 0 || timeOff.get("employeeId").getAsInt() == employeeId;
            if (own && "APPROVED".equals(string(timeOff, "requestStatus"))
                    && instant(string(timeOff, "requestStartDateIso")).isBefore(to)
                    && !instant(string(timeOff, "requestEndDateIso")).isBefore(from)) {
                timeOffs.add(timeOff.deepCopy());
            }
        }

        JsonObject body = new JsonObject();
        body.addProperty("startDate", first.toString());
        body.addProperty("endDate", last.toString());
        body.addProperty("totalTimeForPeriod", String.format(Locale.US, "%.2f", total.toMinutes() / 60.0));
        body.add("nextShift", next == null || employeeId == 0 ? JsonNull.INSTANCE : next.deepCopy());
        body.add("schedules", schedules);
        body.add("scheduleLocations", locations);
        body.add("timeOffs", timeOffs);
        return Response.ok(body);
    }

    /** The shift with this id, when the request's user may manage its employer's shifts; else null. */
    private JsonObject managedShift(Request request) {
        Store.Token token = store.authorize(request);
        JsonObject shift = store.table("shifts").get(request.intParam("id"));
        return token != null && shift != null && shift.get("employerId").getAsInt() == token.employerId
                && store.canManage(token) ? shift : null;
    }

    private Response create(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null || !store.canManage(token)) {
            return AccountRoutes.notSignedIn();
        }
        JsonObject shift = new JsonObject();
        shift.addProperty("employerId", token.employerId);
        shift.addProperty("published", false);
        shift.addProperty("modified", false);
        shift.addProperty("deleted", false);
        Response refused = edit(shift, request.json());
        if (refused != null) {
            return refused;
        }
        store.insert("shifts", shift);
        JsonObject body = new JsonObject();
        body.add("schedule", shift.deepCopy());
        return Response.ok(body);
    }

    private Response update(Request request) {
        JsonObject shift = managedShift(request);
        if (shift == null) {
            return Response.error(404, 404, "No such shift.");
        }
        Response refused = edit(shift, request.json());
        if (refused != null) {
            return refused;
        }
        shift.addProperty("modified", shift.get("published").getAsBoolean());
        JsonObject body = new JsonObject();
        body.add("schedule", shift.deepCopy());
        return Response.ok(body);
    }

    /** Sets the shift's pending values from the request body; an error when they can't stand. */
    private Response edit(JsonObject shift, JsonObject json) {
        Store.Employee employee = json.has("employeeId") ? store.employee(json.get("employeeId").getAsInt()) : null;
        if (employee == null || employee.employerId != shift.get("employerId").getAsInt()) {
            return Response.error(400, 400, "Please pick an employee of this employer.");
        }
        Instant start = instant(json.get("startDateTimeIso8601").getAsString());
        Instant end = instant(json.get("endDateTimeIso8601").getAsString());
        if (!end.isAfter(start)) {
            return Response.error(400, 400, "The shift must end after it starts.");
        }
        String zone = json.has("timeZoneId") ? json.get("timeZoneId").getAsString() : "UTC";
        shift.addProperty("employeeId", employee.id);
        shift.addProperty("employeeName", employee.employeeName);
        shift.addProperty("pendingLocationId", json.has("locationId") ? json.get("locationId").getAsInt() : 0);
        shift.addProperty("pendingStartDateTimeIso8601", Store.iso(start));
        shift.addProperty("pendingEndDateTimeIso8601", Store.iso(end));
        shift.addProperty("pendingShiftDateString", DAY.format(start.atZone(ZoneId.of(zone))));
        shift.addProperty("notes", json.has("notes") ? json.get("notes").getAsString() : "");
        return null;
    }

    /** A shift never published goes at once; a published one is marked deleted until publish. */
    private Response delete(Request request) {
        JsonObject shift = managedShift(request);
        if (shift == null) {
            return Response.error(404, 404, "No such shift.");
        }
        if (shift.get("published").getAsBoolean()) {
            shift.addProperty("deleted", true);
        } else {
            store.table("shifts").remove(request.intParam("id"));
        }
        return Response.ok();
    }

    /** The listed shifts' pending values become the published ones; deleted shifts go. */
    private Response publish(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null || !store.canManage(token)) {
            return AccountRoutes.notSignedIn();
        }
        JsonObject json = request.json();
        int published = 0;
        for (JsonElement id : json.has("entities") ? json.getAsJsonArray("entities") : new JsonArray()) {
            JsonObject shift = store.table("shifts").get(id.getAsInt());
            if (shift == null || shift.get("employerId").getAsInt() != token.employerId) {
                continue;
            }
            if (shift.get("deleted").getAsBoolean()) {
                store.table("shifts").remove(id.getAsInt());
            } else {
                shift.add("startDateTimeIso8601", shift.get("pendingStartDateTimeIso8601"));
                shift.add("endDateTimeIso8601", shift.get("pendingEndDateTimeIso8601"));
                shift.add("shiftDateString", shift.get("pendingShiftDateString"));
                shift.add("locationId", shift.get("pendingLocationId"));
                shift.addProperty("published", true);
                shift.addProperty("modified", false);
            }
            published++;
        }
        JsonObject body = new JsonObject();
        body.addProperty("published", published);
        return Response.ok(body);
    }

    private Response thinEmployees(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        JsonArray employees = new JsonArray();
        for (Store.Employee employee : store.employeesOfEmployer(token.employerId)) {
            JsonObject o = Store.toJson(employee);
            o.add("activeTimeEntry", JsonNull.INSTANCE);
            employees.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("employees", employees);
        body.add("employerOptions", new JsonArray());
        return Response.ok(body);
    }

    /** A row of "locations", its "state" sent as "_state" as the server names it. */
    private Response location(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        JsonObject location = store.table("locations").get(request.intParam("id"));
        if (location == null || location.get("employerId").getAsInt() != token.employerId) {
            return Response.error(404, 404, "No such location.");
        }
        JsonObject copy = location.deepCopy();
        JsonElement state = copy.remove("state");
        if (state != null) {
            copy.add("_state", state);
        }
        JsonObject body = new JsonObject();
        body.add("location", copy);
        return Response.ok(body);
    }
}
