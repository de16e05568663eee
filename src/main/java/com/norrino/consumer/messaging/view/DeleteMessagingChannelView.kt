/*
 * Callbacks the disable presenter uses to drive navigation, the loading overlay and error
 * handling.
 */
package com.norrino.consumer.messaging.view

interface DeleteMessagingChannelView{
    fun navigateToMyProjects()
    fun showOverlay()
    fun hideOverlay()
    fun handleError(throwable: Throwable)
}
