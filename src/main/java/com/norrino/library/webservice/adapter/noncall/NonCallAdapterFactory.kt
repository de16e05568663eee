package com.norrino.library.webservice.adapter.noncall

import java.io.IOException
import java.lang.reflect.Type
import retrofit.client.Header
import retrofit.client.Response
import retrofit.mime.TypedByteArray
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets a Retrofit 2 service method return its body type directly: the call runs on the calling
 * thread and failures are thrown as [RetrofitError]. Call, and the types earlier factories take,
 * are left to them, so this factory goes last.
 */
class NonCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) == Call::class.java) return null
        return object : CallAdapter<Any?, Any?> {
            override fun responseType(): Type = returnType
            override fun adapt(call: Call<Any?>): Any? = execute(call)
        }
    }

    private fun execute(call: Call<Any?>): Any? {
        val response = try {
            call.execute()
        } catch (e: IOException) {
            throw RetrofitError(e.message, null, RetrofitError.Kind.NETWORK, e)
        } catch (e: RuntimeException) {
            throw RetrofitError(e.message, null, RetrofitError.Kind.CONVERSION, e)
        }
        if (response.isSuccessful) return response.body()

        val raw = response.raw()
        val headers = raw.headers.map { Header(it.first, it.second) }
        val errorBody = response.errorBody()
        val body = errorBody?.let { TypedByteArray(it.contentType()?.toString(), it.bytes()) }
        throw RetrofitError(
            "${response.code()} ${response.message()}",
            Response(raw.request.url.toString(), response.code(), response.message(), headers, body),
            RetrofitError.Kind.HTTP,
            null
        )
    }
}
