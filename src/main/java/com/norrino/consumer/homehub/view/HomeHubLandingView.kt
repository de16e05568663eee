/*
 * Declares what a landing screen supports: setup, showing the landing, moving to the home screen,
 * or verifying a given address.
 */
package com.norrino.consumer.homehub.view

import com.norrino.consumer.entity.ConsumerAddress

interface HomeHubLandingView {
    fun init()
    fun showLanding()
    fun navigateToMyHome()
    fun showMyHomeVerifyAddress(consumerAddress: ConsumerAddress)
}
