/*
 * Lists the feature areas that have their own test settings, pairing a display label with a
 * settings config for each; it holds one entry.
 */
package com.norrino.consumer.testsettings

import com.norrino.consumer.testsettings.featuresettings.FeatureSpecificTestSettingsConfig
import com.norrino.consumer.testsettings.featuresettings.mypros.myProsTestSettingsConfig

enum class FeatureSpecificTestSettings(
    val label: String,
    val config: FeatureSpecificTestSettingsConfig
) {
    MY_PROS(
        label = "My Pros",
        config = myProsTestSettingsConfig
    )
}
