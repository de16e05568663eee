/*
 * Pairs a new password with an entity id, which is 0 when omitted.
 */
package com.norrino.consumer.settings.model

data class PasswordUpdate(val entityId: Int = 0, val password: String)
