// Replacement backend server (stubs/server) for the tests and the README's start command: the data, in memory.
package com.prisanix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts (user name + password), employers, employees, the auth tokens issued at sign-in,
 * push registrations and the outbox. Filled from the seed file; every method is synchronized.
 */
public final class Store {

    /** A sign-in: user name (email), password, authorities (ROLE_...). */
    public static final class Account {
        public final int id;
        public String userName;
        public String password;
        public final List<String> authorities = new ArrayList<>();

        Account(int id, String userName, String password) {
            this.id = id;
            this.userName = userName;
            this.password = password;
        }
    }

    public static final class Employer {
        public final int id;
        public String employerName;
        public String businessType;
        public final int userId;
        public final String createdIso;

        Employer(int id, String employerName, String businessType, int userId) {
            this.id = id;
            this.employerName = employerName;
            this.businessType = businessType;
            this.userId = userId;
            this.createdIso = iso(Instant.now());
        }
    }

    public static final class Employee {
        public final int id;
        public final int employerId;
        public final int userId;
        public String employeeName;
        public String employeeContactEmail;
        public String teamPin;
        public String primaryRole;
        public boolean acceptedInvite = true;
        public String phone;
        public double hourlyRate;
        public boolean archived;
        public String archivedIso;
        public final String createdIso;

        Employee(int id, int employerId, int userId) {
            this.id = id;
            this.employerId = employerId;
            this.userId = userId;
            this.createdIso = iso(Instant.now());
        }
    }

    /** An auth token: who it was issued to and for which employer. */
    public static final class Token {
        public final String authToken;
        public final int employerId;
        public final int userId;

        Token(String authToken, int employerId, int userId) {
            this.authToken = authToken;
            this.employerId = employerId;
            this.userId = userId;
        }
    }

    private String developerToken = "";
    private int nextUserId = 1001;
    private int nextEmployerId = 1;
    private int nextEmployeeId = 101;
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<Integer, Employer> employers = new LinkedHashMap<>();
    private final Map<Integer, Employee> employees = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> pushRegistrations = new LinkedHashMap<>();
    private final List<Mail> outbox = Collections.synchronizedList(new ArrayList<>());
    private int nextRowId = 5001;
    private final Map<String, Map<Integer, JsonObject>> tables = new LinkedHashMap<>();

    /**
     * Times as the app reads them: yyyy-MM-ddTHH:mm:ssZ, without milliseconds.
     */
    public static String iso(Instant instant) {
        return DateTimeFormatter.ISO_INSTANT.format(instant.truncatedTo(ChronoUnit.SECONDS));
    }

    /**
     * Loads seed.json: {developerToken, employers:[{employerName, businessType, userName, password,
     * employees:[{employeeName, userName, password, teamPin, primaryRole}]}]}.
     */
    public synchronized void load(String seedJson) {
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        developerToken = seed.get("developerToken").getAsString();
        for (JsonElement e : seed.getAsJsonArray("employers")) {
            JsonObject o = e.getAsJsonObject();
            Employer employer = addEmployer(o.get("employerName").getAsString(), o.get("businessType").getAsString(),
                    o.get("userName").getAsString(), o.get("password").getAsString());
            for (JsonElement p : o.getAsJsonArray("employees")) {
                JsonObject w = p.getAsJsonObject();
                Account account = addAccount(w.get("userName").getAsString(), w.get("password").getAsString());
                Employee employee = new Employee(nextEmployeeId++, employer.id, account.id);
                employee.employeeName = w.get("employeeName").getAsString();
                employee.employeeContactEmail = account.userName;
                employee.teamPin = w.get("teamPin").getAsString();
                employee.primaryRole = w.get("primaryRole").getAsString();
                account.authorities.add(employee.primaryRole);
                employees.put(employee.id, employee);
            }
        }
    }

    public synchronized boolean isDeveloperToken(String token) {
        return developerToken.equals(token);
    }

    public synchronized Account account(String userName) {
        for (Account account : accounts.values()) {
            if (account.userName.equalsIgnoreCase(userName)) {
                return account;
            }
        }
        return null;
    }

    public synchronized Account accountById(int id) {
        return accounts.get(id);
    }

    /**
     * The account whose user name and password these are, or null.
     */
    public synchronized Account signIn(String userName, String password) {
        Account account = userName == null ? null : account(userName);
        return account != null && account.password.equals(password) ? account : null;
    }

    public synchronized Account addAccount(String userName, String password) {
        Account account = new Account(nextUserId++, userName, password);
        accounts.put(account.id, account);
        return account;
    }

    /**
     * A new employer with its owner's account (authority ROLE_EMPLOYER).
     */
    public synchronized Employer addEmployer(String employerName, String businessType, String userName, String password) {
        Account owner = addAccount(userName, password);
        owner.authorities.add("ROLE_EMPLOYER");
        Employer employer = new Employer(nextEmployerId++, employerName, businessType, owner.id);
        employers.put(employer.id, employer);
        return employer;
    }

    public synchronized Employer employer(int id) {
        return employers.get(id);
    }

    public synchronized List<Employer> employersOf(Account account) {
        List<Employer> owned = new ArrayList<>();
        for (Employer employer : employers.values()) {
            if (employer.userId == account.id) {
                owned.add(employer);
            }
        }
        return owned;
    }

    public synchronized Employee employee(int id) {
        return employees.get(id);
    }

    /** A new employee of the employer, signing in with the account (null: none yet). */
    public synchronized Employee addEmployee(int employerId, Account account) {
        Employee employee = new Employee(nextEmployeeId++, employerId, account == null ? 0 : account.id);
        employees.put(employee.id, employee);
        return employee;
    }

    public synchronized void removeEmployee(int id) {
        employees.remove(id);
    }

    public synchronized List<Employee> employeesOf(Account account) {
        List<Employee> own = new ArrayList<>();
        for (Employee employee : employees.values()) {
            if (employee.userId == account.id) {
                own.add(employee);
            }
        }
        return own;
    }

    public synchronized List<Employee> employeesOfEmployer(int employerId) {
        List<Employee> staff = new ArrayList<>();
        for (Employee employee : employees.values()) {
            if (employee.employerId == employerId) {
                staff.add(employee);
            }
        }
        return staff;
    }

    /** Whether the token's user is the employer's owner, or its manager or payroll manager. */
    public synchronized boolean canManage(Token token) {
        Employer employer = employers.get(token.employerId);
        if (employer != null && employer.userId == token.userId) {
            return true;
        }
        for (Employee employee : employees.values()) {
            if (employee.userId == token.userId && employee.employerId == token.employerId
                    && ("ROLE_MANAGER".equals(employee.primaryRole) || "ROLE_PAYROLL_MANAGER".equals(employee.primaryRole))) {
                return true;
            }
        }
        return false;
    }

    public synchronized Token issueToken(int employerId, int userId) {
        Token token = new Token(UUID.randomUUID().toString(), employerId, userId);
        tokens.put(token.authToken, token);
        return token;
    }

    /**
     * The token the request carries (x-prisanix-authToken or authtoken), when it is known and the
     * employer id it names (x-prisanix-employerId or employerid), if any, is the token's; else null.
     */
    public synchronized Token authorize(Request request) {
        String value = request.header("x-prisanix-authToken", "authtoken");
        Token token = value == null ? null : tokens.get(value);
        if (token == null) {
            return null;
        }
        String employerId = request.header("x-prisanix-employerId", "employerid");
        if (employerId != null && !employerId.trim().equals(String.valueOf(token.employerId))) {
            return null;
        }
        return token;
    }

    /**
     * Removes the employer with its owner's and employees' accounts (those left with no other
     * employer or employee), its employees, the tokens issued for it and every table row that
     * names it; answers what was removed.
     */
    public synchronized JsonArray removeEmployer(int employerId) {
        JsonArray log = new JsonArray();
        Employer employer = employers.remove(employerId);
        List<Account> users = new ArrayList<>();
        users.add(accounts.get(employer.userId));
        log.add("employer " + employer.id);
        for (Employee employee : new ArrayList<>(employees.values())) {
            if (employee.employerId == employerId) {
                employees.remove(employee.id);
                users.add(accounts.get(employee.userId));
                log.add("employee " + employee.id);
            }
        }
        for (Account account : users) {
            if (account != null && employersOf(account).isEmpty() && employeesOf(account).isEmpty()) {
                accounts.remove(account.id);
                log.add("account " + account.userName);
            }
        }
        tokens.values().removeIf(token -> token.employerId == employerId);
        for (Map.Entry<String, Map<Integer, JsonObject>> table : tables.entrySet()) {
            for (JsonObject row : rows(table.getKey(), "employerId", employerId)) {
                table.getValue().remove(row.get("id").getAsInt());
                log.add(table.getKey() + " " + row.get("id").getAsInt());
            }
        }
        return log;
    }

    /** Keeps the user's device registration: a later one replaces the token the user had. */
    public synchronized void putPushRegistration(int userId, JsonObject registration) {
        pushRegistrations.put(userId, registration);
    }

    /** The user's device registration ({deviceId, deviceToken, ...}), or null. */
    public synchronized JsonObject pushRegistration(int userId) {
        return pushRegistrations.get(userId);
    }

    /**
     * The rows of one kind (time entries, shifts, time off, jobs, locations, employer options...),
     * each a JSON object with the keys the app reads, by id. Route classes keep their data here.
     */
    public synchronized Map<Integer, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Adds the row to the table under a new "id" and returns it. */
    public synchronized JsonObject insert(String name, JsonObject row) {
        int id = nextRowId++;
        row.addProperty("id", id);
        table(name).put(id, row);
        return row;
    }

    /** The rows of the table whose property equals the value, in insertion order. */
    public synchronized List<JsonObject> rows(String name, String property, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(name).values()) {
            if (row.has(property) && !row.get(property).isJsonNull()
                    && row.get(property).getAsString().equals(String.valueOf(value))) {
                found.add(row);
            }
        }
        return found;
    }

    /** The row of the table with this id when it belongs to the employer, else null. */
    public synchronized JsonObject employerRow(String name, int id, int employerId) {
        JsonObject row = table(name).get(id);
        return row != null && row.get("employerId").getAsInt() == employerId ? row : null;
    }

    /** Removes the rows of the table whose property equals the value. */
    public synchronized void deleteRows(String name, String property, Object value) {
        for (JsonObject row : rows(name, property, value)) {
            table(name).remove(row.get("id").getAsInt());
        }
    }

    public List<Mail> outbox() {
        return outbox;
    }

    /** The employee as the app reads it. */
    public static JsonObject toJson(Employee employee) {
        JsonObject o = new JsonObject();
        o.addProperty("id", employee.id);
        o.addProperty("employerId", employee.employerId);
        o.addProperty("userId", employee.userId);
        o.addProperty("employeeName", employee.employeeName);
        o.addProperty("employeeContactEmail", employee.employeeContactEmail);
        o.addProperty("teamPin", employee.teamPin);
        o.addProperty("pin", employee.teamPin);
        o.addProperty("phone", employee.phone);
        o.addProperty("hourlyRate", employee.hourlyRate);
        o.addProperty("primaryRole", employee.primaryRole);
        o.addProperty("primaryJobCodeId", 0);
        o.addProperty("acceptedInvite", employee.acceptedInvite);
        o.addProperty("invited", true);
        o.addProperty("active", !employee.archived);
        o.addProperty("archived", employee.archived);
        o.addProperty("archivedDateTimeIso", employee.archivedIso);
        o.addProperty("createdDateTimeIso", employee.createdIso);
        o.addProperty("updatedDateTimeIso", employee.createdIso);
        return o;
    }

    /** The employer as the app reads it. */
    public static JsonObject toJson(Employer employer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", employer.id);
        o.addProperty("employerName", employer.employerName);
        o.addProperty("businessType", employer.businessType);
        o.addProperty("userId", employer.userId);
        o.addProperty("createdIso", employer.createdIso);
        o.addProperty("updatedIso", employer.createdIso);
        return o;
    }

    /** [{authority}] for the user's authorities. */
    public static JsonArray authoritiesJson(Account account) {
        JsonArray array = new JsonArray();
        for (String authority : account.authorities) {
            JsonObject o = new JsonObject();
            o.addProperty("authority", authority);
            array.add(o);
        }
        return array;
    }
}
