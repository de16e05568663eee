/*
 * Provides null-tolerant and API-level-aware readers for Bundle values.
 */
@file:JvmName("BundleExtensionsKt")

package com.norrino.consumer.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Returns defaultResult when the bundle is null or holds no string for key.
 */
fun Bundle?.getStringFromBundle(key: String, defaultResult: String = ""): String {
    var returnString: String? = null
    this?.let {
        returnString = it.getString(key)
    }
    return returnString ?: defaultResult
}

/**
 * API 33 added the typed getParcelable; older versions cast the untyped result, which gives null
 * on a type mismatch.
 */
inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}
