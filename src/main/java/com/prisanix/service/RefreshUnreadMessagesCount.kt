package com.prisanix.service

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.prisanix.common.state.DataState
import com.prisanix.prefrences.TeamChatInfoData
import com.prisanix.prefrences.UnreadMessagesCounter
import com.prisanix.repository.INetworkRepository
import com.prisanix.repository.aws.AwsDataRepository
import com.prisanix.util.BroadcastUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Recounts the signed-in user's unread team chat messages on the chat server, stores the count in
 * unreadMessagesCounter and tells the screens with a chat badge (ACTION_REFRESH_UNREAD_MESSAGES_COUNT).
 * Without team chat info (no employer guid) there is nothing to count: the work fails.
 */
@HiltWorker
class RefreshUnreadMessagesCount @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val teamChatInfoData: TeamChatInfoData,
    val unreadMessagesCounter: UnreadMessagesCounter,
    val awsDataRepository: AwsDataRepository,
    val repository: INetworkRepository,
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        const val TAG = "RefreshUnreadMessagesCount"
        const val ACTION_REFRESH_UNREAD_MESSAGES_COUNT = "action_refresh_unread_messages_count"

        /** Tagged TAG; runs once a network is up, retried with a backoff from 10 s. */
        @JvmStatic
        fun refreshUnreadMessagesCountWorkRequest(): OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(RefreshUnreadMessagesCount::class.java)
                .addTag(TAG)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000L, TimeUnit.MILLISECONDS)
                .build()
    }

    override suspend fun doWork(): Result {
        val teamChatInfo = teamChatInfoData.value
        val employerGuid = teamChatInfo?.employerInfo?.guid
        if (employerGuid.isNullOrEmpty()) {
            Timber.e("RefreshUnreadMessagesCount: no team chat info, nothing to count")
            return Result.failure()
        }
        var result = Result.failure()
        awsDataRepository.fetchUnreadMessages(employerGuid, teamChatInfo.employeeInfo?.guid)
            .collect { state ->
                when (state) {
                    is DataState.Loading -> Timber.d("RefreshUnreadMessagesCount: counting")
                    is DataState.Success -> {
                        Timber.d("RefreshUnreadMessagesCount: %d unread", state.data)
                        unreadMessagesCounter.value = state.data
                        BroadcastUtils.sendBroadcast(appContext, ACTION_REFRESH_UNREAD_MESSAGES_COUNT)
                        result = Result.success()
                    }
                    is DataState.Error -> {
                        Timber.e(state.exception, "RefreshUnreadMessagesCount failed")
                        result = if (state.exception is UnknownHostException || state.exception is ConnectException)
                            Result.retry() else Result.failure()
                    }
                }
            }
        return result
    }
}
