/*
 * Kinds of activity, each tied to a fixed numeric id.
 */
package com.norrino.consumer.entity

enum class ActivityType(val id: Int) {
    BOOKED_SERVICE(1),
    IN_PERSON_ESTIMATE(2),
    PHONE_ESTIMATE(3);
}
