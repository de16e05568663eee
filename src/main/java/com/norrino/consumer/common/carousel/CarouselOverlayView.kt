/*
 * Builds a carousel overlay card entirely in its init block, so a different item needs a new view.
 * It inflates the overlay layout and fills the corner tag, header and the two click callbacks from
 * the item. It then appends one inflated row per bullet and, when there is a body, one text block,
 * all into the same bullet container in that order.
 */
package com.norrino.consumer.common.carousel

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView

import com.norrino.consumer.R
import com.norrino.consumer.common.carousel.model.CarouselItemOverlay
import com.norrino.consumer.databinding.ViewCarouselOverlayBinding
import com.norrino.consumer.databinding.ViewCarouselOverlayTextBodyBinding
import com.norrino.consumer.extensions.goneIf

/** Card laying out a [CarouselItemOverlay]: corner tag, header, bullets and an optional body text. */
@SuppressLint("ViewConstructor")
class CarouselOverlayView(
  context: Context,
  item: CarouselItemOverlay,
  onX: () -> Unit,
  onClose: () -> Unit,
) : CardView(context) {
  /**
   * Assigned once in init, before any child view is read through it.
   */
  private val _binding: ViewCarouselOverlayBinding

  init {
    radius = resources.getDimensionPixelSize(R.dimen.card_corner_radius_2020).toFloat()
    // Inflated with this card as parent but not attached, so the root gets layout params from the
    // parent; it is then attached by the addView call below.
    _binding = ViewCarouselOverlayBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_carousel_overlay, this, false))
    addView(_binding.root)
    with(_binding) {
      carouselOverlayCornerTag.text = item.cornerTag
      // The tag is hidden for null, empty or whitespace-only text, so " " shows nothing.
      carouselOverlayCornerTag.goneIf(item.cornerTag.isNullOrBlank())
      carouselOverlayX.setOnClickListener { onX() }
      carouselOverlayHeader.text = item.header
      carouselOverlayHeader.setTextAppearance(item.headerStyle.styleRes)
      // Any value other than these three strings leaves the alignment the header already had from
      // its layout or text appearance.
      when (item.headerAlignment) {
        "start" -> carouselOverlayHeader.textAlignment = TEXT_ALIGNMENT_VIEW_START
        "center" -> carouselOverlayHeader.textAlignment = TEXT_ALIGNMENT_CENTER
        "end" -> carouselOverlayHeader.textAlignment = TEXT_ALIGNMENT_VIEW_END
      }

      val inflater = LayoutInflater.from(context)
      if (item.bullets.isNotEmpty()) {
        // Bullets are added in list order, so on-screen order follows item.bullets.
        item.bullets.forEach { data ->
          val bullet =
            inflater.inflate(
              if (data.imageSize == "small")
                R.layout.view_carousel_overlay_image_small_bullet
              else R.layout.view_carousel_overlay_bullet,
              carouselOverlayBulletContainer,
              false,
            )
          // With no image, the row's image view keeps whatever its layout gives it.
          data.image?.let {
            bullet.findViewById<ImageView>(R.id.carouselOverlayBulletImage).setImageDrawable(AppCompatResources.getDrawable(context, it.drawableRes))
          }
          bullet.findViewById<TextView>(R.id.carouselOverlayBulletTitle).also {
            it.text = data.header
            it.setTextAppearance(data.headerStyle.styleRes)
          }
          bullet.findViewById<TextView>(R.id.carouselOverlayBulletSubtitle).text = data.subheader
          carouselOverlayBulletContainer.addView(bullet, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        }
      }

      // The body block is added after every bullet, so it is always the last child of the
      // container.
      if (item.body != null) {
        val body =
          ViewCarouselOverlayTextBodyBinding.bind(inflater.inflate(R.layout.view_carousel_overlay_text_body, carouselOverlayBulletContainer, false))
        body.carouselOverlayBodyText.text = item.body
        carouselOverlayBulletContainer.addView(body.root, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
      } else {
        // Dividers are set only when there is no body; SHOW_DIVIDER_MIDDLE puts one between each
        // pair of rows but none before the first or after the last.
        carouselOverlayBulletContainer.dividerDrawable = AppCompatResources.getDrawable(context, R.drawable.divider_16dp_empty)
        carouselOverlayBulletContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
      }
      carouselOverlayClose.setOnClickListener { onClose() }
    }
  }
}
