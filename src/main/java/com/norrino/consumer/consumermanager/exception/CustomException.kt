/*
 * Base exception with an optional message and cause, plus a shared no-data singleton.
 */
package com.norrino.consumer.consumermanager.exception

open class CustomException constructor(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause) {

    object NoDataAvailableException :
        CustomException("No Data Available")

}
