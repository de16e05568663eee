@file:JvmName("ActivityCreateCountLifecycleCallbackKt")

package com.norrino.consumer.utility

import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity

@VisibleForTesting
internal const val CREATED_COUNT_EXTRA = "CREATED_COUNT_EXTRA"

/**
 * Returns whether the current activity has already been created.
 */
val AppCompatActivity.hasAlreadyBeenCreated: Boolean
    get() = intent.getIntExtra(CREATED_COUNT_EXTRA, 0) > 1
