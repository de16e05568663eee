/*
 * Adapts a Retrofit 2 call into a cold Flow. get reads the declared return type and unwraps it to
 * the body type that Retrofit should convert, while adapt wraps the call in a flow builder. Each
 * time the flow is collected, it clones the call and suspends on await. await enqueues that call
 * and resumes with the response or the failure.
 */
package com.norrino.library.webservice.adapter.flow

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets a Retrofit 2 service method return Flow<T> (the body; a failed status throws HttpException)
 * or Flow<Response<T>>. Each collection runs the call once; cancelling the collector cancels it.
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit ask the next factory, so return types other than Flow pass
        // on untouched.
        if (getRawType(returnType) != Flow::class.java) return null
        val flowType = getParameterUpperBound(0, returnType as ParameterizedType)
        val wantsResponse = getRawType(flowType) == Response::class.java
        // Example: Flow<Response<User>> gives the body type User, and Flow<User> also gives User
        // directly.
        val bodyType = if (wantsResponse) getParameterUpperBound(0, flowType as ParameterizedType) else flowType

        return object : CallAdapter<Any?, Flow<Any?>> {
            override fun responseType(): Type = bodyType
            override fun adapt(call: Call<Any?>): Flow<Any?> = flow {
                // A Retrofit call runs only once, so each collection clones it to get a fresh one.
                val response = call.clone().await()
                emit(
                    when {
                        wantsResponse -> response
                        // A successful status can still carry a null body, and that null is
                        // emitted as it is.
                        response.isSuccessful -> response.body()
                        else -> throw HttpException(response)
                    }
                )
            }
        }
    }

    private suspend fun <T> Call<T>.await(): Response<T> = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { CancelCallHandler(this)(it ?: CancellationException()) }
        enqueue(object : Callback<T> {
            // Error statuses such as 404 also arrive here; exceptions from the request or the
            // conversion go to onFailure.
            override fun onResponse(call: Call<T>, response: Response<T>) = continuation.resume(response)
            override fun onFailure(call: Call<T>, t: Throwable) = continuation.resumeWithException(t)
        })
    }
}
