// Replacement backend server (stubs/server) for the tests and the README's start command: account, push, state and licence calls.
package com.prisanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * server-api.md §2.1 rows 1-5 (authenticate in two steps, reset password, account exists,
 * sign-up), §2.10 row 46 (push registration), §2.2 (employee account state, as far as sign-in
 * needs it) and §5 (licences: always refused).
 */
public final class AccountRoutes {

    private final Store store;

    private AccountRoutes(Store store) {
        this.store = store;
    }

    public static void register(Router router, Store store) {
        AccountRoutes routes = new AccountRoutes(store);
        router.add("POST", "/api/v1/account/authenticate", routes::authenticate)
                .add("POST", "/api/v1/account/authenticate/employer/{employerId}", routes::authenticateEmployer)
                .add("POST", "/api/v1/account/authenticate/employee/{employeeId}", routes::authenticateEmployee)
                .add("POST", "/api/v1/account/request/reset/password", routes::resetPassword)
                .add("GET", "/api/v1/account/exists", routes::exists)
                .add("POST", "/api/v1/account/sign-up", routes::signUp)
                .add("POST", "/api/v1/push", routes::push)
                .add("GET", "/api/v1/account/state/employee/{employeeId}", routes::employeeState)
                .add("GET", "/api/v1/licenses", routes::licenses);
    }

    static Response notSignedIn() {
        return Response.error(401, 401, "Not signed in: the auth token is missing, unknown or not for this employer.");
    }

    private Response badDeveloperToken(Request request) {
        return store.isDeveloperToken(request.header("x-prisanix-developertoken")) ? null
                : Response.error(401, 401, "The developer token is missing or unknown.");
    }

    private static Response badCredentials() {
        return Response.error(401, 401, "Email and/or password is incorrect.");
    }

    /** Step 1: the accounts the user may sign in to. */
    private Response authenticate(Request request) {
        Response refused = badDeveloperToken(request);
        if (refused != null) {
            return refused;
        }
        Store.Account account = store.signIn(request.jsonString("userName"), request.jsonString("password"));
        if (account == null) {
            return badCredentials();
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("userName", account.userName);
        user.add("userAuthorities", Store.authoritiesJson(account));
        JsonArray employerAccounts = new JsonArray();
        for (Store.Employer employer : store.employersOf(account)) {
            JsonObject o = new JsonObject();
            o.addProperty("type", "employer");
            o.addProperty("id", employer.id);
            o.addProperty("name", employer.employerName);
            employerAccounts.add(o);
        }
        JsonArray employeeAccounts = new JsonArray();
        for (Store.Employee employee : store.employeesOf(account)) {
            JsonObject o = new JsonObject();
            o.addProperty("type", "employee");
            o.addProperty("id", employee.id);
            o.addProperty("name", employee.employeeName);
            o.addProperty("employerId", employee.employerId);
            o.add("locations", new JsonArray());
            employeeAccounts.add(o);
        }
        JsonObject body = new JsonObject();
        body.add("user", user);
        body.add("employerAccounts", employerAccounts);
        body.add("employeeAccounts", employeeAccounts);
        return Response.ok(body);
    }

    /** Step 2 for an employer's owner: a token for that employer. */
    private Response authenticateEmployer(Request request) {
        Response refused = badDeveloperToken(request);
        if (refused != null) {
            return refused;
        }
        Store.Account account = store.signIn(request.jsonString("userName"), request.jsonString("password"));
        Store.Employer employer = store.employer(request.intParam("employerId"));
        if (account == null || employer == null || employer.userId != account.id) {
            return badCredentials();
        }
        return tokenAnswer(store.issueToken(employer.id, account.id));
    }

    /** Step 2 for an employee or manager: a token for the employee's employer. */
    private Response authenticateEmployee(Request request) {
        Response refused = badDeveloperToken(request);
        if (refused != null) {
            return refused;
        }
        Store.Account account = store.signIn(request.jsonString("userName"), request.jsonString("password"));
        Store.Employee employee = store.employee(request.intParam("employeeId"));
        if (account == null || employee == null || employee.userId != account.id) {
            return badCredentials();
        }
        return tokenAnswer(store.issueToken(employee.employerId, account.id));
    }

    private static Response tokenAnswer(Store.Token token) {
        JsonObject o = new JsonObject();
        o.addProperty("authToken", token.authToken);
        o.addProperty("employerId", token.employerId);
        o.addProperty("userId", token.userId);
        JsonArray tokens = new JsonArray();
        tokens.add(o);
        JsonObject body = new JsonObject();
        body.add("activeAuthTokens", tokens);
        return Response.ok(body);
    }

    /** Records the reset mail in the outbox; nothing is sent. */
    private Response resetPassword(Request request) {
        String email = request.jsonString("emailAddress");
        Store.Account account = email == null ? null : store.account(email);
        if (account == null) {
            return Response.error(404, 404, "No account uses this email address.");
        }
        store.outbox().add(new Mail(account.userName, "Reset your password",
                "A password reset was requested for " + account.userName + "."));
        return Response.ok();
    }

    private Response exists(Request request) {
        Response refused = badDeveloperToken(request);
        if (refused != null) {
            return refused;
        }
        String email = request.query.get("emailAddress");
        Store.Account account = email == null ? null : store.account(email);
        JsonArray types = new JsonArray();
        boolean accepted = false;
        if (account != null) {
            if (!store.employersOf(account).isEmpty()) {
                types.add("employer");
            }
            for (Store.Employee employee : store.employeesOf(account)) {
                types.add("employee");
                accepted = accepted || employee.acceptedInvite;
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("exists", account != null);
        body.add("accountTypes", types);
        body.addProperty("employeeAcceptedInvite", accepted);
        return Response.ok(body);
    }

    /** Creates the employer and its owner's account, signed in. */
    private Response signUp(Request request) {
        Response refused = badDeveloperToken(request);
        if (refused != null) {
            return refused;
        }
        String name = request.jsonString("employerName");
        String email = request.jsonString("emailAddress");
        String password = request.jsonString("password");
        if (name == null || name.isEmpty() || email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return Response.error(400, 400, "Business name, email address and password are required.");
        }
        Store.Employer employer;
        synchronized (store) {
            if (store.account(email) != null) {
                return Response.error(409, 409, "An account with this email address already exists.");
            }
            employer = store.addEmployer(name, request.jsonString("businessType"), email, password);
        }
        Response answer = tokenAnswer(store.issueToken(employer.id, employer.userId));
        ((JsonObject) answer.body).add("employer", Store.toJson(employer));
        return answer;
    }

    private Response push(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return notSignedIn();
        }
        store.putPushRegistration(token.userId, request.json());
        return Response.ok();
    }

    /** The employee's state: clock state from ClockRoutes, no licence features. */
    private Response employeeState(Request request) {
        Store.Token token = store.authorize(request);
        if (token == null) {
            return notSignedIn();
        }
        Store.Employee employee = store.employee(request.intParam("employeeId"));
        if (employee == null || employee.employerId != token.employerId) {
            return Response.error(404, 404, "No such employee.");
        }
        JsonObject body = new JsonObject();
        body.addProperty("isValidLicense", false);
        body.add("subscriptionPlanProvider", JsonNull.INSTANCE);
        body.addProperty("acceptedMobileReviewAsk", true);
        body.add("employee", Store.toJson(employee));
        body.add("employer", Store.toJson(store.employer(employee.employerId)));
        body.add("activeLicenseFeatures", new JsonArray());
        ClockRoutes.fillState(store, employee, request, body);
        body.add("nextSchedule", JsonNull.INSTANCE);
        body.addProperty("primaryJobCodeId", 0);
        return Response.ok(body);
    }

    /** A licence server's stand-in: always refuses, so no paid feature is enabled. */
    private Response licenses(Request request) {
        if (store.authorize(request) == null) {
            return notSignedIn();
        }
        return Response.error(402, 402, "No licence: this server stands in for the licence server and grants none.");
    }
}
