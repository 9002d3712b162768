/*
 * OkHttp interceptor that stamps every outgoing request with the current user's auth token header.
 * It logs the request line and headers, with the token removed, before passing the request on.
 */
package com.prisanix.network

import android.util.Log

import com.prisanix.common.User

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Singleton
class RequestInterceptor @Inject constructor(): Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // addHeader appends rather than replaces, so a request that already carries this header
        // would send it twice.
        val requestBuilder: Request.Builder = originalRequest
            .newBuilder()
            .addHeader("x-prisanix-authToken", User.getInstance().AuthToken)
        val request: Request = requestBuilder.build()
        // Keep the auth token out of the log
        val loggedHeaders = request.headers.newBuilder().removeAll("x-prisanix-authToken").build()
        Log.d(
            "OkHttp", String.format(
                "--> Sending request %s on %s%n%s",
                request.url, chain.connection(), loggedHeaders
            )
        )
        return chain.proceed(request)
    }
}
