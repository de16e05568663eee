/*
 * Pairs a smart reply's text with the event name tied to it.
 */
package com.obridex.androidmessaging.model

data class SmartReplyMessage(val text: String, val eventName: String)
