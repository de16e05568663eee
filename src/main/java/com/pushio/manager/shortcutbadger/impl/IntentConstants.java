package com.pushio.manager.shortcutbadger.impl;

/**
 * Receivers match these action strings exactly, so editing either one stops matching broadcasts.
 */
public interface IntentConstants {

    /**
     * Default Intent action used to apply / update badge count.
     */
    String DEFAULT_INTENT_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * ACTION intent for badge count update notification on Oreo and Higher Versions.
     */
    String DEFAULT_OREO_INTENT_ACTION = "me.leolin.shortcutbadger.BADGE_COUNT_UPDATE";
}
