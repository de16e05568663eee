/*
 * Declares the contract for storing message channels: lookups by spId with consumerId or
 * channelSid, or by channelSid alone, writes, deletes that return an Int, change notification and
 * unread channels per consumer.
 */
package com.obridex.androidmessaging.database

import com.obridex.androidmessaging.model.ChannelVO

interface ChannelDAOInterface {
    fun get(spId: Long, consumerId: Long): ChannelVO?
    fun get(spId: Long, channelSid: String): ChannelVO?
    fun get(channelSid: String): ChannelVO?
    fun save(channel: ChannelVO)
    fun update(channel: ChannelVO)
    fun notifyChannelsChanged()
    fun insert(channel: ChannelVO)
    var notifyAfterSingleUpdates: Boolean
    fun delete(channel: ChannelVO): Int
    fun delete(channelSid: String): Int
    fun getUnreadChannelsForConsumer(consumerId: Long): List<ChannelVO>
}
