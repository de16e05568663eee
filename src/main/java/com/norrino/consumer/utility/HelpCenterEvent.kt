/*
 * Closed base type for help-center events such as call and email.
 */
package com.norrino.consumer.utility

sealed class HelpCenterEvent
