/*
 * GeneralSecurityException subclass that only forwards a message and an optional cause.
 */
package com.norrino.consumer.authentication.error

import java.security.GeneralSecurityException

class KeyInvalidError(message: String, cause: Throwable?) : GeneralSecurityException(message, cause)
