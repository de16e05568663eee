/*
 * Models an error body and answers whether a given input field was rejected.
 */
package com.norrino.consumer.webservice.error

import retrofit.RetrofitError

class ErrorResponse
{
    var mulligan: Boolean? = null
    var error   : ErrorBody? = null

    companion object
    {
        // Returns null unless throwable is a Retrofit 1 RetrofitError, whose body is then
        // deserialized as ErrorResponse.
        fun buildFromThrowable(throwable: Throwable?): ErrorResponse?
        {
            return if (throwable is RetrofitError) throwable.getBodyAs(ErrorResponse::class.java) as ErrorResponse? else null
        }
    }

    // Returns true only when error and badInputs are non-null and some entry's field equals type
    // exactly. An empty list gives false.
    fun hasInputError(type: String): Boolean
    {
        error?.let { error ->

            error.badInputs?.let { badInputs ->

                return (badInputs.find() {

                    it.field == type
                } != null)
            }
        }

        return false
    }
}
