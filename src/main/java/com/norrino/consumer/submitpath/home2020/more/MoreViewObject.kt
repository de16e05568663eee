/*
 * Display state for the more menu: visibility flags, plus names, email and initials derived from
 * the optional consumer, where a missing value reads as empty.
 */
package com.norrino.consumer.submitpath.home2020.more

import com.norrino.consumer.entity.Consumer
import java.util.Locale
import kotlin.text.firstOrNull
import kotlin.text.trim

data class MoreViewObject(
    val consumer: Consumer?,
    val showSignedInHeader: Boolean,

    // Hard Securtiy Items
    val showMessageNotifications: Boolean,
    val showSetPasword: Boolean,

    // Soft Security Items
    val showFavoritePros: Boolean,

    val showLogout: Boolean
) {
    val firstName : String
        get() = consumer?.firstName ?: ""

    val lastName : String
        get() = consumer?.lastName ?: ""

    val fullName: String
        get() = "$firstName $lastName".trim()

    val email : String
        get() = consumer?.username ?: ""

    val firstInitial: Char?
        get() = firstName.firstOrNull()

    val lastInitial: Char?
        get() = lastName.firstOrNull()

    /**
     * Unlike the getters above, this and intials are computed once at construction. For example,
     * "ana" and "lee" give "AL", and when both names are empty showInitials is false.
     */
    val showInitials: Boolean = firstInitial != null || lastInitial != null

    val intials: String = "${firstInitial ?: ""}${lastInitial ?: ""}".uppercase(Locale.US)
}
