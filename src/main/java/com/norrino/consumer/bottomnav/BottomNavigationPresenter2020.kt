/*
 * Handles bottom navigation taps. onViewCreated stores the view and shows the optional inbox and
 * my-pros buttons. Each tab handler then passes its state and log name to tapped, which compares
 * them with the view's selected state and logs the tap. The handler navigates only when tapped
 * returns true.
 */
package com.norrino.consumer.bottomnav

import com.norrino.consumer.events.itemTappedEvent
import com.norrino.library.logging.EventLogger

/**
 * A tap on the tab that is already selected does nothing; any other tap is logged and navigates.
 */
class BottomNavigationPresenter2020(
    private val eventLogger: EventLogger,
    private val inboxEnabled: Boolean,
    private val myProsEnabled: Boolean
) : BottomNavigationContract2020.Presenter {

    /**
     * Set only in onViewCreated. A tab handler called before that throws, because the lateinit
     * property is still uninitialized.
     */
    private lateinit var view: BottomNavigationContract2020.View

    override fun onViewCreated(view: BottomNavigationContract2020.View) {
        this.view = view
        view.setupView()
        view.showInboxButton(inboxEnabled)
        view.showMyPros(myProsEnabled)
    }

    override fun onHomeTabClicked() {
        if (tapped(BottomNavigationView2020.State.HOME, "home")) view.navigateToHomeActivity()
    }

    override fun onProjectsTabClicked() {
        if (tapped(BottomNavigationView2020.State.PROJECTS, "projects")) view.navigateToMyProjectsActivity()
    }

    override fun onMyProsTabClicked() {
        if (tapped(BottomNavigationView2020.State.MY_PROS, "myPros")) view.navigateToMyProsActivity()
    }

    override fun onInboxTabClicked(hasUnreadMessages: Boolean) {
        // Only the inbox tap adds a property, so the log records whether unread messages were
        // waiting.
        if (tapped(BottomNavigationView2020.State.INBOX, "inbox", mapOf("hasUnreadMessages" to hasUnreadMessages))) {
            view.navigateToInboxActivity()
        }
    }

    override fun onMoreTabClicked() {
        if (tapped(BottomNavigationView2020.State.MORE, "more")) view.navigateToMoreActivity()
    }

    private fun tapped(state: BottomNavigationView2020.State, tab: String, properties: Map<String, Any?> = emptyMap()): Boolean {
        // Example: with HOME selected, onHomeTabClicked ends here without logging or navigating.
        if (view.getSelectedState() == state) return false
        eventLogger.itemTappedEvent(tab, "bottomNav", properties)
        return true
    }
}
