/*
 * Registers the MY_PROS feature key with its mock scenario labels, listed in the order Empty,
 * List, then Network Error.
 */
package com.norrino.consumer.testsettings.featuresettings.mypros

import com.norrino.consumer.testsettings.featuresettings.FeatureSpecificTestSettingsConfig

val myProsTestSettingsConfig = FeatureSpecificTestSettingsConfig(
    "MY_PROS",
    listOf(
        MyProsLocalMockScenarios.EMPTY,
        MyProsLocalMockScenarios.LIST,
        MyProsLocalMockScenarios.ERROR,
    )
)
