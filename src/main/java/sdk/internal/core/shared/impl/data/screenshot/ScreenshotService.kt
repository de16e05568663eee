package sdk.internal.core.shared.impl.data.screenshot

import android.app.Activity

/**
 * Holds the activity being tracked, whose window the screenshots are taken from; null while
 * nothing is tracked.
 */
class ScreenshotService {
    var activity: Activity? = null
}
