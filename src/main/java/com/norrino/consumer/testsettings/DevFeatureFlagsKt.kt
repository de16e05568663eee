/*
 * Reads the project details refactor flag from private shared preferences, and returns false when
 * that key was never stored.
 */
@file:JvmName("DevFeatureFlagsKt")

package com.norrino.consumer.testsettings

import android.content.Context

fun Context.isProjectDetailsRefactorEnabled(): Boolean = getSharedPreferences(
    "AngiWelcomeScreenSharedPreferenceFile", Context.MODE_PRIVATE
).getBoolean(TestSettingsFeatureFlag.PROJECT_DETAILS_REFACTOR.prefsKey, false)
