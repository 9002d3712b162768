// Replacement backend server (stubs/server) for the tests and the README's start command: feedback and defect reports.
package com.prisanix.stubserver;

import java.util.Map;

/**
 * server-api.md §2.10 row 47: POST /feedback/send, the form of SendFeedbackActivity and
 * ReportDefectActivity (developerToken, toEmail, fromEmail, source, message), kept in the outbox
 * as a mail to toEmail; nothing is sent.
 */
public final class HelpRoutes {

    private HelpRoutes() {
    }

    public static void register(Router router, Store store) {
        router.add("POST", "/feedback/send", request -> send(store, request));
    }

    private static Response send(Store store, Request request) {
        Map<String, String> form = Request.decodeForm(request.body);
        if (!store.isDeveloperToken(form.get("developerToken"))) {
            return Response.error(401, 401, "The developer token is missing or unknown.");
        }
        String to = form.get("toEmail");
        String message = form.get("message");
        if (to == null || to.isEmpty() || message == null || message.isEmpty()) {
            return Response.error(400, 400, "toEmail and message are required.");
        }
        store.outbox().add(new Mail(to, "Feedback from " + form.get("fromEmail") + " (" + form.get("source") + ")", message));
        return Response.ok();
    }
}
