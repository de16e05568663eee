package com.norrino.consumer.home.hero

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.norrino.consumer.R
import com.norrino.consumer.databinding.HomeSectionUserHeroBinding

/**
 * The hero's profile row: the first name of a signed-in consumer (or a sign-in prompt) and, for
 * Key members under Key branding, the member badge.
 */
class HeroProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = HomeSectionUserHeroBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(profile: HeroProfile) {
        binding.name.text = if (profile.authenticated && !profile.firstName.isNullOrBlank()) {
            profile.firstName
        } else {
            context.getString(R.string.sign_in)
        }
        val showMember = profile.isAngiKeyBrandingEnabledForTest && profile.isMember
        binding.memberKey.isVisible = showMember
        binding.memberKeyIndicator.isVisible = showMember
    }
}
