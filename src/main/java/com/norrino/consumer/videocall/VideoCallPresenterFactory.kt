/*
 * Creates the presenters for the outgoing and incoming video call screens, with the event logger
 * and consumer manager taken from the ManagerFactory singleton. Callers go through
 * Holder.instance, a mutable global, so assigning another implementation changes what every later
 * create call returns.
 */
package com.norrino.consumer.videocall

import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.twilio.voice.CallInvite

interface VideoCallPresenterFactory {
    class Default : VideoCallPresenterFactory {
        override fun createVideoChatPresenter(args: VideoCallActivityArgs): VideCallActivityContract.Presenter {
            // Read on each call rather than stored, so each presenter gets whatever managers
            // ManagerFactory holds at the time it is created.
            val managerFactory = ManagerFactory.instance
            return VideoCallActivityPresenter(
                args,
                managerFactory.eventLogger,
                managerFactory.consumerManager
            )
        }

        override fun createIncomingVideoCallPresenter(
            srOid: Long,
            roomName: String,
            callerId: String,
            callInvite: CallInvite?
        ): IncomingVideoCallContract.Presenter {
            // The incoming presenter takes only the request id, caller id and event logger.
            val managerFactory = ManagerFactory.instance
            return IncomingVideoCallPresenter(srOid, callerId, managerFactory.eventLogger)
        }
    }

    // Holds the factory in use; replaceable, defaults to Default
    companion object Holder {
        var instance: VideoCallPresenterFactory = Default()
    }

    fun createVideoChatPresenter(args: VideoCallActivityArgs): VideCallActivityContract.Presenter
    fun createIncomingVideoCallPresenter(srOid: Long, roomName: String, callerId: String, callInvite: CallInvite?): IncomingVideoCallContract.Presenter
}
