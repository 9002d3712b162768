/*
 * Declares suspend operations over the User, Employer, Employee and Message models: lookups that
 * return nullable results, existence checks, and create, update, delete and sync writes. Many
 * operations return a Flow of DataState, so callers collect emissions instead of receiving one
 * direct value. Other operations return values directly, and those marked with @Throws declare
 * ApiException as their failure path. The interface holds no state and fixes no call order.
 */
package com.prisanix.repository.aws

import com.amplifyframework.api.ApiException
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Employee
import com.amplifyframework.datastore.generated.model.Employer
import com.amplifyframework.datastore.generated.model.Message
import com.amplifyframework.datastore.generated.model.User
import com.prisanix.common.model.AmplifySyncActions
import com.prisanix.common.state.DataState
import kotlinx.coroutines.flow.Flow

interface AwsDataRepository {

    /**
     * Null can occur at two levels: the pair itself and either User inside it, so callers must
     * check both.
     */
    suspend fun fetchMeAndMyEmployer(): Pair<User?, User?>?

    /**
     * The pair and its list may be null; a list may be empty.
     */
    suspend fun fetchMeAndMyEmployees(): Pair<User?, List<User>?>?

    suspend fun doAmplifySyncActions(
        employerId: String,
        amplifySyncActions: AmplifySyncActions,
    ): Flow<DataState<Boolean>>

    suspend fun getEmployerAndEmployeesInfoForSync(
        employerGuid: String,
    ): Flow<DataState<GetEmployerAndEmployeesInfoForSync>>

    // Messenger
    suspend fun updateRecentlyViewedMessage(
        user: User,
        message: Message
    ): Flow<DataState<User?>>

    /**
     * This id-based overload emits only a Boolean, while the overload above takes model objects
     * and emits a User or null.
     */
    suspend fun updateRecentlyViewedMessage(
        chatUserId: String,
        messageId: String,
        userId: String
    ): Flow<DataState<Boolean>>

    suspend fun deleteMessage(
        messageId: String
    ): Flow<DataState<Boolean>>

    /**
     * The employee guid is nullable, so a count can be requested with only an employer guid.
     */
    suspend fun fetchUnreadMessages(
        employerGuid: String,
        employeeGuid: String?
    ): Flow<DataState<Int>>

    suspend fun fetchUnreadMessages(
        userId: String
    ): Flow<DataState<Int>>

    /**
     * This Flow-based lookup requires both guids, unlike getUser below, where the employee guid
     * may be null.
     */
    suspend fun fetchUser(employerGuid: String, employeeGuid: String): Flow<DataState<User?>>
    suspend fun getChatUserDetails(): Flow<DataState<GetChatUserDetails>>
    suspend fun deleteMessageMutation(messageId: String): Flow<DataState<Boolean>>

    suspend fun getEmployer(guid: String): Employer?
    suspend fun getUser(employerGuid: String, employeeGuid: String?): User?
    suspend fun fetchMessageCreateDate(messageId: String): Temporal.DateTime?

    @Throws(ApiException::class)
    suspend fun deleteEmployee(employeeId: String): Boolean
    /**
     * User deletion can be keyed either by the employer and employee guid pair or by a single user
     * id.
     */
    @Throws(ApiException::class)
    suspend fun deleteUser(employerGuid: String, employeeGuid: String): Boolean
    @Throws(ApiException::class)
    suspend fun deleteUser(userId: String): Boolean
    suspend fun isUserExist(guidEmployer: String, guidEmployee: String?): Boolean
    suspend fun getEmployee(guid: String): Employee?
    suspend fun isEmployerExist(guid: String): Boolean
    suspend fun isEmployeeExist(guid: String): Boolean
    /**
     * This returns Unit, so failure can surface only as a thrown ApiException; syncEmployerWithAws
     * below reports its outcome through DataState instead.
     */
    @Throws(ApiException::class)
    suspend fun syncEmployer(
        guid: String,
        userName: String?,
        email: String
    )

    suspend fun syncEmployerWithAws(
        employerGuid: String,
        userName: String?,
        email: String,
    ): Flow<DataState<Boolean>>

    @Throws(ApiException::class)
    suspend fun syncEmployee(
        guid: String,
        employerGuid: String,
        userName: String?,
        email: String
    )
    @Throws(ApiException::class)
    suspend fun createEmployer(guid: String, userName: String?, email: String): Boolean
    @Throws(ApiException::class)
    suspend fun createEmployee(
        guid: String,
        employerGuid: String,
        userName: String?,
        email: String
    ): Boolean

    /**
     * The user name is non-null here, while createEmployer and createEmployee accept a null name.
     */
    @Throws(ApiException::class)
    suspend fun createUser(
        employerGuid: String,
        employeeGuid: String?,
        userName: String
    ): Boolean

    @Throws(ApiException::class)
    suspend fun updateEmployee(
        guid: String,
        employerGuid: String,
        userName: String?,
        email: String
    ): Boolean

    /**
     * User updates can take a whole User object or, in the next overload, two guids plus a new
     * name.
     */
    @Throws(ApiException::class)
    suspend fun updateUser(user: User): Boolean

    @Throws(ApiException::class)
    suspend fun updateUser(
        employerGuid: String,
        employeeGuid: String,
        userName: String
    ): Boolean
}
