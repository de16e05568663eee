/*
 * Enumerates appointment states, each with a numeric id and a display name, and maps server values
 * back to constants.
 */
package com.norrino.entities.appointment;

public enum AppointmentState {
    NOT_CONFIRMED(1, "Not Confirmed"),
    CONFIRMED(2, "Confirmed"),
    CANCELLED(3, "Cancelled"),
    BLOCKED_TIME(4, "Blocked Time");

    private int id;
    private String name;

    AppointmentState(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Scans the constants in order and returns null for an id outside 1 to 4.
     */
    public static AppointmentState fromId(int id) {
        for (AppointmentState state : values()) {
            if (state.getId() == id) {
                return state;
            }
        }
        return null;
    }

    /**
     * Matches either the display name or the constant name, ignoring case, so "blocked time" and
     * "BLOCKED_TIME" both yield BLOCKED_TIME; unknown or null input yields null.
     */
    public static AppointmentState fromName(String name) {
        for (AppointmentState state : values()) {
            if (state.getName().equalsIgnoreCase(name) || state.toString().equalsIgnoreCase(name)) {
                return state;
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
