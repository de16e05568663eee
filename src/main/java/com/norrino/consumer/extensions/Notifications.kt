/*
 * True only when the Intent holds a non-empty string under NOTIFICATION_TYPE_EXTRA.
 */
package com.norrino.consumer.extensions

import android.content.Intent
import android.text.TextUtils

fun Intent.isFromNotification(): Boolean {
        return this.hasExtra("NOTIFICATION_TYPE_EXTRA") &&
                !TextUtils.isEmpty(this.getStringExtra("NOTIFICATION_TYPE_EXTRA"))
    }
