/*
 * Declares what the zip-entry screen's view model offers: submitting a zip with an optional
 * category tree, starting and stopping location updates, loading a zip, back-press logging and the
 * skip decision.
 */
package com.norrino.consumer.submitpath.view.zipentry

import com.google.android.gms.location.LocationRequest
import com.norrino.consumer.entity.CategoryTreeQuestionElement
import org.joda.time.DateTime

interface ZipEntryContract {
    interface ViewModel {
        val locationRequest: LocationRequest
        fun onNextPressed(zipInput: String, scrollyCategoryTree: CategoryTreeQuestionElement?)
        fun stopRequestingLocationUpdates()
        fun requestLocationUpdates()
        fun loadZipIfAvailable()
        fun goToNextScreen(scrollyCategoryTree: CategoryTreeQuestionElement?)
        fun logBackPressed()
        /**
         * Takes whether the user has already gone back in the path; the fragment skips the screen
         * when this returns true.
         */
        fun shouldGoToNextScreen(hasGoneBackInPath: Boolean): Boolean
        fun isGpsEnabled(): Boolean
        fun initialize(startPageLoadTime: DateTime)
    }
}
