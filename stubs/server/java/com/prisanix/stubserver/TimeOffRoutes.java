// Replacement backend server (stubs/server) for the tests and the README's start command: time off and banks.
package com.prisanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * server-api.md §2.7: a time-off request's create (an employee's own starts PENDING; the employer
 * or a manager may file one for any of its employees, approved at once if sent so), the year's
 * requests (every employee's for the employer and managers, else one's own), a request's status
 * (APPROVED or DENIED by the employer or a manager, CANCELED by its employee while pending), the
 * year's totals per employee and type of the approved requests against the PTO and sick banks,
 * and an employee's banks. Rows of "timeOffs" carry the TimeOffEntity keys with their totals;
 * rows of "timeOffBanks": employerId, employeeId, ezTimeOffBankType (PAID_PTO or PAID_SICK),
 * ezTimeOffBankAccrualType, bankDecimalHours.
 */
public final class TimeOffRoutes {

    private static final List<String> TYPES = Arrays.asList("PAID_PTO", "PAID_SICK", "UNPAID_TIME_OFF", "PAID_HOLIDAY");

    private final Store store;

    private TimeOffRoutes(Store store) {
        this.store = store;
    }

    public static void register(Router router, Store store) {
        TimeOffRoutes routes = new TimeOffRoutes(store);
        router.add("POST", "/api/v1/timeoff", routes::create)
                .add("GET", "/api/v1/timeoff", routes::list)
                .add("GET", "/api/v1/timeoff/employee/{employeeId}", routes::list)
                .add("PUT", "/api/v1/timeoff/{id}", routes::review)
                .add("GET", "/api/v1/timeoff/calculate-totals", routes::totals)
                .add("GET", "/api/v1/timeoff/employee/{employeeId}/calculate-totals", routes::totals)
                .add("GET", "/api/v1/timeoff-bank/employee/{employeeId}", routes::banks)
                .add("POST", "/api/v1/timeoff-bank/employee/{employeeId}", routes::setBanks);
    }

    /**
     * The employee the path names (or, without one, 0 for all the employer's employees) when the
     * token's user may see them: the employer and managers any, an employee only themselves; else
     * null.
     */
    private Integer employeeInView(Request request, Store.Token token) {
        boolean manager = store.canManage(token);
        if (!request.pathParams.containsKey("employeeId")) {
            return manager ? 0 : null;
        }
        Store.Employee employee = store.employee(request.intParam("employeeId"));
        if (employee == null || employee.employerId != token.employerId || !manager && employee.userId != token.userId) {
            return null;
        }
        return employee.id;
    }

    private static Response refused(Store.Token token) {
        return token == null ? AccountRoutes.notSignedIn()
                : Response.error(403, 403, "Only the employer or a manager may see or change other employees' time off.");
    }

    private static boolean inView(JsonObject row, int employeeId) {
        return employeeId == 0 || row.get("employeeId").getAsInt() == employeeId;
    }

    /** The year of the request's start, in its own time zone. */
    private static int year(JsonObject timeOff) {
        return OffsetDateTime.parse(timeOff.get("requestStartDateIso").getAsString(), ScheduleRoutes.REQUEST_ISO).getYear();
    }

    private static int selectedYear(Request request) {
        String year = request.query.get("selected-year");
        return year == null || year.isEmpty() ? OffsetDateTime.now().getYear() : Integer.parseInt(year);
    }

    private Response create(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        JsonObject json = request.json();
        boolean manager = store.canManage(token);
        String employeeId = ScheduleRoutes.string(json, "employeeId");
        Store.Employee employee = employeeId == null || employeeId.isEmpty() ? null : store.employee(Integer.parseInt(employeeId));
        if (employee == null || employee.employerId != token.employerId || !manager && employee.userId != token.userId) {
            return Response.error(400, 400, "Please pick an employee of this employer.");
        }
        String type = ScheduleRoutes.string(json, "requestType");
        if (!TYPES.contains(type) || "PAID_HOLIDAY".equals(type) && !manager) {
            return Response.error(400, 400, "Please pick a time off type.");
        }
        String startIso = ScheduleRoutes.string(json, "requestStartDateIso");
        String endIso = ScheduleRoutes.string(json, "requestEndDateIso");
        OffsetDateTime start;
        OffsetDateTime end;
        try {
            start = OffsetDateTime.parse(startIso, ScheduleRoutes.REQUEST_ISO);
            end = OffsetDateTime.parse(endIso, ScheduleRoutes.REQUEST_ISO);
        } catch (RuntimeException e) {
            return Response.error(400, 400, "The start and end dates are required.");
        }
        boolean allDay = Boolean.parseBoolean(ScheduleRoutes.string(json, "allDay"));
        ZoneId zone = ZoneId.of(ScheduleRoutes.string(json, "requestTimeZoneId"));
        long days = ChronoUnit.DAYS.between(start.atZoneSameInstant(zone).toLocalDate(), end.atZoneSameInstant(zone).toLocalDate()) + 1;
        if (allDay ? end.isBefore(start) : !end.isAfter(start)) {
            return Response.error(400, 400, "The end date/time value must be later than the start value.");
        }
        double hoursPerDay = allDay ? Double.parseDouble(ScheduleRoutes.string(json, "hoursPerDay")) : 0;
        double hours = allDay ? days * hoursPerDay : Duration.between(start, end).toMinutes() / 60.0;

        String now = Store.iso(Instant.now());
        JsonObject timeOff = new JsonObject();
        timeOff.addProperty("employerId", token.employerId);
        timeOff.addProperty("employeeId", employee.id);
        timeOff.addProperty("requestedByUserId", token.userId);
        timeOff.addProperty("requestType", type);
        timeOff.addProperty("requestStatus", manager && "APPROVED".equals(ScheduleRoutes.string(json, "requestStatus")) ? "APPROVED" : "PENDING");
        timeOff.addProperty("allDay", allDay);
        timeOff.addProperty("hoursPerDay", hoursPerDay);
        timeOff.addProperty("requestStartDateIso", startIso);
        timeOff.addProperty("requestEndDateIso", endIso);
        timeOff.addProperty("requestTimeZoneId", zone.getId());
        timeOff.addProperty("targetTimeZoneId", request.query.get("target-time-zone-id"));
        timeOff.addProperty("notes", ScheduleRoutes.string(json, "notesString"));
        timeOff.addProperty("notesString", ScheduleRoutes.string(json, "notesString"));
        timeOff.addProperty("submittedDateTimeIso", ScheduleRoutes.string(json, "submittedDateTimeIso"));
        timeOff.addProperty("submittedYear", start.getYear());
        timeOff.addProperty("totalDays", (double) days);
        timeOff.addProperty("totalHours", hours);
        timeOff.addProperty("totalDecimalDays", (double) days);
        timeOff.addProperty("totalDecimalHours", hours);
        timeOff.addProperty("createdIso", now);
        timeOff.addProperty("updatedIso", now);
        store.insert("timeOffs", timeOff);
        JsonObject body = new JsonObject();
        body.add("entity", timeOff.deepCopy());
        return Response.ok(body);
    }

    private Response list(Request request) {
        Store.Token token = store.authorize(request);
        Integer employeeId = token == null ? null : employeeInView(request, token);
        if (employeeId == null) {
            return refused(token);
        }
        int year = selectedYear(request);
        JsonArray entities = new JsonArray();
        for (JsonObject timeOff : store.rows("timeOffs", "employerId", token.employerId)) {
            if (inView(timeOff, employeeId) && year(timeOff) == year) {
                entities.add(timeOff.deepCopy());
            }
        }
        JsonObject body = new JsonObject();
        body.add("entities", entities);
        return Response.ok(body);
    }

    /** Approve or deny (the employer or a manager), or cancel one's own pending request. */
    private Response review(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        JsonObject timeOff = store.table("timeOffs").get(request.intParam("id"));
        if (timeOff == null || timeOff.get("employerId").getAsInt() != token.employerId) {
            return Response.error(404, 404, "No such time off request.");
        }
        String status = ScheduleRoutes.string(request.json(), "requestStatus");
        Store.Employee employee = store.employee(timeOff.get("employeeId").getAsInt());
        boolean allowed;
        if ("CANCELED".equals(status)) {
            allowed = employee.userId == token.userId && "PENDING".equals(ScheduleRoutes.string(timeOff, "requestStatus"));
        } else {
            allowed = ("APPROVED".equals(status) || "DENIED".equals(status)) && store.canManage(token);
        }
        if (!allowed) {
            return Response.error(403, 403, "You can't set this request to " + status + ".");
        }
        String now = Store.iso(Instant.now());
        timeOff.addProperty("requestStatus", status);
        timeOff.addProperty("reviewedByUserId", token.userId);
        timeOff.addProperty("reviewedDateTimeIso", now);
        timeOff.addProperty("updatedIso", now);
        JsonObject body = new JsonObject();
        body.add("entity", timeOff.deepCopy());
        return Response.ok(body);
    }

    private static JsonObject hours(double value) {
        JsonObject o = new JsonObject();
        o.addProperty("decimalHoursString", String.format(Locale.US, "%.2f", value));
        return o;
    }

    /** Per employee and type, the hours of the year's approved requests; PTO and sick against the bank. */
    private Response totals(Request request) {
        Store.Token token = store.authorize(request);
        Integer employeeId = token == null ? null : employeeInView(request, token);
        if (employeeId == null) {
            return refused(token);
        }
        int year = selectedYear(request);
        JsonObject totals = new JsonObject();
        for (Store.Employee employee : store.employeesOfEmployer(token.employerId)) {
            if (employeeId != 0 && employee.id != employeeId) {
                continue;
            }
            JsonObject map = new JsonObject();
            for (String type : TYPES) {
                double used = 0;
                for (JsonObject timeOff : store.rows("timeOffs", "employeeId", employee.id)) {
                    if (type.equals(ScheduleRoutes.string(timeOff, "requestType")) && year(timeOff) == year
                            && "APPROVED".equals(ScheduleRoutes.string(timeOff, "requestStatus"))) {
                        used += timeOff.get("totalHours").getAsDouble();
                    }
                }
                JsonObject total = hours(used);
                for (JsonObject bank : store.rows("timeOffBanks", "employeeId", employee.id)) {
                    if (type.equals(ScheduleRoutes.string(bank, "ezTimeOffBankType"))) {
                        double original = bank.get("bankDecimalHours").getAsDouble();
                        total.add("originalBalance", hours(original));
                        total.add("remainingBalance", hours(original - used));
                    }
                }
                map.add(type, total);
            }
            JsonObject paid = new JsonObject();
            paid.add("totalTimeOffsMap", map);
            JsonObject employeeTotals = new JsonObject();
            employeeTotals.add("paidTimeOff", paid);
            totals.add(String.valueOf(employee.id), employeeTotals);
        }
        JsonObject body = new JsonObject();
        body.add("ezEmployeeTimeOffTotals", totals);
        return Response.ok(body);
    }

    private Response banks(Request request) {
        Store.Token token = store.authorize(request);
        Integer employeeId = token == null ? null : employeeInView(request, token);
        if (employeeId == null) {
            return refused(token);
        }
        JsonArray entities = new JsonArray();
        store.rows("timeOffBanks", "employeeId", employeeId).forEach(bank -> entities.add(bank.deepCopy()));
        JsonObject body = new JsonObject();
        body.add("entities", entities);
        return Response.ok(body);
    }

    /** Sets the employee's bank of each type sent; the employer or a manager only. */
    private Response setBanks(Request request) {
        Store.Token token = store.authorize(request);
        Integer employeeId = token == null ? null : employeeInView(request, token);
        if (employeeId == null || !store.canManage(token)) {
            return refused(token);
        }
        JsonArray sent;
        try {
            sent = JsonParser.parseString(request.body).getAsJsonArray();
        } catch (RuntimeException e) {
            return Response.error(400, 400, "A list of banks is required.");
        }
        JsonArray entities = new JsonArray();
        for (JsonElement element : sent) {
            JsonObject json = element.getAsJsonObject();
            String type = ScheduleRoutes.string(json, "ezTimeOffBankType");
            JsonObject bank = null;
            for (JsonObject row : store.rows("timeOffBanks", "employeeId", employeeId)) {
                if (type.equals(ScheduleRoutes.string(row, "ezTimeOffBankType"))) {
                    bank = row;
                }
            }
            if (bank == null) {
                bank = new JsonObject();
                bank.addProperty("employerId", token.employerId);
                bank.addProperty("employeeId", employeeId);
                bank.addProperty("ezTimeOffBankType", type);
                store.insert("timeOffBanks", bank);
            }
            bank.addProperty("ezTimeOffBankAccrualType", ScheduleRoutes.string(json, "ezTimeOffBankAccrualType"));
            bank.addProperty("bankDecimalHours", json.get("bankDecimalHours").getAsDouble());
            entities.add(bank.deepCopy());
        }
        JsonObject body = new JsonObject();
        body.add("entities", entities);
        return Response.ok(body);
    }
}
