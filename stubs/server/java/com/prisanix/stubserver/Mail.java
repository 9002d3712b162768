// Replacement backend server (stubs/server) for the tests and the README's start command: a mail it would send.
package com.prisanix.stubserver;

/**
 * A mail the server would have sent (password reset, ...); kept in StubServer.outbox() instead.
 */
public final class Mail {
    public final String to;
    public final String subject;
    public final String body;

    public Mail(String to, String subject, String body) {
        this.to = to;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public String toString() {
        return "Mail{to=" + to + ", subject=" + subject + "}";
    }
}
