/*
 * Helpers for Affirm payment messaging: they pull a dollar amount out of promo text, restyle error
 * text around its colon, pass configuration to the Affirm SDK, and put the Affirm logo into a
 * popup title. The object holds no state, so the calls are independent. Each call either returns a
 * value or writes styled text straight back into the given TextView.
 */
package com.norrino.consumer.utility.affirm

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.updateBounds

import com.affirm.android.Affirm
import com.norrino.consumer.R
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.utility.CustomTypefaceSpan
import com.norrino.consumer.utility.SafeLet

import timber.log.Timber

@Suppress("MagicNumber")
object AffirmUtility {

    /**
     * Key and merchant name that initializeAndUpdate passes to the SDK together.
     */
    data class AffirmConfigurationValues(
        val publicKey: String,
        val merchantName: String
    )

    /**
     * Either part may be null; initializeAndUpdate skips a null part and still applies the other.
     */
    data class AffirmConfiguration(
        val affirmConfig: Affirm.Configuration?,
        val values: AffirmConfigurationValues?
    )

    fun extractLoanAmount(spannableString: SpannableString?): String {

        var loanAmount = ""
        spannableString?.let {
            // Takes the first dollar sign followed by digits and commas, so "Pay $1,250 over time"
            // gives "$1,250" and "$12.50" gives "$12". No match or null input returns the empty
            // string.
            Regex("\\\$[0-9,]+").find(it)?.let { result ->
                loanAmount = result.value
            }
        }

        return loanAmount
    }

    fun setErrorMessageStyle(context: Context, textView: TextView) {

        // toString drops any spans the view already had, so only the two typeface spans set below
        // remain.
        val fullText = textView.text.toString()
        val boldFont = ResourcesCompat.getFont(context, R.font.national_2_bold)
        val regularFont = ResourcesCompat.getFont(context, R.font.national_2_medium)
        val spannable = SpannableStringBuilder(fullText)
        // The part before the first colon is set bold, and the rest from the colon on is set
        // regular. Text without a colon is left unstyled.
        val colonIndex = fullText.indexOf(":")
        if (colonIndex < 0) return
        // For "Error: card declined" the colon is at index 5, so "Error" becomes bold and ": card
        // declined" regular.
        spannable.setSpan(
            CustomTypefaceSpan(boldFont), 0, colonIndex,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            CustomTypefaceSpan(regularFont), colonIndex, fullText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        textView.text = spannable
    }

    fun initializeAndUpdate(configuration: AffirmConfiguration) {

        configuration.affirmConfig?.let {
            Affirm.initialize(it)
        }

        configuration.values?.let { (publicKey, merchantName) ->
            SafeLet.safeLet(publicKey, merchantName) { key, name ->

                try {
                    // A failure here is only logged at debug level and does not reach the caller.
                    Affirm.setPublicKeyAndMerchantName(key, name)
                } catch (e: Exception) {
                    Timber.d(e.toString())
                }
            }
        }
    }

    fun replaceImagePlaceholderWithAffirmLogo(popupHeaderTextView: TextView?, context: Context) {
        SafeLet.safeLet(
            popupHeaderTextView,
            ContextCompat.getDrawable(context, R.drawable.ic_affirm)
        ) { popupHeaderText, affirmLogoDrawable ->
            val popupHeaderSpannable =
                SpannableString(context.resources.getString(R.string.affirm_overlay_title))
            // The logo is 2dp shorter than a line of header text. Its width is multiplied before
            // the integer division, so with height 54, 38.dp = 114 and 16.dp = 48 the width is
            // 128.
            val imageHeight = popupHeaderText.lineHeight - 2.dp
            // Keep the logo's 38:16 aspect ratio
            val imageWidth = 38.dp * imageHeight / 16.dp
            affirmLogoDrawable.updateBounds(
                0,
                0,
                imageWidth,
                imageHeight
            )
            // Baseline alignment puts the logo's bottom on the text baseline. The span below
            // covers the last 19 characters, so the title string must be at least that long or
            // setSpan throws.
            val affirmImageSpan = ImageSpan(affirmLogoDrawable, ImageSpan.ALIGN_BASELINE)
            // The logo replaces the placeholder text at the end of the title
            popupHeaderSpannable.setSpan(
                affirmImageSpan,
                popupHeaderSpannable.length - 19,
                popupHeaderSpannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            popupHeaderText.text = popupHeaderSpannable
        }
    }
}
