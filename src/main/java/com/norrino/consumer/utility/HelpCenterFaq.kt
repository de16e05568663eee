/*
 * Event carrying the web address the help center opens externally.
 */
package com.norrino.consumer.utility

data class HelpCenterFaq(val address: String): HelpCenterEvent()
