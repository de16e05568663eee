package com.norrino.consumer.home.hero

import androidx.annotation.StringRes
import com.norrino.consumer.R

/**
 * What the home hero shows: the consumer's first name (null when none is cached), whether they are
 * signed in and a Key member, and the search prompt under it.
 */
data class HeroProfile(
    val isAngiKeyBrandingEnabledForTest: Boolean = false,
    val isAuthenticated: Boolean,
    val firstName: String?,
    @StringRes val searchPrompt: Int = R.string.hero_search_prompt,
    val isMember: Boolean = false
) {
    val authenticated: Boolean get() = isAuthenticated
    val name: String? get() = firstName
    @get:StringRes val searchHint: Int get() = searchPrompt
}
