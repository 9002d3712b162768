/*
 * Runs a WorkManager background job that fetches the current employer's licenses and stores the
 * subscription plan's enabled features. The companion builds a one-time request that needs a
 * connected network and backs off exponentially on retry. startWork collects the repository flow
 * on an IO scope and completes the returned future on the first Error or Success state, while
 * Loading states leave it pending. A success writes the same feature list to the User singleton
 * and to the EnableFeatures preference.
 */
package com.prisanix.service

import android.content.Context
import android.util.Log

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.prisanix.common.User
import com.prisanix.common.state.DataState
import com.prisanix.prefrences.EnableFeatures
import com.prisanix.repository.INetworkRepository
import com.google.common.util.concurrent.ListenableFuture

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.net.ConnectException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class RefreshFeatures @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val enabledFeatures: EnableFeatures,
    val repository: INetworkRepository
) : ListenableWorker(appContext, workerParams) {

    companion object {

        /**
         * Passed to addTag with a non-null assertion; simpleName of a named class is never null,
         * so the assertion holds.
         */
        val TAG = RefreshFeatures::class.simpleName

        @JvmStatic
        fun refreshFeatures(context: Context) {
            WorkManager.getInstance(context).enqueue(refreshFeaturesWorkRequest())
        }

        @JvmStatic
        fun refreshFeaturesWorkRequest(): OneTimeWorkRequest {
           // With the exponential policy, each retry doubles the delay from the 10000 ms base, for
           // example 10 s, then 20 s, then 40 s.
           return OneTimeWorkRequestBuilder<RefreshFeatures>()
                .addTag(TAG!!)
                .setConstraints(networkConstraints())
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10000L,
                    TimeUnit.MILLISECONDS
                )
                .build()
        }

        private fun networkConstraints(): Constraints {
            return Constraints.Builder().apply {
                setRequiredNetworkType(NetworkType.CONNECTED)
            }.build()
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            Timber.d("PrisaNix Worker: RefreshFeatures Started")
            // A SupervisorJob keeps one failing child coroutine from cancelling the rest of this
            // scope.
            val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            coroutineScope.launch {
                // The employer ID is read from the singleton once, when collection starts;
                // launchIn starts a second coroutine, so this outer launch returns at once.
                repository.fetchLicenses(User.getInstance().employer.employerID).onEach { dataState ->
                    when (dataState) {
                        is DataState.Loading -> Timber.d("loading")
                        is DataState.Error -> {
                            Timber.e("error: ${dataState.exception}")
                            // Network failures are retried; any other error ends the work.
                            if (dataState.exception is UnknownHostException || dataState.exception is ConnectException) {
                                Timber.d("PrisaNix Worker: RefreshFeatures Ended due to network issue")
                                // Returning retry makes WorkManager reschedule the request under
                                // the backoff criteria set in refreshFeaturesWorkRequest.
                                completer.set(Result.retry())
                            } else {
                                Timber.d("PrisaNix Worker: RefreshFeatures End")
                                // Only the first value set on the completer takes effect, so later
                                // flow states cannot change the worker's result.
                                completer.set(Result.success())
                            }
                        }
                        is DataState.Success -> {
                            Log.d(TAG, "startWork: success")
                            // A missing subscription plan gives an empty list, which clears the
                            // stored features instead of keeping the old ones.
                            User.getInstance().subscription_enabledFeatures = dataState.data.subscriptionPlan?.enabledFeatures ?: ArrayList()

                            enabledFeatures.value = dataState.data.subscriptionPlan?.enabledFeatures ?: ArrayList()
                            Log.d(TAG, "startWork: enabledFeatures: ${enabledFeatures.value}")
                            Timber.d("PrisaNix Worker: RefreshFeatures End")
                            completer.set(Result.success())
                        }
                    }
                }.launchIn(coroutineScope)
            }
        }
    }
}
