package com.obridex.androidmessaging.webservice

/**
 * These hold the channel's member types.
 */
enum class ChannelMemberType { PRO_CHANNEL_MEMBER, CONSUMER_CHANNEL_MEMBER }
