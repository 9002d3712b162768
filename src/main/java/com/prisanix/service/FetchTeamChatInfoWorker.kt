/*
 * Runs a WorkManager job that fetches team chat info for an employer and an optional employee,
 * stores the result, and initializes AWS with the fetched key and a derived auth token. Callers
 * build the input Data with the companion helpers, and startWork reads it back under the same
 * keys. startWork bridges the repository's Flow of DataState into a ListenableFuture: a coroutine
 * on the IO dispatcher collects the flow and completes the future with success, with retry on
 * network errors, or with failure. Cancelling the future cancels that coroutine.
 */
package com.prisanix.service

import android.content.Context
import android.util.Log

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.prisanix.common.PrisaNixApp
import com.prisanix.common.state.DataState
import com.prisanix.prefrences.TeamChatInfoData
import com.prisanix.repository.INetworkRepository
import com.prisanix.repository.aws.AwsDataRepository
import com.prisanix.util.AWSConfig
import com.google.common.util.concurrent.ListenableFuture

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

class FetchTeamChatInfoWorker @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val teamChatInfoData: TeamChatInfoData,
    val awsDataRepository: AwsDataRepository,
    val repository: INetworkRepository,
) : ListenableWorker(
    appContext, workerParams
) {
    companion object {
        @JvmField
        val TAG = FetchTeamChatInfoWorker::class.simpleName

        /**
         * These input keys are shared by makeFetchTeamChatInfoWorkerData and startWork, so
         * renaming one side breaks the other.
         */
        val WORKER_EXTRA_EMPLOYER_ID = "worker_extra_employer_id"
        val WORKER_EXTRA_EMPLOYEE_ID = "worker_extra_employee_id"

        fun fetchTeamChatInfoWorkRequest(
            data: Data, constraints: Constraints = networkConstraints()
        ): OneTimeWorkRequest {
            // Exponential backoff starting at 10 seconds applies whenever startWork returns retry,
            // for example after an UnknownHostException.
            return OneTimeWorkRequest.Builder(FetchTeamChatInfoWorker::class.java).setInputData(data)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000, TimeUnit.MILLISECONDS)
                .build()
        }

        /**
         * The job runs only while a connected network is available.
         */
        private fun networkConstraints(): Constraints {
            return Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        }

        /**
         * Each call enqueues a new independent request, so repeated calls can queue several
         * fetches.
         */
        fun refreshTeamChatInfo(context: Context, employerId: Int, employeeId: Int) {
            val workerData = makeFetchTeamChatInfoWorkerData(employerId, employeeId)
            WorkManager.getInstance(context).enqueue(
                fetchTeamChatInfoWorkRequest(workerData)
            )
        }

        /**
         * When employeeId is null the key is omitted entirely, which startWork detects so that it
         * passes null rather than a number to the repository.
         */
        fun makeFetchTeamChatInfoWorkerData(employerId: Int, employeeId: Int?): Data {
            val builder = Data.Builder().putInt(WORKER_EXTRA_EMPLOYER_ID, employerId)
            if (employeeId != null) {
                builder.putInt(WORKER_EXTRA_EMPLOYEE_ID, employeeId)
            }

            return builder.build()
        }

    }

    override fun startWork(): ListenableFuture<Result> {

        return CallbackToFutureAdapter.getFuture {

            Timber.d("PrisaNix Worker: FetchTeamChatInfoWorker Started")
            // A missing employer id arrives as -1 and is passed on unchanged.
            val employerId = inputData.getInt(WORKER_EXTRA_EMPLOYER_ID, -1)

            var employeeId: Int? = null
            // This checks for the key with its boxed Integer type instead of trusting the default,
            // so an absent employee id stays null instead of becoming -1.
            if (inputData.hasKeyWithValueOfType(WORKER_EXTRA_EMPLOYEE_ID, Int::class.javaObjectType)) {
                employeeId = inputData.getInt(WORKER_EXTRA_EMPLOYEE_ID, -1)
            }

            Timber.d("startWork: employerId: $employerId employeeId: $employeeId")

            // The scope is created for this call only and is not tied to the worker; the
            // cancellation listener below is what stops its job.
            val job = CoroutineScope(Dispatchers.IO).launch {
                repository.fetchTeamChatInfo(
                    employerId,
                    employeeId
                ).onEach { dataState ->


                    when (dataState) {
                        is DataState.Loading -> {
                            Log.d(TAG, "startWork: loading..!")
                        }
                        is DataState.Success -> {
                            // The data is stored first because the token below reads it back
                            // through teamChatInfoData.value.
                            teamChatInfoData.value = dataState.data

                            Timber.d("fetchTeamChatInfo: success: data ${dataState.data}")

                            // The token has the form "custom-<employer guid>:<employer token>",
                            // with an empty guid or the fixed literal used when a value is
                            // missing.
                            val authToken =
                                "custom-${teamChatInfoData.value?.employerInfo?.guid ?: ""}:${
                                    teamChatInfoData.value?.employerToken ?: "abcd"
                                }"

                            // initialize Aws
                            PrisaNixApp.getInstance()
                                .initializeAws(AWSConfig.get(dataState.data.awsApiKey ?: ""), authToken)

                            Timber.d("PrisaNix Worker: FetchTeamChatInfoWorker End")
                            // Completing the future with success tells WorkManager this run is
                            // finished.
                            it.set(Result.success())
                        }
                        is DataState.Error -> {

                            Log.e(TAG, "startWork: ", dataState.exception)

                            // Only unknown-host and connect failures lead to a retry; every other
                            // exception ends the work.
                            when (dataState.exception) {
                                is UnknownHostException,
                                is ConnectException -> {
                                    Timber.d("PrisaNix Worker: FetchTeamChatInfoWorker Ended due to network issue")
                                    it.set(Result.retry())
                                    // This returns from the onEach lambda only, so the flow keeps
                                    // being collected.
                                    return@onEach
                                }
                            }

                            it.setException(dataState.exception)
                            Timber.d("PrisaNix Worker: FetchTeamChatInfoWorker End")
                            it.set(Result.failure())
                        }
                    }
                }.launchIn(this)
            }
            // The direct executor runs job.cancel on whichever thread cancels the future.
            it.addCancellationListener({ job.cancel() }, Executor { it.run() })
        }
    }

    /**
     * Enqueues a one-off request to refresh the unread messages count.
     */
    private fun enqueueRefreshUnreadMessageCounterWorker(context: Context) {
        WorkManager.getInstance(context)
            .enqueue(RefreshUnreadMessagesCount.refreshUnreadMessagesCountWorkRequest())
    }
}
