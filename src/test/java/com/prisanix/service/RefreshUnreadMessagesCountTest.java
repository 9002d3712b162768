package com.prisanix.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.Configuration;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.prisanix.testing.SignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The unread count work that the employer and employee homes wait on (unique work
 * init_aws_modules_work), run by WorkManager with the app's configuration: the Hilt worker factory
 * creates the worker, which finds no team chat info while the AWS start is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshUnreadMessagesCountTest {

  @After
  public void dropTestWorkManager() {
    WorkManagerImpl.setDelegate(null);
  }

  @Test
  public void workManagerRunsTheWorkerMadeByTheHiltFactory() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    // The app's configuration (its HiltWorkerFactory), with WorkManager's own tasks run at once
    // and this test process taken for the app's.
    Configuration configuration = new Configuration.Builder(((Configuration.Provider) app).getWorkManagerConfiguration())
        .setExecutor(Runnable::run).setTaskExecutor(Runnable::run)
        .setDefaultProcessName(Application.getProcessName()).build();
    WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createTestWorkManager(app, configuration,
        new WorkManagerTaskExecutor(configuration.getTaskExecutor())));

    OneTimeWorkRequest request = RefreshUnreadMessagesCount.refreshUnreadMessagesCountWorkRequest();
    WorkManager workManager = WorkManager.getInstance(app);
    workManager.enqueueUniqueWork(AwsServicesHelper.INIT_AWS_MODULES, ExistingWorkPolicy.REPLACE, request);
    SignIn.waitFor(() -> info(workManager, request).getState().isFinished());

    WorkInfo info = info(workManager, request);
    assertEquals(WorkInfo.State.FAILED, info.getState());
    // A worker the factory cannot make fails before its first run; this one ran.
    assertEquals(1, info.getRunAttemptCount());
    assertEquals(info.getId(), workManager.getWorkInfosForUniqueWork(AwsServicesHelper.INIT_AWS_MODULES).get().get(0).getId());
  }

  private static WorkInfo info(WorkManager workManager, OneTimeWorkRequest request) {
    try {
      return workManager.getWorkInfoById(request.getId()).get();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
