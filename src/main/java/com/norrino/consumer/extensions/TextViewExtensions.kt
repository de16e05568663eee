/*
 * Displays text with styleSpan applied to the first occurrence of argument inside it.
 */
package com.norrino.consumer.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.widget.TextView

fun TextView.setSpannableWithOneArgument(
    text: String,
    argument: String,
    styleSpan: StyleSpan
) {
    val fullText = SpannableString(text)
    // Only the first match is styled: text "a b a" with argument "a" spans indices 0 to 1.
    val startIndex = text.indexOf(argument)
    fullText.setSpan(
        styleSpan,
        startIndex,
        startIndex + argument.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = fullText
}
