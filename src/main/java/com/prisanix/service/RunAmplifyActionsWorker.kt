/*
 * Runs a batch of sync actions, passed in as JSON through the work input, against
 * AwsDataRepository in the background under WorkManager, and turns the repository's stream of
 * states into a work result. startWork reads the employer guid from teamChatInfoData and decodes
 * the actions; if either is missing, the future fails at once. Otherwise a coroutine collects the
 * flow from doAmplifySyncActions: Loading only logs, Success completes with success, network
 * errors ask for a retry and other errors fail. The companion builds requests that need a
 * connected network, and cancelling the work cancels the coroutine.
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

import com.prisanix.common.model.AmplifySyncActions
import com.prisanix.common.state.DataState
import com.prisanix.extra.toJsonString
import com.prisanix.prefrences.TeamChatInfoData
import com.prisanix.repository.INetworkRepository
import com.prisanix.repository.aws.AwsDataRepository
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

class RunAmplifyActionsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val teamChatInfoData: TeamChatInfoData,
    val awsDataRepository: AwsDataRepository,
    val repository: INetworkRepository
) : ListenableWorker(appContext, workerParams) {

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->
            Timber.d("PrisaNix Worker: RunAmplifyActionsWorker Started")

            val companyNewsInfo = teamChatInfoData.value
            val syncActionsJson = inputData.getString(WORKER_EXTRA_SYNC_ACTIONS_JSON)
            // Gson returns null for a null string, so a request built without input data, such as
            // the no-argument builder below, reaches the syncActions null check and fails.
            val syncActions = Gson().fromJson(syncActionsJson, AmplifySyncActions::class.java)
            val employerInfo = companyNewsInfo?.employerInfo?.guid

            if (employerInfo == null) {
                Timber.e("startWork: employer info is null, unable to proceed")
                // The future completes exceptionally here, before any coroutine is started, so
                // nothing needs cancelling on this path.
                completer.setException(Exception("Company News Info or Employer Data found Null"))
                completer.set(Result.failure())
                return@getFuture null
            }

            if (syncActions == null) {
                Log.e(TAG, "startWork: syncActions are null, unable to proceed")
                completer.setException(Exception("Sync Actions Data found Null"))
                completer.set(Result.failure())
                return@getFuture null
            }

            // Both the employer info and its guid were checked above, so these assertions cannot
            // throw on this path.
            val employerInfo1 = companyNewsInfo!!.employerInfo!!
            // This scope is not tied to the worker's lifecycle; the cancellation listener
            // registered below is what stops it.
            val job = CoroutineScope(Dispatchers.Default).launch {
                Timber.d("startWork: syncActions: $syncActions")
                awsDataRepository.doAmplifySyncActions(employerInfo1.guid!!, syncActions!!)
                    .onEach {
                        // Only the first terminal state completes the future; later set calls on
                        // an already completed completer have no effect.
                        when (it) {
                            is DataState.Loading -> {
                                log("startWork: loading..!")
                            }
                            is DataState.Error -> {
                                Timber.e(it.exception, "startWork: ")

                                // Network failures are retried, anything else fails the work
                                when (it.exception) {
                                    is UnknownHostException, is ConnectException -> {
                                        Timber.d("PrisaNix Worker: RunAmplifyActionsWorker Ended due to network issue")
                                        // Only UnknownHostException and ConnectException lead
                                        // here, and retry makes WorkManager reschedule the request
                                        // under its backoff criteria.
                                        completer.set(Result.retry())
                                    }
                                    else -> {
                                        completer.setException(it.exception)

                                        Timber.d("PrisaNix Worker: RunAmplifyActionsWorker Ended")
                                        completer.set(Result.failure())
                                    }
                                }

                            }
                            is DataState.Success<Boolean> -> {
                                log("startWork: success: data ${it.data}")

                                Timber.d("PrisaNix Worker: RunAmplifyActionsWorker Ended")
                                // Success is reported whatever the Boolean value is, so a false
                                // result still ends the work successfully.
                                completer.set(Result.success())
                            }
                        }
                    }.launchIn(this)
            }
            // The direct executor runs the listener on the thread that cancels the future, so the
            // coroutine is cancelled right away.
            completer.addCancellationListener({ job.cancel() }, Executor { it.run() })
        }
    }

    companion object {
        /**
         * simpleName is nullable, which is why it is asserted non-null when used as a tag.
         */
        val TAG = RunAmplifyActionsWorker::class.simpleName

        /**
         * With exponential backoff from 10000 ms, retries wait about 10 s, then 20 s, then 40 s,
         * and so on.
         */
        fun runAmplifyActionsWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(RunAmplifyActionsWorker::class.java)
                .addTag(TAG!!).setConstraints(networkConstraints())
                .setBackoffCriteria(
                    backoffPolicy = BackoffPolicy.EXPONENTIAL,
                    backoffDelay = 10000L,
                    timeUnit = TimeUnit.MILLISECONDS
                ).build()
        }

        /**
         * This request sets no backoff criteria, so retries use WorkManager's default backoff.
         */
        fun runAmplifyActionsWorkRequest(amplifySyncActions: AmplifySyncActions): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(RunAmplifyActionsWorker::class.java)
                .addTag(TAG!!).setConstraints(networkConstraints())
                .setInputData(makeRunAmplifyActionsWorkerData(amplifySyncActions))
                .build()
        }

        private fun makeRunAmplifyActionsWorkerData(amplifySyncActions: AmplifySyncActions): Data {
            return Data.Builder().putString(
                WORKER_EXTRA_SYNC_ACTIONS_JSON,
                amplifySyncActions.toJsonString()
            ).build()
        }

        private fun networkConstraints(): Constraints {
            return Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        }

        /**
         * The same key is used to write the JSON in makeRunAmplifyActionsWorkerData and to read it
         * in startWork.
         */
        val WORKER_EXTRA_SYNC_ACTIONS_JSON = "worker_extra_sync_actions_json"

        private fun log(message: String) {
            Log.d(TAG, message)
        }
    }
}
