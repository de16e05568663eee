package com.norrino.consumer.messaging.view

import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity

/**
 * The messaging screen under its earlier name: the thread activity (same layout, same intents).
 */
typealias ConsMessagingActivity = ConsumerMessageThreadActivity
