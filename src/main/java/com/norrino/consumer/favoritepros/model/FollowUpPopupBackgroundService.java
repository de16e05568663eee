package com.norrino.consumer.favoritepros.model;

/**
 * Callers pass whether the app is in the foreground and the parent fragment tag.
 */
public interface FollowUpPopupBackgroundService {
    /**
     *  Check if we should show Follow Up Popup to user.
     */
    void checkShouldShowFollowUpPopup(boolean isAppInForeground, String parentFragmentTag);
}
