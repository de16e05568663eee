/*
 * Enumerates carousel kinds, each paired with a lowercase string value.
 */
package com.norrino.consumer.home

enum class CarouselTypes(val value: String) {
    FINANCING("financing"),
    FINANCING_MEMBER("financing_member"),
    HAPAY("hapay"),
    INFORMATIONAL("informational"),
    MEMBERSHIP("membership"),
    PROMO_CODE("promo_code"),
    NAVIGATION("navigation"),
    MY_PROS("mypros"),
    HOME_MAINTENANCE_PLANNER("home_maintenance_planner"),

    /**
     * The last two cover rating-and-review carousels, and their values differ from their enum
     * names.
     */
    CAROUSEL_KNOW_PRO_TYPE("rating_and_review_know_pro"),
    CAROUSEL_DONT_KNOW_PRO_TYPE("rating_and_review_dont_know_pro")
}
