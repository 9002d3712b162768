/*
 * Pushes a batch of employee inserts, updates and deletes to the backend through
 * AwsDataRepositoryImp, reporting progress as a Boolean DataState on the collecting flow. The
 * batches run in that order: inserts, then updates, then deletes. For each entry the employee
 * record is handled before its matching user record, and all records use the same employerId.
 * Loading is emitted before any call, and the run ends with Success(true) or an Error.
 */
package com.prisanix.repository.aws

import com.amplifyframework.api.ApiException
import com.prisanix.common.model.AmplifySyncActions
import com.prisanix.common.state.DataState
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun FlowCollector<DataState<Boolean>>.emitAmplifySyncActions(
    amplifySyncActions: AmplifySyncActions,
    awsDataRepository: AwsDataRepositoryImp,
    employerId: String
) {
    emit(DataState.Loading)
    try {
        amplifySyncActions.inserts.forEach {
            // A null guid throws NullPointerException, which the generic catch turns into an
            // Error; entries handled before it stay applied, since nothing here undoes them.
            val employeeId = it.guid!!
            awsDataRepository.createEmployee(
                guid = employeeId,
                employerGuid = employerId,
                userName = it.userName,
                email = it.email.orEmpty()
            )

            awsDataRepository.createUser(
                employerGuid = employerId,
                employeeGuid = employeeId,
                userName = it.userName.orEmpty(),
            )
        }

        amplifySyncActions.updates.forEach {
            val employeeId = it.guid!!
            val employeeUpdated = awsDataRepository.updateEmployee(
                guid = employeeId,
                employerGuid = employerId,
                userName = it.userName,
                email = it.email.orEmpty()
            )
            Timber.d("doAmplifySyncActions: employee got updated: $employeeUpdated")

            val userUpdated = awsDataRepository.updateUser(
                employerGuid = employerId,
                employeeGuid = employeeId,
                userName = it.userName.orEmpty()
            )
            Timber.d("doAmplifySyncActions: user got updated: $userUpdated")
        }

        amplifySyncActions.deletes.forEach {
            val employeeId = it.guid!!
            val employeeDeleted = awsDataRepository.deleteEmployee(employeeId)
            Timber.d("doAmplifySyncActions: employee deleted : $employeeDeleted")

            val userDeleted = awsDataRepository.deleteUser(employerId, employeeId)
            Timber.d("doAmplifySyncActions: user deleted : $userDeleted")
        }

        // Reached only if every insert, update and delete call returned without throwing.
        emit(DataState.Success(true))
    } catch (e: ApiException) {
        e.printStackTrace()
        emit(DataState.Error(e))
    } catch (e: Exception) {
        e.printStackTrace()
        emit(DataState.Error(e))
    }
}
