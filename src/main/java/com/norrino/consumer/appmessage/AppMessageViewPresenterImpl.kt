/*
 * Loads the next app message in the background, shows it, and maps each user action onto that
 * message's type id. The loaded message is kept in shownMessage, and every later handler reads its
 * typeId to choose the analytics event, whether to save the message as read and how back behaves.
 * The view reference is cleared in onViewDestroyed, so all view calls go through the nullable
 * view.
 */
package com.norrino.consumer.appmessage

import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.library.appmessaging.AppMessageManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.library.webservice.appmessage.AppMessage
import com.norrino.library.webservice.appmessage.Message

// Message type ids: 100 forced update, 200 suggested update, 300 informational, 400 marketing
class AppMessageViewPresenterImpl(view: AppMessageContract.View?,
                                  val eventLogger: EventLogger,
                                  private val appMessageManager: AppMessageManager,
                                  private val schedulerProvider: SchedulerProvider,
                                  private val remindMeLaterRepository: AppMessageRemindMeLaterRepository) :
        RxLifecycleAwarePresenter(), AppMessageContract.Presenter {

    var view: AppMessageContract.View? = view
    var shownMessage: Message? = null

    override fun onViewCreated() {
        super.onViewCreated()
    }

    private fun loadAppMessages() {
        // Runs on each onViewStarted; the loading indicator is shown on subscribe and hidden in
        // doFinally, which runs after success and error alike, and any error, including having no
        // message to show, closes the screen.
        val disposable = appMessageManager.getNextMessageToShowAsync(schedulerProvider)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { _ ->
                    view?.showLoadingIndicator()
                }
                .doFinally {
                    view?.hideLoadingIndicator()
                }
                .subscribe({ message ->
                    shownMessage = message
                    if (message != null) {
                        view?.showTextForMessage(message)

                        // Type 100 adds no controls and leaves only the update button; 200 adds
                        // the remind link beside it; 300, 400 and any other id show the close
                        // button and turn the update button into a dismiss button.
                        when (message.typeId) {
                            100 -> {}
                            200 -> {
                                view?.showRemindMeLink()
                            }
                            300 -> {
                                showViewsForDismissableMessage()
                            }
                            400 -> {
                                showViewsForDismissableMessage()
                            }
                            else -> {
                                showViewsForDismissableMessage()
                            }
                        }
                    }

                    // Runs only after shownMessage is set, because logPageName reads it.
                    logPageName()
                }, { e ->
                    view?.dismissMessageView()
                })

        addManagedDisposable(disposable)
    }

    private fun showViewsForDismissableMessage() {
        view?.showCloseButton()
        view?.showDismissButton()
    }

    override fun onViewStarted() {
        loadAppMessages()
    }

    override fun onCloseButtonPressed() {
        logCloseEvent()

        shownMessage?.let {
            when (shownMessage?.typeId) {
                // Only types 300 and 400 are recorded through saveReadMessage; every other type
                // just closes the screen.
                400,
                300 -> appMessageManager.saveReadMessage(shownMessage as AppMessage)
            }
        }
        view?.dismissMessageView()
    }

    override fun onUpdatePressed() {
        logUpdateAppEvent()

        view?.takeUserToUpdateApp()
    }

    override fun onRemindMeLaterPressed() {
        logRemindLaterEvent()

        // Set before closing; the lifecycle callbacks check this flag before launching the message
        // screen again.
        remindMeLaterRepository.remindMeLater = true
        view?.dismissMessageView()
    }

    override fun onDismissPressed() {
        logDismissEvent()

        shownMessage?.let {
            when (shownMessage?.typeId) {
                400,
                300 -> appMessageManager.saveReadMessage(shownMessage as AppMessage)
            }
        }
        view?.dismissMessageView()
    }

    override fun onBackPressed() {
        // Back follows each type's buttons: 100 ignores the press, so the screen stays open; 200
        // acts as remind me later; 300 and 400 act as the close button, logging and saving as
        // read; other types close without saving. Before any message has loaded, back simply
        // closes.
        shownMessage?.let {
            when (shownMessage?.typeId) {
                100 -> {}
                200 -> {
                    onRemindMeLaterPressed()
                }
                400,
                300 -> {
                    onCloseButtonPressed()
                }
                else -> view?.dismissMessageView()
            }
        } ?: view?.dismissMessageView()
    }

    /**
     * Page and event names are logged only for the known type ids in each method; other ids and a
     * missing message log nothing.
     */
    private fun logPageName() {
        shownMessage?.let {
            when (shownMessage?.typeId) {
                100 -> eventLogger.onPageView("Forced Update")
                200 -> eventLogger.onPageView("Suggest Update")
                300 -> eventLogger.onPageView("Informational Message")
                400 -> eventLogger.onPageView("Marketing Message")
            }
        }
    }

    private fun logRemindLaterEvent() {
        shownMessage?.let {
            when (shownMessage?.typeId) {
                200 -> eventLogger.event("Suggest Update_Remind Later")
            }
        }
    }

    private fun logUpdateAppEvent() {
        shownMessage?.let {
            when (shownMessage?.typeId) {
                100 -> eventLogger.event("Forced Update_Update App")
                200 -> eventLogger.event("Suggest Update_Update App")
            }
        }
    }

    private fun logCloseEvent() {
        shownMessage?.let {
            when (shownMessage?.typeId) {
                300 -> eventLogger.event("Informational Message_X")
                400 -> eventLogger.event("Marketing Message_X")
            }
        }
    }

    private fun logDismissEvent() {
        shownMessage?.let {
            when (shownMessage?.typeId) {
                300 -> eventLogger.event("Informational Message_Dismiss")
                400 -> eventLogger.event("Marketing Message_Dismiss")
            }
        }
    }

    override fun onViewDestroyed() {
        // Cleared so later presenter calls reach no destroyed activity.
        this.view = null

        super.onViewDestroyed()
    }
}
