/*
 * Runs a toolbar that opens a drawer for entering a street address or only a zip code, and shows
 * the current consumer address from the view model as the toolbar's bottom text. Toolbar taps,
 * back presses and forced-entry requests ask the view to show or dismiss the drawer. The view then
 * reports back through onDrawerOpened and onDrawerClosed, which set toolbarState. Submitting an
 * entry checks the fields locally, waits one second, and validates the zip through GeoRefManager
 * before writing the address into the view model. A request to submit through the pacifier
 * fragment can be held in a flag until the drawer closes.
 */
package com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar

import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager.HugeToolbarCallbacks
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.model.HugeToolbarViewModel
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugePacifierAndPiiFragment
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import timber.log.Timber

class HugeToolbarPresenter (
    private val view: HugeToolbarContract.View?,
    private val viewModel: HugeToolbarViewModel,
    private val geoRefManager: GeoRefManager,
    private val schedulerProvider: SchedulerProvider,
    private val eventLogger: EventLogger,
    private val callbacks: HugeToolbarCallbacks?) : RxLifecycleAwarePresenter(), HugeToolbarContract.Presenter
{
    // Once setIsReadOnly sets this, nothing here clears it, so every later toolbar tap is ignored.
    internal var isReadOnly = false
    private var submitSrFragment: HugePacifierAndPiiFragment? = null
    // forceShowAddressEntryIfNeeded sets this flag and closeDrawer clears it. Successful
    // validation dismisses the view directly rather than through closeDrawer, so only that path
    // keeps the pending submit.
    private var submitSrOnDrawerClose = false
    private var isCategoryFragment = true
    // Only the view callbacks change this, not the open or close requests. It therefore reads
    // DRAWER_CLOSED until the view reports that the drawer has opened.
    internal var toolbarState = ToolbarState.DRAWER_CLOSED
    // Chooses between the zip-only layout and the full address layout. Only showZipEntry sets
    // ZIP_ENTRY, and only forceShowAddressEntryIfNeeded sets it back to ADDRESS_ENTRY.
    private var drawerState = DrawerState.ADDRESS_ENTRY

    override fun onViewCreated()
    {
        super.onViewCreated()
        viewModel.updateProjectFromConsumer()

        viewModel.currentConsumerAddress()?.let {
            // Either field is enough to show text. A consumer with only a zip shows the zip,
            // because getToolbarBottomText falls back to it.
            if (!it.zip.isNullOrBlank()|| !it.addr1.isNullOrBlank())
            {
                view?.cycleInAddressLayout(getToolbarBottomText()?:"", isCategoryFragment)
            }
        }
    }

    override fun onBackArrowClicked()
    {
        viewModel.getToolbarBackArrowEvent()?.let { eventLogger.event(it) }
        callbacks?.onBackArrowClicked()
    }

    override fun onCloseXClicked()
    {
        viewModel.getToolbarCloseXEvent()?.let { eventLogger.event(it) }
    }

    override fun handleBackPressed(): Boolean
    {
        // Consumes the back press only while the drawer is open, closing it as a cancel.
        return if (toolbarState == ToolbarState.DRAWER_OPEN)
        {
            closeDrawer()
            true
        } else
        {
            false
        }
    }

    override fun setIsCategoryFragment(isCategoryFragment: Boolean)
    {
        this.isCategoryFragment = isCategoryFragment
    }

    override fun onToolbarClicked()
    {
        if(!isReadOnly)
        {
            if (toolbarState != ToolbarState.DRAWER_OPEN)
            {
                eventLogger.event("Category Detail Page_Header Tap")
                openDrawer()
            } else
            {
                closeDrawer()
            }
        }
    }

    private fun openDrawer()
    {
        if (viewModel.showZipFromDrawer())
        {
            showZipEntry()
        } else
        {
            // Fills in the layout from the stored address and keeps whatever drawerState was last
            // chosen.
            view?.populateAddressEntryLayout(viewModel.currentConsumerAddress()?.addr1, viewModel.currentConsumerAddress()?.addr2, viewModel.currentConsumerAddress()?.zip)
            view?.showAddressEntry(drawerState)
        }
    }

    override fun onDrawerOpened()
    {
        toolbarState = ToolbarState.DRAWER_OPEN
    }

    override fun closeDrawer()
    {
        // Clearing the flag before dismissing means a drawer cancelled by tap or back press never
        // submits.
        submitSrOnDrawerClose = false
        view?.dismissAddressEntry(false, false)
    }

    override fun onDrawerClosed(animate: Boolean, valueChanged: Boolean)
    {
        toolbarState = ToolbarState.DRAWER_CLOSED

        val text = getToolbarBottomText()
        // The text is redrawn only when the view reports a change and there is text to show.
        // Callbacks are still notified in every case.
        if (valueChanged && text != null)
        {
            if (animate)
            {
                view?.cycleInAddressLayout(text, isCategoryFragment)
            } else
            {
                view?.cycleInNewAddress(text)
            }
        }


        callbacks?.onDrawerClosed(valueChanged)

        // Runs after the callbacks, so they see the closed drawer before the submit.
        if (submitSrOnDrawerClose)
        {
            submitSr()
            submitSrOnDrawerClose = false
        }
    }

    // Street address if present, otherwise the zip code, otherwise nothing
    private fun getToolbarBottomText(): String?
    {
        return if (!viewModel.currentConsumerAddress()?.addr1.isNullOrBlank())
        {
            viewModel.currentConsumerAddress()?.addr1
        } else if (!viewModel.currentConsumerAddress()?.zip.isNullOrBlank())
        {
            viewModel.currentConsumerAddress()?.zip
        } else
        {
            null
        }
    }

    override fun showZipEntry()
    {
        // Ignored while the drawer is already open, so the layout is not swapped under the user.
        if (toolbarState != ToolbarState.DRAWER_OPEN)
        {
            drawerState = DrawerState.ZIP_ENTRY
            view?.populateAddressEntryLayout(null, null, viewModel.currentConsumerAddress()?.zip)
            view?.showAddressEntry(drawerState)
        }
    }

    override fun forceShowAddressEntryIfNeeded(submitSrOnCompletion: Boolean, submitSrFragment: HugePacifierAndPiiFragment?): Boolean
    {
        this.submitSrFragment = submitSrFragment

        // If the drawer is already open, no new drawer is opened, and the method falls through to
        // submit at once and return false.
        if (toolbarState != ToolbarState.DRAWER_OPEN)
        {
            // A missing street address or a missing zip each open the full address drawer.
            // Returning true tells the caller that entry is pending.
            if (viewModel.currentConsumerAddress()?.addr1.isNullOrBlank())
            {
                drawerState = DrawerState.ADDRESS_ENTRY
                openDrawer()
                submitSrOnDrawerClose = submitSrOnCompletion
                return true
            }

            if (viewModel.currentConsumerAddress()?.zip.isNullOrBlank())
            {
                drawerState = DrawerState.ADDRESS_ENTRY
                openDrawer()
                submitSrOnDrawerClose = submitSrOnCompletion
                return true
            }
        }

        if (submitSrOnCompletion)
        {
            submitSr()
        }

        return false
    }

    private fun submitSr()
    {
        submitSrFragment?.submitSr()
    }

    private fun validateZipCode(zip: String, positive: Runnable, negative: Runnable)
    {
        // The lookup is subscribed on io and its result is handled on ui. A lookup error is
        // treated like an invalid zip.
        addManagedDisposable(geoRefManager.validateZipCode(zip)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .subscribe({
                // The zip passes only if it is both known and valid.
                if (it.isKnown && it.isValid)
                {
                    positive.run()
                } else
                {
                    negative.run()
                }
            }, {
                negative.run()
                Timber.e(it, "Unable to determine zip")
            }))
    }

    override fun validateAddressEntry(address1: String?, address2: String?, zipCode: String)
    {
        val eventName= if (drawerState== DrawerState.ZIP_ENTRY) "ZIP Entry Tray_Tap Continue"
            else "Manual Address Entry_Submit"
        eventLogger.event(eventName)


        var addressError = false
        var zipError = false
        // The street address is required only in the full address layout; the zip-only drawer
        // skips this check.
        if (drawerState== DrawerState.ADDRESS_ENTRY)
        {
            if (address1.isNullOrBlank())
            {
                view?.showAddressErrorState()
                addressError = true
            }
        }

        // Only the length is checked here. For example, "1234" fails at once, while "12345" goes
        // on to the server check.
        if (zipCode.length!=5)
        {
            // The flag passed in lets the view tell an empty zip apart from a malformed one.
            view?.showZipErrorState(zipCode.isBlank())
            zipError = true
        }

        if (!zipError && !addressError)
        {
            view?.showContinueButtonSpinner()

            val positive = Runnable {
                // Creates an empty address for a first-time entry so the fields below have
                // somewhere to go.
                if (viewModel.currentConsumerAddress() == null)
                {
                    viewModel.setConsumerAddress(ConsumerAddress())
                }

                // Computed before the overwrite, so isZero is true only when no street address and
                // no zip were stored before.
                val isZero =
                    viewModel.currentConsumerAddress()?.addr1.isNullOrBlank() && viewModel.currentConsumerAddress()?.zip.isNullOrBlank()
                // Compares the new street address and zip with the old ones; a change only to
                // addr2 does not count as a change.
                val isChanged = address1 != viewModel.currentConsumerAddress()?.addr1 || zipCode != viewModel.currentConsumerAddress()?.zip

                viewModel.currentConsumerAddress()?.let {
                    it.addr1 = address1
                    it.addr2 = address2
                    it.zip = zipCode
                }

                // Sets the same object again so the view model records the edited address.
                viewModel.setConsumerAddress(viewModel.currentConsumerAddress())

                view?.hideContinueButtonSpinner()
                // The close goes through the view, which then calls onDrawerClosed with these
                // flags.
                view?.dismissAddressEntry(isZero, isChanged)
            }

            // On rejection the drawer stays open with the zip marked as an error.
            val negative = Runnable {
                view?.hideContinueButtonSpinner()
                view?.showZipErrorState(zipCode.isBlank())
            }

            // Validate after a short delay so the spinner is visible; the delay is disposed with
            // the presenter.
            addManagedDisposable(Completable.timer(1000, TimeUnit.MILLISECONDS, schedulerProvider.ui())
                .subscribe { validateZipCode(zipCode, positive, negative) })
        }
    }

    override fun onZipEntryShown()
    {
        eventLogger.onPageView("ZIP Entry Tray")
    }

    override  fun onAddressEntryShown()
    {
        eventLogger.onPageView("Manual Address Entry")
    }

    override fun setIsReadOnly()
    {
        isReadOnly = true
    }
}
