/*
 * Shows one reschedule option as a vertical, clickable pair of text views; bind() sets the title
 * and turns the option's spans into one styled body string.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.norrino.consumer.projectsredesign.viewmodel.SubSpanType

/**
 * One tappable reschedule option: its title in bold and, below it, its body (coloured or bold
 * where its spans say so).
 */
class RescheduleWithProLineItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Keeps the view's current font family and only makes it bold.
     */
    private val title = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
    private val body = TextView(context)

    init {
        orientation = VERTICAL
        isClickable = true
        addView(title)
        addView(body)
    }

    fun bind(item: RescheduleWith) {
        title.text = item.title
        body.text = SpannableStringBuilder().apply {
            // Each span covers only the text it appended, from the length before the append to the
            // length after; exclusive bounds keep it from growing onto later text.
            item.body.forEach { span ->
                val start = length
                append(span.text)
                when (span.type) {
                    SubSpanType.BOLD -> setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // A COLOR span without a colour is left unstyled.
                    SubSpanType.COLOR -> span.color?.let {
                        setSpan(ForegroundColorSpan(it), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    else -> Unit
                }
            }
        }
        // Hidden only for an empty list; spans with empty text still leave it visible.
        body.isVisible = item.body.isNotEmpty()
    }
}
