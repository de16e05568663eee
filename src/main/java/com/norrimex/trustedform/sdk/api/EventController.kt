package com.norrimex.trustedform.sdk.api

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import app.event.TrustedFormEvent
import app.touch.GestureListener
import app.touch.TapGestureDetector
import com.norrimex.trustedform.sdk.api.extensions.allowedViewTypes
import com.norrimex.trustedform.sdk.api.extensions.findAllowedViews
import com.norrimex.trustedform.sdk.api.extensions.findViewAt
import com.norrimex.trustedform.sdk.api.extensions.getCurrentViewGroup
import com.norrimex.trustedform.sdk.api.extensions.name
import com.norrimex.trustedform.sdk.api.extensions.protectedViewTypes
import com.norrimex.trustedform.sdk.api.extensions.sensitiveViews
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

// Event object responsible for performing the actual work when triggered by system touches and gives
// us the hooks for our certificate events.
class EventController {
    // Context containing the activity we're currently looking at
    var activity: Activity? = null

    // Previous collected data of view input if it existed
    internal val storedContent = hashMapOf<String, String>()

    // Internal touch listener to intercept clicks and trigger certificate gen
    private val touchListener = EventTouchListener()

    // Creates the gesture detector we utilize for handling input.
    fun createGestureDetector(context: Context): TapGestureDetector {
        return TapGestureDetector(context, touchListener)
    }

    // Collects all active/visible views and their text into a hashmap and returns it to be tracked
    internal fun collectVisibleViews(): Map<String, String> {
        // An empty map clears nothing in storedContent and produces no events.
        return activity?.getCurrentViewGroup?.findAllowedViews(allowedViewTypes)
            ?: emptyMap()
    }

    internal fun report(event: TrustedFormEvent) {
        TrustedForm.getDefault().postEvent(event)
    }

    /**
     * runBlocking holds the dispatching thread for at least 50 ms. Input changes are reported
     * first, then the tap.
     */
    private fun handleTouch(event: MotionEvent) {
        // Call the interceptor that collects current view state data whenever we touch the screen
        runBlocking { syncStoredContent() }

        // If findViewAt yields null, no tap is reported.
        activity?.getCurrentViewGroup?.findViewAt(event.x.toInt(), event.y.toInt())?.let { clickedView ->
            // Only filter views that are allowed by the configuration
            if (clickedView::class in (allowedViewTypes + protectedViewTypes)) {
                // Protected view types still report taps, but their text is never collected, since
                // only allowedViewTypes feed collectVisibleViews.
                report(TrustedFormEvent.TrustedFormTapEvent(clickedView.name, event.x, event.y))
            }
        }
    }

    internal fun syncStoredContent() = runBlocking {
        // Delay just a moment before reading the views.
        delay(50)
        // Collect the current text of all allowed views
        val views = collectVisibleViews()
        // Ids missing from the new map stay in storedContent and produce no event.
        if (views != storedContent) {
            views.forEach { (id, content) ->
                if (content != storedContent[id]) {
                    // Sensitive views are reported with empty text
                    val value = if (sensitiveViews[id] == true) "" else content
                    report(TrustedFormEvent.TrustedFormInputChangeEvent(id, value))
                    // Stores the real text even for sensitive views, so later comparisons still
                    // catch changes while reports carry an empty string.
                    storedContent[id] = content
                }
            }
        }
    }

    private inner class EventTouchListener: GestureListener {
        override fun onDown(event: MotionEvent): Boolean {
            handleTouch(event)
            return true
        }

        override fun onShowPress(event: MotionEvent) = Unit

        override fun onSingleTapUp(event: MotionEvent) = true

        override fun onScroll(
            event: MotionEvent,
            otherEvent: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }

        override fun onLongPress(event: MotionEvent) =Unit

        override fun onFling(
            event: MotionEvent,
            otherEvent: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            return false
        }

        override fun onTouchRelease(event: MotionEvent) {
            // Refresh the stored view contents when the touch is released
            runBlocking {
                // Syncs without reporting a tap, so text changed during the gesture is reported on
                // release.
                syncStoredContent()
            }
        }
    }

    companion object
}
