/*
 * Exposes one Timber logger tagged MESSAGING_V2 under three names, and the JvmName annotations
 * give Java callers distinct method names.
 */
package com.obridex.androidmessaging.v2.core.data.analytics

import timber.log.Timber

const val MESSAGING_TAG = "MESSAGING_V2"
/**
 * This is a getter because a Timber tag applies only to the next log call, so each access tags
 * again.
 */
val MessagingLog get() = Timber.tag(MESSAGING_TAG)

val messagingLog
  @JvmName("messagingLog") get() = MessagingLog

@JvmName("messagingLogTree")
fun getMessagingLog() = MessagingLog
