/*
 * Writes the chosen condition of an A/B test to the debug log under a fixed Book Now Affirm label.
 */
package com.norrino.consumer.fixedpricepath.view

import com.norrino.consumer.abtesting.ABTest
import timber.log.Timber

internal object AffirmTestLogger : (ABTest) -> Unit {
    override fun invoke(test: ABTest) {
        Timber.d("Book Now Affirm Test: %s", test.chosenCondition.toString())
    }
}
