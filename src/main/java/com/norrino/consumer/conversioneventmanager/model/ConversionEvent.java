/*
 * Lists the conversion events the app reports, each pairing a numeric id with a display string
 * that processors such as the Facebook one send as the event name. Ids run from 1 to 25 in
 * declaration order, so each id equals the constant's ordinal plus one.
 */
package com.norrino.consumer.conversioneventmanager.model;

public enum ConversionEvent {
    SELECT_CATEGORY(1, "Select a Category"),
    SELECT_TASK(2, "Select a Task"),
    ONE_PLUS_TASK_INTERVIEW_QUESTION(3, "One Plus Task Interview Question"),
    UTILIZE_SEARCH(4, "Utilize Search"),
    SEASONAL_REMINDER_FIND_A_PRO(5, "Seasonal Reminder Find a Pro"),
    VISIT_COST_GUIDE_CATEGORY(6, "Visit Cost Guide Category"),
    VISIT_COST_GUIDE_TASK(7, "Visit Cost Guide Task"),
    SR_SUBMITTED(8, "SR Submitted"),
    IB_APPT_CONFIRMED(9, "IB Appt Confirmed"),
    HIRED_REVIEW(10, "Hired Review"),
    NON_HIRED_REVIEW(11, "Non Hired Review"),
    LOGIN(12, "Log In to Account"),
    ACCOUNT_CREATED(13, "Account Created"),
    INSTALL(14, "install"),
    SESSION_START(15, "session_start"),
    CONSUMER_ID(16, "ConsumerID"),
    DEEP_LINK_RECEIVED(17, "Deep Link Received"),
    DEEP_LINK_RECEIVED_WITH_AUTH(18, "Deep Link Received with Auth"),
    VIEW_PROS(19, "View Pros"),
    ONBOARDING_V2_TEST(20, "Onboarding - Test"),
    ONBOARDING_V2_CONTROL(21, "Onboarding - Control"),
    SELECT_KEY_MEMBERSHIP(22, "Select Key Membership"),
    MY_PROS(23, "My Pros"),
    PROJECT_DETAILS_PROS_REDESIGN_CONTROL(24, "Project Details Pros Redesign - Control"),
    PROJECT_DETAILS_PROS_REDESIGN_TEST(25, "Project Details Pros Redesign - Test");

    private int id;
    /**
     * This is display text, separate from the enum's built-in name(). For example, LOGIN.name() is
     * "LOGIN" but getName() returns "Log In to Account".
     */
    private String name;

    ConversionEvent(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
