/*
 * Checks RateThisAppUtility's stored state on the Robolectric application context. A prompt is due
 * at first, and recording either a rated version or a decline makes shouldPromptAppRating return
 * false.
 */
package com.norrino.consumer.apprating

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RateThisAppUtilityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun theRatingPromptIsDueUntilTheUserRatesOrDeclines() {
        assertTrue(RateThisAppUtility.shouldPromptAppRating(context))
        // Recording the current version as rated is enough on its own to stop the prompt.
        RateThisAppUtility.setAppRatedVersion(context)
        assertFalse(RateThisAppUtility.shouldPromptAppRating(context))
    }

    @Test
    fun aDeclinedPromptIsNotShownAgain() {
        RateThisAppUtility.setUserDeclinedToRateApp(context)
        assertFalse(RateThisAppUtility.shouldPromptAppRating(context))
    }
}
