/*
 * Wraps a platform RatingBar inflated from one of three size layouts and exposes its rating, step
 * size and indicator flag, plus data-binding adapters for two-way binding of app:rating. The init
 * block reads the styled attributes once, picks the layout from the starSize attribute, and copies
 * the initial values onto the inner bar before recycling the attributes. Each property setter
 * forwards to that inner bar and invalidates it. For two-way binding, setRating pushes values in,
 * getRating reads them out, and setRatingListener makes any rating change notify the binding.
 */
package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RatingBar
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.belnomex.ui.R
import com.belnomex.ui.databinding.AngiStarRatingBarLargeLayoutBinding
import com.belnomex.ui.databinding.AngiStarRatingBarMediumLayoutBinding
import com.belnomex.ui.databinding.AngiStarRatingBarSmallLayoutBinding

class StarRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init from whichever size binding was inflated; all the public properties
     * and the listener setter delegate to it.
     */
    private var ratingBar: RatingBar

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StarRatingBar)
        val inflater = LayoutInflater.from(context)
        // An unset attribute falls back to Medium's ordinal, and an out-of-range integer also ends
        // up as Medium through fromOrdinal, e.g. 7 gives Medium.
        val starSize =
            StarSize.fromOrdinal(
                a.getInt(
                    R.styleable.StarRatingBar_starSize,
                    StarSize.Medium.ordinal,
                ),
            )
        // Each binding inflates with attachToParent true, so the chosen layout becomes a child of
        // this LinearLayoutCompat.
        ratingBar =
            when (starSize) {
                StarSize.Small ->
                    AngiStarRatingBarSmallLayoutBinding
                        .inflate(inflater, this, true)
                        .ratingBar

                StarSize.Medium ->
                    AngiStarRatingBarMediumLayoutBinding
                        .inflate(inflater, this, true)
                        .ratingBar

                StarSize.Large ->
                    AngiStarRatingBarLargeLayoutBinding
                        .inflate(inflater, this, true)
                        .ratingBar
            }

        // When the attributes are absent the bar gets step 0.5, rating 0 and stays interactive.
        ratingBar.let { rating ->
            rating.stepSize = a.getFloat(R.styleable.StarRatingBar_stepSize, 0.5f)
            rating.rating = a.getFloat(R.styleable.StarRatingBar_rating, 0f)
            rating.setIsIndicator(a.getBoolean(R.styleable.StarRatingBar_isIndicator, false))
            rating.invalidate()
        }
        // Returns the TypedArray to the system, so every attribute read has to happen above this
        // line.
        a.recycle()
        invalidate()
    }

    enum class StarSize {
        Small,
        Medium,
        Large,
        ;

        companion object {
            /**
             * Any ordinal outside 0..2, negative values included, yields Medium instead of
             * throwing.
             */
            fun fromOrdinal(ordinal: Int): StarSize = values().getOrElse(ordinal) { Medium }
        }
    }

    var rating: Float
        get() = ratingBar.rating
        set(value) {
            ratingBar.rating = value
            ratingBar.invalidate()
        }

    var stepSize: Float
        get() = ratingBar.stepSize
        set(value) {
            ratingBar.stepSize = value
            ratingBar.invalidate()
        }

    var isIndicator: Boolean
        get() = ratingBar.isIndicator
        set(value) {
            ratingBar.setIsIndicator(value)
            ratingBar.invalidate()
        }

    /**
     * Replaces whatever listener was set before, including the one installed by setRatingListener,
     * so calling this directly stops the binding from hearing rating changes.
     */
    fun setOnRatingBarChangeListener(listener: RatingBar.OnRatingBarChangeListener?) {
        ratingBar.onRatingBarChangeListener = listener
    }

    companion object {
        @BindingAdapter("app:rating")
        @JvmStatic
        fun setRating(
            view: StarRatingBar,
            rating: Float?,
        ) {
            // A null rating leaves the bar untouched, and skipping equal values avoids rewriting
            // and invalidating the bar when the binding echoes back the value it just read.
            if (rating != null && view.rating != rating) {
                view.rating = rating
            }
        }

        /**
         * The binding calls this to pull the current rating whenever the app:ratingAttrChanged
         * event fires.
         */
        @InverseBindingAdapter(attribute = "app:rating", event = "app:ratingAttrChanged")
        @JvmStatic
        fun getRating(view: StarRatingBar): Float = view.rating

        @BindingAdapter("app:ratingAttrChanged")
        @JvmStatic
        fun setRatingListener(
            view: StarRatingBar,
            listener: InverseBindingListener?,
        ) {
            if (listener == null) {
                view.setOnRatingBarChangeListener(null)
            } else {
                // The rating, view and fromUser arguments are ignored; any change just tells the
                // binding to read the new value through getRating.
                view.setOnRatingBarChangeListener { _, _, _ -> listener.onChange() }
            }
        }
    }
}
