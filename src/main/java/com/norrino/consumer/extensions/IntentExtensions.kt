package com.norrino.consumer.extensions

import android.content.Intent
import android.os.Build
import java.io.Serializable

/*
Starting Android 13, getSerializableExtra(String) is deprecated.
We need to use getSerializableExtra(String key, Class<T> clazz) function used in the extension function instead.
*/
@Suppress("DEPRECATION")
inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(key: String): T? {
    // Reified T supplies the Class that the API 33 overload needs; both branches return null when
    // the extra is missing.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(key, T::class.java)
    } else {
        // A safe cast gives null instead of throwing when the stored value is not a T.
        getSerializableExtra(key) as? T
    }
}
