/*
 * Binds a pro profile card row: the name, a star rating with its review count, and a click handler
 * on the card.
 */
package com.norrino.consumer.common.listbottomsheet

import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ItemProProfileItemV2Binding
import com.norrino.consumer.utility.TypefaceSpan

class ProProfileCardV2ViewHolder(
    private val binding: ItemProProfileItemV2Binding
) : ListBottomSheetViewHolder(binding.root) {

    fun bind(item: ListBottomSheetItem.ProProfileCardV2) {
        // With zero reviews, the plain count overload is used. Otherwise the count becomes a
        // localized string in the medium font, shown in gray.
        if (item.numberOfReviews == 0) {
            binding.proRating.setStarRatingAndNumberOfReviews(item.starRating, item.numberOfReviews)
        } else {
            val spannedString =
                SpannableString(binding.root.context.getString(R.string.number_of_reviews, item.numberOfReviews))

            // The span runs from 0 to the string's length. With inclusive-exclusive flags, text
            // inserted at the start takes the font and text appended at the end does not.
            spannedString.setSpan(
                TypefaceSpan(
                    context = binding.root.context,
                    fontResourceId = R.font.national_2_medium
                ),
                0,
                spannedString.length,
                SPAN_INCLUSIVE_EXCLUSIVE
            )

            binding.proRating.setStarRatingAndNumberOfReviews(item.starRating, spannedString, R.color.gray_400)
        }
        binding.proName.text = item.proName
        binding.proProfileCard.setOnClickListener {
            item.onClickListener.invoke()
        }
    }
}
