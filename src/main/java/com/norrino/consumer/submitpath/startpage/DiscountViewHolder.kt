/*
 * Shows a savings headline for the start page. The discount value is formatted into its own
 * string, then placed inside a title string. The discount part of that title is coloured with the
 * success colour. The bound item is not read; the text depends only on the discount given at
 * construction.
 */
package com.norrino.consumer.submitpath.startpage

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.res.ResourcesCompat

import com.norrino.consumer.R
import com.norrino.consumer.databinding.ViewStartDiscountBinding
import com.norrino.consumer.submitpath.startpage.model.StartPageSuperCategory

class DiscountViewHolder(
	private val binding: ViewStartDiscountBinding,
	val discount: Int?
) :
	StartViewHolder<StartPageSuperCategory>(binding.root) {

	private val discountTextView = binding.startViewHeadline

	override fun bind(item: StartPageSuperCategory) {

		// Built separately so its exact text can be searched for inside the full title below.
		val discountText = itemView.context.getString(
			R.string.start_category_save_discount,
			discount
		)

		val savingsText = itemView.context.getString(
			R.string.start_category_save_title,
			discountText
		)

		val spannableSavingsText = SpannableString(savingsText)
		// indexOf picks the first match, so if the title template repeats that text, only the
		// first copy is coloured.
		val startIndex = spannableSavingsText.toString().indexOf(discountText)
		val endIndex = startIndex + discountText.length

		spannableSavingsText.setSpan(
			ForegroundColorSpan(
				ResourcesCompat.getColor(
					itemView.context.resources,
					R.color.success,
					null
				)
			),
			startIndex,
			endIndex,
			Spannable.SPAN_INCLUSIVE_EXCLUSIVE
		)

		discountTextView.text = spannableSavingsText
	}
}
