/*
 * Receives the outcome of a popup check: a FollowUpPopupCheckResult, or null when the popup should
 * not be shown.
 */
package com.norrino.consumer.favoritepros.model;

import com.norrino.library.basemanager.NotifyObserver;

public interface FollowUpPopupManagerObserver extends NotifyObserver {
    void onShouldShowFupu(FollowUpPopupCheckResult result);
}
