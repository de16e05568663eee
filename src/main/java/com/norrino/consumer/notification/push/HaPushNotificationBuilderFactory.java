/*
 * Lazily created singleton that turns a push category into the sender that will handle it. Each
 * call builds a new sender, except for NEW_MESSAGE, whose sender comes from the messaging entry
 * point using the context stored at creation. UNKNOWN and any category without a case get a
 * DefaultPushNotificationSender. The stored application context is used only for that NEW_MESSAGE
 * lookup.
 */
package com.norrino.consumer.notification.push;

import android.content.Context;

import com.norrino.consumer.dagger.messaging.MessagingModuleKt;

public class HaPushNotificationBuilderFactory {

    private static HaPushNotificationBuilderFactory instance;

    /**
     * The context from the first call is kept for the life of the process; contexts passed on
     * later calls are ignored.
     */
    public static HaPushNotificationBuilderFactory getInstance(Context appContext) {
        if (instance == null) {
            instance = new HaPushNotificationBuilderFactory(appContext);
        }

        return instance;
    }

    private final Context appContext;

    private HaPushNotificationBuilderFactory(Context appContext) {
        this.appContext = appContext;
    }

    public PushNotificationSender createPushNotificationBuilder(HaPushCategory pushCategory) {
        PushNotificationSender pushNotificationSender;

        switch (pushCategory) {
            case SEASONAL_REMINDER:
                pushNotificationSender = new SeasonalReminderPushNotificationSender();
                break;
            case SEASONAL_SPIKE:
                pushNotificationSender = new SeasonalSpikePushNotificationSender();
                break;
            case MATCHED_RESULTS:
                pushNotificationSender = new MatchedResultsPushNotificationSender();
                break;
            case WRITE_A_REVIEW:
                pushNotificationSender = new WriteAReviewPushNotificationSender();
                break;
            case ADDITIONAL_PRO:
                pushNotificationSender = new AdditionalProsPushNotificationSender();
                break;
            case CONNECTION_CONFIRMATION:
                pushNotificationSender = new ConnectionConfirmationPushNotificationSender();
                break;
            case NEW_MESSAGE:
                // This sender is obtained from the messaging entry point rather than constructed
                // here, so it need not be a fresh instance.
                pushNotificationSender = MessagingModuleKt.getConsumerMessagingV2SingletonEntryPoint(appContext).getNewMessagePushNotificationSender();
                break;
            case BOOKED_APPOINTMENT:
                pushNotificationSender = new BookedAppointmentPushNotificationSender();
                break;
            case HA_MARKETING:
                pushNotificationSender = new HaMarketingPushNotificationSender();
                break;
            case PROJECT_DETAILS:
                pushNotificationSender = new ProjectDetailsPushNotificationSender();
                break;
            // Reached by UNKNOWN.
            default:
                pushNotificationSender = new DefaultPushNotificationSender();
                break;
        }

        return pushNotificationSender;
    }
}
