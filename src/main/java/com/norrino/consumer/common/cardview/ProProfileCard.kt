/*
 * A card that inflates its own profile layout and fills it from a ProProfileCardState: the image,
 * the name, and the star rating with its review count.
 */
package com.norrino.consumer.common.cardview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ProProfileCardBinding

class ProProfileCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this card during
     * construction.
     */
    private var binding: ProProfileCardBinding = ProProfileCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setProfileData(state: ProProfileCardState) {
        binding.run {
            proImage.setBackgroundResource(state.proImage)
            proName.text = state.proName
            proRating.setStarRatingAndNumberOfReviews(
                state.starRating,
                state.numberOfReviews
            )
        }
    }

    /**
     * Only the rating and the review count must be given; the image falls back to
     * R.drawable.ic_pro.
     */
    data class ProProfileCardState(
        val proName: String? = null,
        val starRating: Float,
        val numberOfReviews: Int,
        val proImage: Int = R.drawable.ic_pro
        )

}
