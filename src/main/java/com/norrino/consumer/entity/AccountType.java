/*
 * Account types carrying integer codes, found either by code or by name.
 */
package com.norrino.consumer.entity;

public enum AccountType {

    NULL(0),
    INTEGRATED(1),
    DYNAMIC(2);

    private Integer value;

    AccountType(Integer value) {
        this.value = value;
    }

    /**
     * Scans every constant and keeps the last match, returning null when no code equals id; a null
     * id throws NullPointerException. For example, 2 gives DYNAMIC and 5 gives null.
     */
    public static AccountType valueOf(Integer id) {
        AccountType accountType = null;
        for (AccountType type : values()) {
            if (id.equals(type.getValue())) {
                accountType = type;
            }
        }
        return accountType;
    }

    /**
     * Matches names ignoring case and falls back to the NULL constant, not null, for unknown or
     * null names. For example, "dynamic" gives DYNAMIC.
     */
    public static AccountType typeFromName(String name) {
        for (int i = 0; i < values().length; i++) {
            AccountType type = values()[i];
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return NULL;
    }

    public Integer getValue() {
        return value;
    }
}
