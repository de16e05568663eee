/*
 * Declares the two sides of the bottom navigation bar. The view draws the tabs, reports and sets
 * the selected state, and opens each tab's screen. The presenter receives tab taps and decides
 * which navigate call to make.
 */
package com.norrino.consumer.bottomnav

interface BottomNavigationContract2020 {

    interface View {
        fun setupView()
        fun showInboxButton(shouldShowInbox: Boolean)
        fun showMyPros(shouldShowMyPros: Boolean)
        fun navigateToHomeActivity()
        fun navigateToMyProjectsActivity()
        fun navigateToCostGuideActivity()
        fun navigateToInboxActivity()
        fun navigateToPaymentActivity()
        fun navigateToMoreActivity()
        fun navigateToMyProsActivity()
        fun setSelectedState(state: BottomNavigationView2020.State)
        /**
         * The presenter reads this on every tap to tell whether the tapped tab is already the
         * selected one.
         */
        fun getSelectedState(): BottomNavigationView2020.State
    }

    interface Presenter {
        /** Sets the view up and shows the inbox and my-pros buttons as their flags say. */
        fun onViewCreated(view: View)
        fun onHomeTabClicked()
        fun onProjectsTabClicked()
        fun onMyProsTabClicked()
        fun onInboxTabClicked(hasUnreadMessages: Boolean)
        fun onMoreTabClicked()
    }
}
