/*
 * Help-center event that carries an email address.
 */
package com.norrino.consumer.utility

data class HelpCenterEmail(val email: String) : HelpCenterEvent()
