// Replacement backend server (stubs/server) for the tests and the README's start command: employee calls.
package com.prisanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.UUID;

/**
 * server-api.md §2.3: the employer's employee list (with each one's active time entry and jobs),
 * add an employee (the invitation goes to the outbox), get and update one employee, reinvite,
 * archive, list the archived, unarchive and delete an archived employee. Permissions are rows of
 * the shared table "employeePermissions"; the running entries and jobs are ClockRoutes', the
 * options rows of "employerOptions".
 */
public final class EmployeeRoutes {

    private final Store store;

    private EmployeeRoutes(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        EmployeeRoutes routes = new EmployeeRoutes(store);
        router.add("GET", "/api/v1/thin/employee", routes::list)
                .add("POST", "/api/v1/employer/employee", routes::add)
                .add("GET", "/api/v1/employer/employee/{id}", routes.of(routes::detail))
                .add("PUT", "/api/v1/employer/employee/{id}", routes.of(routes::update))
                .add("POST", "/api/v1/employee/reinvite/{id}", routes.of(routes::reinvite))
                .add("GET", "/api/v1/archive/employee", routes::archived)
                .add("POST", "/api/v1/archive/employee/{id}", routes.of((request, employee) -> routes.setArchived(employee, true)))
                .add("POST", "/api/v1/archive/employee/unarchive/{id}", routes.of((request, employee) -> routes.setArchived(employee, false)))
                .add("DELETE", "/api/v1/archive/employee/remove/{id}", routes.of(routes::remove));
    }

    /** The work of a route on the employee that its path's {id} names. */
    private interface EmployeeHandler {
        Response handle(Request request, Store.Employee employee);
    }

    /**
     * A route that answers 401 unless signed in, 404 unless {id} names an employee of the
     * signed-in employer, and else hands that employee on.
     */
    private Handler of(EmployeeHandler handler) {
        return request -> {
            Store.Token token = store.authorize(request);
            if (token == null) {
                return AccountRoutes.notSignedIn();
            }
            Store.Employee employee = store.employee(request.intParam("id"));
            if (employee == null || employee.employerId != token.employerId) {
                return Response.error(404, 404, "No such employee.");
            }
            return handler.handle(request, employee);
        };
    }

    private Response list(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        JsonArray employees = new JsonArray();
        for (Store.Employee employee : store.employeesOfEmployer(token.employerId)) {
            if (employee.archived) {
                continue;
            }
            JsonObject o = Store.toJson(employee);
            JsonObject active = ClockRoutes.toJson(ClockRoutes.activeEntry(store, employee.id));
            o.add("activeTimeEntry", active == null ? JsonNull.INSTANCE : active);
            JsonObject assignments = new JsonObject();
            assignments.add("JOB_CODE", ClockRoutes.jobsOf(store, employee));
            o.add("dataTagAssignments", assignments);
            employees.add(o);
        }
        JsonArray options = new JsonArray();
        for (JsonObject option : store.rows("employerOptions", "employerId", token.employerId)) {
            options.add(option.deepCopy());
        }
        JsonObject body = new JsonObject();
        body.add("employees", employees);
        body.add("employerOptions", options);
        return Response.ok(body);
    }

    private static boolean isTrue(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() && o.get(name).getAsBoolean();
    }

    private static String string(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    /** EmpBody: name (required), emailAddress, phone, teamPin, hourlyRate, authorities, permissions, sendInvite. */
    private Response add(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        JsonObject json = request.json();
        String name = string(json, "name");
        if (name == null || name.trim().isEmpty()) {
            return Response.error(400, 400, "The employee's name is required.");
        }
        String email = string(json, "emailAddress");
        Store.Employee employee;
        synchronized (store) {
            Store.Account account = null;
            if (email != null && !email.isEmpty()) {
                // Until the invitation is accepted, nobody knows the account's password.
                account = store.account(email);
                account = account != null ? account : store.addAccount(email, UUID.randomUUID().toString());
            }
            employee = store.addEmployee(token.employerId, account);
            employee.acceptedInvite = false;
            write(employee, json);
        }
        if (isTrue(json, "sendInvite")) {
            invite(employee);
        }
        JsonObject body = new JsonObject();
        body.add("employee", Store.toJson(employee));
        return Response.ok(body);
    }

    /** DetailEmployee: name, emailAddress, teamPin, phone, hourlyRate, primaryRole, authorities, permissions. */
    private Response detail(Request request, Store.Employee employee) {
        return Response.ok(detailJson(employee));
    }

    /** EmpSaveBody: the details, role (authorities) and permissions replace the stored ones. */
    private Response update(Request request, Store.Employee employee) {
        JsonObject json = request.json();
        String name = string(json, "name");
        if (name == null || name.trim().isEmpty()) {
            return Response.error(400, 400, "The employee's name is required.");
        }
        synchronized (store) {
            write(employee, json);
        }
        return Response.ok(detailJson(employee));
    }

    /** Stores the fields of an EmpBody / EmpSaveBody that it carries. */
    private void write(Store.Employee employee, JsonObject json) {
        employee.employeeName = string(json, "name").trim();
        if (string(json, "emailAddress") != null) {
            employee.employeeContactEmail = string(json, "emailAddress");
        }
        if (json.has("phone")) {
            employee.phone = string(json, "phone");
        }
        if (json.has("teamPin")) {
            employee.teamPin = string(json, "teamPin");
        }
        if (json.has("hourlyRate") && !json.get("hourlyRate").isJsonNull()) {
            employee.hourlyRate = json.get("hourlyRate").getAsDouble();
        }
        if (json.has("authorities") && json.get("authorities").isJsonArray() && json.getAsJsonArray("authorities").size() > 0) {
            // The primary role is the highest one given: ROLE_PAYROLL_MANAGER, ROLE_MANAGER, else ROLE_EMPLOYEE.
            String role = "ROLE_EMPLOYEE";
            for (JsonElement authority : json.getAsJsonArray("authorities")) {
                String value = authority.getAsString();
                if (value.equals("ROLE_PAYROLL_MANAGER") || (value.equals("ROLE_MANAGER") && role.equals("ROLE_EMPLOYEE"))) {
                    role = value;
                }
            }
            employee.primaryRole = role;
            Store.Account account = store.accountById(employee.userId);
            if (account != null) {
                account.authorities.clear();
                account.authorities.add(role);
            }
        }
        if (json.has("permissions") && json.get("permissions").isJsonArray()) {
            store.table("employeePermissions").values().removeIf(row -> row.get("employeeId").getAsInt() == employee.id);
            for (JsonElement permission : json.getAsJsonArray("permissions")) {
                JsonObject row = new JsonObject();
                row.addProperty("employeeId", employee.id);
                row.addProperty("employerId", employee.employerId);
                row.addProperty("permissionId", permission.getAsString());
                row.addProperty("permissionValue", "1");
                row.addProperty("enabled", true);
                store.insert("employeePermissions", row);
            }
        }
    }

    private JsonObject detailJson(Store.Employee employee) {
        JsonObject o = new JsonObject();
        o.addProperty("id", employee.id);
        o.addProperty("name", employee.employeeName);
        o.addProperty("emailAddress", employee.employeeContactEmail);
        o.addProperty("teamPin", employee.teamPin);
        o.addProperty("phone", employee.phone);
        o.addProperty("hourlyRate", employee.hourlyRate);
        o.addProperty("primaryRole", employee.primaryRole);
        JsonArray authorities = new JsonArray();
        JsonObject authority = new JsonObject();
        authority.addProperty("authority", employee.primaryRole);
        authorities.add(authority);
        o.add("authorities", authorities);
        JsonArray permissions = new JsonArray();
        for (JsonObject row : store.rows("employeePermissions", "employeeId", employee.id)) {
            permissions.add(row.deepCopy());
        }
        o.add("permissions", permissions);
        return o;
    }

    private void invite(Store.Employee employee) {
        Store.Employer employer = store.employer(employee.employerId);
        store.outbox().add(new Mail(employee.employeeContactEmail, "Join " + employer.employerName + " on the time clock",
                employee.employeeName + ", " + employer.employerName + " invites you to track your time with the app."));
    }

    private Response reinvite(Request request, Store.Employee employee) {
        if (employee.employeeContactEmail == null || employee.employeeContactEmail.isEmpty()) {
            return Response.error(400, 400, "The employee has no email address to send the invitation to.");
        }
        invite(employee);
        return Response.ok();
    }

    private Response archived(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        JsonArray archived = new JsonArray();
        for (Store.Employee employee : store.employeesOfEmployer(token.employerId)) {
            if (employee.archived) {
                archived.add(Store.toJson(employee));
            }
        }
        JsonObject body = new JsonObject();
        body.add("archivedEmployees", archived);
        return Response.ok(body);
    }

    private Response setArchived(Store.Employee employee, boolean archived) {
        synchronized (store) {
            employee.archived = archived;
            employee.archivedIso = archived ? Store.iso(Instant.now()) : null;
        }
        JsonObject body = new JsonObject();
        body.add("employee", Store.toJson(employee));
        return Response.ok(body);
    }

    /** Deletes an archived employee for good; an active one must be archived first. */
    private Response remove(Request request, Store.Employee employee) {
        if (!employee.archived) {
            return Response.error(409, 409, "Only an archived employee can be deleted.");
        }
        store.removeEmployee(employee.id);
        JsonObject body = new JsonObject();
        body.add("employee", Store.toJson(employee));
        return Response.ok(body);
    }
}
