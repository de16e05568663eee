/*
 * Read-write flag that records whether the user asked to be reminded later.
 */
package com.norrino.consumer.appmessage

interface AppMessageRemindMeLaterRepository {
    var remindMeLater: Boolean
}
