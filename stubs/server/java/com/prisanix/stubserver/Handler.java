// Replacement backend server (stubs/server) for the tests and the README's start command: one route's work.
package com.prisanix.stubserver;

/**
 * Answers one request that matched its route.
 */
public interface Handler {
    Response handle(Request request);
}
