/*
 * Lists the kinds of favorite-pro activity, each with a fixed display description.
 */
package com.norrino.consumer.favoritepros.vo;

public enum ActivityType {
    RATING_REVIEW("Wrote A Review"),
    APPOINTMENT("Scheduled An Appointment"),
    MATCH("Matched"),
    FAVORITED("Favorited");

    public final String description;

    ActivityType(String description) {
        this.description = description;
    }
}
