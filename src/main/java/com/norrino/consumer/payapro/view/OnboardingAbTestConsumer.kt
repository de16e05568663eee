/*
 * A single shared ABTest consumer that ignores the test it receives.
 */
package com.norrino.consumer.payapro.view

import com.norrino.consumer.abtesting.ABTest

internal object OnboardingAbTestConsumer : (ABTest) -> Unit {
  override fun invoke(test: ABTest) {
    // no op
  }
}
