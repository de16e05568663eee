/*
 * Drives a messaging-notifications settings screen by loading the consumer's contact methods and
 * program mappings, showing the email, SMS and push toggles, and sending each toggle change back
 * through the contact-method manager. Each channel's loaded entry is cached in a shown field. Each
 * later toggle copies that entry, and a successful update replaces it with the entry the manager
 * returns. Results are observed on the given scheduler, and every subscription sits in one
 * CompositeDisposable tied to the view lifecycle, so onViewCreated must run before any load or
 * toggle, and onViewDestroyed cancels pending work.
 */
package com.norrino.consumer.settings.messaging

import com.norrino.consumer.contactmethod.model.ContactMethodManagerInterface
import com.norrino.consumer.contactmethod.model.ContactMethodsAndProgramMap
import com.norrino.consumer.contactmethod.model.ProgramContactMethodForMobDto
import com.norrino.consumer.notification.push.GCMManagerInterface
import com.norrino.library.logging.EventLogger

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class DefaultMessageNotificationsViewPresenter @JvmOverloads constructor(val view: MessageNotificationsView,
                                               private val contactMethodManager: ContactMethodManagerInterface,
                                               private val gcmManager: GCMManagerInterface,
                                               val eventLogger: EventLogger,
                                               val scheduler: Scheduler = AndroidSchedulers.mainThread())
    : MessageNotificationsViewPresenter {

    /**
     * Holds every load and update subscription and is replaced on each view creation.
     */
    var disposables = CompositeDisposable()
    /**
     * Stays null until a load finds an email entry, and while it is null setEmailEnabled does
     * nothing; the SMS and push fields below follow the same rule.
     */
    var shownEmailContactMethod: ProgramContactMethodForMobDto? = null
    var shownSmsContactMethod: ProgramContactMethodForMobDto? = null
    var shownPushContactMethod: ProgramContactMethodForMobDto? = null

    override fun onViewCreated() {
        // A disposed CompositeDisposable disposes anything added to it later right away, so a
        // fresh one is needed after onViewDestroyed.
        disposables = CompositeDisposable()
        view.showLoadingDialog()
        loadContactMethodInformation()
    }

    override fun onViewDestroyed() {
        disposables.dispose()
    }

    override fun loadContactMethodInformation() {
        // Success fills all three channels and then hides the dialog, while failure hides the
        // dialog and then reports the error.
        disposables.add(contactMethodManager.syncContactMethodsForConsumerInBackground().observeOn(scheduler).subscribe({ contactMethodMap ->
            populateContactMethodsAndDismissLoadingDialog(contactMethodMap)
        }, { throwable ->
            view.hideLoadingDialog()
            view.showLoadingError(throwable)
        }))
    }

    override fun setEmailEnabled(enabled: Boolean) {
        // Sends a copy of the cached entry with only active changed, and the returned entry
        // replaces the cache so the next toggle starts from the manager's state. On failure the
        // retry runnable calls this method again with the same flag.
        shownEmailContactMethod?.let { shownEmailContactMethod ->
            eventLogger.event(if (enabled) "Messaging Notifications_Turn Email ON" else "Messaging Notifications_Turn Email OFF")
            val dto = shownEmailContactMethod.copy(active = enabled)
            disposables.add(contactMethodManager.updateMessagingProgramEnabledInBackground(dto)
                    .observeOn(scheduler)
                    .subscribe({ contactMethod ->
                        this.shownEmailContactMethod = contactMethod
                        view.populateEmailNotification(contactMethod.contactAddress, contactMethod.active)
                    }, { throwable ->
                        view.showUpdatingError(throwable, Runnable { setEmailEnabled(enabled) })
                    }))
        }
    }

    override fun setSmsEnabled(enabled: Boolean) {
        // Follows the same flow as setEmailEnabled, using the SMS entry.
        shownSmsContactMethod?.let { shownSmsContactMethod ->
            eventLogger.event(if (enabled) "Messaging Notifications_Turn SMS ON" else "Messaging Notifications_Turn SMS OFF")
            val dto = shownSmsContactMethod.copy(active = enabled)
            disposables.add(contactMethodManager.updateMessagingProgramEnabledInBackground(dto)
                    .observeOn(scheduler)
                    .subscribe({ contactMethod ->
                        this.shownSmsContactMethod = contactMethod
                        view.populateSMSNotification(contactMethod.contactAddress, contactMethod.active)
                    }, { throwable ->
                        view.showUpdatingError(throwable, Runnable { setSmsEnabled(enabled) })
                    }))
        }
    }

    override fun setPushEnabled(enabled: Boolean) {
        // Follows the same flow for the push entry, but the view receives only the active flag and
        // no address.
        shownPushContactMethod?.let { shownPushContactMethod ->
            eventLogger.event(if (enabled) "Messaging Notifications_Turn Push ON" else "Messaging Notifications_Turn Push OFF")
            val dto = shownPushContactMethod.copy(active = enabled)
            disposables.add(contactMethodManager.updateMessagingProgramEnabledInBackground(dto)
                    .observeOn(scheduler)
                    .subscribe({ contactMethod ->
                        this.shownPushContactMethod = contactMethod
                        view.populatePushNotification(contactMethod.active)
                    }, { throwable ->
                        view.showUpdatingError(throwable, Runnable { setPushEnabled(enabled) })
                    }))
        }
    }

    // Without a mapped messaging program entry, fall back to the consumer's contact method shown as disabled
    private fun populateContactMethodsAndDismissLoadingDialog(contactMethodsAndProgramMap: ContactMethodsAndProgramMap) {
        // For each channel, a mapped program entry is shown with its own active flag. Otherwise a
        // matching contact method is wrapped in a new DTO with active false, so a later toggle has
        // something to send. If nothing matches, the cached field keeps its previous value and the
        // view shows a disabled toggle.
        contactMethodsAndProgramMap.findFirstMappedMessagingProgramEntry(4)?.apply {
            shownEmailContactMethod = this
            view.populateEmailNotification(contactAddress, active)
        } ?: run {
            val contactMethod = contactMethodsAndProgramMap.findFirstContactMethod("EMAIL")
            if (contactMethod != null) {
                shownEmailContactMethod = contactMethod.run { ProgramContactMethodForMobDto(contactMethodId, contactMethodTypeId, consumerId, contactAddress, false) }
            }
            // When no contact method exists, the view gets a blank address.
            view.populateEmailNotification(contactMethod?.contactAddress ?: "", false)
        }
        contactMethodsAndProgramMap.findFirstMappedMessagingProgramEntry(20)?.apply {
            shownSmsContactMethod = this
            view.populateSMSNotification(contactAddress, active)
        } ?: run {
            val contactMethod = contactMethodsAndProgramMap.findFirstContactMethod("SMS")
            if (contactMethod != null) {
                shownSmsContactMethod = contactMethod.run { ProgramContactMethodForMobDto(contactMethodId, contactMethodTypeId, consumerId, contactAddress, false) }
            }
            view.populateSMSNotification(contactMethod?.contactAddress ?: "", false)
        }
        // Both push lookups are also filtered by the registration token from gcmManager, which is
        // read again for the fallback lookup.
        contactMethodsAndProgramMap.findFirstMappedMessagingProgramEntryWithAddress(23, gcmManager.getRegistrationToken().orEmpty())?.apply {
            shownPushContactMethod = this
            view.populatePushNotification(active)
        } ?: run {
            val contactMethod = contactMethodsAndProgramMap.findFirstContactMethodWithAddress("ANDROID_PUSH_V2", gcmManager.getRegistrationToken().orEmpty())
            if (contactMethod != null) {
                shownPushContactMethod = contactMethod.run { ProgramContactMethodForMobDto(contactMethodId, contactMethodTypeId, consumerId, contactAddress, false) }
            }
            view.populatePushNotification(false)
        }
        // Reached only after all three channels have been populated.
        view.hideLoadingDialog()
    }
}
