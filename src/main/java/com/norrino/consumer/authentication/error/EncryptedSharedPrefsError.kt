/*
 * Sealed GeneralSecurityException family for encrypted shared preferences. InitFailed covers a
 * failed first init that calls for clearing and retrying, and CriticalFailure covers the case
 * where that clear-and-retry also failed.
 */
package com.norrino.consumer.authentication.error

import java.security.GeneralSecurityException

sealed class EncryptedSharedPrefsError(
  message: String,
  cause: Throwable?
) : GeneralSecurityException(message, cause) {
  class InitFailed(cause: Throwable?) : EncryptedSharedPrefsError(
    message = "Failed to init secure shared prefs, " +
      "please clear and attempt re-init",
    cause = cause
  )

  class CriticalFailure(cause: Throwable?) : EncryptedSharedPrefsError(
    message = "Clearing encrypted prefs and re-init failed",
    cause = cause
  )
}
