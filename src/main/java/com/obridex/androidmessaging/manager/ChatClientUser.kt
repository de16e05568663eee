/*
 * A single-method callback interface whose implementers supply an onClientShutdown handler.
 */
package com.obridex.androidmessaging.manager

interface ChatClientUser {

    fun onClientShutdown()
}
