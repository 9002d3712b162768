/*
 * Runs as a one-off WorkManager job that fetches the employer's pending sync actions from the
 * network repository and returns them as JSON output data. The companion builds the request with a
 * connectivity constraint and exponential backoff. startWork reads the employer id from the User
 * singleton, decodes the employer and employee page passed in as input, then collects the
 * repository flow on an IO coroutine, and the first Error or Success state settles the returned
 * future. Cancelling that future cancels the coroutine.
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
import androidx.work.WorkerParameters

import com.prisanix.common.User
import com.prisanix.common.state.DataState
import com.prisanix.common.model.AmplifySyncActionRequest
import com.prisanix.extra.toJsonString
import com.prisanix.repository.INetworkRepository
import com.prisanix.repository.aws.AwsDataRepository
import com.prisanix.repository.aws.GetEmployerAndEmployeesInfoForSync
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson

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

/**
 * WorkManager's factory supplies the context and parameters as assisted arguments, while Dagger
 * injects both repositories.
 */
class FetchAmplifySyncActions @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val awsDataRepository: AwsDataRepository,
    val repository: INetworkRepository
) : ListenableWorker(appContext, workerParams) {

    companion object {

        /**
         * Serves both as the work tag, so these jobs can be looked up or cancelled by tag, and as
         * the log tag.
         */
        val TAG = "FetchAmplifySyncActions"

        fun fetchAmplifySyncActionsWorkRequest(): OneTimeWorkRequest {
            // Retries start after 10 seconds and grow exponentially, and until a connected network
            // exists the request stays enqueued without running.
            return OneTimeWorkRequest.Builder(FetchAmplifySyncActions::class.java)
                .addTag(TAG)
                .setConstraints(networkConstraints())
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    10_000L,
                    TimeUnit.MILLISECONDS
                )
                .build()
        }

        private fun networkConstraints(): Constraints {
            return Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        }

        /**
         * Logs through android.util.Log directly, so these lines do not depend on any Timber tree
         * being planted.
         */
        private fun log(msg: String) {
            Log.d(TAG, msg)
        }
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->

            Timber.d("PrisaNix Worker: FetchAmplifySyncActions Started")

            // -1 marks an employer that is not set, and in that case the worker ends before any
            // network call.
            val employerId = User.getInstance().employer.employerID
            log("startWork: employerId: $employerId")

            if(employerId == -1){
                log("startWork: EmployerId is -1")
                completer.setException(Exception("Unable to fetch the Sync Actions"))
                completer.set(Result.failure())
                return@getFuture null
            }

            // When no payload was passed, getString gives null, Gson returns null for it, and an
            // empty GetEmployerAndEmployeesInfoForSync is used instead.
            val employerAndEmployeesInfoForSyncCurrentPagePayload = inputData.getString(FetchEmployerAndEmployeesInfoForSync.WORKER_EXTRA_EMPLOYER_AND_EMPLOYEES_INFO_DETAILS)
            val employerAndEmployeesInfoForSyncCurrentPage = Gson().fromJson(employerAndEmployeesInfoForSyncCurrentPagePayload, GetEmployerAndEmployeesInfoForSync::class.java) ?: GetEmployerAndEmployeesInfoForSync()
            Log.d(TAG, "startWork: employerAndEmployeesInfoForSync: $employerAndEmployeesInfoForSyncCurrentPage")

            // This scope is not bound to the worker, so the cancellation listener below is what
            // stops the collection.
            val job = CoroutineScope(Dispatchers.IO).launch {

                //fetch sync actions
                repository.fetchAmplifySyncActions(
                    employerId,
                    AmplifySyncActionRequest(employerAndEmployeesInfoForSyncCurrentPage.employeeInfo)
                ).onEach{ dataState ->
                    when (dataState) {
                        is DataState.Loading -> {
                            log("startWork: loading..!")
                        }

                        is DataState.Error -> {
                            Timber.e(dataState.exception, "startWork: ")
                            // Host lookup and connection failures settle the future as retry, so
                            // WorkManager reschedules the job using the backoff from the request.
                            if(dataState.exception is UnknownHostException || dataState.exception is ConnectException){
                                completer.set(Result.retry())
                                completer.setException(dataState.exception)
                                Timber.d("PrisaNix Worker: FetchAmplifySyncActions Ended due to network issue")
                            }else{
                                // Any other exception completes the future exceptionally, which
                                // WorkManager treats as a failed run.
                                completer.setException(dataState.exception)
                                Timber.d("PrisaNix Worker: FetchAmplifySyncActions Ended due to other exception")
                                completer.set(Result.failure())
                            }
                        }

                        is DataState.Success -> {

                            log("fetchTeamChatInfo: success: data ${dataState.data}")

                            // The sync actions are serialised to JSON and stored under the key
                            // defined by RunAmplifyActionsWorker.
                            val outputData = Data.Builder().putString(RunAmplifyActionsWorker.WORKER_EXTRA_SYNC_ACTIONS_JSON, dataState.data.toJsonString()).build()
                            Timber.d("PrisaNix Worker: FetchAmplifySyncActions Ended")
                            completer.set(Result.success(outputData))
                        }
                    }
                }.launchIn(this)
            }
            // The inline executor runs job.cancel on whichever thread cancels the future.
            completer.addCancellationListener({ job.cancel() }, Executor { it.run() })
        }
    }
}
