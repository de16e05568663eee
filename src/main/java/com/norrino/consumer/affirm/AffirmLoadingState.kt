/*
 * Closed set of two payload-free singleton states, Idle and Loading.
 */
package com.norrino.consumer.affirm

sealed class AffirmLoadingState {
  object Idle : AffirmLoadingState()
  object Loading : AffirmLoadingState()
}
