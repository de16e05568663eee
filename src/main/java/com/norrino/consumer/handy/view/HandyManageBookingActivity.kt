package com.norrino.consumer.handy.view

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import kotlin.LazyThreadSafetyMode

/**
 * Property delegate to instantiate a [ViewBinding]
 */
fun <T : ViewBinding> ComponentActivity.viewBinding(bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        // Runs once, on first access. NONE skips locking, so access it from one thread only.
        bindingInflater.invoke(layoutInflater)
    }
