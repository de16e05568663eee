// Stand-in for the Snowplow Android tracker v2+ (com.snowplowanalytics:snowplow-android-tracker, not served at the
// version with this API): the fluent tracker settings the app sets.
package com.snowplowanalytics.snowplow.configuration

import com.snowplowanalytics.snowplow.tracker.LogLevel

class TrackerConfiguration(val appId: String) {
    val settings = mutableMapOf<String, Boolean>()
    var logLevel: LogLevel = LogLevel.OFF

    /**
     * Switches are only stored in settings by name, acting on nothing here; the Snowplow tracker
     * applies each to its events.
     */
    private fun set(name: String, value: Boolean) = apply { settings[name] = value }
    fun base64encoding(value: Boolean) = set("base64encoding", value)
    fun sessionContext(value: Boolean) = set("sessionContext", value)
    fun platformContext(value: Boolean) = set("platformContext", value)
    fun lifecycleAutotracking(value: Boolean) = set("lifecycleAutotracking", value)
    fun screenViewAutotracking(value: Boolean) = set("screenViewAutotracking", value)
    fun screenContext(value: Boolean) = set("screenContext", value)
    fun applicationContext(value: Boolean) = set("applicationContext", value)
    fun exceptionAutotracking(value: Boolean) = set("exceptionAutotracking", value)
    fun installAutotracking(value: Boolean) = set("installAutotracking", value)
    fun userAnonymisation(value: Boolean) = set("userAnonymisation", value)
    fun deepLinkContext(value: Boolean) = set("deepLinkContext", value)
    fun logLevel(value: LogLevel) = apply { logLevel = value }
}
