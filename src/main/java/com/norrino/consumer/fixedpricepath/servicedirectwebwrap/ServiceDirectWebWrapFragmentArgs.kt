/*
 * Carries the single srOid argument between a Bundle, a SavedStateHandle and a typed object. It
 * uses the same srOid key the ViewModel reads and falls back to 0 whenever the key is absent.
 */
package com.norrino.consumer.fixedpricepath.servicedirectwebwrap

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for ServiceDirectWebWrapFragment
 */
data class ServiceDirectWebWrapFragmentArgs(
    val srOid: Long = 0L
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceDirectWebWrapFragmentArgs {
            bundle.classLoader = ServiceDirectWebWrapFragmentArgs::class.java.classLoader
            // A missing key gives 0, the same default the constructor uses.
            val srOid = if (bundle.containsKey("srOid")) {
                bundle.getLong("srOid")
            } else 0L

            return ServiceDirectWebWrapFragmentArgs(srOid)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ServiceDirectWebWrapFragmentArgs {
            // A key that is present but holds null throws, unlike an absent key, which falls back
            // to 0.
            val srOid = if (savedStateHandle.contains("srOid")) {
                savedStateHandle.get<Long>("srOid") ?: throw IllegalArgumentException(
                    "Argument \"srOid\" of type long does not support null values"
                )
            } else 0L

            return ServiceDirectWebWrapFragmentArgs(srOid)
        }
    }

    /**
     * Always writes the key, so passing the result back through fromBundle returns the same srOid,
     * including 0.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("srOid", this.srOid)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["srOid"] = this.srOid
        return result
    }
}
