/*
 * Writes a debug log line recording whether the Affirm test flag is set.
 */
package com.norrino.consumer.fixedpricepath.payment

import timber.log.Timber

private suspend fun logAffirmTest(isAffirm: Boolean) {
    Timber.d("Book Now Affirm Test: %s", isAffirm.toString())
}
