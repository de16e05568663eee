package sdk.internal.core.shared.impl

import com.norrimex.trustedform.sdk.R

object ScreenshotConstants {
    /** Colour painted over sensitive fields on a screenshot. */
    val sensitiveFieldColor = R.color.sdk_sensitive_field
}
