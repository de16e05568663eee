/*
 * Builds the page where the reviewer enters the service date and its cost. A text watcher on the
 * cost field rewrites each edit as currency, reading the typed digits as cents, and reports the
 * amount through onCostChanged. A date picker capped at the current moment reports the chosen
 * LocalDate through onDateChanged.
 */
package com.norrino.consumer.ratingandreview.view.adburnpro

import android.content.Context
import android.text.Editable
import android.text.TextWatcher

import com.norrino.consumer.databinding.ViewAdburnWriteReviewDateCostOfServicePageBinding
import com.norrino.consumer.extensions.layoutInflater
import com.norrino.consumer.ratingandreview.view.pages.BaseWriteReviewPageView
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels

import java.text.DecimalFormat
import java.text.NumberFormat

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate

class AdBurnReviewDateAndCostOfServicePage(
    context: Context,
    page: AdBurnProWriteReviewModels.AdBurnProReviewPages.DateAndCostOfService,
    binding: ViewAdburnWriteReviewDateCostOfServicePageBinding = ViewAdburnWriteReviewDateCostOfServicePageBinding.inflate(context.layoutInflater)
) : BaseWriteReviewPageView(context, binding) {

    init {
        val loadPrice = binding.adburnWriteReviewServiceCostEditText
        val datePickerSpinner = binding.adburnWriteReviewDatePickerSpinner

        // Strips the currency symbol and separators, reads the digits as cents and shows them formatted as currency.
        loadPrice?.addTextChangedListener(object : TextWatcher {
            // Holds the last text this watcher wrote, so that its own setText is not reformatted a
            // second time.
            var current = ""
            override fun afterTextChanged(s: Editable?) {
                if (s.toString() != current) {
                    // The watcher is removed before setText and added back afterwards, because
                    // otherwise rewriting the text would run afterTextChanged again from inside
                    // itself.
                    binding.adburnWriteReviewServiceCostEditText.removeTextChangedListener(this)
                    // Character class that matches the locale's currency symbol, commas, dots,
                    // whitespace, no-break spaces and narrow no-break spaces. If there is no
                    // currency, the symbol part is left empty.
                    val re = "[${NumberFormat.getCurrencyInstance().currency?.symbol ?: ""},.\\s\\u00A0\\u202F]"
                    val cleanString = s.toString().replace(re.toRegex(), "")

                    // If the cleaned text is empty or still not a number, the value stays 0.0.
                    var parsed = 0.0
                    try {
                        parsed = cleanString.toDouble()
                    } catch (e: NumberFormatException) {
                    }

                    val df = DecimalFormat("#.##")
                    parsed = df.format(parsed).toDouble()
                    // Example: typing 1, 2, 3, 4 cleans to 1234.0, which shows as $12.34 in a US
                    // locale. Clearing the field gives 0.0 and an empty string, so no currency
                    // symbol is left behind.
                    current = if (parsed != 0.0) {
                        NumberFormat.getCurrencyInstance().format(parsed / 100)
                    } else {
                        ""
                    }

                    loadPrice.setText(current)
                    // Keeps the cursor at the end, so each new digit shifts the amount left by one
                    // cent.
                    loadPrice.setSelection(current.length)
                    loadPrice.addTextChangedListener(this)

                    // Reports whole currency units, such as 12.34 for the input above, and 0.0
                    // when the field is cleared.
                    page.onCostChanged(parsed / 100)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Stops the picker from offering dates after today.
        datePickerSpinner.maxDate = Instant.now().toEpochMilli()

        LocalDate.now().also {
            // DatePicker months are zero-based, which is why one is subtracted here and added back
            // in the callback. The picker opens on today, but the model hears nothing until the
            // user changes the date.
            datePickerSpinner.init(it.year, it.monthValue - 1, it.dayOfMonth) { _, year, month, day ->
                page.onDateChanged(LocalDate.of(year, month + 1, day))
            }
        }
    }
}
