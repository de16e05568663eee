/*
 * Binds one carousel card's data into a reused RecyclerView row. The card is sized from the screen
 * width and colored, then its left and right images are placed and tinted. The header gets a text
 * style, and part of it turns green when it contains "discount". Share and extra-text views are
 * shown or hidden from the item. The type-based block runs last, so its visibility choices
 * override the earlier ones, and each click goes to the delegate.
 */
package com.norrino.consumer.home.carousel

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.common.carousel.model.CarouselItemImageAlignment
import com.norrino.consumer.databinding.CarouselItemViewHolderBinding
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.inflateIntoSelf
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.home.AdapterItem
import com.norrino.consumer.home.CarouselTypes

class CarouselItemViewHolder(
    parent: ViewGroup,
    val viewModelDelegate: CarouselModelDelegateInterface
) : RecyclerView.ViewHolder(parent.inflateIntoSelf(R.layout.carousel_item_view_holder, false)) {
    /**
     * Bound once per holder from the inflated itemView; every bindTo call reuses it.
     */
    val binding = CarouselItemViewHolderBinding.bind(itemView)

    fun bindTo(item: AdapterItem.CarouselItem) {
        val displayMetrics = DisplayMetrics()
        val windowManager = binding.root.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Reads the display size through WindowManager's defaultDisplay to get widthPixels for the
        // card width below.
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Cards that aren't full width take 88% of the screen width
        if (item.fullWidth != true) {
            // A null fullWidth also takes this branch. For example, 1080 px * 0.88 = 950.4, which
            // toInt truncates to 950.
            binding.carouselItemCard.layoutParams.width = (displayMetrics.widthPixels * 0.88).toInt()
        } else {
            // Restoring MATCH_PARENT keeps a recycled holder from keeping a width set for an
            // earlier item.
            binding.carouselItemCard.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        binding.carouselItemCard.apply {
            val backgroundColor = item.backgroundColor
            when (backgroundColor == null) {
                true -> setCardBackgroundColor(binding.root.context.getColor(R.color.white))
                // Color.parseColor throws IllegalArgumentException for a string it can't parse, so
                // the bind fails on such input.
                false -> setCardBackgroundColor(Color.parseColor(backgroundColor))
            }
        }

        binding.carouselItemImage.apply {
            // Both images share one vertical alignment: Top, Middle and Bottom map to FIT_START,
            // FIT_CENTER and FIT_END.
            scaleType = when (item.imageVerticalAlignment) {
                CarouselItemImageAlignment.Top -> ImageView.ScaleType.FIT_START
                CarouselItemImageAlignment.Middle -> ImageView.ScaleType.FIT_CENTER
                CarouselItemImageAlignment.Bottom -> ImageView.ScaleType.FIT_END
            }

            val image = item.image
            if (image == null) {
                binding.carouselItemImage.visibility = View.GONE
            } else {
                binding.carouselItemImage.visibility = View.VISIBLE
                setImageDrawable(
                    AppCompatResources.getDrawable(
                        binding.root.context, image.drawableRes
                    )
                )
            }
        }

        binding.carouselItemImageRight.apply {
            scaleType = when (item.imageVerticalAlignment) {
                CarouselItemImageAlignment.Top -> ImageView.ScaleType.FIT_START
                CarouselItemImageAlignment.Middle -> ImageView.ScaleType.FIT_CENTER
                CarouselItemImageAlignment.Bottom -> ImageView.ScaleType.FIT_END
            }
            val tint = item.imageRightTint
            if (tint == null) {
                // Clearing the filter stops a tint from an earlier item from staying on a recycled
                // holder.
                setColorFilter(null)
            } else {
                setColorFilter(Color.parseColor(tint))
            }

            val imageRight = item.imageRight
            if (imageRight == null) {
                binding.carouselItemImageRight.visibility = View.GONE
            } else {
                binding.carouselItemImageRight.visibility = View.VISIBLE
                setImageDrawable(
                    AppCompatResources.getDrawable(
                        binding.root.context, imageRight.drawableRes
                    )
                )
            }
        }

        binding.carouselItemTitle.apply {
            // Applied before setTextColor, so a non-null headerColor overrides the style's color;
            // with a null headerColor the style decides.
            setTextAppearance(item.headerStyle.styleRes)

            // The match is case-sensitive, so "Discount" stays plain text.
            val headerText = if (item.header.contains("discount")) {
                getSpannable(item)
            } else {
                item.header
            }
            text = headerText

            val headerColor = item.headerColor
            if (headerColor != null) {
                setTextColor(Color.parseColor(headerColor))
            }
        }

        binding.carouselItemShare.apply {

            val share = item.share
            // Shown only for non-empty text; a null share hides the view but leaves its old text
            // in place.
            val visibility = if (share != null && share.isEmpty() == false) {
                View.VISIBLE
            } else {
                View.GONE
            }

            setVisibility(visibility)

            if (share != null) {
                binding.carouselItemShare.text = share
            }
        }

        val additionalText = item.additionalText
        // Non-empty text is shown and empty text hidden; the text is written whenever it is
        // non-null.
        if (additionalText != null) {
            if (additionalText.isEmpty()) {
                binding.carouselItemAdditionalText.gone()
            } else {
                binding.carouselItemAdditionalText.visible()
            }
            binding.carouselItemAdditionalText.text = additionalText
        }

        // Covers the null case, which the block above skips.
        if (additionalText == null || additionalText.isEmpty() == true) {
            binding.carouselItemAdditionalText.visibility = View.GONE
        }

        // A holder last bound to a pro-type card gets the layout's title lines and extra-line look
        // back; the pro-type rule below sets its own again.
        binding.carouselItemTitle.maxLines = Int.MAX_VALUE
        binding.carouselItemAdditionalText.setTextAppearance(R.style.Carousel_Additional_Text)

        // Runs after the earlier visibility settings, so it wins. NAVIGATION shows share even when
        // the share text is empty, and FINANCING shows the left image even when item.image is
        // null.
        when (item.type) {
            CarouselTypes.NAVIGATION.value -> {
                binding.carouselItemShare.visibility = View.VISIBLE
                binding.carouselItemLearnMore.visibility = View.GONE
            }
            CarouselTypes.FINANCING.value -> {
                binding.carouselItemShare.visibility = View.GONE
                binding.carouselItemImage.visibility = View.VISIBLE
                binding.carouselItemLearnMore.visibility = View.GONE
            }
            CarouselTypes.MEMBERSHIP.value, CarouselTypes.PROMO_CODE.value, CarouselTypes.MY_PROS.value, CarouselTypes.HOME_MAINTENANCE_PLANNER.value -> {
                binding.carouselItemShare.visibility = View.GONE
                binding.carouselItemLearnMore.visibility = View.GONE
            }
            CarouselTypes.CAROUSEL_KNOW_PRO_TYPE.value,
            CarouselTypes.CAROUSEL_DONT_KNOW_PRO_TYPE.value -> {
                binding.carouselItemShare.visibility = View.GONE
                binding.carouselItemLearnMore.visibility = View.GONE
                // Auto-sizing is turned off so the one-line limit below holds the title's text
                // size fixed.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(binding.carouselItemTitle, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                binding.carouselItemTitle.setMaxLines(1)
                binding.carouselItemAdditionalText.setTextAppearance(R.style.H4_Green_Regular)
            }
            else -> {
                binding.carouselItemShare.visibility = View.GONE
                binding.carouselItemLearnMore.visibility = View.VISIBLE
            }
        }

        // layoutPosition is read when the click happens, so it reflects the row's place at that
        // moment, not at bind time.
        binding.root.setOnClickListener { viewModelDelegate.onCarouselItemClicked(item, layoutPosition) }
    }

    // Colors the header green from offset 11 to the end
    private fun getSpannable(item: AdapterItem.CarouselItem): Spannable {
        val spannable: Spannable = SpannableString(item.header)
        val green = binding.root.context.getColor(R.color.bright_green)
        // A header of 11 characters or fewer is returned unstyled. For example, in "Spring sale
        // discount", offsets 0–10 are "Spring sale" and the span covers " discount".
        if (spannable.length > 11) {
            spannable.setSpan(ForegroundColorSpan(green), 11, spannable.length, 0)
        }
        return spannable
    }
}
