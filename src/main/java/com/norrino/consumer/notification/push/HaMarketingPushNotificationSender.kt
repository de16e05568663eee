/*
 * Push sender that keeps the default sending behaviour but reports HA_MARKETING as its
 * notification type.
 */
package com.norrino.consumer.notification.push

import com.norrino.consumer.notification.HaNotificationType

class HaMarketingPushNotificationSender : DefaultPushNotificationSender() {

    override fun getNotificationType() : HaNotificationType {
        return HaNotificationType.HA_MARKETING
    }
}
