// Stand-in for com.amplifyframework:core-kotlin (not served here): only the members this app calls.
// The Kotlin files in com.prisanix.repository.aws call Amplify.API.query(request) and
// Amplify.API.mutate(request) (ChatHistorySource.kt also imports this type). The work is done by the
// Java API (com.amplifyframework:core / aws-api): see com.amplifyframework.kotlin.core.Amplify.
package com.amplifyframework.kotlin.api

import com.amplifyframework.api.ApiException
import com.amplifyframework.api.graphql.GraphQLRequest
import com.amplifyframework.api.graphql.GraphQLResponse

/** GraphQL calls as suspend functions. */
interface GraphQL {

    /** Runs a GraphQL query; GraphQL errors come back in the response, failures as ApiException. */
    @Throws(ApiException::class)
    suspend fun <R> query(request: GraphQLRequest<R>): GraphQLResponse<R>

    /** Runs a GraphQL mutation; GraphQL errors come back in the response, failures as ApiException. */
    @Throws(ApiException::class)
    suspend fun <R> mutate(request: GraphQLRequest<R>): GraphQLResponse<R>
}
