/*
 * Receives the phone-state permission outcome, and ContactFragmentBD implements it.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.contact.unknownuser

interface PhonePermissionCallback {

    fun phoneStatePermissionDenied()

    fun phoneStatePermissionGranted()
}
