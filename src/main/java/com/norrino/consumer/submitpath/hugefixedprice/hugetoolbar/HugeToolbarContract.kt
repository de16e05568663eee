/*
 * Splits the toolbar's address drawer into a passive view and a presenter. The presenter gets
 * lifecycle, click, back-press and drawer events, and calls the view to show spinners, error
 * states, the drawer in a given DrawerState and the new address text. Address fields flow from
 * validateAddressEntry on the presenter to populateAddressEntryLayout on the view.
 */
package com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar

import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugePacifierAndPiiFragment

class HugeToolbarContract {
    interface View {
        fun showContinueButtonSpinner()
        fun hideContinueButtonSpinner()
        fun showZipErrorState(isBlank: Boolean)
        /**
         * Takes the same animate and valueChanged pair that Presenter.onDrawerClosed receives.
         */
        fun dismissAddressEntry(animate: Boolean, valueChanged: Boolean)
        fun showAddressEntry(drawerState: DrawerState)
        fun showAddressErrorState()
        fun cycleInNewAddress(newAddressText: String)
        fun cycleInAddressLayout(newAddressText: String, isCategoryFragment: Boolean)
        fun populateAddressEntryLayout(
            address: String?,
            address2: String?,
            zip: String?
        )
    }

    interface Presenter {
        fun onViewCreated()
        fun onDrawerOpened()
        fun onDrawerClosed(animate: Boolean, valueChanged: Boolean)
        fun showZipEntry()
        fun onAddressEntryShown()
        /**
         * Returns a Boolean to the caller; the fragment argument defaults to null, so callers
         * without one can leave it out.
         */
        fun forceShowAddressEntryIfNeeded(
            submitSrOnCompletion: Boolean,
            pacifierPiiFragment: HugePacifierAndPiiFragment? = null
        ): Boolean

        fun onToolbarClicked()
        fun setIsCategoryFragment(isCategoryFragment: Boolean)
        fun onBackArrowClicked()
        fun onZipEntryShown()
        fun setIsReadOnly()
        fun onCloseXClicked()
        fun handleBackPressed(): Boolean
        fun closeDrawer()

        /**
         * The ZIP code must be non-null, while both address lines may be null.
         */
        fun validateAddressEntry(address1: String?, address2: String?, zipCode: String)
    }

}
