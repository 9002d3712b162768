// Replacement backend server (stubs/server) for the tests and the README's start command: time sheet calls.
package com.prisanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * server-api.md §2.5 rows 26-28 and the manual add (POST /api/v2/timeentry): the time sheet of a
 * date range, grouped by day with totals worked out from the stored entries ("timeEntries"), an
 * entry added by hand, deleted, and the history of each entry's changes ("audits"); §2.10 row 45:
 * the e-mailed time sheet report, put in the outbox with its range and recipient.
 */
public final class TimesheetRoutes {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);

    private final Store store;

    private TimesheetRoutes(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        TimesheetRoutes routes = new TimesheetRoutes(store);
        router.add("POST", "/api/v1/timeentry/query/{employeeId}", routes::query)
                .add("POST", "/api/v2/timeentry", routes::create)
                .add("DELETE", "/api/v2/timeentry/{id}", routes::delete)
                .add("GET", "/api/v1/timeentry/{id}/audits", routes::audits)
                .add("POST", "/api/v1/email/report/{employerId}", routes::emailReport)
                .add("POST", "/api/v1/email/report/{employerId}/{employeeId}", routes::emailReport);
    }

    /** The employee, when the token is for the employee's employer; else null. */
    private Store.Employee employeeOf(Store.Token token, int employeeId) {
        Store.Employee employee = store.employee(employeeId);
        return employee != null && employee.employerId == token.employerId ? employee : null;
    }

    private static String text(JsonObject row, String name) {
        JsonElement value = row.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Milliseconds from clock-in to clock-out, or to now while the entry is still open. */
    private static long duration(JsonObject row) {
        Instant in = Instant.parse(text(row, "clockInIso8601"));
        boolean open = row.has("isActiveClockIn") && row.get("isActiveClockIn").getAsBoolean()
                || row.has("isActiveBreak") && row.get("isActiveBreak").getAsBoolean();
        Instant out = open || text(row, "clockOutIso8601") == null ? Instant.now() : Instant.parse(text(row, "clockOutIso8601"));
        return Math.max(0, out.toEpochMilli() - in.toEpochMilli());
    }

    /** The entry as the time sheet reads it: time worked (less its breaks; a break counts none). */
    private JsonObject withTotal(JsonObject row) {
        JsonObject entry = row.deepCopy();
        long total = 0;
        if (!"BREAK".equals(text(row, "timeEntryType"))) {
            total = duration(row);
            for (JsonObject pause : store.rows("timeEntries", "parentTimeEntryId", row.get("id").getAsInt())) {
                total -= duration(pause);
            }
        }
        entry.addProperty("totalMilliseconds", Math.max(0, total));
        for (String list : new String[]{"dataTags", "locations"}) {
            if (!entry.has(list) || !entry.get(list).isJsonArray()) {
                entry.add(list, new JsonArray());
            }
        }
        return entry;
    }

    /** Every day of the range (in the caller's time zone), each with the entries clocked in on it. */
    private Response query(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        Store.Employee employee = employeeOf(token, request.intParam("employeeId"));
        if (employee == null) {
            return Response.error(404, 404, "No such employee.");
        }
        JsonObject body = request.json();
        ZoneId zone;
        LocalDate first;
        LocalDate last;
        try {
            zone = ZoneId.of(text(body, "timeZoneId"));
            first = Instant.parse(text(body, "startDateIso8601")).atZone(zone).toLocalDate();
            last = Instant.parse(text(body, "endDateIso8601")).atZone(zone).toLocalDate();
        } catch (RuntimeException e) {
            return Response.error(400, 400, "The range needs startDateIso8601, endDateIso8601 and timeZoneId.");
        }
        if (last.isBefore(first) || first.plusDays(366).isBefore(last)) {
            return Response.error(400, 400, "The end date must follow the start date, within a year.");
        }
        JsonArray days = new JsonArray();
        for (LocalDate date = first; !date.isAfter(last); date = date.plusDays(1)) {
            JsonArray entries = new JsonArray();
            for (JsonObject row : store.rows("timeEntries", "employeeId", employee.id)) {
                if (Instant.parse(text(row, "clockInIso8601")).atZone(zone).toLocalDate().equals(date)) {
                    entries.add(withTotal(row));
                }
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", DAY.format(date));
            day.addProperty("day", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US));
            day.add("timeEntries", entries);
            days.add(day);
        }
        return new Response(200, days);
    }

    /** One line of the entry's history. */
    private void audit(JsonObject entry, String modifiedBy, String log) {
        JsonObject audit = new JsonObject();
        audit.add("timeEntryId", entry.get("id"));
        audit.add("clockInIso8601", entry.get("clockInIso8601"));
        audit.add("clockOutIso8601", entry.get("clockOutIso8601"));
        audit.addProperty("modifiedIso", Store.iso(Instant.now()));
        audit.addProperty("modifiedBy", modifiedBy);
        audit.add("notes", entry.get("notes"));
        audit.addProperty("log", log);
        store.insert("audits", audit);
    }

    /** A finished entry added by hand: clock-in and clock-out, notes, the chosen job. */
    private Response create(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        JsonObject body = request.json();
        Store.Employee employee = body.has("employeeId") ? employeeOf(token, body.get("employeeId").getAsInt()) : null;
        if (employee == null) {
            return Response.error(404, 404, "No such employee.");
        }
        Instant in;
        Instant out;
        try {
            in = Instant.parse(text(body, "clockInIso8601"));
            out = Instant.parse(text(body, "clockOutIso8601"));
        } catch (RuntimeException e) {
            return Response.error(400, 400, "A time entry needs its clock in and clock out times.");
        }
        if (!out.isAfter(in)) {
            return Response.error(400, 400, "Clock out must be after clock in.");
        }
        JsonObject row = new JsonObject();
        row.addProperty("employerId", employee.employerId);
        row.addProperty("employeeId", employee.id);
        row.addProperty("timeEntryType", text(body, "timeEntryType") == null ? "NORMAL" : text(body, "timeEntryType"));
        row.add("parentTimeEntryId", null);
        row.addProperty("clockInIso8601", Store.iso(in));
        row.addProperty("clockOutIso8601", Store.iso(out));
        row.addProperty("isActiveClockIn", false);
        row.addProperty("isActiveBreak", false);
        row.addProperty("notes", text(body, "notes"));
        row.addProperty("modifiedBy", text(body, "modifiedBy"));
        row.addProperty("source", text(body, "source"));
        row.add("dataTags", dataTags(body));
        row.add("locations", new JsonArray());
        row.addProperty("clockInGpsDataStatus", "DISABLED");
        row.addProperty("clockOutGpsDataStatus", "DISABLED");
        store.insert("timeEntries", row);
        audit(row, text(body, "modifiedBy"), "Time entry added by hand.");
        JsonObject answer = new JsonObject();
        answer.add("timeEntry", row.deepCopy());
        return Response.ok(answer);
    }

    /** The jobs that the body's dataTagMaps [{dataTagId}] name. */
    private JsonArray dataTags(JsonObject body) {
        JsonArray tags = new JsonArray();
        if (body.has("dataTagMaps") && body.get("dataTagMaps").isJsonArray()) {
            for (JsonElement map : body.getAsJsonArray("dataTagMaps")) {
                JsonObject tag = store.table("dataTags").get(map.getAsJsonObject().get("dataTagId").getAsInt());
                if (tag != null) {
                    tags.add(tag.deepCopy());
                }
            }
        }
        return tags;
    }

    private Response delete(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        JsonObject row = store.table("timeEntries").get(request.intParam("id"));
        if (row == null || row.get("employerId").getAsInt() != token.employerId) {
            return Response.error(404, 404, "No such time entry.");
        }
        store.table("timeEntries").remove(row.get("id").getAsInt());
        audit(row, request.query.get("modifiedBy"), "Time entry deleted.");
        return Response.ok();
    }

    /** The entry's history, oldest first: a JSON array. */
    private Response audits(Request request) {
        if (store.authorize(request) == null) {
            return AccountRoutes.notSignedIn();
        }
        JsonArray audits = new JsonArray();
        for (JsonObject audit : store.rows("audits", "timeEntryId", request.intParam("id"))) {
            audits.add(audit);
        }
        return new Response(200, audits);
    }

    /** The report mail (all employees', or one employee's), kept in the outbox. */
    private Response emailReport(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null || request.intParam("employerId") != token.employerId) {
            return AccountRoutes.notSignedIn();
        }
        JsonObject body = request.json();
        String to = text(body, "toEmail");
        if (to == null || to.trim().isEmpty()) {
            return Response.error(400, 400, "The report needs a recipient.");
        }
        String whose = "all employees";
        if (request.pathParams.containsKey("employeeId")) {
            Store.Employee employee = employeeOf(token, request.intParam("employeeId"));
            if (employee == null) {
                return Response.error(404, 404, "No such employee.");
            }
            whose = employee.employeeName;
        }
        String range = text(body, "startDateIso8601") + " to " + text(body, "endDateIso8601");
        // In this stub the report is only added to the store's outbox and never sent, and its body
        // is a single line naming the format id, the employees and the range, with no time sheet
        // data in it; the e-mailed report the endpoint stands for goes to toEmail as a real
        // message.
        store.outbox().add(new Mail(to, text(body, "subject"), "Time sheet report (" + text(body, "reportFormatId")
                + ") of " + whose + ", " + range + ".\n" + (text(body, "message") == null ? "" : text(body, "message"))));
        return Response.ok();
    }
}
