package com.norrino.consumer.appmessage.repository

/**
 * App message remind me later repository.
 */
interface AppMessageRemindMeLaterRepository {

    /**
     * Returns the saved value for remind me later from preferences.
     */
    val remindMeLater: Boolean

    /**
     * Sets the value for remind me later, i.e. the user chose to be reminded about a possible update later.
     *
     * @param value true if we should remind user about update, false otherwise.
     */
    fun setRemindMeLater(
        value: Boolean
    )
}
