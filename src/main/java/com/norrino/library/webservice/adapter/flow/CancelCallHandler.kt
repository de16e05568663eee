/*
 * A function object that cancels the wrapped Retrofit call whenever it is invoked, whatever
 * throwable it receives.
 */
package com.norrino.library.webservice.adapter.flow

import retrofit2.Call

internal class CancelCallHandler(
    private val call: Call<*>
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        call.cancel()
    }
}
