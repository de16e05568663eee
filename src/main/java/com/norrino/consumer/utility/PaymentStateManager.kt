/*
 * Keeps payment UUIDs as keys in a private preferences file, each valued with the time it was
 * added; initialize must run first, or add, remove and contains throw on the unset lateinit field.
 */
package com.norrino.consumer.utility

import android.content.Context
import android.content.SharedPreferences

object PaymentStateManager {

	const val PAYMENT_PREFERENCES : String = "PAYMENT_PREFERENCES"

	private lateinit var sharedPreferences: SharedPreferences

	fun initialize(context: Context) {
		sharedPreferences = context.getSharedPreferences(PAYMENT_PREFERENCES, Context.MODE_PRIVATE)
	}

	fun add(paymentUUID: String) {
		sharedPreferences.edit().putLong(paymentUUID, System.currentTimeMillis()).apply()
	}

	fun remove(paymentUUID: String) {
		sharedPreferences.edit().remove(paymentUUID).apply()
	}

	fun contains(paymentUUID: String): Boolean {
		return sharedPreferences.contains(paymentUUID)
	}
}
