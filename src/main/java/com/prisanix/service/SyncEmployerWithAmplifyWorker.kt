/*
 * Runs a one-shot background job that sends the stored employer's guid, user name and email to the
 * AWS data repository and turns the outcome into a WorkManager result. The companion object builds
 * the request and enqueues it. The request requires a connected network and uses exponential
 * backoff. startWork reads the cached team chat info and stops early when no guid is present.
 * Otherwise it launches a coroutine that collects the repository's sync flow. The first
 * non-loading emission completes the future and cancels that coroutine scope, and cancelling the
 * future cancels the scope too.
 */
package com.prisanix.service

import android.content.Context

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.prisanix.common.state.DataState
import com.prisanix.prefrences.TeamChatInfoData
import com.prisanix.repository.INetworkRepository
import com.prisanix.repository.aws.AwsDataRepository
import com.google.common.util.concurrent.ListenableFuture

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

class SyncEmployerWithAmplifyWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val teamChatInfoData: TeamChatInfoData,
    val awsDataRepository: AwsDataRepository,
    val repository: INetworkRepository
): ListenableWorker(appContext, workerParams) {

    companion object {
        val TAG = "SyncEmployerWithAmplifyWorker"
        /**
         * Each call enqueues a fresh, separate request rather than unique work, so calling it
         * repeatedly can start more than one sync at the same time.
         */
        fun syncUserWithAmplify(context: Context) {
            WorkManager
                .getInstance(context)
                .enqueue(syncEmployerWithAmplifyWorkRequest())
        }

        fun syncEmployerWithAmplifyWorkRequest(): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(SyncEmployerWithAmplifyWorker::class.java)
                .addTag(TAG)
                .setConstraints(networkConstraints())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
                .build()

        private fun networkConstraints(): Constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
    }


    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            Timber.d("PrisaNix Worker: SyncEmployerWithAmplifyWorker Started")

            // teamChatInfoData.value may be null when nothing is cached, and the safe-call chain
            // then gives a null guid.
            val teamChatInfo = teamChatInfoData.value
            val guid = teamChatInfo?.employerInfo?.guid

            if (guid == null) {
                Timber.e("startWork: employer info is null, unable to proceed")
                completer.setException(Exception("Company News Info or Employer Data found Null"))
                completer.set(Result.failure())
                // The lambda's return value only labels the future in debug output, so returning
                // null here does not affect the result.
                return@getFuture null
            }

            teamChatInfo?.employerInfo?.let { employerInfo ->
                Timber.d("employerInfo :${employerInfo}")
                val scope = CoroutineScope(Dispatchers.Default)
                // The direct executor runs scope.cancel on whichever thread cancels the future, so
                // a stopped worker also stops the in-flight sync coroutine.
                completer.addCancellationListener({ scope.cancel() }, Executor { it.run() })
                scope.launch {
                    awsDataRepository
                        .syncEmployerWithAws(
                            employerGuid = employerInfo.guid!!,
                            userName = employerInfo.userName,
                            email = employerInfo.email.orEmpty(),
                        ).onEach {
                            when(it) {
                                is DataState.Error -> {
                                    Timber.d("startWork: data sync error ${it.exception}")
                                    it.exception.let { exception ->
                                        when(exception) {
                                            is UnknownHostException, is ConnectException -> {
                                                Timber.d("PrisaNix Worker: SyncEmployerWithAmplifyWorker Ended due to network issue")
                                                completer.set(Result.retry())
                                            }
                                            else -> {
                                                completer.setException(Exception("Unable to sync the profile! $exception"))
                                                Timber.d("PrisaNix Worker: SyncEmployerWithAmplifyWorker Ended")
                                                completer.set(Result.failure())
                                            }
                                        }
                                    }

                                }
                                is DataState.Success -> {
                                    Timber.d("startWork: data sync success..!")
                                    Timber.d("PrisaNix Worker: SyncEmployerWithAmplifyWorker Ended")
                                    completer.set(Result.success())
                                }
                                is DataState.Loading -> {
                                    Timber.d("startWork: syncing data...!")
                                }
                            }
                            // Loading emissions keep the collection running. The first Success or
                            // Error cancels the scope, which ends collection after exactly one
                            // terminal state.
                            if (it !is DataState.Loading) scope.cancel()
                        }.launchIn(this)
                }
            }
        }
    }
}
