/*
 * Sets a click listener that drops any click within debounceTime of the last accepted one.
 */
package com.norrino.consumer.common

import android.os.SystemClock
import android.view.View

class ClickWithDebounce {
    companion object {
        fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
            this.setOnClickListener(object : View.OnClickListener{
                private var lastClickTime: Long = 0

                override fun onClick(v: View) {
                    // With 600 ms, if the previous accepted click finished at 1000, a click at
                    // 1400 is dropped and one at 1700 runs. The timestamp is taken after action
                    // returns.
                    if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
                    else action()

                    lastClickTime = SystemClock.elapsedRealtime()
                }

            })
        }
    }
}
