package com.norrino.consumer.notification.push

import com.norrino.consumer.entity.AuthenticationEntity

interface PushNotificationManagerInterface {

    /**
     * Sends the GCM registration token to the server, if there is one.
     */
    fun sendRegistrationToServer()

    /**
     * Deregisters tokens related with the given user
     */
    fun removedRegisteredTokensOnServerForLogout(authEntity: AuthenticationEntity)
}
