/*
 * Plain value holder whose defaults describe an unapproved, zero-amount result.
 */
package com.norrino.consumer.affirm

data class AffirmPrequalInfo(
  val isApproved: Boolean = false,
  val totalAmount: Int = 0,
  val amountAvailable: Int = 0
)
