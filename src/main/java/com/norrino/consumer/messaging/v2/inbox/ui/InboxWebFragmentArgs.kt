/*
 * Holds the inbox web screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Both directions use the same three keys. Each reader falls back to the
 * constructor default when a key is absent, so a round trip keeps the values.
 */
package com.norrino.consumer.messaging.v2.inbox.ui

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

/**
 * The FROMCOMM property is stored under the key "FROM_COMM", not under its property name.
 */
data class InboxWebFragmentArgs(
    val spId: String? = "",
    val FROMCOMM: Boolean = false,
    val inboxArgsDeepLink: String? = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("spId", this.spId)
        __result.putBoolean("FROM_COMM", this.FROMCOMM)
        __result.putString("inboxArgsDeepLink", this.inboxArgsDeepLink)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["spId"] = this.spId
        __result["FROM_COMM"] = this.FROMCOMM
        __result["inboxArgsDeepLink"] = this.inboxArgsDeepLink
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InboxWebFragmentArgs {
            bundle.classLoader = InboxWebFragmentArgs::class.java.classLoader
            val __spId : String?
            if (bundle.containsKey("spId")) {
                // A key that is present with a null value gives null here, so spId can be null
                // even though its default is an empty string.
                __spId = bundle.getString("spId")
            } else {
                __spId = ""
            }
            val __FROM_COMM : Boolean
            if (bundle.containsKey("FROM_COMM")) {
                // getBoolean reads a present key without a null check, and Bundle returns false
                // when the stored value is not a boolean.
                __FROM_COMM = bundle.getBoolean("FROM_COMM")
            } else {
                __FROM_COMM = false
            }
            val __inboxArgsDeepLink : String?
            if (bundle.containsKey("inboxArgsDeepLink")) {
                __inboxArgsDeepLink = bundle.getString("inboxArgsDeepLink")
            } else {
                __inboxArgsDeepLink = ""
            }
            return InboxWebFragmentArgs(__spId, __FROM_COMM, __inboxArgsDeepLink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InboxWebFragmentArgs {
            val __spId : String?
            if (savedStateHandle.contains("spId")) {
                __spId = savedStateHandle["spId"]
            } else {
                __spId = ""
            }
            // This is nullable because the handle can hold null under a present key. Unlike the
            // bundle path, a null here is rejected with IllegalArgumentException rather than read
            // as false.
            val __FROM_COMM : Boolean?
            if (savedStateHandle.contains("FROM_COMM")) {
                __FROM_COMM = savedStateHandle["FROM_COMM"]
                if (__FROM_COMM == null) {
                    throw IllegalArgumentException("Argument \"FROM_COMM\" of type boolean does not support null values")
                }
            } else {
                __FROM_COMM = false
            }
            val __inboxArgsDeepLink : String?
            if (savedStateHandle.contains("inboxArgsDeepLink")) {
                __inboxArgsDeepLink = savedStateHandle["inboxArgsDeepLink"]
            } else {
                __inboxArgsDeepLink = ""
            }
            return InboxWebFragmentArgs(__spId, __FROM_COMM, __inboxArgsDeepLink)
        }
    }
}
