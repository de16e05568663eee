/*
 * Carries one stayOnPage flag; equal flags give equal instances.
 */
package com.norrino.consumer.account.login.view

data class StopLoadingSpinner(val stayOnPage: Boolean)
