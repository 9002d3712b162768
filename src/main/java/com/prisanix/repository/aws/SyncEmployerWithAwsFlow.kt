/*
 * Emits Loading, then hands the sync to the repository's syncEmployer and emits Success(true) once
 * it returns. Only ApiException is caught and emitted as Error; any other exception propagates to
 * the flow's collector.
 */
package com.prisanix.repository.aws

import com.amplifyframework.api.ApiException
import com.prisanix.common.state.DataState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun FlowCollector<DataState<Boolean>>.syncEmployerWithAwsFlow(
    imp: AwsDataRepositoryImp,
    employerGuid: String,
    userName: String?,
    email: String
) {
    Timber.d("syncWithAws: employerGuid: %s userName: %s email: %s", employerGuid, userName, email)
    emit(DataState.Loading)

    try {
        imp.syncEmployer(employerGuid, userName, email)
        Timber.d("syncWithAws: success")
        emit(DataState.Success(true))
    } catch (e: ApiException) {
        e.printStackTrace()
        emit(DataState.Error(e))
    }
}
