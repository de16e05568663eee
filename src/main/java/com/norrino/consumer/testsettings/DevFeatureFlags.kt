/*
 * Groups six on/off switches for developer features into one value, with the equality and copy
 * that a data class provides.
 */
package com.norrino.consumer.testsettings

data class DevFeatureFlags(
    val prequalFeatureSwitchActive: Boolean,
    val prequalifiedSwitchActive: Boolean,
    val commAuthPiiFeatureSwitchActive: Boolean,
    val myProjectsRedesignFeatureSwitchActive: Boolean,
    val creditCardUpdateFeatureSwitchActive: Boolean,
    val manageProjectsFeatureSwitchActive: Boolean
)
