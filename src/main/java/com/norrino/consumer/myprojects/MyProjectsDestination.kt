/*
 * Fixed set of values that DeepLinkDestination.destination can take; that field starts at NONE and
 * keeps a value until it is overwritten.
 */
package com.norrino.consumer.myprojects

enum class MyProjectsDestination {
    /**
     * Initial value of DeepLinkDestination.destination.
     */
    NONE,
    MY_PROJECTS,
    SR_DETAILS,
    SR_DETAILS_NO_CONTACT,
    SR_DETAILS_STILL_DECIDING,
    MATCHED_PROFILE,
    HIRED_REVIEW,
    HIRED_REVIEW_PICK_PRO,
    NOT_HIRED_REVIEW,
    DID_YOU_HIRE_REVIEW,
    MINI_PROFILE,
    IB_RESCHEDULE,
    RECEIVED_INVITATIONS,
    CC_REQUEST_QUOTE,
    CC_MORE_PROS,
    CC_MORE_PROS_MINI_PROFILE,
    PAY_A_PRO,
    FPP_PAYMENT_INFO,
    PAY_FOR_ALL,
    IAC_SR,
    HOME_SCREEN,
    AFFIRM,
    EDIT_PROFILE,
    PROJECT_DETAILS,
    MESSAGING_CHANNEL
}
