// Stand-in for com.amplifyframework:core-kotlin (not served here): only the members this app calls.
// Amplify.API.query / Amplify.API.mutate (com.prisanix.repository.aws) hand on to the Java API
// com.amplifyframework.core.Amplify.API (core / aws-api 2.21.1, configured by PrisaNixApp),
// turning its callbacks into a suspend call; cancelling the coroutine cancels the operation.
package com.amplifyframework.kotlin.core

import com.amplifyframework.api.ApiException
import com.amplifyframework.api.graphql.GraphQLOperation
import com.amplifyframework.api.graphql.GraphQLRequest
import com.amplifyframework.api.graphql.GraphQLResponse
import com.amplifyframework.core.Consumer
import com.amplifyframework.kotlin.api.GraphQL
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.amplifyframework.core.Amplify as JavaAmplify

/** Kotlin entry point to Amplify's categories; only API (GraphQL) is used by this app. */
object Amplify {
    val API: GraphQL = JavaApiFacade
}

private object JavaApiFacade : GraphQL {

    override suspend fun <R> query(request: GraphQLRequest<R>): GraphQLResponse<R> =
        suspendCancellableCoroutine { continuation ->
            val operation = JavaAmplify.API.query(
                request,
                continuation.onResponse(),
                continuation.onFailure(),
            )
            continuation.cancelOnCancellation(operation)
        }

    override suspend fun <R> mutate(request: GraphQLRequest<R>): GraphQLResponse<R> =
        suspendCancellableCoroutine { continuation ->
            val operation = JavaAmplify.API.mutate(
                request,
                continuation.onResponse(),
                continuation.onFailure(),
            )
            continuation.cancelOnCancellation(operation)
        }

    private fun <R> CancellableContinuation<GraphQLResponse<R>>.onResponse() =
        Consumer<GraphQLResponse<R>> { response ->
            if (isActive) resume(response)
        }

    private fun <R> CancellableContinuation<GraphQLResponse<R>>.onFailure() =
        Consumer<ApiException> { error ->
            if (isActive) resumeWithException(error)
        }

    private fun CancellableContinuation<*>.cancelOnCancellation(operation: GraphQLOperation<*>?) {
        if (operation != null) {
            invokeOnCancellation { operation.cancel() }
        }
    }
}
