/*
 * Vertical layout that inflates one seasonal reminder page and exposes setters for its image,
 * title and body. Construction inflates the binding and turns on layout animations for the root
 * container, and later calls change text, visibility and image on the bound views. Images pass
 * through a rounding step before display. enableComingSoon switches the page to a centered body
 * and shows a placeholder image container instead of the image.
 */
package com.norrino.consumer.seasonalreminders

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import com.norrino.consumer.R
import com.norrino.consumer.databinding.SeasonalReminderPageBinding
import com.norrino.library.utils.StringUtils
import com.norrino.library.utils.UiUtility

class SeasonalReminderPageView : LinearLayout {

    constructor(context: Context?) : super(context) {
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    lateinit var binding: SeasonalReminderPageBinding

    private fun initialize() {
        orientation = VERTICAL
        binding = SeasonalReminderPageBinding.inflate(LayoutInflater.from(context), this, true)
        // The layout must give R.id.root as a FrameLayout that has a LayoutTransition, or the cast
        // or the calls below fail.
        val root = findViewById<View>(R.id.root) as FrameLayout
        root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        root.layoutTransition.enableTransitionType(LayoutTransition.APPEARING)
        root.layoutTransition.enableTransitionType(LayoutTransition.CHANGE_APPEARING)
    }

    fun setImageDrawable(drawable: Drawable) {
        makeImageViewRounded(binding.imageView, drawable)
    }

    fun setContentTitleText(titleText: String?) {
        // When StringUtils.isEmpty accepts the title, it is hidden with GONE so it leaves no
        // space.
        if (StringUtils.isEmpty(titleText)) {
            binding.tvContentTitle.visibility = View.GONE
        } else {
            binding.tvContentTitle.visibility = View.VISIBLE
            binding.tvContentTitle.text = titleText
        }
    }

    fun setContentBodyText(bodyText: CharSequence?) {
        binding.tvContentBody.text = bodyText
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    fun setBodyTextVisibility(visibility: Int) {
        binding.tvContentBody.visibility = visibility
    }

    fun enableComingSoon() {
        binding.tvContentBody.textAlignment = TEXT_ALIGNMENT_CENTER
        binding.tvContentBody.gravity = Gravity.CENTER
        binding.imageView.visibility = View.GONE
        binding.comingSoonImageContainer.visibility = View.VISIBLE
    }

    fun scrollToTop() {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    /* Basically creates a rounded bitmap out of this image view
     */
    private fun makeImageViewRounded(imageView: ImageView?, image: Drawable) {

        // toBitmap renders at the drawable's intrinsic size, so a drawable without one cannot be
        // converted.
        val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, image.toBitmap())

        val roundnessRadiusPx = UiUtility.dpToPx(IMAGE_VIEW_CORNER_RADIUS_DP).toFloat()

        // Only the corners are rounded, using the dp constant converted to pixels.
        circularBitmapDrawable.cornerRadius = roundnessRadiusPx
        imageView!!.setImageDrawable(circularBitmapDrawable)

    }

    companion object {
        /**
         * Corner radius in dp, converted by UiUtility.dpToPx before use.
         */
        private const val IMAGE_VIEW_CORNER_RADIUS_DP = 4
    }
}
