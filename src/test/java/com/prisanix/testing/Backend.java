package com.prisanix.testing;

import com.prisanix.stubserver.StubServer;

import org.junit.rules.ExternalResource;

/**
 * The replacement server for one test, on a free port, with prisanix.server pointing the app at
 * it: {@code @Rule public final Backend backend = new Backend();} then {@code backend.server()}.
 */
public final class Backend extends ExternalResource {

  private StubServer server;

  @Override
  protected void before() throws Throwable {
    server = StubServer.start(0);
    System.setProperty("prisanix.server", server.url());
  }

  @Override
  protected void after() {
    System.clearProperty("prisanix.server");
    server.stop();
  }

  public StubServer server() {
    return server;
  }
}
