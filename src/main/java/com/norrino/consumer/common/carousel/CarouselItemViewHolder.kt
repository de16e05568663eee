/*
 * Binds one CarouselItem to a carousel card: its width, background, left and right images, title,
 * share text and extra text. After that come visibility rules chosen by the item's type, and a
 * click that forwards the item to the listener. Most settings are written on every bind whether or
 * not the item has them, so a reused holder does not keep the previous item's look. The type rules
 * run last, so they override visibility chosen from the item's own fields.
 */
package com.norrino.consumer.common.carousel

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView.ScaleType
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.common.carousel.model.CarouselItem
import com.norrino.consumer.common.carousel.model.CarouselItemImageAlignment
import com.norrino.consumer.databinding.CarouselItemViewHolderBinding
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.home.CarouselTypes

class CarouselItemViewHolder(
    val binding: CarouselItemViewHolderBinding,
    private val listener: CarouselListener,
    private val fullWidth: Boolean
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindTo(item: CarouselItem) {
        // The window's display width is read on every bind and is used only for the card width
        // below.
        val displayMetrics = DisplayMetrics()
        val windowManager = binding.root.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Fixed-width cards take 88% of the display width; for example, 1080 px gives (1080 *
        // 0.88).toInt() = 950 px. Full-width cards keep the layout's width.
        if(!fullWidth)
            binding.carouselItemCard.layoutParams.width = (displayMetrics.widthPixels * 0.88).toInt()

        // Without a colour the card is reset to white, so a reused holder does not keep an earlier
        // item's colour. parseColor throws IllegalArgumentException for strings it cannot read.
        if (item.backgroundColor == null) {
            binding.carouselItemCard.setCardBackgroundColor(
                binding.carouselItemCard.context.getColor(R.color.white)
            )
        } else {
            binding.carouselItemCard.setCardBackgroundColor(Color.parseColor(item.backgroundColor))
        }

        // Both images share one vertical alignment, mapped to the scale type that pins the fitted
        // image to the top, centre or bottom.
        binding.carouselItemImage.scaleType = when(item.imageVerticalAlignment){
            CarouselItemImageAlignment.Top -> ScaleType.FIT_START
            CarouselItemImageAlignment.Middle -> ScaleType.FIT_CENTER
            CarouselItemImageAlignment.Bottom -> ScaleType.FIT_END
        }

        if(item.image == null) {
            binding.carouselItemImage.visibility = ViewGroup.GONE
        }
        else{
            binding.carouselItemImage.visibility = android.view.View.VISIBLE
            binding.carouselItemImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    binding.root.context,
                    item.image.drawableRes
                )
            )
        }

        binding.carouselItemImageRight.scaleType = when(item.imageVerticalAlignment){
            CarouselItemImageAlignment.Top -> ScaleType.FIT_START
            CarouselItemImageAlignment.Middle -> ScaleType.FIT_CENTER
            CarouselItemImageAlignment.Bottom -> ScaleType.FIT_END
        }

        // Clearing the filter when no tint is given removes a tint left by a previously bound
        // item.
        if (item.imageRightTint == null) {
            binding.carouselItemImageRight.setColorFilter(null)
        } else {
            binding.carouselItemImageRight.setColorFilter(Color.parseColor(item.imageRightTint))
        }

        if(item.imageRight == null){
            binding.carouselItemImageRight.visibility = ViewGroup.GONE
        }else{
            binding.carouselItemImageRight.visibility = android.view.View.VISIBLE
            binding.carouselItemImageRight.setImageDrawable(
                AppCompatResources.getDrawable(binding.root.context, item.imageRight.drawableRes)
            )
        }

        binding.carouselItemTitle.apply {
            setTextAppearance(item.headerStyle.styleRes)
            // The appearance is applied before the text and colour so that a given headerColor
            // overrides the style's colour. Headers containing "discount" go through getSpannable.
            text = if (item.header.contains("discount")) getSpannable(item) else item.header
            item.headerColor?.let {
                setTextColor(Color.parseColor(it))
            }
        }

        // The share text shows only when it is non-empty; the type rules below can still override
        // this visibility.
        binding.run {
            carouselItemShare.visibility =
                if (item.share?.isNotEmpty() == true) android.view.View.VISIBLE else android.view.View.GONE
            item.share?.let {
                carouselItemShare.text = it
            }
        }
        item.additionalText?.let {
            binding.run {
                if (it.isNotEmpty()) {
                    carouselItemAdditionalText.visible()
                } else {
                    carouselItemAdditionalText.gone()
                }
                carouselItemAdditionalText.text = it
            }
        }

        // Covers the null case that the let block above skips, so a missing extra line is hidden
        // too.
        if (item.additionalText.isNullOrEmpty()) binding.carouselItemAdditionalText.visibility =
            android.view.View.GONE


        // A holder last bound to a pro-type card gets the layout's title lines and extra-line look
        // back; the pro-type rule below sets its own again.
        binding.carouselItemTitle.maxLines = Int.MAX_VALUE
        binding.carouselItemAdditionalText.setTextAppearance(R.style.Carousel_Additional_Text)

        // The type rules override the field-based visibility above. NAVIGATION shows share even
        // when share is empty, and FINANCING shows the left image even when item.image is null.
        // Only types that match no branch show learn more.
        if (item.type == CarouselTypes.NAVIGATION.value) {
            binding.carouselItemShare.visibility = android.view.View.VISIBLE
            binding.carouselItemLearnMore.visibility = android.view.View.GONE
        } else if (item.type == CarouselTypes.FINANCING.value) {
            binding.carouselItemShare.visibility = android.view.View.GONE
            binding.carouselItemImage.visibility = android.view.View.VISIBLE
            binding.carouselItemLearnMore.visibility = android.view.View.GONE
        } else if (item.type == CarouselTypes.MEMBERSHIP.value || item.type == CarouselTypes.PROMO_CODE.value || item.type == CarouselTypes.MY_PROS.value || item.type == CarouselTypes.HOME_MAINTENANCE_PLANNER.value) {
            binding.carouselItemShare.visibility = android.view.View.GONE
            binding.carouselItemLearnMore.visibility = android.view.View.GONE
        } else if (item.type == CarouselTypes.CAROUSEL_KNOW_PRO_TYPE.value || item.type == CarouselTypes.CAROUSEL_DONT_KNOW_PRO_TYPE.value) {
            binding.carouselItemShare.visibility = android.view.View.GONE
            binding.carouselItemLearnMore.visibility = android.view.View.GONE
            // Pro-type cards turn off title auto-sizing, limit the title to one line and use a
            // green extra-text style.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                binding.carouselItemTitle,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
            )
            binding.carouselItemTitle.maxLines = 1
            binding.carouselItemAdditionalText.setTextAppearance(R.style.H4_Green_Regular)
        } else {
            binding.carouselItemShare.visibility = android.view.View.GONE
            binding.carouselItemLearnMore.visibility = android.view.View.VISIBLE
        }
        // The listener is replaced on each bind, so a tap reports the item this holder currently
        // shows.
        binding.root.setOnClickListener {
            listener.onCarouselItemClicked(item)
        }
    }


    /**
     * Colours the header from character index 11 to the end in bright_green; a 20-character header
     * gets indexes 11 through 19 coloured. setSpan throws IndexOutOfBoundsException when the
     * header is shorter than 11 characters.
     */
    private fun getSpannable(item: CarouselItem): Spannable {
        val spannable: Spannable = SpannableString(item.header)

        val color = binding.root.context.getColor(R.color.bright_green)

        spannable.setSpan(
            ForegroundColorSpan(color),
            11,
            spannable.length,
            0
        )

        return spannable
    }
}
