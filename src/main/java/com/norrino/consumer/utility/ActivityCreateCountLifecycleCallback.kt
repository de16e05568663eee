/*
 * Counts each activity's creations in an integer extra on its own intent. A missing extra counts
 * as zero, so the first creation stores 1 and a recreation stores 2.
 */
package com.norrino.consumer.utility

import android.app.Activity
import android.os.Bundle
import com.norrino.consumer.utility.DefaultActivityLifecycleCallbacks

class ActivityCreateCountLifecycleCallback : DefaultActivityLifecycleCallbacks() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val count = activity.intent.getIntExtra(CREATED_COUNT_EXTRA, 0)
        activity.intent.putExtra(CREATED_COUNT_EXTRA, count + 1)
    }
}
