/*
 * Contract for launching consumer test settings, plus shared constants and a mutable month
 * override that is null by default.
 */
package com.norrino.consumer.testsettings

interface ConsumerTestSettingsLauncher {
    fun launch()

    companion object {
        const val MORE_PROS_URL = "match.homepros.example"
        const val MORE_PROS_IDENTIFIER = "more_pros"
        var SEASONAL_REMINDER_MONTH_OVERRIDE: Int? = null
    }
}
