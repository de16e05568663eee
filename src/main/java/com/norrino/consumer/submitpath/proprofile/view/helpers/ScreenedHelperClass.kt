/*
 * Fills a profile's screened-status cell with a header, a badge and body text whose trailing link
 * runs a callback. bindScreenedLayout picks either the corporate or the screened strings and
 * badge. It then makes the body text clickable from its first "View" to the end. The view fields
 * are looked up again on every bind call, so each call works on the layout it is given.
 */
package com.norrino.consumer.submitpath.proprofile.view.helpers

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norrino.consumer.R
import com.norrino.consumer.controls.HaTextView

class ScreenedHelperClass {

    // Sets the text and icon for the screened and corporate layouts
    // Views
    private lateinit var screenedCellHeader: TextView
    private lateinit var screenedText: HaTextView
    private lateinit var screenedHeader: HaTextView
    private lateinit var screenedIcon: ImageView

    fun bindScreenedLayout (corporate: Boolean, view: ConstraintLayout, screenedCallback: () -> Unit) {
        screenedCellHeader = view.findViewById(R.id.screened_cell_header)
        screenedText = view.findViewById(R.id.screened_text)
        screenedHeader = view.findViewById(R.id.screened_cell_header)
        screenedIcon = view.findViewById(R.id.screened_approved_icon)

        val spannableString: SpannableStringBuilder
        val clickablePart: Int
        if (corporate) {
            spannableString = SpannableStringBuilder(view.context.getString(R.string.service_provider_not_screened))
            screenedIcon.setImageDrawable(view.context.getDrawable(R.drawable.corporate_account_badge))
            // Both body strings must contain "View". Otherwise indexOf returns -1, which setSpan
            // does not accept as a span start.
            clickablePart = spannableString.toString().indexOf("View")
            screenedHeader.text = view.context.getString(R.string.service_provider_corporate_title)
        }
        else {
            spannableString = SpannableStringBuilder(view.context.getString(R.string.service_provider_screened))
            screenedIcon.setImageDrawable(view.context.getDrawable(R.drawable.screened_and_approved_badge))
            clickablePart = spannableString.toString().indexOf("View")
            screenedHeader.text = view.context.getString(R.string.service_provider_screened_title)
        }

        screenedHeader.visibility = View.VISIBLE
        val clickableSpan: ClickableSpan = object : ClickableSpan() {

            override fun onClick( widget: View) {
                screenedCallback()
            }

            // Colors the link bright blue and turns off the usual link underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(view.context, R.color.bright_blue)
                ds.isUnderlineText = false
            }
        }
        // Because the span is INCLUSIVE_INCLUSIVE, text inserted at either edge of the span
        // becomes part of the link.
        spannableString.setSpan(clickableSpan, clickablePart, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        screenedText.text = spannableString
        // Without LinkMovementMethod, the TextView does not pass touches to the ClickableSpan, so
        // onClick never runs.
        screenedText.movementMethod = LinkMovementMethod.getInstance()
    }

}
