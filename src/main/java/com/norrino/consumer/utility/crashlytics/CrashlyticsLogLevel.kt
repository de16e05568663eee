/*
 * Log levels, each with the one-letter prefix written before the tag.
 */
package com.norrino.consumer.utility.crashlytics

enum class CrashlyticsLogLevel(val levelString: String) {
    ASSERT("A"),
    DEBUG("D"),
    ERROR("E"),
    INFO("I"),
    WARN("W"),
    VERBOSE("V")
}
