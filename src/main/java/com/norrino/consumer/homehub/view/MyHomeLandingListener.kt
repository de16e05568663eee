/*
 * Callbacks for a landing screen: moving to the home screen, and starting or stopping a
 * SpinnerButton's loading state, with stayOnPage given on stop.
 */
package com.norrino.consumer.homehub.view

import com.norrino.consumer.utility.view.SpinnerButton

interface MyHomeLandingListener {
    fun navigateToMyHome()
    fun startLoadingSpinner(spinnerButton: SpinnerButton)
    fun stopLoadingSpinner(spinnerButton: SpinnerButton, stayOnPage: Boolean)
}
