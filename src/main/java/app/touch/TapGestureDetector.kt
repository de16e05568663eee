/*
 * Extends GestureDetector so that each ACTION_UP first reaches the listener's onTouchRelease, then
 * goes through normal gesture handling; a null event skips the hook.
 */
package app.touch

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent

class TapGestureDetector(context: Context, private val listener: GestureListener): GestureDetector(context, listener) {
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            listener.onTouchRelease(event)
        }
        return super.onTouchEvent(event)
    }
}
