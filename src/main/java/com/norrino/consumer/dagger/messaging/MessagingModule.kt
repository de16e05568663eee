package com.norrino.consumer.dagger.messaging

import android.content.Context

import dagger.hilt.EntryPoints

/** The messaging entry point of the application this context belongs to. */
fun Context.getConsumerMessagingV2SingletonEntryPoint(): ConsumerMessagingV2SingletonEntryPoint =
    EntryPoints.get(applicationContext, ConsumerMessagingV2SingletonEntryPoint::class.java)
