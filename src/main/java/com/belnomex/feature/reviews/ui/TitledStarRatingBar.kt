/*
 * Inflates a layout holding a title, a StarRatingBar and a tooltip icon into this
 * ConstraintLayout, then fills the title from XML attributes and makes the icon open a Tooltip
 * only when tooltip text is given. The companion's binding adapters let data binding set, read and
 * observe the rating two-way through app:rating and app:ratingAttrChanged by passing each call on
 * to the inner starRatingBar. app:onRatingChanged attaches a plain change listener to that same
 * bar.
 */
package com.belnomex.feature.reviews.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.belnomex.feature.reviews.R
import com.belnomex.feature.reviews.databinding.ViewTitledStarRatingBinding
import com.belnomex.ui.components.StarRatingBar
import com.belnomex.ui.components.Tooltip

/**
 * A hybrid view that combines a Subtitle, [StarRatingBar] and a tooltip
 *
 * [R.styleable.TitledStarRatingBar_reviewAreaTitle] set the text of the Subtitle
 *
 * If the tooltipText attribute is null, it won't show the tooltip
 *
 * [R.styleable.TitledStarRatingBar_reviewAreaTooltip] set the text of the tooltip
 */
internal class TitledStarRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this view; it is
     * declared above init so it is already set when init reads it.
     */
    private val binding: ViewTitledStarRatingBinding =
        ViewTitledStarRatingBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val attributes =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.TitledStarRatingBar,
            )

        // A missing attribute yields null, which leaves the title empty.
        binding.title.text = attributes.getString(R.styleable.TitledStarRatingBar_reviewAreaTitle)
        val tooltipText = attributes.getString(R.styleable.TitledStarRatingBar_reviewAreaTooltip)
        if (tooltipText != null) {
            // The lifecycle owner is looked up when the icon is clicked, by which time the view is
            // attached to a tree, not during construction.
            binding.tooltip.setOnClickListener {
                Tooltip.show(
                    context,
                    binding.tooltip,
                    tooltipText,
                    lifecycleOwner = findViewTreeLifecycleOwner()
                )
            }
        } else {
            // With no text the icon is GONE, so it takes no space in the layout rather than just
            // being hidden.
            binding.tooltip.visibility = View.GONE
        }

        // Recycled only after both strings are read; the click lambda captures the String, not the
        // TypedArray.
        attributes.recycle()
    }

    @Suppress("UnusedPrivateMember")
    companion object {
        @BindingAdapter("app:rating")
        @JvmStatic
        fun setRating(view: TitledStarRatingBar, rating: Float?) {
            // A null rating is handled however StarRatingBar.setRating handles it.
            StarRatingBar.setRating(view.starRatingBar, rating)
        }

        @InverseBindingAdapter(
            attribute = "app:rating",
            event = "app:ratingAttrChanged"
        )
        /**
         * Data binding calls this after the ratingAttrChanged listener fires, to copy the user's
         * rating back into the bound property.
         */
        @JvmStatic
        fun getRating(view: TitledStarRatingBar): Float = view.starRatingBar.rating

        @BindingAdapter("app:ratingAttrChanged")
        @JvmStatic
        fun setRatingListener(view: TitledStarRatingBar, listener: InverseBindingListener?) {
            // Registering this listener on the inner bar is what lets two-way binding notice
            // changes the user makes.
            StarRatingBar.setRatingListener(view.starRatingBar, listener)
        }

        @BindingAdapter("app:onRatingChanged")
        @JvmStatic
        fun setOnRatingChanged(view: TitledStarRatingBar, listener: RatingBar.OnRatingBarChangeListener) {
            // Goes straight to RatingBar.setOnRatingBarChangeListener, which holds one listener at
            // a time.
            view.starRatingBar.setOnRatingBarChangeListener(listener)
        }
    }
    /**
     * Declared after init, so it is assigned only once init has finished; init does not use it.
     */
    val starRatingBar : StarRatingBar = binding.ratingBar
}
