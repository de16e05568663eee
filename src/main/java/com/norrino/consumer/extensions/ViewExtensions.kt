/*
 * Extension helpers for Android views and styled text: switching visibility, adjusting padding and
 * margins, capping EditText length, finding the hosting activity, scrolling, inflating layouts and
 * building color, text-appearance and clickable spans. They share no state; visibleIf and goneIf
 * route through visible, invisible and gone. The span helpers either return a new spannable or
 * replace the TextView's text with a copy.
 */
package com.norrino.consumer.extensions

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.text.Annotation
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter

import com.norrino.consumer.R

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

@JvmOverloads
@BindingAdapter("visibleIf")
@Deprecated("Use View.isVisible extension property instead",
    replaceWith = ReplaceWith("isVisible = ", "androidx.core.view.isVisible"))
/**
 * When visible is false, useGone picks between INVISIBLE (keeps its layout space) and GONE; for
 * example visibleIf(false, useGone = false) leaves the view invisible.
 */
fun View.visibleIf(visible: Boolean, useGone: Boolean = true) {
    when{
        visible -> this.visible()
        !useGone -> this.invisible()
        else -> this.gone()
    }
}

fun View.goneIf(gone: Boolean){
    if(gone) this.gone()
    else this.visible()
}

/**
 * Each default reads the current padding, so callers pass only the sides they want to change.
 */
@JvmOverloads
fun View.setSomePadding(
    left: Int = this.paddingLeft,
    top: Int = this.paddingTop,
    right: Int = this.paddingRight,
    bottom: Int = this.paddingBottom
)
{
    setPadding(
        left,
        top,
        right,
        bottom
    )
}

/**
 * Defaults reuse the current margins, and start/end map to the left/right margins. If layoutParams
 * is not MarginLayoutParams, the call does nothing.
 */
fun View.setMargins(
    start: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
    top: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    end: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
    bottom: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        setMargins(
            start,
            top,
            end,
            bottom
        )
        // Changing the margin fields alone does not re-measure the view, so a layout pass is
        // requested.
        requestLayout()
    }
}

fun EditText.setMaxLength(max: Int){
    val maxFilter = InputFilter.LengthFilter(max)
    if (!filters.contains(maxFilter)) {
        this.filters += maxFilter
    }
}

/**
 * Walks the ContextWrapper chain through baseContext until an AppCompatActivity is found. Returns
 * null when the chain ends first.
 */
fun View.getActivity(): AppCompatActivity?{
    var context: Context? = this.context
    while(context is ContextWrapper){
        if(context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Needs at least one child. It scrolls by the gap between the last child's bottom plus padding and
 * the visible bottom edge; with child bottom 1200, padding 20, scrollY 300 and height 600 it
 * scrolls by 320.
 */
fun ScrollView.scrollToBottom() {
    this.smoothScrollBy(
        0,
        (this.getChildAt(this.childCount - 1).bottom + this.paddingBottom) - (this.scrollY + this.height)
    )
}

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun ViewGroup.inflateIntoSelf(
    @LayoutRes resId: Int,
    attachToSelf: Boolean
): View {
    return context.layoutInflater.inflate(resId, this, attachToSelf)
}

/**
 * The text must already be Spanned and carry Annotation spans, or the function returns without
 * change. Only the first annotation whose value matches becomes clickable.
 */
fun TextView.setAnnotatedLinkClickListener(
    annotation: String,
    color: Int? = null,
    font: Typeface? = null,
    listener: () -> Unit
) {
    val spanned = text as? Spanned ?: return

    // Copying keeps the existing spans while the clickable span is added over the same start and
    // end offsets.
    val spannableString = SpannableString(spanned)
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            listener()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color ?: ds.linkColor
            ds.typeface = font ?: ds.typeface
            // Color and font fall back to the paint's link color and current typeface when null.
            ds.isUnderlineText = false
        }
    }

    val spans = spanned.getSpans(0, spanned.length, Annotation::class.java)
    val targetSpan = spans.find { it.value == annotation }

    targetSpan?.let {
        spannableString.setSpan(
            clickableSpan,
            spanned.getSpanStart(it),
            spanned.getSpanEnd(it),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // The text is reassigned even when no annotation matched. LinkMovementMethod is what routes
    // taps to the ClickableSpan.
    text = spannableString
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Dims the view to 40% opacity while disabled and drops its focus.
 */
fun View.disableView(disable: Boolean) {
    this.alpha = if (disable) 0.4F else 1.0F
    this.isEnabled = !disable
    clearFocus()
}

/**
 * The span covers start until end, which defaults to the whole string.
 */
fun String.withForegroundColor(
    @ColorInt color: Int,
    start: Int = 0,
    end: Int = this.length
): SpannableString =
    SpannableString(this).apply {
        setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

fun SpannableString.setColor(
    @ColorInt color: Int
) = this.setSpan(
    ForegroundColorSpan(color),
    0,
    this.length,
    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
)

/**
 * Applies the Body_16_Medium text appearance across the whole string.
 */
fun String.toBold(context: Context) = SpannableStringBuilder(this).apply {
    setSpan(
        TextAppearanceSpan(
            context,
            R.style.Body_16_Medium
        ),
        0,
        length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}
