package com.norrino.consumer.home

/** Review item Action Type.
 *
 * @param useCategoryIcon True to use the category icon in the review item UI, or a local image */
enum class NextCardProjectActionType(
        val useCategoryIcon: Boolean = true,
        val showsIndicator: Boolean = false) {
    MARKETPLACE_SR_CONFIRMATION,
    /**
     * Only the pro-message type shows an indicator, and only the last two use a local image.
     */
    NEW_INBOX_MESSAGE_FROM_PRO(showsIndicator = true),
    SERVICE_PROVIDER_INVITE(useCategoryIcon = false),
    TINDER_MATCH_LEAD_ACCEPT(useCategoryIcon = false)
}
