/*
 * Two positions, top and bottom. The constructor discards the int each one passes, and Companion
 * has no members.
 */
package com.norrimex.trustedform.sdk.api.view;

public enum Position {
    Top(0),
    Bottom(1);

    public static final PositionCompanion Companion = new PositionCompanion();

    Position(int value) {
    }

    public static final class PositionCompanion {
    }
}
