/*
 * Help-center event that carries a phone number to call.
 */
package com.norrino.consumer.utility

data class HelpCenterCall(val phoneNumber: String) : HelpCenterEvent()
