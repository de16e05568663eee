/*
 * Models a subscriber's profile and membership with defaults for every field, and decides when a
 * membership counts as active.
 */
package com.norrino.consumer.membership

data class SubscriptionDTO(
    val haUserId: Int = 0,
    val handyUserId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val phone: String = "",
    val subscriptionMembershipDto: SubscriptionMembershipDto = SubscriptionMembershipDto(),
    val addressDto: AddressDto = AddressDto()
)

/**
 * Pending and expiring count as active. Matching is exact and case-sensitive, so an empty or
 * unknown status is inactive.
 */
fun SubscriptionMembershipDto.isActive() =
    status == SubscriptionStatusType.ACTIVE || status == SubscriptionStatusType.PENDING ||
        status == SubscriptionStatusType.EXPIRING
