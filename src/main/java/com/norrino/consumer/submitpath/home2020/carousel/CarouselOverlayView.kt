/*
 * Builds a rounded card that shows a CarouselItemOverlay: an optional corner tag, a styled header,
 * one inflated row per bullet and a close button. All content is bound once in the constructor, so
 * a different item needs a new view. Taps on the X image and the close button only call the onX
 * and onClose lambdas the caller passes in.
 */
package com.norrino.consumer.submitpath.home2020.carousel

import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import com.norrino.consumer.R
import com.norrino.consumer.submitpath.home2020.model.CarouselItemOverlay
import com.norrino.consumer.extensions.goneIf
import com.norrino.consumer.utility.view.inflateIntoSelf

class CarouselOverlayView(
        context: Context,
        item: CarouselItemOverlay,
        onX: () -> Unit,
        onClose: () -> Unit
) : CardView(context) {

    init {
        radius = context.resources.getDimensionPixelSize(R.dimen.card_corner_radius_2020).toFloat()
        // This runs before every lookup below, because they all search this card for ids from
        // view_carousel_overlay.
        inflateIntoSelf(R.layout.view_carousel_overlay, true)

        findViewById<TextView>(R.id.carouselOverlayCornerTag).apply {
            text = item.cornerTag
            // goneIf gets true for a null, empty or whitespace-only tag such as " ".
            goneIf(item.cornerTag.isNullOrBlank())
        }

        findViewById<ImageView>(R.id.carouselOverlayX).apply {
            setOnClickListener {
                onX()
            }
        }

        findViewById<TextView>(R.id.carouselOverlayHeader).apply {
            text = item.header
            setTextAppearance(item.headerStyle.styleRes)
        }


        // Bullets are added in list order, and an empty list leaves the container with no rows.
        LayoutInflater.from(context).apply {
            item.bullets.forEach { i ->
                // inflate and append
                inflate(R.layout.view_carousel_overlay_bullet,
                        findViewById(R.id.carouselOverlayBulletContainer),
                        false // not attached
                ).apply {
                    // Inside this apply the new bullet row is the receiver, so these lookups
                    // search that row rather than the card.
                    findViewById<ImageView>(R.id.carouselOverlayBulletImage).apply {
                        setImageDrawable(AppCompatResources.getDrawable(
                                context,
                                i.image.drawableRes
                        ))
                    }
                    findViewById<TextView>(R.id.carouselOverlayBulletTitle).apply {
                        text = i.header
                        setTextAppearance(i.headerStyle.styleRes)
                    }
                    findViewById<TextView>(R.id.carouselOverlayBulletSubtitle).apply {
                        text = i.subheader
                    }
                }.also {
                    // LayoutInflater has no findViewById, so this lookup resolves to the card, and
                    // the row is added to the card's container at full width.
                    findViewById<LinearLayout>(R.id.carouselOverlayBulletContainer).apply {
                        addView(it, LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        ))
                    }
                }
            }
        }

        // SHOW_DIVIDER_MIDDLE draws the divider only between rows. Three bullets give two
        // dividers, and one bullet or none gives no divider.
        findViewById<LinearLayout>(R.id.carouselOverlayBulletContainer).apply {
            dividerDrawable = AppCompatResources.getDrawable(context, R.drawable.divider_24dp_empty)
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }

        findViewById<Button>(R.id.carouselOverlayClose).apply {
            setOnClickListener { onClose() }
        }
    }
}
