/*
 * Drives the toolbar's address drawer and the manual address entry inside it. A tap calls
 * showZipEntry, which picks a DrawerState and asks the view to show the drawer. toolbarState
 * changes only when the view reports back through onDrawerOpened and onDrawerClosed, not when the
 * presenter asks to open or close. Submitting entry runs local field checks, waits 1000 ms, then
 * checks the zip through the GeoRefManager. A valid result goes to the callbacks; onAddressUpdated
 * then stores the address, hides the spinner and dismisses the drawer.
 */
package com.norrino.consumer.submitpath.toolbar

import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.submitpath.toolbar.manager.ToolbarCallbacks
import com.norrino.consumer.submitpath.toolbar.model.ToolbarViewModel
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

import timber.log.Timber

class HugeToolbarPresenter(view: ToolbarContract.View?,
                           private val viewModel: ToolbarViewModel,
                           private val geoRefManager: GeoRefManager,
                           private val schedulerProvider: SchedulerProvider,
                           private val eventLogger: EventLogger,
                           private val callbacks: ToolbarCallbacks?) : RxLifecycleAwarePresenter(), ToolbarContract.Presenter {

    private var view: ToolbarContract.View? = null
    internal var isReadOnly: Boolean = false
    private var isCategoryFragment: Boolean = true
    internal var toolbarState: com.norrino.consumer.submitpath.toolbar.ToolbarState = com.norrino.consumer.submitpath.toolbar.ToolbarState.DRAWER_CLOSED

    private var drawerState = com.norrino.consumer.submitpath.toolbar.DrawerState.ADDRESS_ENTRY

    init {
        this.view = view
    }

    override fun onViewCreated() {
        super.onViewCreated()

        if (viewModel.getToolbarActionButtonAction() == ToolbarViewModel.ButtonAction.SEARCH)
            view?.showActionButton()

        viewModel.updateProjectFromConsumer()
        val address = viewModel.currentConsumerAddress()

        // && binds tighter than ||, so this returns when there is no address or when both zip and
        // addr1 are blank. For example, zip "12345" with a blank addr1 still cycles in "12345".
        if (address == null || address.zip.isNullOrBlank() && address.addr1.isNullOrBlank())
            return

        view?.cycleInAddressLayout(getToolbarBottomText() ?: "", isCategoryFragment)
    }

    override fun onBackArrowClicked() {
        callbacks?.onBackArrowClicked()
    }

    override fun onActionButtonClicked() {
        viewModel.getToolbarActionButtonEvent()?.let {
            eventLogger.event(it)
        }
        // For the CLOSE action, the event is logged first, then the view presses back, and the
        // callbacks are still notified afterwards.
        viewModel.apply {
            if (getToolbarActionButtonAction() == ToolbarViewModel.ButtonAction.CLOSE) {
                view?.doBackPressed()
            }
        }
        callbacks?.onActionButtonClicked()
    }

    /**
     * Back is consumed only while the drawer is open; returning false lets the caller handle it
     * normally.
     */
    override fun handleBackPressed(): Boolean {

        var handled = false
        when {
            toolbarState == com.norrino.consumer.submitpath.toolbar.ToolbarState.DRAWER_OPEN -> {
                closeDrawer()
                handled = true
            }
        }
        return handled
    }

    /**
     * A read-only toolbar ignores taps. The open/closed choice depends on onDrawerOpened having
     * been called by the view.
     */
    override fun onToolbarClicked() {
        if (!isReadOnly) {
            if (toolbarState != com.norrino.consumer.submitpath.toolbar.ToolbarState.DRAWER_OPEN) {
                eventLogger.event("Category Detail Page_Header Tap")
                openDrawer()
            } else {
                closeDrawer()
            }
        }
    }

    private fun openDrawer() {
        // Uses the default forCostGuide = false, so the drawer opens in ZIP_ENTRY mode.
        showZipEntry()
    }

    override fun onDrawerOpened() {
        toolbarState = com.norrino.consumer.submitpath.toolbar.ToolbarState.DRAWER_OPEN
    }

    override fun closeDrawer() {
        // Leaves toolbarState alone; it goes back to DRAWER_CLOSED only when the view calls
        // onDrawerClosed.
        view?.dismissAddressEntry(false, false)
    }

    override fun onDrawerClosed(animate: Boolean, valueChanged: Boolean) {
        toolbarState = com.norrino.consumer.submitpath.toolbar.ToolbarState.DRAWER_CLOSED

        // The address text is redrawn only when the value changed and is non-blank. The callbacks
        // are told on every close, along with the mode the drawer was in.
        getToolbarBottomText().let {
            if (valueChanged && !it.isNullOrBlank()) {
                if (animate)
                    view?.cycleInAddressLayout(it, isCategoryFragment)
                else
                    view?.cycleInNewAddress(it)
            }
        }
        callbacks?.onDrawerClosed(valueChanged, drawerState)
    }

    /**
     * Prefers addr1 over zip. For example, addr1 "1 Elm St" with zip "12345" gives "1 Elm St"; a
     * blank addr1 gives "12345"; both blank give null.
     */
    private fun getToolbarBottomText(): String? {
        val address =
            if (!viewModel.currentConsumerAddress()?.addr1.isNullOrBlank())
                viewModel.currentConsumerAddress()?.addr1
            else if (!viewModel.currentConsumerAddress()?.zip.isNullOrBlank())
                viewModel.currentConsumerAddress()?.zip
            else
                null
        return address
    }

    override fun showZipEntry(forCostGuide: Boolean) {
        // Ignored while the drawer is open, so the mode cannot change while it is showing. Only
        // the zip field is prefilled.
        if (toolbarState != com.norrino.consumer.submitpath.toolbar.ToolbarState.DRAWER_OPEN) {
            drawerState =
                if (forCostGuide) DrawerState.COST_GUIDE_ZIP_ENTRY else DrawerState.ZIP_ENTRY
            view?.populateAddressEntryLayout(null, null, viewModel.currentConsumerAddress()?.zip, null)
            view?.showAddressEntry(drawerState)
        }
    }

    override fun showFullAddressView() {
        // Only records the mode; nothing is shown. It makes validateAddressEntry require both
        // address1 and city.
        drawerState = DrawerState.FULL_ADDRESS_ENTRY
    }

    /**
     * Only a result that is both known and valid runs positive. An unknown zip, an invalid zip or
     * a lookup error all run negative, and errors are also logged. Results are observed on the ui
     * scheduler because both runnables touch the view.
     */
    private fun validateZipCode(zip: String, positive: Runnable, negative: Runnable) {
        val observable = geoRefManager.validateZipCode(zip)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())

        val disposable = observable.subscribe(
            Consumer {
                if (it.isKnown) {
                    if (it.isValid) {
                        positive.run()
                    } else {
                        negative.run()
                    }
                } else {
                    negative.run()
                }

            },
            Consumer {
                negative.run()
                Timber.e(it, "Unable to determine zip")
            })
        addManagedDisposable(disposable)
    }

    /**
     * address1 is required in ADDRESS_ENTRY and FULL_ADDRESS_ENTRY, and the city only in
     * FULL_ADDRESS_ENTRY. For example, in ZIP_ENTRY a blank address1 with zip "12345" still goes
     * on to the lookup.
     */
    override fun validateAddressEntry(address1: String, address2: String, zipCode: String, cty: String) {
        eventLogger.event("Manual Address Entry_Submit")

        var canContinue = true

        if ((drawerState == DrawerState.ADDRESS_ENTRY || drawerState == DrawerState.FULL_ADDRESS_ENTRY) && address1.isBlank()) {
            view?.showAddressErrorState()
            canContinue = false
        }

        if (drawerState == DrawerState.FULL_ADDRESS_ENTRY && cty.isBlank()) {
            view?.showCityErrorState()
            canContinue = false
        }

        // Only the length is checked here, so "abcde" passes and is left to the lookup. The zip
        // error returns at once, but any address or city errors found above are already showing.
        if (zipCode.length != 5) {
            view?.showZipErrorState(zipCode.isBlank())
            return
        }

        if (!canContinue) {
            return
        }

        view?.showContinueButtonSpinner()

        // This path does not hide the spinner; onAddressUpdated does that.
        val positiveRunnable = Runnable {
            if (viewModel.currentConsumerAddress() == null)
                // Makes sure there is an address object for the comparisons below to read.
                viewModel.setConsumerAddress(ConsumerAddress())

            // True only when the stored address had neither addr1 nor zip, as on a first entry.
            // For example, a stored addr1 of null and zip of null gives zipChanged = true and
            // addressChanged = true. Re-entering a stored "1 Elm" and "12345" gives both false.
            // addr2 and city are not compared.
            val zipChanged = viewModel.currentConsumerAddress()?.addr1.isNullOrBlank() && viewModel.currentConsumerAddress()?.zip.isNullOrBlank()
            val addressChanged = address1 != viewModel.currentConsumerAddress()?.addr1 || zipCode != viewModel.currentConsumerAddress()?.zip

            callbacks?.onAddressChanged(ConsumerAddress().apply {
                this.addr1 = address1
                this.addr2 = address2
                this.zip = zipCode
                this.city = cty
            }, zipChanged, addressChanged)
        }

        val negativeRunnable = Runnable {
            view?.hideContinueButtonSpinner()
            view?.showZipErrorState(zipCode.isBlank())
        }

        // The spinner stays visible for 1000 ms before the lookup starts. The delay runs on the ui
        // scheduler and is tied to the presenter lifecycle.
        addManagedDisposable(Completable.timer(1000, TimeUnit.MILLISECONDS, schedulerProvider.ui())
            .subscribe { validateZipCode(zipCode, positiveRunnable, negativeRunnable) })

    }


    /**
     * Logs a page view each time the zip tray is shown.
     */
    override fun onZipEntryShown() {
        eventLogger.onPageView("ZIP Entry Tray")
    }

    override fun onAddressEntryShown() {
        eventLogger.onPageView("Manual Address Entry")
    }

    override fun setIsCategoryFragment(isCategoryFragment: Boolean) {
        this.isCategoryFragment = isCategoryFragment
    }

    override fun setIsReadOnly() {
        // One way: no method sets isReadOnly back to false.
        isReadOnly = true
    }

    override fun onAddressUpdated(newAddress: ConsumerAddress?, animate: Boolean, valueChanged: Boolean) {
        // A null address is ignored, and the drawer stays as it is.
        if (newAddress == null)
            return
        // Copies the fields into the current address object instead of replacing it with
        // newAddress.
        viewModel.setConsumerAddress(viewModel.currentConsumerAddress()?.apply {
            this.addr1 = newAddress.addr1
            this.addr2 = newAddress.addr2
            this.zip = newAddress.zip
            this.city = newAddress.city
        })

        view?.hideContinueButtonSpinner()
        // animate and valueChanged are passed through for the view's close handling.
        view?.dismissAddressEntry(animate, valueChanged)
    }

}
