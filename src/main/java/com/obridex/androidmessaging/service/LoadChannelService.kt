/*
 * Queues and runs background work that loads chat channels for one entity. doLoadChannels packs
 * the entity id, hash, member type and close delay into an Intent and enqueues it. Later,
 * onHandleWork unpacks them and, if a messaging manager instance exists, builds a
 * ChannelChatClient with that entity's chat token manager and a ChannelDAO, then calls
 * loadChannels.
 */
package com.obridex.androidmessaging.service

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.crashlytics.android.Crashlytics
import com.obridex.androidmessaging.database.ChannelDAO
import com.obridex.androidmessaging.manager.MessagingManagerFactory
import com.obridex.androidmessaging.webservice.ChannelChatClient
import com.obridex.androidmessaging.webservice.ChannelMemberType

class LoadChannelService : JobIntentService() {
  companion object {
    private const val PARAM_ENTITY_ID = "PARAM_ENTITY_ID"
    private const val PARAM_ENTITY_HASH = "PARAM_ENTITY_HASH"
    private const val PARAM_MEMBER_TYPE = "PARAM_MEMBER_TYPE"
    private const val PARAM_CLOSE_DELAY = "PARAM_CLOSE_DELAY"
    /**
     * JobIntentService needs this id to stay the same for all work enqueued for this class.
     */
    private const val JOB_ID = 420000009
    fun doLoadChannels(context: Context, entityId: Long, entityHash: String, memberType: ChannelMemberType, closeUnusedChannelDelayMinutes: Long) {
      val intent = Intent(context, LoadChannelService::class.java)
      intent.putExtra(PARAM_ENTITY_ID, entityId)
      intent.putExtra(PARAM_ENTITY_HASH, entityHash)
      // An enum goes in as a Serializable extra, so onHandleWork reads it back with
      // getSerializableExtra and a cast.
      intent.putExtra(PARAM_MEMBER_TYPE, memberType)
      intent.putExtra(PARAM_CLOSE_DELAY, closeUnusedChannelDelayMinutes)
      enqueueWork(context, LoadChannelService::class.java, JOB_ID, intent)
    }
  }

  override fun onHandleWork(intent: Intent) {
    Crashlytics.log("LoadChannelService.onHandleWork() begin")
    val entityId: Long = intent.getLongExtra(PARAM_ENTITY_ID, 0)
    val entityHash: String = intent.getStringExtra(PARAM_ENTITY_HASH)
    val memberType: ChannelMemberType = intent.getSerializableExtra(PARAM_MEMBER_TYPE) as ChannelMemberType
    // The defaults of 0 and 5 apply only when an extra is absent; doLoadChannels always sets both.
    val closeUnusedChannelDelayMinutes: Long = intent.getLongExtra(PARAM_CLOSE_DELAY, 5)
    // With no manager instance, nothing loads and only the two log lines run.
    MessagingManagerFactory.Util.instance?.run {
      ChannelChatClient(
          this@LoadChannelService,
          entityId,
          entityHash,
          MessagingManagerFactory.Util.instance!!.getChatTokenManager(entityId, entityHash),
          memberType,
          ChannelDAO(this@LoadChannelService.applicationContext),
          closeUnusedChannelDelayMinutes
      ).loadChannels()
    }
    Crashlytics.log("LoadChannelService.onHandleWork() end")
  }
}
