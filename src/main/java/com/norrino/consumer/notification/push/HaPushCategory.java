/*
 * Maps a server category id to an enum constant, ignoring case; empty or unmatched ids give
 * UNKNOWN.
 */
package com.norrino.consumer.notification.push;

import com.norrino.library.utils.StringUtils;

/**
 * Categories used to differentiate different types of notifications that can be pushed
 */
public enum HaPushCategory {
    SEASONAL_SPIKE("SeasonalSpikeCategory"),
    SEASONAL_REMINDER("SeasonalRemindersCategory"),
    MATCHED_RESULTS("sr_confirmation"),
    WRITE_A_REVIEW("review_request"),
    BOOKED_APPOINTMENT("appointment_reminder"),
    ADDITIONAL_PRO("ol_pro_interested"),
    CONNECTION_CONFIRMATION("ol_pro_accepted"),
    NEW_MESSAGE("new_message"),
    HA_MARKETING("marketing"),
    PROJECT_DETAILS("project_details"),
    UNKNOWN("N/A");

    private String serverCategoryId;

    HaPushCategory(String serverCategoryId) {
        this.serverCategoryId = serverCategoryId;
    }

    public static HaPushCategory fromServerCategoryId(String serverCategoryId) {
        if (StringUtils.isEmpty(serverCategoryId)) {
            return UNKNOWN;
        }

        // Scans in declaration order and returns the first match, so "Marketing" gives
        // HA_MARKETING. An id of "n/a" also matches UNKNOWN.
        for (HaPushCategory pushCategory : HaPushCategory.values()) {
            if (pushCategory.serverCategoryId.equalsIgnoreCase(serverCategoryId)) {
                return pushCategory;
            }
        }

        return UNKNOWN;
    }
}
