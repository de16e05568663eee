/*
 * Holds app-wide compile-time constants on one object: identifiers, preference keys, web and
 * help-center URLs, and a payment retry timeout, read directly without any instance.
 */
package com.norrino.consumer

object AppConstants {
    const val EMPTY_STRING = ""
    const val APP_AFFILIATE_ENTITY_ID = "28222076"
    /**
     * Same digits as APP_AFFILIATE_ENTITY_ID but as an integer, so the two must be changed
     * together.
     */
    const val APP_AFFILIATE_ENTITY_ID_INT = 28222076
    const val APP_ALTERNATE_SOURCE = 11
    const val APP_NAME = "NorriNoConsumer_Android"
    const val API_PATH_APP_NAME = "consandroid"
    /**
     * Ready-made query-string fragment that repeats marketPlaceIds once per id, with no leading ?
     * or &, so it is appended as it is.
     */
    const val APP_MARKET_PLACE_IDS = "marketPlaceIds=2&marketPlaceIds=3&marketPlaceIds=5"

    const val PREFERENCE_PROMO_CODE_EXPIRY_DATE_KEY = "PREFERENCE_PROMO_CODE_EXPIRY_DATE_KEY"
    const val PROMO_CODE_PREFERENCE_KEY = "PROMO_CODE_PREFERENCE_KEY"

    const val AD_PRO_RAQ_WEB_URL = "https://member.homepros.example/app/lead/request_a_quote/"
    const val LEAD_PRO_RAQ_WEB_URL = "https://www.contractorfinder.example/xm/"

    const val MEMBER_ANGI_WEBSITE_FORGOT_PASSWORD_URL = "https://www.homepros.example/forgot-password"

    const val PAYMENT_RETRY_TIMEOUT = 60000

    const val jobNotDoneCorrectlyUrl = "https://helpcenter.example/servicesdirect/s/article/Poor-quality-of-service-delivered-Bookings"
    const val somethingElseUrl = "https://helpcenter.example/servicesdirect/s/article/Experiencing-an-issue-during-your-booking--Bookings"
    const val proNotHereUrl = "https://helpcenter.example/servicesdirect/s/article/My-pro-never-arrived-Bookings"
    const val proIsHereNoJobUrl = "https://helpcenter.example/servicesdirect/s/article/My-pro-didn-t-finish-the-job-Bookings"

    const val ANGI_WEBSITE_URL = "https://www.homepros.example"
}
