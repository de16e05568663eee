/*
 * Checks the rating bar's validated read. It returns null until a star value is set. Only the
 * validating form of the call, with no argument, makes the binding's error view VISIBLE. After
 * setRating(4f), a validated read returns 4 and hides the error again.
 */
package com.norrino.consumer.common.prorating

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingBarComponentTest {
    @Test
    fun ratingIsNullWithoutAStarAndOnlyAValidatedReadShowsTheError() {
        val bar = RatingBarComponent(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())
        val error = bar.binding.errorRatingNotSelected

        assertNull(bar.validateAndGetRating(false))
        assertEquals(View.GONE, error.visibility)
        assertNull(bar.validateAndGetRating())
        assertEquals(View.VISIBLE, error.visibility)

        bar.setRating(4f)
        // A delta of 0f demands the exact float back: 4f set, 4f read.
        assertEquals(4f, bar.validateAndGetRating()!!, 0f)
        assertEquals(View.GONE, error.visibility)
    }
}
