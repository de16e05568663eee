/*
 * Maps the server message to an ErrorType by searching it for codes, in order. The bare "401" test
 * comes last because it is a substring of 40103, 40104 and 40108.
 */
package com.norrino.library.clientidentification

data class ClientIdentificationError(val statusId: Int = 0, val message: String?) {
    val errorType: ErrorType
        get() = (when {
            message?.contains("40103") == true || message?.contains("40005") == true -> ErrorType.CLIENT_NOT_REGISTERED
            message?.contains("40104") == true || message?.contains("40006") == true -> ErrorType.CLIENT_DEACTIVATED
            message?.contains("40108") == true || message?.contains("40003") == true -> ErrorType.INVALID_CLIENT_SIGNATURE
            message?.contains("401") == true -> ErrorType.INVALID_TOKEN
            else -> ErrorType.UNKNOWN
        })
}
