/*
 * Wraps Amplify's GraphQL API behind AwsDataRepository for User, Employer, Employee and Message
 * records, taking the current chat identity from teamChatInfoData. The plain lookups getUser,
 * getEmployer and getEmployee swallow every failure and return null. The existence checks, the
 * create/update/delete helpers and syncEmployer/syncEmployee build on those lookups and report
 * mutation failures by returning false. An employer's own User is the one whose employeeId is null
 * or empty. The Flow-returning methods wrap their work in flow builders, so nothing runs until the
 * flow is collected, and most of them forward to the matching ...Flow functions through emitAll.
 */
package com.prisanix.repository.aws

import android.util.Log
import com.amplifyframework.api.ApiException
import com.amplifyframework.api.graphql.model.ModelMutation
import com.amplifyframework.api.graphql.model.ModelQuery
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Employee
import com.amplifyframework.datastore.generated.model.Employer
import com.amplifyframework.datastore.generated.model.Message
import com.amplifyframework.datastore.generated.model.User
import com.amplifyframework.kotlin.core.Amplify
import com.prisanix.common.model.AmplifySyncActions
import com.prisanix.common.state.DataState
import com.prisanix.prefrences.TeamChatInfoData
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import javax.inject.Inject

/**
 * Built by injection. teamChatInfoData supplies the current employer and employee guids that
 * fetchMeAndMyEmployees, fetchMeAndMyEmployer and getChatUserDetails read; a null employee guid
 * there is treated as "the current user is the employer".
 */
class AwsDataRepositoryImp @Inject constructor(
    val teamChatInfoData: TeamChatInfoData
) : AwsDataRepository {

    companion object {
        /**
         * Tag for the android Log calls; the other methods log through Timber, which needs no tag.
         */
        val TAG: String = AwsDataRepositoryImp::class.java.simpleName
    }

    /**
     * GraphQL errors are turned into a thrown Exception so they end in the same catch path as
     * transport failures. Every failure is logged and turns into null, so a caller cannot tell "no
     * such user" from "query failed".
     */
    override suspend fun getUser(employerGuid: String, employeeGuid: String?): User? {
        try {
            Timber.d("getUser: employerGuid:$employerGuid, employeeGuid:$employeeGuid")
            // The query itself comes from AwsQueries; employeeGuid is passed through unchanged,
            // including null.
            val request = AwsQueries.getUserByEmployerAndEmployee(employerGuid, employeeGuid)
            val response = Amplify.API.query(request)
            if (response.hasErrors()) {
                Timber.e("fetchUser: exception: ${response.errors}")
                throw Exception("Unable to fetch User ${response.errors}")
            }
            Timber.d("getUser data: ${response.data}")
            return response.data
        } catch (e: ApiException) {
            Timber.e(e, "getUser Exception")
            e.printStackTrace()
        } catch (e: Exception) {
            Timber.e(e, "getUser Exception")
            e.printStackTrace()
        }
        return null
    }

    override suspend fun getEmployer(guid: String): Employer? {
        try {
            // ModelQuery.get looks a record up by its id, so null data here means no Employer with
            // that guid.
            val request = ModelQuery.get(Employer::class.java, guid)
            val response = Amplify.API.query(request)
            if (response.hasErrors()) {
                Timber.e("isEmployerExist: exception: ${response.errors}")
                throw Exception("Unable to fetch Employer ${response.errors}")
            }
            Timber.d("fetchEmployer: data: ${response.data}")
            return response.data
        } catch (e: ApiException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override suspend fun getEmployee(guid: String): Employee? {
        try {
            // Same pattern as getEmployer. A query error is rethrown, caught below and returned as
            // null.
            val request = ModelQuery.get(Employee::class.java, guid)
            val response = Amplify.API.query(request)
            if (response.hasErrors()) {
                Timber.e("isEmployeeExist: exception: ${response.errors}")
                throw Exception("Unable to fetch Employee ${response.errors}")
            }
            Timber.d("fetchEmployee: data: ${response.data}")
            return response.data
        } catch (e: ApiException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * getEmployer returns null on any failure, so a network or GraphQL error also reads as "does
     * not exist". createEmployer then goes on to attempt a create.
     */
    override suspend fun isEmployerExist(guid: String): Boolean = getEmployer(guid) != null

    override suspend fun isEmployeeExist(guid: String): Boolean = getEmployee(guid) != null

    /**
     * Inherits getUser's null-on-failure. createUser deliberately does its own lookup instead of
     * calling this.
     */
    override suspend fun isUserExist(guidEmployer: String, guidEmployee: String?): Boolean =
        getUser(guidEmployer, guidEmployee) != null

    /**
     * Already existing counts as success, so calling this again only re-checks existence.
     * Exceptions thrown by the lookup query or mutate are not caught here and reach the caller.
     */
    override suspend fun createUser(
        employerGuid: String,
        employeeGuid: String?,
        userName: String
    ): Boolean {
        // The lookup is made here rather than through isUserExist, so a query error stops
        // creation instead of reading as "not existing".
        val existing = Amplify.API.query(AwsQueries.getUserByEmployerAndEmployee(employerGuid, employeeGuid))
        // Each reported error is logged, then creation is abandoned with false.
        if (existing.hasErrors()) {
            existing.errors.forEach {
                Log.e(TAG, "createUser: unable to check user ${it.message}")
            }
            return false
        }
        // A match already exists, so the method reports success without mutating. Repeated sync
        // calls therefore don't add a second User for the same employer/employee pair through this
        // path.
        if (existing.data != null) {
            Log.d(TAG, "createUser: User already exist")
            return true
        }
        // employeeId is null when called from syncEmployer, which marks this User as the
        // employer's own record.
        val user = User.builder()
            .userName(userName)
            .employeeId(employeeGuid)
            .employerId(employerGuid)
            .build()

        val response = Amplify.API.mutate(ModelMutation.create(user))
        if (response.hasErrors()) {
            response.errors.forEach {
                Log.e(TAG, "createUser: unable create user ${it.message}")
            }
            return false
        }

        Log.d(TAG, "createUser: user created successfully ${response.data}")

        return true
    }

    /**
     * justId builds a model carrying only the id, which is enough for a delete by key. No lookup
     * is made first, so a missing id shows up only as server errors, and those return false.
     */
    override suspend fun deleteUser(userId: String): Boolean {
        val user = User.justId(userId)

        val response = Amplify.API.mutate(ModelMutation.delete(user))
        if (response.hasErrors()) {
            response.errors.forEach {
                Log.e(TAG, "deleteUser: unable to delete user ${it.message}")
            }
            return false
        }
        return true
    }

    /**
     * Looks the record up by the guid pair first. A failed lookup and a missing user both end in
     * false before any mutation.
     */
    override suspend fun deleteUser(employerGuid: String, employeeGuid: String): Boolean {
        val user = getUser(employerGuid, employeeGuid)
        if (user == null) {
            Timber.e("deleteUser: user not found to delete!")
            return false
        }
        val response = Amplify.API.mutate(ModelMutation.delete(user))
        if (response.hasErrors()) {
            response.errors.forEach {
                Log.e(TAG, "deleteUser: unabelt to delete user $user, error: ${it.message}")
            }
            return false
        }
        Log.d(TAG, "deleteUser: user delete ${response.data}")
        return true
    }

    override suspend fun updateUser(
        employerGuid: String,
        employeeGuid: String,
        userName: String
    ): Boolean {
        // Returns false when no user is found or the lookup failed. copyOfBuilder starts from the
        // fetched record, so the update keeps its id and any fields not set below.
        val user = getUser(employerGuid, employeeGuid) ?: return false
        val updatedUser = user.copyOfBuilder()
            .employeeId(employeeGuid)
            .employerId(employerGuid)
            .userName(userName)
            .build()

        val response = Amplify.API.mutate(ModelMutation.update(updatedUser))
        if (response.hasErrors()) {
            response.errors.forEach {
                Log.e(TAG, "updateUser: unable to update user : ${it.message}")
            }
            return false
        }

        Log.d(TAG, "updateUser: user updated: ${response.data}")
        return true
    }

    override suspend fun updateUser(user: User): Boolean {
        // Sends the given model as-is; it must already carry the id of the record to update.
        val response = Amplify.API.mutate(ModelMutation.update(user))
        if (response.hasErrors()) {
            response.errors.forEach {
                Log.e(TAG, "updateUser: unable to update user : ${it.message}")
            }
            return false
        }

        Log.d(TAG, "updateUser: user updated: ${response.data}")
        return true
    }

    override suspend fun createEmployee(
        guid: String,
        employerGuid: String,
        userName: String?,
        email: String
    ): Boolean {
        // A failed lookup also falls through to the create attempt, because isEmployeeExist reads
        // errors as "absent".
        if (isEmployeeExist(guid)) {
            Timber.d("createEmployee: employee already exist")
            return true
        }
        // The record id is set to the caller's guid, so a later getEmployee(guid) or
        // isEmployeeExist(guid) finds this record.
        val employee = Employee.builder()
            .userName(userName)
            .email(email)
            .employerId(employerGuid)
            .id(guid)
            .build()

        val response = Amplify.API.mutate(ModelMutation.create(employee))
        if (response.hasErrors()) {
            response.errors.forEach {
                Timber.e("createEmployee: unable to create employee : ${it.message}")
            }
            return false
        }
        Timber.d("createEmployee: employee created: ${response.data}")
        return true
    }

    override suspend fun updateEmployee(
        guid: String,
        employerGuid: String,
        userName: String?,
        email: String
    ): Boolean {
        // No prior read is made. The update model is built only from the arguments, with its id
        // set to guid.
        val employee = Employee.builder()
            .userName(userName)
            .email(email)
            .employerId(employerGuid)
            .id(guid)
            .build()

        val response = Amplify.API.mutate(ModelMutation.update(employee))
        if (response.hasErrors()) {
            response.errors.forEach {
                Timber.e("updateEmployee: unable to update employee : ${it.message}")
            }
            return false
        }
        Timber.d("updateEmployee: employee updated: ${response.data}")
        return true
    }

    override suspend fun deleteEmployee(employeeId: String): Boolean {
        val employee = Employee.justId(employeeId)
        val response = Amplify.API.mutate(ModelMutation.delete(employee))
        if (response.hasErrors()) {
            response.errors.forEach {
                Timber.e("deleteEmployee: exception: ${it.message}")
            }
            return false
        }
        Timber.d("deleteEmployee: success: ${response.data}")
        return true
    }

    override suspend fun createEmployer(guid: String, userName: String?, email: String): Boolean {
        if (isEmployerExist(guid)) {
            Timber.d("createEmployer: Employer already exist")
            return true
        }
        // Every employer created here gets the same fixed domain value, whatever the caller
        // passes.
        val employer = Employer.builder()
            .userName(userName)
            .email(email)
            .domain("dev.timeclock.example")
            .id(guid)
            .build()

        val response = Amplify.API.mutate(ModelMutation.create(employer))
        if (response.hasErrors()) {
            response.errors.forEach {
                Timber.e("createEmployer: unable to create employer ${it.message}")
            }
            return false
        }
        Timber.d("createEmployer: employer created successfully ${response.data}")
        return true
    }

    /**
     * Both Boolean results are discarded, so the User create runs even when createEmployer
     * returned false. Exceptions from createUser's query or mutation reach the caller.
     */
    override suspend fun syncEmployer(guid: String, userName: String?, email: String) {
        //Create a new Employer entity
        createEmployer(
            guid,
            userName,
            email
        )

        //Create new User entity with Employer ID and Name, Employee ID is null.
        createUser(
            guid,
            null,
            userName.orEmpty()
        )
    }

    /**
     * Same order as syncEmployer: the Employee record is created first, then the User that links
     * employerGuid and guid. Both results are ignored.
     */
    override suspend fun syncEmployee(
        guid: String,
        employerGuid: String,
        userName: String?,
        email: String
    ) {
        //Create new Employee entity
        createEmployee(
            guid,
            employerGuid,
            userName,
            email
        )
        //Create new User entity with Employer Id and Name and Employee Id and Name.
        createUser(
            employerGuid,
            guid,
            userName.orEmpty()
        )
    }

    override suspend fun fetchMessageCreateDate(messageId: String): Temporal.DateTime? {
        try {
            // response.errors is not checked here, so a GraphQL error with no data also yields
            // null.
            val response = Amplify.API.query(ModelQuery.get(Message::class.java, messageId))
            return response.data?.createdAt
        } catch (e: ApiException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override suspend fun fetchMeAndMyEmployees(): Pair<User?, List<User>?>? {
        try {
            // Both guards throw plain Exceptions, which the catch below turns into a null result.
            val employerGuid = teamChatInfoData.value?.employerInfo?.guid
                ?: throw Exception("Unable to fetch Users Employer Id not found")

            // A non-null employee guid means the current user is an employee, and only an employer
            // may list employees.
            if (teamChatInfoData.value?.employeeInfo?.guid != null)
                throw Exception("Unable to fetch users under current I'd. Current User is not Employer.")

            // Lists every User whose employerId equals the current employer guid. This is the
            // employer's own User plus one User per employee.
            val response = Amplify.API.query(
                ModelQuery.list(
                    User::class.java,
                    User.EMPLOYER_ID.eq(employerGuid)
                )
            )

            if (response.hasErrors()) {
                Timber.e("fetchUsers: exception: ${response.errors}")
                throw Exception("Unable to fetch Users ${response.errors}")
            }

            val list = response.data?.items
            // Pair arguments are evaluated in order, so the employer's User is picked by
            // firstOrNull before removeAll strips the null/empty-employeeId entries from the same
            // list. For example, from [employer(null), "bob", "Alice"] the result is (employer,
            // [Alice, bob]), sorted case-insensitively by userName.
            return Pair(
                list?.firstOrNull {
                    it.employeeId.isNullOrEmpty()
                },
                list?.also {
                    // removeAll changes the response's own items, then toList copies what is left
                    // before sorting.
                    it.removeAll { user -> user.employeeId.isNullOrEmpty() }
                }?.toList()?.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.userName }),
            )
        } catch (e: ApiException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override suspend fun fetchMeAndMyEmployer(): Pair<User?, User?>? {
        try {
            val employerGuid = teamChatInfoData.value?.employerInfo?.guid
                ?: throw Exception("Unable to fetch Employer! GuId not found")

            // Requires the opposite of fetchMeAndMyEmployees: the current user must be an
            // employee.
            if (teamChatInfoData.value?.employeeInfo?.guid == null)
                throw Exception("Unable to fetch Employer for current I'd. Current User is already Employer.")

            val response = Amplify.API.query(
                ModelQuery.list(
                    User::class.java,
                    User.EMPLOYER_ID.eq(employerGuid)
                )
            )

            if (response.hasErrors()) {
                Timber.e("fetchUsers: exception: ${response.errors}")
                throw Exception("Unable to fetch Users ${response.errors}")
            }

            // first is the current employee's own User, matched on employeeId; second is the
            // employer's User, the one whose employeeId is null or empty. The !! relies on the
            // guard above having found a non-null employee guid.
            return Pair(
                response.data?.items?.firstOrNull {
                    it.employeeId == teamChatInfoData.value!!.employeeInfo!!.guid
                },
                response.data?.items?.firstOrNull {
                    it.employeeId.isNullOrEmpty()
                },
            )
        } catch (e: ApiException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override suspend fun syncEmployerWithAws(
        employerGuid: String,
        userName: String?,
        email: String
    ): Flow<DataState<Boolean>> =
        flow {
            // Running the sync inside flow { } defers it until collection, so each collector
            // triggers a fresh run.
            syncEmployerWithAwsFlow(
                employerGuid = employerGuid,
                userName = userName,
                email = email,
                imp = this@AwsDataRepositoryImp
            )
        }

    override suspend fun doAmplifySyncActions(
        employerId: String,
        amplifySyncActions: AmplifySyncActions,
    ): Flow<DataState<Boolean>> =
        flow {
            // emitAll forwards every emission of the delegated flow to this flow's collector, in
            // order.
            emitAll(
                doAmplifySyncActionsFlow(
                    amplifySyncActions = amplifySyncActions,
                    awsDataRepository = this@AwsDataRepositoryImp,
                    employerGuid = employerId
                )
            )
        }

    override suspend fun fetchUnreadMessages(userId: String): Flow<DataState<Int>> = flow {
        // The outer flow only defers creation of the inner flow until collection.
        emitAll(fetchUnreadMessagesFlow(userId))
    }

    override suspend fun fetchUnreadMessages(
        employerGuid: String,
        employeeGuid: String?
    ): Flow<DataState<Int>> = flow {
        emitAll(
            fetchUnreadMessagesFlow(
                employerGuid,
                employeeGuid,
                this@AwsDataRepositoryImp
            )
        )
    }

    override suspend fun fetchUser(employerGuid: String, employeeGuid: String): Flow<DataState<User>> =
        flow {
            // Emits Loading first, then exactly one Success or Error. getUser returns null on any
            // failure, so a query error reaches the collector as "User not found exception" rather
            // than the original cause.
            emit(DataState.Loading)
            try {
                val user = getUser(employerGuid, employeeGuid) ?: throw Exception("User not found exception")
                emit(DataState.Success(user))
            } catch (e: ApiException) {
                e.printStackTrace()
                emit(DataState.Error(e))
            } catch (e: Exception) {
                e.printStackTrace()
                emit(DataState.Error(e))
            }
        }

    override suspend fun updateRecentlyViewedMessage(
        user: User,
        message: Message
    ): Flow<DataState<User>> = flow {
        // The call runs on each collection of the returned flow, with this repository passed in as
        // imp.
        updateRecentlyViewedMessageFlow(
            user = user,
            message = message,
            imp = this@AwsDataRepositoryImp
        )
    }

    override suspend fun updateRecentlyViewedMessage(
        chatUserId: String,
        messageId: String,
        userId: String
    ): Flow<DataState<Boolean>> =
        flow {
            emitAll(updateRecentlyViewedMessageFlow(chatUserId, messageId, userId))
        }

    override suspend fun deleteMessage(messageId: String): Flow<DataState<Boolean>> = flow {
        emitAll(deleteMessageFlow(messageId))
    }

    override suspend fun deleteMessageMutation(messageId: String): Flow<DataState<Boolean>> =
        flow {
            emitAll(deleteMessageMutationFlow(messageId))
        }

    override suspend fun getEmployerAndEmployeesInfoForSync(
        employerGuid: String
    ): Flow<DataState<GetEmployerAndEmployeesInfoForSync>> =
        flow {
            emitAll(
                getEmployerAndEmployeesInfoForSyncFlow(
                    employerGuid = employerGuid
                )
            )
        }

    override suspend fun getChatUserDetails(): Flow<DataState<GetChatUserDetails>> = flow {
        emit(DataState.Loading)
        try {
            // This expression is only a guard. Its value is discarded, and the same guid is read
            // again below.
            teamChatInfoData.value?.employerInfo?.guid
                ?: throw Exception("Unable to get Chat User Details, Check Company News Info data")
            val currentEmployerGuid = teamChatInfoData.value?.employerInfo?.guid
            val currentEmployeeGuid = teamChatInfoData.value?.employeeInfo?.guid
            Timber.d("getChatUserDetails: employerGuid: $currentEmployerGuid employeeGuid:$currentEmployeeGuid")
            // The !! chain relies on the guard above. A null employee guid is passed through for
            // an employer user.
            val request = AwsQueries.queryGetChatUserDetails(
                teamChatInfoData.value!!.employerInfo!!.guid!!,
                teamChatInfoData.value?.employeeInfo?.guid
            )
            val response = Amplify.API.query(request)
            if (response.hasErrors()) {
                throw Exception("Unable to get Chat Users Details : ${response.errors}")
            }
            Timber.d("getChatUserDetails: data: ${response.data}")
            val data = response.data
            // Gson has no built-in mapping for Temporal.DateTime, so TemporalDateTimeDeserializer
            // is registered before the raw response data is parsed.
            val gson = GsonBuilder()
                .registerTypeAdapter(Temporal.DateTime::class.java, TemporalDateTimeDeserializer())
                .create()
            // A response whose getChatUserDetails field is missing or null becomes an Error
            // emission rather than a Success with null.
            val getChatUserDetails = gson.fromJson(data, ChatUserDetailsResponse::class.java)
                .getChatUserDetails ?: throw Exception("Chat Users Details not found")
            emit(DataState.Success(getChatUserDetails))
        } catch (e: ApiException) {
            e.printStackTrace()
            emit(DataState.Error(e))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

}
