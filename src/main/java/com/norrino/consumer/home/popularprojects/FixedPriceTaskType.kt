package com.norrino.consumer.home.popularprojects

import androidx.annotation.DrawableRes
import com.norrino.consumer.R

/**
 * The tasks the popular-projects section knows: task oid, name and picture, and for the three
 * fixed-price ones (handyman, minor electrical, one-time cleaning) the starting price and price
 * range shown when no membership price applies. The oids are those of the popular projects
 * (PopularProjectsRepositoryImpl); the handyman entry (-15228) stands for a category.
 */
enum class FixedPriceTaskType(
    val oid: Long,
    val taskName: String,
    val image: String,
    @DrawableRes val icon: Int,
    val defaultPrice: String? = null,
    val defaultPriceRange: String? = null
) {
    HANDYMAN_CATEGORY(-15228L, "Handyman", "popular_projects_handyman", R.drawable.popular_projects_handyman, "79", "79-99"),
    MINOR_ELECTRICAL(40226L, "Minor electrical", "popular_projects_minor_electrical", R.drawable.popular_projects_minor_electrical, "99", "99-129"),
    BATHROOM_REMODEL(40129L, "Bathroom remodel", "popular_projects_bathroom_remodel", R.drawable.popular_projects_bathroom_remodel),
    ONE_TIME_CLEANING(61240L, "One-time cleaning", "popular_projects_one_time_cleaning", R.drawable.popular_projects_one_time_cleaning, "89", "89-119"),
    KITCHEN_REMODEL(40131L, "Kitchen remodel", "popular_projects_kitchen_remodel", R.drawable.popular_projects_kitchen_remodel),
    ASPHALT_ROOFING(40133L, "Asphalt shingle roofing", "popular_projects_asphalt_shingle_install", R.drawable.popular_projects_asphalt_shingle_install),
    FALL_CLEAN_UP(40072L, "Fall clean up", "ic_cleaning", R.drawable.ic_cleaning),
    HOLIDAY_LIGHTING(40080L, "Holiday lighting", "ic_electrical", R.drawable.ic_electrical)
}
