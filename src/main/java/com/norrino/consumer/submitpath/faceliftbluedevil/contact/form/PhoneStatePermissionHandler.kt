/*
 * Single entry point that starts the phone-state permission check.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.contact.form

interface PhoneStatePermissionHandler {

    fun checkForPhoneStatePermission()
}
