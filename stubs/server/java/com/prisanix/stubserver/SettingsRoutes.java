// Replacement backend server (stubs/server) for the tests and the README's start command: employer options and account changes.
package com.prisanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * server-api.md §2.4 (employer options: get, bulk update, kept in the table "employerOptions") and
 * §2.1 rows 6 and 7 (the individual account update; the account deletion, which removes the
 * employer's data).
 */
public final class SettingsRoutes {

    static final String OPTIONS = "employerOptions";

    private final Store store;

    private SettingsRoutes(Store store) {
        this.store = store;
    }

    static void register(Router router, Store store) {
        SettingsRoutes routes = new SettingsRoutes(store);
        router.add("GET", "/api/v1/employer/options", routes::options)
                .add("PUT", "/api/v1/employer/options/bulk", routes::updateOptions)
                .add("DELETE", "/api/v1/account/{realUserId}", routes::deleteAccount)
                .add("PUT", "/api/v1/account/individual", routes::updateIndividual);
    }

    private Response options(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        JsonArray options = new JsonArray();
        store.rows(OPTIONS, "employerId", token.employerId).forEach(options::add);
        JsonObject body = new JsonObject();
        body.add("employerOptions", options);
        return Response.ok(body);
    }

    /** Sets each {optionName, optionValue} of the array for the employer; one without a value is left as it is. */
    private Response updateOptions(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        JsonElement body = JsonParser.parseString(request.body.isEmpty() ? "[]" : request.body);
        if (!body.isJsonArray()) {
            return Response.error(400, 400, "A list of employer options is expected.");
        }
        synchronized (store) {
            for (JsonElement element : body.getAsJsonArray()) {
                JsonObject option = element.getAsJsonObject();
                if (!option.has("optionName") || !option.has("optionValue") || option.get("optionValue").isJsonNull()) {
                    continue;
                }
                String name = option.get("optionName").getAsString();
                JsonObject row = null;
                for (JsonObject existing : store.rows(OPTIONS, "employerId", token.employerId)) {
                    if (existing.get("optionName").getAsString().equals(name)) {
                        row = existing;
                    }
                }
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("employerId", token.employerId);
                    row.addProperty("optionName", name);
                    store.insert(OPTIONS, row);
                }
                row.addProperty("optionValue", option.get("optionValue").getAsString());
            }
        }
        return Response.ok();
    }

    /** The owner's credentials must match the signed-in owner; the employer and all its data go. */
    private Response deleteAccount(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        Store.Account account = store.signIn(request.jsonString("employerUsername"), request.jsonString("employerPassword"));
        Store.Employer employer = store.employer(token.employerId);
        if (account == null || account.id != request.intParam("realUserId") || account.id != token.userId
                || employer == null || employer.userId != account.id) {
            return Response.error(401, 401, "Email and/or password is incorrect.");
        }
        JsonObject body = new JsonObject();
        body.add("deleteLog", store.removeEmployer(employer.id));
        return Response.ok(body);
    }

    /** Gives the signed-in user's generated login a name, an email (the new user name) and a password. */
    private Response updateIndividual(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return AccountRoutes.notSignedIn();
        }
        Store.Account account = store.signIn(request.jsonString("currentUserName"), request.jsonString("currentPassword"));
        if (account == null || account.id != token.userId) {
            return Response.error(401, 401, "Email and/or password is incorrect.");
        }
        String name = request.jsonString("individualName");
        String userName = request.jsonString("newUserName");
        String password = request.jsonString("newPassword");
        if (name == null || name.isEmpty() || userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            return Response.error(400, 400, "Name, email address and password are required.");
        }
        JsonArray responses = new JsonArray();
        synchronized (store) {
            Store.Account other = store.account(userName);
            if (other != null && other != account) {
                return Response.error(409, 8, "An account with this email address already exists.");
            }
            account.userName = userName;
            account.password = password;
            for (Store.Employee employee : store.employeesOf(account)) {
                employee.employeeName = name;
                employee.employeeContactEmail = userName;
                JsonObject o = new JsonObject();
                o.add("employee", Store.toJson(employee));
                responses.add(o);
            }
        }
        JsonObject body = new JsonObject();
        body.add("updateIndividualUserNameResponses", responses);
        return Response.ok(body);
    }
}
