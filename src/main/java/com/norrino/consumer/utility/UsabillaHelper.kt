package com.norrino.consumer.utility

/**
 * Names of the custom variables the app sets on Usabilla, for its campaigns to target.
 */
object UsabillaHelper {
    const val FP_EXIT_OVERLAY_VIEW_PROS_CUSTOM_VARIABLE = "fp_exit_overlay_view_pros"
}
