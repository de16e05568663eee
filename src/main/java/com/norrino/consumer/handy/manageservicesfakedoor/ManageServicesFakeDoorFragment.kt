/*
 * Builds a manage-booking screen that embeds a help-center child fragment and reacts to view model
 * events. It collects those events only while the view is at least STARTED. One event fills the
 * option list; the other two open bottom sheets. The update-bookings sheet offers a next-booking
 * choice and a future-bookings choice, and either one opens a contact-support sheet on top of it.
 * Each sheet reports being shown and dismissed to the view model, passing true for contact support
 * and false for update bookings.
 */
package com.norrino.consumer.handy.manageservicesfakedoor

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.components.bottomsheet.ListBottomSheetDialog
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.FragmentManageServicesFakeDoorBinding
import com.norrino.consumer.utility.HelpCenterFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The Hilt base class takes the layout id, so the view comes from that layout and the binding
 * below attaches to it.
 */
@AndroidEntryPoint
class ManageServicesFakeDoorFragment :
    Hilt_ManageServicesFakeDoorFragment(R.layout.fragment_manage_services_fake_door) {
    private val binding by viewBinding(FragmentManageServicesFakeDoorBinding::bind)

    /**
     * viewModels() scopes the view model to this fragment, so it survives view recreation while
     * the fragment lives.
     */
    val viewModel: ManageRecurringPlanViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated()
        setUpView()
        setObservers()
    }

    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so no event touches views while stopped or after the view is destroyed.
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                observeEvents(this)
            }
        }
    }

    private fun setUpView() {
        binding.toolbar.backArrow.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.toolbar.toolbarHeader.text = getString(R.string.handy_manage_booking)

        // These arguments go to HelpCenterFragment: analytics event names for its FAQ, email and
        // call actions, plus two display flags.
        val bundle = bundleOf(
            "faqEventName" to "FP Manage Booking_FAQ Help Center",
            "emailEventName" to "FP Manage Booking_Email Support",
            "callEventName" to "FP Manage Booking_Call Support",
            "alternateTitle" to true,
            "isPostBooking" to true
        )

        childFragmentManager.commit {
            setReorderingAllowed(true)

            // This runs on every view creation and replaces whatever fragment is already in the
            // container, so only one help center instance is shown.
            replace(
                R.id.helpCenterFragment, HelpCenterFragment::class.java, bundle
            )
        }
    }

    private fun observeEvents(coroutineScope: CoroutineScope) {
        viewModel
            .event
            .onEach { event ->
                when (event) {
                    is ManageServicesFakeDoorPlanEvent.ManageBookingViewCreated ->
                        setupFakeDoorOptions(
                            event
                        )

                    is ManageServicesFakeDoorPlanEvent.ShowUpdateBookingsBottomSheet ->
                        showUpdateBookingsBottomSheet(event)

                    is ManageServicesFakeDoorPlanEvent.ShowContactSupportBottomSheet ->
                        showContactSupportBottomSheet(
                            event.source, event.isNextBookingOnly
                        )


                }
            }
            .launchIn(coroutineScope)
    }

    private fun setupFakeDoorOptions(manageServicesFakeDoorPlanEvent: ManageServicesFakeDoorPlanEvent.ManageBookingViewCreated) {
        // Clearing first means a repeated event rebuilds the option rows instead of appending
        // duplicates.
        binding.manageFakeDoorOptionsLayout.removeAllViews()
        binding.toolbar.toolbarHeader.text = manageServicesFakeDoorPlanEvent.toolbarHeader
        for (fakeDoorItem in manageServicesFakeDoorPlanEvent.fakeDoorList) {
            val fakeDoorItemView = ManageServicesFakeDoorItemView(requireContext()).apply {
                bind(fakeDoorItem)
            }
            binding.manageFakeDoorOptionsLayout.addView(fakeDoorItemView)
        }
    }

    /**
     * When opened from the update-bookings sheet, the back icon is shown and that parent dialog is
     * passed in. Close, cancel and contact then dismiss both sheets together. When opened
     * directly, the defaults give no back icon and no parent.
     */
    private fun showContactSupportBottomSheet(
        source: String,
        isNextBookingOnly: Boolean?,
        isBackButtonVisible: Boolean = false,
        bookingSelectionDialog: ListBottomSheetDialog? = null
    ) {
        val contactSupportView = ContactSupportView(requireContext())
        // The true flag marks the contact-support sheet, and the same flag is passed back in every
        // dismiss call below.
        viewModel.onBottomSheetShown(true)

        val contactSupportDialog = ListBottomSheetDialog(requireContext())
            .setTitleText("")

        contactSupportDialog.setContentView(contactSupportView)
        contactSupportDialog.setBackBottomDividerVisible(false)
        contactSupportDialog.setBackText(getString(R.string.contact_support))
        contactSupportDialog.setBackIconVisible(isBackButtonVisible)

        contactSupportDialog.setOnClose {
            viewModel.onBottomSheetDismiss(true)
            bookingSelectionDialog?.dismiss()
            contactSupportDialog.dismiss()
        }

        // The item list is empty because the content comes from the custom view. The dialog
        // returned here is the one shown and dismissed.
        val dialog = contactSupportDialog.updateItems {
            emptyList()
        }

        dialog.show()

        contactSupportView.setCancelButtonListener {
            viewModel.onBottomSheetDismiss(true)
            dialog.dismiss()
            bookingSelectionDialog?.dismiss()
        }

        // Opens the support URL outside the app, then reports the source and booking scope before
        // closing both sheets.
        contactSupportView.setContactSupportButtonListener {
            val preBookingUrl = getString(R.string.pre_priced_support_url)
            ExternalWebViewManager.launchUrl(preBookingUrl, requireContext())
            viewModel.onContactSupportCTA(source, isNextBookingOnly)
            dialog.dismiss()
            bookingSelectionDialog?.dismiss()
        }
    }

    private fun showUpdateBookingsBottomSheet(manageServicesFakeDoorPlanEvent: ManageServicesFakeDoorPlanEvent.ShowUpdateBookingsBottomSheet) {
        val updateBookingsView = UpdateBookingsView(requireContext())
        viewModel.onBottomSheetShown(false)

        val updateBookingsDialog = ListBottomSheetDialog(requireContext())
            .setTitleText("")

        updateBookingsDialog.setContentView(updateBookingsView)
        updateBookingsDialog.setBackBottomDividerVisible(false)
        updateBookingsDialog.setBackText(getString(R.string.handy_manage_booking))
        updateBookingsDialog.setBackIconVisible(false)

        // The false flag marks the update-bookings sheet, matching the onBottomSheetShown(false)
        // call.
        updateBookingsDialog.setOnClose {
            viewModel.onBottomSheetDismiss(false)
            updateBookingsDialog.dismiss()
        }

        val dialog = updateBookingsDialog.updateItems {
            emptyList()
        }

        dialog.show()

        updateBookingsView.setCancelButtonListener {
            viewModel.onBottomSheetDismiss(false)
            dialog.dismiss()
        }

        // Future bookings sends isNextBookingOnly = false, and the next-booking choice below sends
        // true. Both keep the event's source.
        updateBookingsView.setFutureBookingClickListener {
            onBookingSelectionItemTapped(
                manageServicesFakeDoorPlanEvent.source,
                isNextBookingOnly = false,
                dialog
            )
        }
        updateBookingsView.setNextBookingClickListener {
            onBookingSelectionItemTapped(
                manageServicesFakeDoorPlanEvent.source,
                isNextBookingOnly = true,
                dialog
            )
        }
    }

    /**
     * Records the choice, then stacks the contact-support sheet with its back icon on. The update
     * dialog stays open underneath and is passed along so the contact sheet can dismiss it.
     */
    private fun onBookingSelectionItemTapped(
        source: String,
        isNextBookingOnly: Boolean,
        dialog: ListBottomSheetDialog
    ) {
        viewModel.onBookingSelectionItemClicked(source, isNextBookingOnly)
        showContactSupportBottomSheet(source, isNextBookingOnly, true, dialog)
    }
}
