/*
 * Pairs an overlay visibility flag with a message resource id.
 */
package com.norrino.consumer.account.login.view

data class ShowLoadingOverlay(val show: Boolean, val messageResourceId: Int)
