/*
 * Enumerates appointment types with numeric ids starting at 0, each with a display name.
 */
package com.norrino.entities.appointment;

public enum AppointmentType {
    SERVICE(0, "Service"),
    ESTIMATE(1, "Estimate"),
    BLOCKED_TIME(2, "Blocked Time");

    private int id;
    private String name;

    AppointmentType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Returns null when no constant has the id, e.g. 3.
     */
    public static AppointmentType fromId(int id) {
        for (AppointmentType type : values()) {
            if (type.getId() == id) {
                return type;
            }
        }
        return null;
    }

    /**
     * Compares only display names, ignoring case, so "estimate" yields ESTIMATE but "BLOCKED_TIME"
     * yields null, unlike AppointmentState.fromName.
     */
    public static AppointmentType fromName(String name) {
        for (AppointmentType type : values()) {
            if (type.getName().equalsIgnoreCase(name)) {
                return type;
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
