/*
 * Fetches employer and employees sync data in the background with WorkManager and turns it into a
 * work result. It reads the stored team chat info, requests sync data from the AWS repository for
 * the employer's guid, and maps the resulting flow's states to a result. Success puts the data,
 * serialized to JSON, into the output data. Network-type errors ask for a retry, and any other
 * error fails the work. The companion builds a one-time request that needs a connected network and
 * backs off exponentially from 10 seconds.
 */
package com.prisanix.service

import android.content.Context
import android.util.Log

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

import com.prisanix.common.state.DataState
import com.prisanix.extra.toJsonString
import com.prisanix.prefrences.TeamChatInfoData
import com.prisanix.repository.INetworkRepository
import com.prisanix.repository.aws.AwsDataRepository
import com.prisanix.repository.aws.GetEmployerAndEmployeesInfoForSync

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class FetchEmployerAndEmployeesInfoForSync @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val teamChatInfoData: TeamChatInfoData,
    val awsDataRepository: AwsDataRepository,
    val repository: INetworkRepository) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {
        Timber.d("PrisaNix Worker: FetchEmployerAndEmployeesInfoForSync Started")
        // Failure is the default, so a flow that ends without emitting Error or Success fails the
        // work. Each later state overwrites this value, so the last one wins.
        var result: Result = Result.failure()

        val info = teamChatInfoData.value
        // A missing info, employerInfo or guid fails the work at once without calling the
        // repository, and failure is not rescheduled.
        if (info?.employerInfo?.guid == null) {
            Log.e(TAG, "startWork: employer info is null, unable to proceed")
            Log.e(TAG, "doWork: ", Exception("Company News Info or Employer Data found Null"))
            result = Result.failure()
            return@coroutineScope result
        }

        // The null check above covers these non-null assertions. collect suspends until the flow
        // completes, so result is returned only after every emitted state has been handled.
        awsDataRepository.getEmployerAndEmployeesInfoForSync(info.employerInfo!!.guid!!).onEach { state ->
            when(state){
                is DataState.Loading -> {
                    Timber.d("getEmployerAndEmployeesInfoForSync: in progress")
                }
                is DataState.Error -> {
                    Timber.d("getEmployerAndEmployeesInfoForSync: Unable to fetch Employees and Employer Info: ${state.exception}")
                    // Network failures are retried; anything else fails the work
                    if (state.exception is UnknownHostException || state.exception is ConnectException) {
                        Timber.d("PrisaNix Worker: getEmployerAndEmployeesInfoForSync Ended due to network issue")
                        // Retry reschedules the work with the request's exponential backoff, for
                        // example about 10, then 20, then 40 seconds between attempts.
                        result = Result.retry()
                    } else {
                        Timber.d("PrisaNix Worker: getEmployerAndEmployeesInfoForSync Ended due to other exception")
                        result = Result.failure()
                    }
                }
                is DataState.Success -> {
                    Timber.d("getEmployerAndEmployeesInfoForSync: fetch data successfully, data state:${state.data}")
                    val employerData = state.data as GetEmployerAndEmployeesInfoForSync

                    // Consumers read the JSON string from the work's output data under the key
                    // declared in the companion.
                    val outputData: Data = Data.Builder()
                        .putString(WORKER_EXTRA_EMPLOYER_AND_EMPLOYEES_INFO_DETAILS,
                        employerData.toJsonString())
                        .build()

                    result = Result.success(outputData)
                }
            }
        }.collect()
        Timber.d("PrisaNix Worker: FetchEmployerAndEmployeesInfoForSync Ended")
        result
    }

    companion object {
        /**
         * Output data key that holds the employer and employees info JSON.
         */
        val WORKER_EXTRA_EMPLOYER_AND_EMPLOYEES_INFO_DETAILS: String = "worker_extra_employer_and_employees_details"
        val TAG: String = "FetchEmployerAndEmployeesInfoForSync"
        /**
         * The request is tagged with TAG, so callers can observe or cancel it by tag.
         */
        fun fetchTeamChatDetailsWorkRequest(): OneTimeWorkRequest{
            return OneTimeWorkRequest.Builder(FetchEmployerAndEmployeesInfoForSync::class.java)
                .addTag(TAG)
                .setConstraints(networkConstraints())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS)
                .build()
        }
        /**
         * CONNECTED accepts any network type, metered or not.
         */
        private fun networkConstraints(): Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
