/*
 * Wraps the text in a SpannableString with one TypefaceSpan over its whole length; existing spans
 * are lost through toString.
 */
@file:JvmName("CharSequenceExtensionFunctions")
@file:JvmMultifileClass

package com.norrino.consumer.extensions

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import com.norrino.consumer.utility.TypefaceSpan

fun CharSequence.decorateWithFont(context: Context, fontResourceId: Int): CharSequence = SpannableString(this.toString()).apply {
    setSpan(TypefaceSpan(context, fontResourceId), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
