package com.norrino.consumer.common.prorating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.norrino.consumer.databinding.ViewProRatingsAndQualificationsBinding
import com.norrino.consumer.handy.model.HandyProviderDTO

/**
 * The assigned pro's card: photo, name, star rating with review count, and the My Pros heart
 * (shown when favoriting is on, selected when the pro is a favorite).
 */
class ProRatingsAndQualifications(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    val binding = ViewProRatingsAndQualificationsBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(serviceProvider: HandyProviderDTO, isProFavoriteEnabled: Boolean, isProFavorite: Boolean) {
        binding.name.text = serviceProvider.name
        Glide.with(this).load(serviceProvider.profilePhoto).circleCrop().into(binding.photo)
        binding.proRating.setStarRatingAndNumberOfReviews(
            serviceProvider.averageRating ?: 0f,
            serviceProvider.totalRatings ?: 0
        )
        binding.myProsHeart.isVisible = isProFavoriteEnabled
        binding.myProsHeart.isSelected = isProFavorite
    }

    /**
     * A disabled heart ignores taps while a favorite request is running.
     */
    fun enableProHeart(enabled: Boolean) {
        binding.myProsHeart.isEnabled = enabled
    }
}
