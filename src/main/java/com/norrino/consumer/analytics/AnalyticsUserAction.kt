/*
 * User actions for analytics, each pairing a description with the event name it is tracked under.
 */
package com.norrino.consumer.analytics

enum class AnalyticsUserAction(val description: String, val event: String) {
    /**
     * Several entries share the event "Item Tapped", the same text as
     * AnalyticConstants.ITEM_TAPPED, and can be told apart only by their description.
     */
    CREATE_ACCOUNT ("create account tap", "Item Tapped"),
    EMAIL_SIGN_IN ("create account tap", "Email Sign-in Submitted"),
    SIGN_UP_TAPPED ("submit signup", "Item Tapped"),
    SIGN_UP_SUCCESS ("account creation screen", "Signup Success"),
    SIGN_UP_FAILED ("account creation screen", "Signup Failed"),
    PAYMENT_CLICKED ("lead pay now click", "Item Tapped"),
    DECLINE_PAYMENT_CLICKED ("payment request declined", "Payment Request Declined"),
    DEEP_LINK_CLICKED ("Deep link click", "Deep link click"),
    COUPON_APPLIED ("Coupon submitted", "Coupon submitted"),
    AFFIRM_CLICKED ("affirm option clicked", "Item Tapped"),
    PAYMENT_SUBMITTED ("payment submission", "Payment submitted"),
    PAYMENT_SUCCESS ("Payment success", "Payment success"),
    PAYMENT_FAILED ("Payment failure", "Payment failure"),
    CHECKOUT_ANGI_KEY_AB_TEST ("A/B Test Decision", "A/B Test Decision"),
    CONVERSATION_READ ("Unread Message Count Updated", "Unread Message Count Updated"),
}
