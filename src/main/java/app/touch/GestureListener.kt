package app.touch

import android.view.GestureDetector
import android.view.MotionEvent

/** Gesture callbacks plus the release of a touch, which [TapGestureDetector] reports first. */
interface GestureListener : GestureDetector.OnGestureListener {
    fun onTouchRelease(event: MotionEvent)
}
