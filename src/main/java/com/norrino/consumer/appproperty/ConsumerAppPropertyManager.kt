/*
 * Exposes the consumer app's feature flags and settings, each tied to one fixed AppProp key and
 * answered by a library AppPropertyManager. The private helpers forward to the matching typed
 * lookup. The public members use either the plain isEnabled check or the separate isVersionEnabled
 * lookup. Nothing is cached, so every read or call queries the underlying manager again.
 */
package com.norrino.consumer.appproperty

import com.norrino.library.appproperty.AppPropertyManager

class ConsumerAppPropertyManager(
    private val appPropertyManager: AppPropertyManager,
) {
    private fun getString(property: AppProp) = appPropertyManager.getString(property)

    private fun getInt(property: AppProp) = appPropertyManager.getInt(property)

    /**
     * The spread operator passes the keys on as a vararg, so one call can take several properties,
     * though every member here passes one.
     */
    private fun isEnabled(vararg appProperties: AppProp) = appPropertyManager.isEnabled(*appProperties)

    private fun getStringList(property: AppProp) = appPropertyManager.getStringList(property)

    /**
     * A custom getter, so the flag is read again on each access rather than fixed when this
     * manager is built.
     */
    val isPbHelpCenterPhoneContactOptionEnabled: Boolean
        get() = isEnabled(AppProp.PB_HELP_CENTER_PHONE_CONTACT_OPTION_ENABLED)

    val unassignProCancelReasons: List<String>
        get() = getStringList(AppProp.PB_UNASSIGN_PRO_CANCEL_REASONS)

    val unassignProCancellationExternalId: String
        get() = getString(AppProp.PB_UNASSIGN_PRO_CANCELLATION_REASON_EXTERNAL_ID)

    val isProMatchEnabled: Boolean
        get() = isEnabled(AppProp.PB_PRO_MATCH_PROJECT_DETAILS_ENABLED)

    /**
     * Goes through isVersionEnabled instead of the isEnabled helper, a separate lookup from the
     * plain flags above.
     */
    fun isCancellationReasonsV2Enabled(): Boolean {
        return appPropertyManager.isVersionEnabled(AppProp.PB_CANCELLATION_REASONS_V2_ENABLED)
    }

    fun isPbPostProjectReviewUpdateNotificationEnabled() = appPropertyManager
        .isVersionEnabled(AppProp.POST_PROJECT_REVIEW_UPDATE_V2)

    fun isDedicatedProEnabled() = appPropertyManager.isVersionEnabled(AppProp.RECURRING_BOOKING_DEDICATE_PRO)

    fun isPBRatingReviewDialog() = isEnabled(AppProp.BOOK_NOW_RATING_REVIEW_DIALOG)

    fun isPBRepeatBookingEnabled() = isEnabled(AppProp.REPEAT_BOOKING_ENABLED)

    fun isHideSevenAmTimeSlotFeatureEnabled(): Boolean {
        return appPropertyManager.isVersionEnabled(AppProp.FLEX_SCHEDULING_HIDE_SEVEN_AM_TIME_SLOT)
    }

    fun isRecurringCancellationReasonsEnabled(): Boolean {
        return isEnabled(AppProp.RECURRING_CANCELLATION_REASONS_ENABLED)
    }

    fun isHandyManageBookingV2Enabled(): Boolean {
        return isEnabled(AppProp.HANDY_MANAGE_BOOKING_V2_ENABLED)
    }
}
