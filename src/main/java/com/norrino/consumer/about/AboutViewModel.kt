/*
 * Sends the About screen's page-view and tap events to the injected EventLogger under fixed event
 * names.
 */
package com.norrino.consumer.about

import androidx.lifecycle.ViewModel
import com.norrino.library.logging.EventLogger
import javax.inject.Inject

class AboutViewModel @Inject constructor(private val eventLogger : EventLogger): ViewModel() {

    fun logPageView(){
        eventLogger.onPageView("About Page")
    }

    fun logABTTerms(){
        eventLogger.event( "About Page_Terms & Conditions")
    }

    fun logABTFeedback(){
        eventLogger.event( "About Page_Leave Feedback")
    }


}
