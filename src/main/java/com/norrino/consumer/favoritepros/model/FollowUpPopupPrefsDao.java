/*
 * Stores popup state: whether the popup was already seen for a service request id, and a
 * consecutive-dismiss count that stops the popup after three dismissals in a row.
 */
package com.norrino.consumer.favoritepros.model;

public interface FollowUpPopupPrefsDao {
    boolean hasSeenFupuForSrOid(long srOid);

    void resetDismissCount();

    boolean hasDismissedFupuThreeTimesInARow();

    void resetDismissCountAndSr();

    void incrementDismissCount();

    void setMostRecentlySeenSr(long id);
}
