/*
 * Wraps one message id, which is -1 when no id is given.
 */
package com.norrino.consumer.testsettings

data class LastAppMessageReadStatus(val id: Int = -1)
