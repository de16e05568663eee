package com.pushio.manager.shortcutbadger;

/** A launcher's badge could not be set. */
public class ShortcutBadgeException extends Exception {
    public ShortcutBadgeException(String message) {
        super(message);
    }
}
