/*
 * Builds display values for a header from an optional Consumer plus visibility flags; every name
 * or email value falls back to empty text when the consumer or field is null.
 */
package com.norrino.consumer.more

import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.utility.EmailMaskUtil
import java.util.Locale

data class MoreViewObject(
    val consumer: Consumer?,
    val showSignedInHeader : Boolean,
    val showMessageNotifications: Boolean,
    val showSetPasword: Boolean,
    val showFavoritePros: Boolean,
    val showLogout: Boolean,
    val showPaymentMethod: Boolean,
) {

    val showInitials = firstInitial != null || lastInitial != null
    /**
     * Computed once at construction; a missing initial adds nothing, so first name "ann" with no
     * last name gives "A".
     */
    val intials = (""+ (firstInitial ?: "")+ (lastInitial ?: "")).uppercase(Locale.US)
    val firstName: String get() = consumer?.firstName ?: ""
    val lastName: String get() = consumer?.lastName ?: ""
    val fullName: String get() = "$firstName $lastName".trim()
    val email: String get() = consumer?.username ?: ""
    val maskedEmail: String get() = EmailMaskUtil.maskEmail(consumer?.username ?: "")
    val firstInitial: Char? get() = firstName.firstOrNull()
    val lastInitial: Char? get() = lastName.firstOrNull()

}
