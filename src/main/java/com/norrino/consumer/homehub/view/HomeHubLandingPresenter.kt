/*
 * Declares the landing presenter's work: checking for and fetching an address, and handling the
 * request to open the home screen.
 */
package com.norrino.consumer.homehub.view

interface HomeHubLandingPresenter {
    fun hasAddress(): Boolean
    fun getAddress()
    fun processMyHomeRequest()
}
