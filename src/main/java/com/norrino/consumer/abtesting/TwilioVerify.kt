/*
 * Split test named only by its key; other settings default to false.
 */
package com.norrino.consumer.abtesting

object TwilioVerify : SplitABTest(key = "homeowner_twilio_verify_mobile")
