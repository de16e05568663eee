/*
 * Holds contact method type ids, the messaging program id and contact method names shared by the
 * contact method code. Names are keys of the contact method map read from the server, and ids are
 * used in request filters and program lookups.
 */
package com.norrino.consumer.contactmethod.model

/**
 * Contact method constants
 */
object ContactMethod {
    const val CELL_PHONE_CONTACT_METHOD_TYPE_ID = 1
    const val HOME_PHONE_CONTACT_METHOD_TYPE_ID = 1
    const val EMAIL_CONTACT_METHOD_TYPE_ID = 4
    const val ANDROID_PUSH_CONTACT_METHOD_TYPE_ID = 23
    const val SMS_CONTACT_METHOD_TYPE_ID = 20

    /**
     * Program id under which email, SMS and push contact methods are mapped for messaging; it
     * indexes the program map.
     */
    const val MESSAGING_PUSH_PROGRM_ID = 2

    const val ANDROID_PUSH_CONTACT_METHOD = "ANDROID_PUSH_V2"
    const val EMAIL_CONTACT_METHOD = "EMAIL"
    const val SMS_CONTACT_METHOD = "SMS"
}
