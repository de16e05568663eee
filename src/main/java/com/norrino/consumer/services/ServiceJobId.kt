/*
 * Identifies background service jobs with one constant each; the declaration order fixes each
 * constant's ordinal.
 */
package com.norrino.consumer.services

enum class ServiceJobId {
    ServiceRequestService,
    ServiceRequestAndMatchesService,
    InstantBookingEngagementUpdateService,
    CategoryRestService,
    HaBootBackgroundIntentService,
    ResponsysPushNotificationService,
    PushNotificationBackgroundService,
    RemovePushNotificationBackgroundService,
    CreateMissingMessagingRegistrationsService,
}
