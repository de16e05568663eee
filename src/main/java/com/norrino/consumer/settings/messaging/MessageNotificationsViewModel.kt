/*
 * Loads a consumer's messaging contact methods and lets a screen switch email, SMS and push
 * notifications on or off. loadContactMethodInformation syncs through ContactMethodManager, and
 * populateContactMethods stores one shown mapping per channel and queues Populate events. Each
 * toggle copies its shown mapping with a new active flag and sends it through
 * updateMessagingProgram, which replaces the shown mapping with the returned one. Rx results are
 * observed on the UI scheduler, and each UI outcome goes through setEvent, which queues events in
 * a channel drained into a shared flow once a collector is present.
 */
package com.norrino.consumer.settings.messaging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.contactmethod.model.ContactMethodManager
import com.norrino.consumer.contactmethod.model.ContactMethodVo
import com.norrino.consumer.contactmethod.model.ContactMethodsAndProgramMap
import com.norrino.consumer.contactmethod.model.ProgramContactMethodForMobDto
import com.norrino.consumer.notification.push.GCMManagerInterface
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Rx subscriptions live in disposables and are disposed in onCleared, while the event pump
 * coroutine runs on viewModelScope and ends with it.
 */
class MessageNotificationsViewModel @Inject constructor(
    private val contactMethodManager: ContactMethodManager,
    private val gcmManager: GCMManagerInterface,
    private val eventLogger: EventLogger,
    private val scheduler: SchedulerProvider
) : ViewModel() {

    /**
     * Populate events carry the values to display, and ShowUpdatingError carries a retry lambda
     * that repeats the same toggle with the same flag.
     */
    sealed class MessageNotificationEvent {
        object ShowLoadingDialog: MessageNotificationEvent()
        object HideLoadingDialog: MessageNotificationEvent()
        data class PopulateEmailNotification(val emailAddress: String, val enabled: Boolean): MessageNotificationEvent()
        data class PopulateSmsNotification(val smsNumber: String, val enabled: Boolean): MessageNotificationEvent()
        data class PopulatePushNotification(val enabled: Boolean): MessageNotificationEvent()
        data class ShowLoadingError(val error: Throwable): MessageNotificationEvent()
        data class ShowUpdatingError(val error: Throwable, val tryAgainRunnable: (() -> Unit)?): MessageNotificationEvent()
    }

    enum class MessagingType { EMAIL, SMS, PUSH }

    /**
     * Holds every load and update subscription so onCleared can dispose of them together.
     */
    private var disposables: CompositeDisposable = CompositeDisposable()

    private val _events = MutableSharedFlow<MessageNotificationEvent>()
    val events: SharedFlow<MessageNotificationEvent> = _events

    /**
     * Unlimited capacity means trySend in setEvent never fails for lack of space, however many
     * events are queued while no one collects.
     */
    private val pendingEvents = Channel<MessageNotificationEvent>(Channel.UNLIMITED)

    init {
        viewModelScope.launch {
            for (event in pendingEvents) {
                // Suspends until at least one collector is subscribed. The current event has
                // already been taken off the channel, so later events stay queued behind it and
                // their order is kept.
                _events.subscriptionCount.first { it > 0 }
                _events.emit(event)
            }
        }
    }

    /**
     * The flow has no replay, so events are held in order until a collector is present.
     */
    private fun setEvent(event: MessageNotificationEvent) {
        // trySend does not suspend, so this can be called directly from the Rx callbacks.
        pendingEvents.trySend(event)
    }

    /**
     * These hold the last mapping shown for each channel and stay null until a load or update
     * fills them. The toggle methods copy from them, so while one is null its toggle does nothing.
     */
    var shownEmailContactMethod: ProgramContactMethodForMobDto? = null
    var shownSmsContactMethod: ProgramContactMethodForMobDto? = null
    var shownPushContactMethod: ProgramContactMethodForMobDto? = null

    /**
     * The loading dialog is shown first. On success populateContactMethods hides it after posting
     * all three channels, and on failure the error handler hides it before reporting the error.
     */
    fun loadContactMethodInformation() {
        setEvent(MessageNotificationEvent.ShowLoadingDialog)
        disposables.add(
            contactMethodManager.syncContactMethodsForConsumerInBackground()
                .observeOn(scheduler.ui())
                .subscribe(
                    this::populateContactMethods,
                    {
                        setEvent(MessageNotificationEvent.HideLoadingDialog)
                        setEvent(MessageNotificationEvent.ShowLoadingError(it))
                    }
                )
        )
    }

    fun setEmailEnabled(enabled: Boolean) {
        shownEmailContactMethod?.let { contactMethod ->
            eventLogger.event("Messaging Notifications_Turn Email ${if (enabled) "ON" else "OFF"}")
            // Only the active flag changes, and the ID, type, consumer and address of the shown
            // mapping are kept.
            val updatedContactMethod = contactMethod.copy(active = enabled)
            updateMessagingProgram(MessagingType.EMAIL, updatedContactMethod, enabled)
        }
    }

    fun setSmsEnabled(enabled: Boolean) {
        shownSmsContactMethod?.let { contactMethod ->
            eventLogger.event("Messaging Notifications_Turn SMS ${if (enabled) "ON" else "OFF"}")
            val updatedContactMethod = contactMethod.copy(active = enabled)
            updateMessagingProgram(MessagingType.SMS, updatedContactMethod, enabled)
        }
    }

    fun setPushEnabled(enabled: Boolean) {
        shownPushContactMethod?.let { contactMethod ->
            eventLogger.event("Messaging Notifications_Turn Push ${if (enabled) "ON" else "OFF"}")
            val updatedContactMethod = contactMethod.copy(active = enabled)
            updateMessagingProgram(MessagingType.PUSH, updatedContactMethod, enabled)
        }
    }

    fun logPageOmniture() {
        eventLogger.onPageView("Messaging Notifications")
    }

    /**
     * Disposing stops pending load and update subscriptions, so their callbacks no longer post
     * events.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * On success the returned mapping becomes the shown one for the type, and its own active
     * value, not the requested flag, is posted. On failure the shown mapping is left unchanged.
     */
    private fun updateMessagingProgram(
        type: MessagingType,
        updatedContactMapping: ProgramContactMethodForMobDto,
        enabled: Boolean
    ) {
        disposables.add(
            contactMethodManager.updateMessagingProgramEnabledInBackground(updatedContactMapping)
                .observeOn(scheduler.ui())
                .subscribe(
                    { contactMethod ->
                        when (type) {
                            MessagingType.EMAIL -> {
                                shownEmailContactMethod = contactMethod
                                setEvent(MessageNotificationEvent.PopulateEmailNotification(
                                    contactMethod.contactAddress,
                                    contactMethod.active
                                ))
                            }
                            MessagingType.SMS -> {
                                shownSmsContactMethod = contactMethod
                                setEvent(MessageNotificationEvent.PopulateSmsNotification(
                                    contactMethod.contactAddress,
                                    contactMethod.active
                                ))
                            }
                            MessagingType.PUSH -> {
                                shownPushContactMethod = contactMethod
                                setEvent(MessageNotificationEvent.PopulatePushNotification(contactMethod.active))
                            }
                        }
                    },
                    { error ->
                        when (type) {
                            // For example, a failed attempt to turn email on posts a retry that
                            // calls setEmailEnabled(true), which copies the current shown email
                            // mapping again.
                            MessagingType.EMAIL -> setEvent(MessageNotificationEvent.ShowUpdatingError(error) { setEmailEnabled(enabled) })
                            MessagingType.SMS -> setEvent(MessageNotificationEvent.ShowUpdatingError(error) { setSmsEnabled(enabled) })
                            MessagingType.PUSH -> setEvent(MessageNotificationEvent.ShowUpdatingError(error) { setPushEnabled(enabled) })
                        }
                    }
                )
        )
    }

    /**
     * For each channel, a mapped entry for program 4 (email), 20 (SMS) or 23 (push) wins and is
     * shown with its own active flag. Otherwise the first contact method of the matching type is
     * wrapped in a new mapping with active false, and the channel is shown disabled.
     */
    private fun populateContactMethods(contactMethodsAndProgramMap: ContactMethodsAndProgramMap) {
        // This is shared by the email and SMS fallbacks and set in each, so an address found in
        // the email step cannot reach the SMS event.
        var contactMethod: ContactMethodVo? = null

        // Email
        contactMethodsAndProgramMap.findFirstMappedMessagingProgramEntry(4)
            ?.let {
                shownEmailContactMethod = it
                setEvent(MessageNotificationEvent.PopulateEmailNotification(it.contactAddress, it.active))
            } ?: run {
            // Example: with no program 4 entry but an EMAIL method with address a, the shown
            // mapping becomes a copy of it with active false and the event is (a, false). With no
            // EMAIL method either, the shown mapping keeps its earlier value and the event is ("",
            // false).
            contactMethodsAndProgramMap.findFirstContactMethod("EMAIL")?.let {
                shownEmailContactMethod = ProgramContactMethodForMobDto(
                    it.contactMethodId,
                    it.contactMethodTypeId,
                    it.consumerId,
                    it.contactAddress,
                    false
                )
                contactMethod = it
            } ?: run {
                contactMethod = null
            }
            setEvent(MessageNotificationEvent.PopulateEmailNotification(contactMethod?.contactAddress ?: "", false))
        }

        // Sms/text
        contactMethodsAndProgramMap.findFirstMappedMessagingProgramEntry(20)
            ?.let {
                shownSmsContactMethod = it
                setEvent(MessageNotificationEvent.PopulateSmsNotification(it.contactAddress, it.active))
            } ?: run {
            // This follows the same rules as the email fallback, using program 20 and contact type
            // "SMS".
            contactMethodsAndProgramMap.findFirstContactMethod("SMS")?.let {
                shownSmsContactMethod = ProgramContactMethodForMobDto(
                    it.contactMethodId,
                    it.contactMethodTypeId,
                    it.consumerId,
                    it.contactAddress,
                    false
                )
                contactMethod = it
            } ?: run {
                contactMethod = null
            }
            setEvent(MessageNotificationEvent.PopulateSmsNotification(contactMethod?.contactAddress ?: "", false))
        }

        // Push
        contactMethodsAndProgramMap.findFirstMappedMessagingProgramEntryWithAddress(
            23,
            gcmManager.getRegistrationToken().orEmpty()
        )?.let {
            // Push entries are matched on an address equal to the device's current registration
            // token, not just on program or type.
            shownPushContactMethod = it
            setEvent(MessageNotificationEvent.PopulatePushNotification(it.active))
        } ?: run {
            // The fallback looks for an "ANDROID_PUSH_V2" method whose address is that same
            // registration token.
            contactMethodsAndProgramMap.findFirstContactMethodWithAddress(
                "ANDROID_PUSH_V2",
                gcmManager.getRegistrationToken().orEmpty()
            )?.let {
                shownPushContactMethod = ProgramContactMethodForMobDto(
                    it.contactMethodId,
                    it.contactMethodTypeId,
                    it.consumerId,
                    it.contactAddress,
                    false
                )
            }
            // This is posted disabled whether or not a fallback method was found, and no address
            // is sent for push.
            setEvent(MessageNotificationEvent.PopulatePushNotification(false))
        }

        // Posted last, so the view receives the email, SMS and push Populate events first and in
        // that order.
        setEvent(MessageNotificationEvent.HideLoadingDialog)
    }

}
