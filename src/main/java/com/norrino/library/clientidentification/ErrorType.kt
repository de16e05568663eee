/*
 * Declares a fixed set of six named error categories.
 */
package com.norrino.library.clientidentification

enum class ErrorType {
    UNKNOWN,
    INVALID_TOKEN,
    CLIENT_NOT_REGISTERED,
    CLIENT_DEACTIVATED,
    CANT_PARSE,
    INVALID_CLIENT_SIGNATURE;
}
