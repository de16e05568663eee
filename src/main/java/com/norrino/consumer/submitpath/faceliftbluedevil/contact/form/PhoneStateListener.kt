/*
 * Receives the result of the phone-state permission request: granted or denied.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.contact.form

interface PhoneStateListener {

    fun phoneStatePermissionGranted()

    fun phoneStatePermissionDenied()
}
