package com.norrino.consumer.projectsredesign.view

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.norrino.consumer.projectsredesign.viewmodel.SubSpan
import com.norrino.consumer.projectsredesign.viewmodel.SubSpanType

/**
 * Each SubSpan becomes its own styled segment; the segments are then joined with single spaces.
 */
fun List<SubSpan>.toSpannableString(onSubSpanClicked: (subSpan: SubSpan) -> Unit): SpannableStringBuilder {
    val spanBuilder = SpannableStringBuilder("")
    val subNodes = this.map { subSpan ->
        SpannableStringBuilder(subSpan.text).apply {
            when (subSpan.type) {
                SubSpanType.LINK, SubSpanType.LINK_UNDERLINED -> {
                    setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) = onSubSpanClicked(subSpan)
                        override fun updateDrawState(ds: TextPaint) {
                            // The super call applies the default link colour and underline, and
                            // the next line then overrides the underline.
                            super.updateDrawState(ds)
                            // Only LINK_UNDERLINED keeps the underline; plain LINK turns it off.
                            ds.isUnderlineText = subSpan.type == SubSpanType.LINK_UNDERLINED
                        }
                    }, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                SubSpanType.BOLD -> {
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                SubSpanType.COLOR -> {
                    // A missing colour falls back to black.
                    setSpan(
                        ForegroundColorSpan(subSpan.color ?: Color.BLACK),
                        0,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                else -> {
                }
            }

        }
    }

    // A space separates parts unless the previous part consisted only of line breaks
    var isTextStartWithNewLine = false
    subNodes.forEach {
        if (spanBuilder.isNotEmpty() && !isTextStartWithNewLine) {
            spanBuilder.append(" ")
        }
        // ["Hi", "\n", "there"] gives "Hi \nthere". An empty part also counts as all line breaks,
        // so it suppresses the next space.
        isTextStartWithNewLine = it.all { s -> s == '\n' }
        spanBuilder.append(it)
    }
    return spanBuilder
}
