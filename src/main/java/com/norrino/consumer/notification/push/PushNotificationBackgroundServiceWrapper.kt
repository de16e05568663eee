/*
 * Interface whose default method forwards logout token removal to
 * RemovePushNotificationBackgroundService's static enqueue call; Impl inherits that forwarding
 * unchanged and gives callers an instance to hold.
 */
package com.norrino.consumer.notification.push

import android.content.Context

import com.norrino.consumer.entity.AuthenticationEntity

interface PushNotificationBackgroundServiceWrapper {

    fun removeRegisteredTokensOnServerForLogout(context: Context, authEntity: AuthenticationEntity?) {
        RemovePushNotificationBackgroundService.removeRegisteredTokensOnServerForLogout(context, authEntity)
    }

    class Impl : PushNotificationBackgroundServiceWrapper
}
