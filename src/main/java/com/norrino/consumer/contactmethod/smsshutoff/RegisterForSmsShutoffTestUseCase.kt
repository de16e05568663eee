package com.norrino.consumer.contactmethod.smsshutoff

import android.content.Context

import dagger.hilt.android.EntryPointAccessors

/**
 * SMS shutoff experiment only. Will be removed in future release.
 */
@Deprecated("SMS shutoff experiment only. Will be removed in future release.")
val Context.smsShutoffExperimentEntryPoint get() = EntryPointAccessors.fromApplication(applicationContext, SmsShutoffEntryPoint::class.java)
