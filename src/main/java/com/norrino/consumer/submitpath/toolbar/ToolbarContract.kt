/*
 * Contract between the huge toolbar's view and its presenter. The view does rendering, animation
 * and error states; the presenter handles clicks, drawer open/close reports and address
 * validation, calling back into the view.
 */
package com.norrino.consumer.submitpath.toolbar

import com.norrino.consumer.entity.ConsumerAddress

class ToolbarContract {

    interface View {
        fun cycleInAddressLayout(newAddressText: String, isCategoryFragment: Boolean)
        fun cycleInNewAddress(newAddressText: String)

        fun showAddressEntry(drawerState: DrawerState)
        fun hideContinueButtonSpinner()
        /**
         * animate chooses between cycling in the whole address layout and just the new text;
         * valueChanged controls whether the text is redrawn at all.
         */
        fun dismissAddressEntry(animate: Boolean, valueChanged: Boolean)
        fun showContinueButtonSpinner()
        fun showZipErrorState(isBlank: Boolean)
        fun populateAddressEntryLayout(address: String?, address2: String?, zip: String?, city: String?)
        fun showActionButton()
        fun hideActionButton()
        fun showAddressErrorState()
        fun showCityErrorState()
        fun doBackPressed()
    }

    interface Presenter {
        fun onViewCreated()
        fun onBackArrowClicked()
        fun onActionButtonClicked()
        fun onDrawerOpened()
        fun onDrawerClosed(animate: Boolean, valueChanged: Boolean)
        fun closeDrawer()
        /**
         * Returns whether the back press was consumed, so the caller does its own back handling
         * only on false.
         */
        fun handleBackPressed(): Boolean
        fun setIsCategoryFragment(isCategoryFragment: Boolean)
        fun setIsReadOnly()
        fun onToolbarClicked()
        fun onAddressUpdated(newAddress: ConsumerAddress?, animate: Boolean, valueChanged: Boolean)
        fun validateAddressEntry(address1: String, address2: String, zipCode: String, cty: String)
        fun showFullAddressView()
        /**
         * forCostGuide picks COST_GUIDE_ZIP_ENTRY over ZIP_ENTRY; it defaults to false.
         */
        fun showZipEntry(forCostGuide: Boolean = false)
        fun onZipEntryShown()
        fun onAddressEntryShown()
    }
}
