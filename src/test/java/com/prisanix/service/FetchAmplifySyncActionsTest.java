/*
 * Runs the FetchAmplifySyncActions work request after the owner signs in, with the server stopped,
 * and expects WorkManager to retry the work rather than fail it. The network is faked as online
 * and validated. The work runs on a test WorkManager built from the app's own Configuration, with
 * tasks run inline on the calling thread. The @After method clears that delegate so later tests
 * get the normal WorkManager.
 */
package com.prisanix.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The work that fetches the employer's sync actions, run by WorkManager with the app's
 * configuration after the owner signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class FetchAmplifySyncActionsTest {

  @Rule
  public final Backend backend = new Backend();

  @After
  public void dropTestWorkManager() {
    // Without this, WorkManager.getInstance in later tests in the same JVM would keep returning
    // this test's instance.
    WorkManagerImpl.setDelegate(null);
  }

  @Test
  public void aRefusedConnectionRetriesTheWork() {
    SignIn.as("owner@acme.example", "owner-pass-1");
    // The backend goes away: the fetch meets a refused connection.
    backend.server().stop();
    // The server is stopped only after sign-in, so the session exists but the fetch meets a
    // refused connection.
    Context app = RuntimeEnvironment.getApplication();
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    // The active network reports internet and validated capabilities, which satisfies any
    // connectivity constraint on the request.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    // The app's configuration keeps its worker factory, both executors run tasks inline, and the
    // default process name is set to this process so WorkManager treats it as the app's main
    // process.
    Configuration configuration = new Configuration.Builder(((Configuration.Provider) app).getWorkManagerConfiguration())
        .setExecutor(Runnable::run).setTaskExecutor(Runnable::run)
        .setDefaultProcessName(Application.getProcessName()).build();
    // Once set as the delegate, this instance is what WorkManager.getInstance returns.
    WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createTestWorkManager(app, configuration,
        new WorkManagerTaskExecutor(configuration.getTaskExecutor())));

    OneTimeWorkRequest request = FetchAmplifySyncActions.Companion.fetchAmplifySyncActionsWorkRequest();
    WorkManager workManager = WorkManager.getInstance(app);
    workManager.enqueue(request);
    // Waits until the first attempt has ended: one run attempt counted and the state no longer
    // RUNNING.
    SignIn.waitFor(() -> info(workManager, request).getRunAttemptCount() == 1
        && info(workManager, request).getState() != WorkInfo.State.RUNNING);

    // A network failure is retried with backoff, not failed for good.
    assertEquals(WorkInfo.State.ENQUEUED, info(workManager, request).getState());
    // Exactly one attempt shows no second run started within the wait.
    assertEquals(1, info(workManager, request).getRunAttemptCount());
  }

  /**
   * getWorkInfoById returns a future, and get() blocks until it is ready; checked exceptions
   * become an AssertionError so the wait lambdas can call this.
   */
  private static WorkInfo info(WorkManager workManager, OneTimeWorkRequest request) {
    try {
      return workManager.getWorkInfoById(request.getId()).get();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
