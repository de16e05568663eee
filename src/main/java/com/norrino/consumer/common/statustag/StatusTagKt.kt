/*
 * Applies a StatusTag to a TextView; a null colour or background leaves the view's current one
 * unchanged.
 */
@file:JvmName("StatusTagKt")

package com.norrino.consumer.common.statustag

import android.widget.TextView

fun TextView.displayStatusTag(statusTag: StatusTag) {
    setText(statusTag.textRes)
    statusTag.textColorRes?.let { setTextColor(resources.getColorStateList(it)) }
    statusTag.backgroundRes?.let(::setBackgroundResource)
}
