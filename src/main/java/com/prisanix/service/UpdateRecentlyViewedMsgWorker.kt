/*
 * Queues and runs a background job that marks a message as recently viewed in a chat through the
 * AWS data repository. The companion's updateRecentlyViewedMessage packs the chat user, message
 * and user ids into input Data. It adds a connected-network constraint and exponential backoff,
 * then enqueues the request as unique work. doWork reads the same three keys back, collects the
 * repository flow and turns the last Error or Success state into the WorkManager result.
 */
package com.prisanix.service

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.prisanix.common.state.DataState
import com.prisanix.prefrences.TeamChatInfoData
import com.prisanix.repository.INetworkRepository
import com.prisanix.repository.aws.AwsDataRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@HiltWorker
class UpdateRecentlyViewedMsgWorker @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val teamChatInfoData: TeamChatInfoData,
    val awsDataRepository: AwsDataRepository,
    val repository: INetworkRepository
) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {
        // The failure default stays in place if the flow completes after emitting only Loading, or
        // nothing, so such a run ends without a retry.
        var workerResult = Result.failure()

        val chatUserId = inputData.getString(WORKER_EXTRA_CHAT_USER_ID)
        val messageId = inputData.getString(WORKER_EXTRA_MESSAGE_ID)
        val userId = inputData.getString(WORKER_EXTRA_USER_ID)

        // A missing id cannot be fixed by running again, so this returns failure rather than
        // retry, and WorkManager drops the work.
        if(chatUserId.isNullOrEmpty() || messageId.isNullOrEmpty() || userId.isNullOrEmpty()){
            Timber.e("startWork: unable to update recently viewed message, one value is empty or null from given values")
            workerResult = Result.failure()
            return@coroutineScope workerResult
        }

        // onEach fires on every emission and collect() suspends until the flow completes, so the
        // returned result reflects the last Error or Success state emitted.
        awsDataRepository.updateRecentlyViewedMessage(chatUserId, messageId, userId).onEach { dataState ->
            when(dataState) {
                is DataState.Loading -> {
                    Timber.d("updateRecentlyViewedMessage: in progress")
                }
                is DataState.Error -> {
                    Timber.d("updateRecentlyViewedMessage: Unable to update: ${dataState.exception}")
                    // Only an unknown host or a failed connection counts as transient. Retry makes
                    // WorkManager reschedule the run using the backoff from
                    // updateViewedMessageRequest, while any other error ends the work.
                    workerResult = if (dataState.exception is UnknownHostException || dataState.exception is ConnectException) {
                        Timber.d("PrisaNix Worker: UpdateRecentlyViewedMsgWorker Ended due to network issue")
                        Result.retry()
                    } else {
                        Result.failure()
                    }
                }
                is DataState.Success -> {
                    Timber.d("updateRecentlyViewedMessage: updated successfully, data state:${dataState.data}, : $messageId")
                    workerResult = Result.success()
                }
            }
        }.collect()
        workerResult
    }

    companion object {
        val TAG = UpdateRecentlyViewedMsgWorker::class.simpleName
        /**
         * These keys are shared by makeViewMessageRequestData and doWork, so renaming one side
         * makes every later run fail the empty-value check.
         */
        val WORKER_EXTRA_CHAT_USER_ID = "extra_chat_user_id"
        val WORKER_EXTRA_MESSAGE_ID = "extra_message_id"
        val WORKER_EXTRA_USER_ID = "extra_user_id"

        private fun makeViewMessageRequestData(chatUserId: String, messageId: String, userId: String) = Data.Builder()
            .putString(WORKER_EXTRA_CHAT_USER_ID, chatUserId)
            .putString(WORKER_EXTRA_MESSAGE_ID, messageId)
            .putString(WORKER_EXTRA_USER_ID, userId)
            .build()

        /**
         * With EXPONENTIAL backoff and a 10 s start, successive retries wait about 10 s, 20 s, 40
         * s and so on.
         */
        private fun updateViewedMessageRequest(chatUserId: String, messageId: String, userId: String) = OneTimeWorkRequest.Builder(UpdateRecentlyViewedMsgWorker::class.java)
            .setInputData(makeViewMessageRequestData(chatUserId, messageId, userId))
            .setConstraints(networkConstraints())
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                10000L, // looks like exponential backoff min for workers is 10 seconds
                TimeUnit.MILLISECONDS
            )
            .build()

        private fun networkConstraints() =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        fun updateRecentlyViewedMessage(
            context: Context,
            chatUserId: String,
            messageId: String,
            userId: String
        ) {
            // The unique name is the userId alone. With REPLACE, a second call for the same user
            // cancels any unfinished request for that user and queues the new one, even when
            // chatUserId differs.
            WorkManager.getInstance(context).enqueueUniqueWork(
                userId,
                ExistingWorkPolicy.REPLACE,
                updateViewedMessageRequest(chatUserId, messageId, userId)
            )
        }
    }
}
