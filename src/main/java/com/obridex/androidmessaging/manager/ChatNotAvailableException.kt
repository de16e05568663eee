/*
 * A plain Exception subclass that only forwards its required message to the superclass.
 */
package com.obridex.androidmessaging.manager

class ChatNotAvailableException(message: String) : Exception(message)
