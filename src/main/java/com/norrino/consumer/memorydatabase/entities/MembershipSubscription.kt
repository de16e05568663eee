package com.norrino.consumer.memorydatabase.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norrino.consumer.membership.SubscriptionDTO

/**
 * Stores a membership subscription.
 */
@Entity(tableName = "membership_subscriptions")
data class MembershipSubscription(
    @PrimaryKey
    val entityId: Long,
    val subscription: SubscriptionDTO? = null,
    val timestamp: Long
)
