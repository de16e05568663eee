/*
 * Lets the zip input view ask its host to start the location-permission flow.
 */
package com.norrino.consumer.submitpath.view.zipentry

interface ZipEntryGeolocationContract {
    fun requestLocationPermissions()
}
