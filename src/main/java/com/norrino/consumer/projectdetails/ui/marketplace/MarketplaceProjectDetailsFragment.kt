/*
 * Shows a project's details and turns the shared view model's one-shot events into UI work:
 * starting other activities, stacking bottom sheets, showing a confirmation overlay or toast,
 * placing phone calls and opening external web pages. A single activity-scoped view model instance
 * is cast to each interface the base fragment asks for, so every component reads and writes the
 * same state. Control runs in a loop: the view model emits an event, the dispatch in onViewCreated
 * handles it, and taps inside sheets or overlays call back into the view model. Open sheets are
 * passed down each step so that a nested choice can close its parent sheet as well.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.components.bottomsheet.ListBottomSheetDialog
import com.belnomex.ui.components.bottomsheet.ListBottomSheetItem.SimpleRadioButton
import com.belnomex.ui.components.bottomsheet.ListBottomSheetItem.SimpleText
import com.belnomex.ui.components.toast.AngiToast
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetDialogFragment
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetViewModel
import com.norrino.consumer.databinding.FragmentProjectDetailsBinding
import com.norrino.consumer.directory.DirectoryCategoryListActivity
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.view.FixedPricePathNavigationActivity
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.projectdetails.ui.BaseProjectDetailsFragment
import com.norrino.consumer.projectdetails.ui.BaseProjectDetailsViewModelInterface
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent.FinishProjectDetailsActivity
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent.LaunchAlDirectoryWebView
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent.LaunchDirectoryActivity
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent.NavigateToCallPro
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent.NavigateToCombineResultsFlow
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent.NavigateToHelpCenter
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent.NavigateToHelpCenterCall
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent.NavigateToProMessageThread
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent.NavigateToProProfile
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent.NavigateToWriteReviewDidYouHireThisPro
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent.NavigateToWriteReviewForAdBurn
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent.ShowContactPro
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent.ShowDeleteFlowToast
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent.ShowDeleteProjectBottomSheet
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent.ShowGetHelpBottomSheet
import com.norrino.consumer.projectdetails.ui.ProjectDetailsEvent.ShowManageProjectBottomSheet
import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsAdapterViewModelInterface
import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsComponentViewModelInterface
import com.norrino.consumer.projectdetails.ui.components.header.HeaderViewModelInterface
import com.norrino.consumer.projectdetails.ui.components.proslist.deleteproject.DeleteProjectBottomSheetRadioGroupAdapter
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.proprofile.SourceView
import com.norrino.consumer.ratingandreview.view.AdBurnProWriteReviewActivity
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity
import com.norrino.consumer.utility.ProUtility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MarketplaceProjectDetailsFragment :
    Hilt_MarketplaceProjectDetailsFragment() {
    /**
     * Binds to the view the base fragment has already inflated, so the binding is only usable
     * between view creation and view destruction.
     */
    override val binding: FragmentProjectDetailsBinding by viewBinding(FragmentProjectDetailsBinding::bind)

    /**
     * Scoped to the host activity, so this instance outlives the fragment's view and is shared
     * with any other fragment of the same activity that asks for it.
     */
    private val marketplaceViewModel: MarketplaceProjectDetailsViewModelInterface by activityViewModels<MarketplaceProjectDetailsViewModel>()

    /**
     * Each of these overrides re-casts the same instance, so a view model that lacks one of the
     * interfaces fails with a ClassCastException at first access rather than at injection.
     */
    override val baseViewModel: BaseProjectDetailsViewModelInterface
        get() = marketplaceViewModel as BaseProjectDetailsViewModelInterface

    override val headerViewModel: HeaderViewModelInterface
        get() = marketplaceViewModel as HeaderViewModelInterface

    override val componentsViewModel: ProjectDetailsAdapterViewModelInterface
        get() = marketplaceViewModel as ProjectDetailsAdapterViewModelInterface

    override val componentViewModel: ProjectDetailsComponentViewModelInterface
        get() = marketplaceViewModel as ProjectDetailsComponentViewModelInterface

    /**
     * Created once per fragment instance and reused for every contact-pro request; contactPro
     * checks isAdded so the same instance is never added twice.
     */
    private val contactProBottomSheetFragment = ListBottomSheetDialogFragment.newInstance()
    /**
     * Activity-scoped so the configuration set in contactPro is held outside this fragment before
     * the contact sheet is shown.
     */
    private val listBottomSheetViewModel: ListBottomSheetViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collects view model events while the view is at least started.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again with a fresh
            // subscription when it returns; launchIn(this) ties the collecting job to that
            // restartable scope.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                marketplaceViewModel.events.onEach { event ->
                    when {
                        event == ProjectDetailsEvent.ShowMarkAsDoneConfirmationOverlay -> showMarkAsDoneConfirmationOverlay()
                        event == ProjectDetailsEvent.DismissConfirmMarkAsDoneOverlay -> (activity as? SMBaseActivity)?.dismissHAOverlay()
                        event is ProjectDetailsEvent.NavigateToWriteReviewWhichProDidYouHire -> navigateToWriteReviewWhichProdYouHire(event.serviceRequest, event.wasMarkedClosed)
                        event is ShowContactPro -> contactPro(event)
                        event is NavigateToCallPro -> onCallButtonPressed(event.phoneNumber)
                        event is NavigateToProMessageThread -> navigateToMessageThread(event)
                        // The pro's id and source type are taken from the pro object itself and
                        // passed alongside it, together with a fixed source view for this screen.
                        event is NavigateToProProfile -> showSpProfile(event.sp.id, event.sr, event.sp, event.sp.proSourceType, SourceView.CM_PROJECT_PROFILE)
                        event is NavigateToWriteReviewDidYouHireThisPro -> navigateWriteReviewDidYouHirePro(event)
                        event is NavigateToWriteReviewForAdBurn -> navigateWriteReviewForAdBurn(event)
                        event is NavigateToCombineResultsFlow -> navigateToCombineResults(event.serviceRequest)
                        event is LaunchDirectoryActivity -> launchDirectoryActivity()
                        event is LaunchAlDirectoryWebView -> launchAlDirectoryWebView()
                        // The lambda receives the manage sheet itself, so each item can dismiss it
                        // or hand it to the view model for a follow-up sheet.
                        event == ShowManageProjectBottomSheet ->
                            ListBottomSheetDialog(requireContext())
                                .setTitleText(resources.getString(R.string.manage_project))
                                .updateItems { bottomSheet ->
                                    listOf(
                                        SimpleText(resources.getString(R.string.mark_as_done)) { onMarkAsDoneConfirmedTapped(bottomSheet) },
                                        SimpleText(resources.getString(R.string.project_details_delete_project)) { onDeleteProjectTapped(bottomSheet) },
                                        SimpleText(resources.getString(R.string.project_details_get_help)) { showGetHelp(bottomSheet) }
                                    )
                                }
                                .show()
                        // The event carries the manage sheet so the delete sheet can close it once
                        // a reason is picked.
                        event is ShowDeleteProjectBottomSheet -> showDeleteProjectBottomSheet(event.bottomSheet)
                        event is ShowDeleteFlowToast -> showDeleteFlowToast(event.result)
                        event is FinishProjectDetailsActivity -> finishActivity()
                        event is NavigateToHelpCenterCall -> launchCall()
                        event is ShowGetHelpBottomSheet -> showGetHelpBottomSheet(event.bottomSheet)
                        event is NavigateToHelpCenter -> launchHelpCenterExternal()
                    }
                }.launchIn(this)
            }
        }
    }

    private fun showGetHelp(mainBottomSheet: ListBottomSheetDialog) {
        // The manage sheet is handed to the view model because showGetHelpBottomSheet later needs
        // it as the parent to dismiss.
        marketplaceViewModel.showGetHelp(mainBottomSheet)
    }

    private fun showGetHelpBottomSheet(mainBottomSheet: ListBottomSheetDialog) {
        // Both help items receive the help sheet as it and the manage sheet as mainBottomSheet, so
        // either tap closes the whole stack.
        ListBottomSheetDialog(requireContext())
            .setTitleText(resources.getString(R.string.project_details_help_center_cta))
            .updateItems {
                listOf(
                    SimpleText(resources.getString(R.string.project_details_help_center_center)) { onHelpCenterTapped(it, mainBottomSheet) },
                    SimpleText(resources.getString(R.string.market_place_help_center_display_phone_number)) { weCanHelpCallTapped(it, mainBottomSheet) }
                )
            }
            .show()
    }

    private fun onHelpCenterTapped(
        bottomSheet: ListBottomSheetDialog,
        mainBottomSheet: ListBottomSheetDialog
    ) {
        // Goes through the view model; the fragment's own launch step is launchHelpCenterExternal,
        // run when a NavigateToHelpCenter event arrives.
        marketplaceViewModel.launchHelpCenterExternal()
        // The child sheet is dismissed before its parent, leaving no sheet on screen afterwards.
        bottomSheet.dismiss()
        mainBottomSheet.dismiss()
    }

    private fun launchHelpCenterExternal() {
        // The link comes from a string resource, so it can vary by locale or build resources.
        val externalLink = getString(R.string.market_place_faq_external_link)
        ExternalWebViewManager.launchUrl(externalLink, requireContext())
    }

    private fun launchCall() {
        // A fixed support number from resources; the host activity is passed as-is and may be null
        // if the fragment is detached.
        val phoneNumber = resources.getString(R.string.market_place_help_phone_number)
        ProUtility.callDirectoryPro(phoneNumber, activity)
    }

    private fun weCanHelpCallTapped(
        bottomSheet: ListBottomSheetDialog,
        mainBottomSheet: ListBottomSheetDialog
    ) {
        // Reports the tap to the view model first; the call itself is placed by launchCall when
        // NavigateToHelpCenterCall is handled.
        marketplaceViewModel.weCanHelpCallTapped()
        bottomSheet.dismiss()
        mainBottomSheet.dismiss()
    }

    private fun showDeleteProjectBottomSheet(mainBottomSheet: ListBottomSheetDialog) {
        // The delete sheet holds a single item, a radio group built from createRadioButtons, whose
        // choice closes both this sheet and the manage sheet.
        val dialog =
            ListBottomSheetDialog(requireContext()).updateItems {
                listOf(createListBottomSheetRadioItem(mainBottomSheet, it))
            }

        // The adapter delegate is built around the view model, giving the radio group item access
        // to it.
        dialog.setAdapterDelegate(DeleteProjectBottomSheetRadioGroupAdapter(marketplaceViewModel))
        // The back icon and label name the sheet the user came from.
        dialog.setBackIconVisible(true)
        dialog.setBackText(resources.getString(R.string.project_details_delete_project))
        dialog.setTitleText(resources.getString(R.string.delete_project_bottom_sheet_title))
        dialog.show()
    }

    /**
     * Handles both outcomes of the delete flow, then always asks the view model to finish the
     * screen whether deletion succeeded or not.
     */
    private fun showDeleteFlowToast(result: Result<Any?>) {
        val rootView = binding.root

        val success = result.isSuccess

        val text =
            if (success) {
                resources.getString(R.string.delete_project_mark_as_done)
            } else {
                // A failure shows the exception's own message; a failure whose exception has a
                // null message, such as IOException(null), falls back to the generic error title.
                result.exceptionOrNull()?.message ?: resources.getString(R.string.generic_error_title)
            }

        val toastType =
            if (success) {
                AngiToastType.SUCCESS
            } else {
                AngiToastType.ERROR
            }

        // Anchored to the fragment's root view, which must still exist when the event arrives.
        AngiToast.make(
            rootView,
            text,
            type = toastType,
            style = AngiToastStyle.LIGHT
        ).show()

        marketplaceViewModel.finishProjectDetailsActivity()
    }

    private fun finishActivity() {
        activity?.finish()
    }

    private fun createListBottomSheetRadioItem(
        mainBottomSheet: ListBottomSheetDialog,
        deleteProjectBottomSheet: ListBottomSheetDialog
    ): SimpleRadioButton =
        SimpleRadioButton(
            createRadioButtons(),
            {},
            {
                logDeleteProjectUserSelection(
                    mainBottomSheet,
                    deleteProjectBottomSheet
                )
            }
        )

    private fun logDeleteProjectUserSelection(
        mainBottomSheet: ListBottomSheetDialog,
        deleteProjectBottomSheet: ListBottomSheetDialog
    ) {
        // Logs before dismissing, so the view model records the choice while both sheets are still
        // open; the delete sheet closes before the manage sheet.
        marketplaceViewModel.logDeleteProjectUserSelection()
        deleteProjectBottomSheet.dismiss()
        mainBottomSheet.dismiss()
    }

    private fun createRadioButtons(): List<RadioButton> {
        // One LayoutParams instance is shared by all five buttons; its 32 margins are raw pixels,
        // not density-scaled units.
        val weight = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
        weight.setMargins(0, 32, 0, 32)

        val hiredSomeoneElse =
            RadioButton(context).also { rb ->
                rb.layoutParams = weight
                rb.text = resources.getString(R.string.hired_someone_else)
                rb.setTextAppearance(R.style.body_base)
                // Right-to-left layout direction mirrors the button so the radio mark sits on the
                // right and the label on the left.
                rb.layoutDirection = View.LAYOUT_DIRECTION_RTL
                // The first button takes the fragment's own id and each later button adds one, so
                // a fragment id of 100 gives ids 100 through 104 in list order.
                rb.id = id
            }

        val noLongerNeedPro =
            RadioButton(context).also { rb ->
                rb.layoutParams = weight
                rb.text = resources.getString(R.string.no_longer_need_a_pro)
                rb.layoutDirection = View.LAYOUT_DIRECTION_RTL
                rb.setTextAppearance(R.style.body_base)
                rb.id = hiredSomeoneElse.id + 1
            }

        val noProsRespondedToRequest =
            RadioButton(context).also { rb ->
                rb.layoutParams = weight
                rb.text = resources.getString(R.string.no_pros_contacted_me)
                rb.layoutDirection = View.LAYOUT_DIRECTION_RTL
                rb.setTextAppearance(R.style.body_base)
                rb.id = noLongerNeedPro.id + 1
            }

        val needToChangeProjectDetails =
            RadioButton(context).also { rb ->
                rb.layoutParams = weight
                rb.text = resources.getString(R.string.need_to_change_project_details)
                rb.layoutDirection = View.LAYOUT_DIRECTION_RTL
                rb.setTextAppearance(R.style.body_base)
                rb.id = noProsRespondedToRequest.id + 1
            }

        val anotherReason =
            RadioButton(context).also { rb ->
                rb.layoutParams = weight
                rb.text = resources.getString(R.string.another_reason)
                rb.layoutDirection = View.LAYOUT_DIRECTION_RTL
                rb.setTextAppearance(R.style.body_base)
                rb.id = needToChangeProjectDetails.id + 1
            }

        // List order is both the display order and the order of the consecutive ids.
        return listOf(hiredSomeoneElse, noLongerNeedPro, noProsRespondedToRequest, needToChangeProjectDetails, anotherReason)
    }

    private fun onMarkAsDoneConfirmedTapped(bottomSheet: ListBottomSheetDialog) {
        // Unlike the other manage-sheet items, this one shows the overlay directly without asking
        // the view model first, then closes the sheet.
        showMarkAsDoneConfirmationOverlay()
        bottomSheet.dismiss()
    }

    private fun onDeleteProjectTapped(bottomSheet: ListBottomSheetDialog) {
        // The view model receives the manage sheet, which the ShowDeleteProjectBottomSheet event
        // later carries back to showDeleteProjectBottomSheet.
        marketplaceViewModel.confirmCloseProjectTapped(bottomSheet)
    }

    private fun launchAlDirectoryWebView() {
        // Opens a fixed search page outside the app in an external web view.
        val externalLink = "https://www.belnomex.com/search/"
        ExternalWebViewManager.launchUrl(externalLink, requireContext())
    }

    private fun launchDirectoryActivity() {
        // Uses the same slide-in-right, slide-out-left transition as the profile and
        // combined-results screens.
        startActivity(DirectoryCategoryListActivity.createIntent(requireContext()))
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun showMarkAsDoneConfirmationOverlay() {
        (activity as? SMBaseActivity)?.apply {
            // The primary action reports confirmation and the secondary reports dismissal to the
            // view model; the DismissConfirmMarkAsDoneOverlay event later removes the overlay.
            showHAOverlay(
                getString(R.string.mark_project_as_completed),
                getString(R.string.mark_project_as_completed_body),
                getString(R.string.mark_project_as_completed_button),
                getString(R.string.mark_project_as_completed_secondary_button),
                null,
                { marketplaceViewModel.markAsDoneConfirmedTapped() },
                { marketplaceViewModel.confirmMarkAsDoneDismissed() },
                true
            )
        }
    }

    private fun navigateToWriteReviewWhichProdYouHire(
        sr: ServiceRequest,
        wasMarkedClosed: Boolean
    ) {
        // Skips the navigation entirely when the fragment is no longer attached, instead of
        // letting requireContext throw.
        if (getContext() != null) {
            startActivity(
                WriteReviewActivity.createWhichProDidYouHireIntent(
                    requireContext(),
                    false,
                    sr,
                    true,
                    wasMarkedClosed
                )
            )
            // The project details activity closes once the review screen has started, so back does
            // not return to it.
            activity?.finish()
        }
    }

    private fun navigateToCombineResults(serviceRequest: ServiceRequest) {
        // Passes a single flag pair, COMBINED_RESULTS set to true, to the fixed-price flow
        // alongside the request.
        val bundle: ArrayList<Pair<String, Boolean>> =
            arrayListOf(
                Pair("COMBINED_RESULTS", true)
            )
        startActivity(FixedPricePathNavigationActivity.createIntent(requireContext(), serviceRequest, bundle))
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun contactPro(event: ShowContactPro) {
        // The shared sheet view model must be configured before the sheet is shown; the title is
        // formatted with the pro's name.
        listBottomSheetViewModel.configure(
            getString(R.string.heading_project_details_contact_pro, event.proName),
            items = event.options.toMutableList()
        )
        if (!contactProBottomSheetFragment.isAdded) {
            // showNow commits at once, so isAdded is true right away and a second event cannot add
            // the same fragment again.
            contactProBottomSheetFragment.showNow(childFragmentManager, null)
        }
    }

    fun onCallButtonPressed(phoneNumber: String) {
        // Uses the nullable context, so a detached fragment passes null on to the call helper.
        ProUtility.callDirectoryPro(phoneNumber, context)
    }

    fun navigateToMessageThread(event: NavigateToProMessageThread) {
        // Opens the thread by pro id, passing along whether the pro is an ad-burn pro.
        startActivity(
            ConsumerMessageThreadActivity.createIntent(
                context,
                "",
                event.spId,
                null,
                event.isAdBurn
            )
        )
    }

    fun showSpProfile(
        spId: Long,
        serviceRequest: ServiceRequest,
        pro: ServiceProviderResultInterface,
        proType: ProType,
        sourceView: SourceView
    ) {
        // Requires an SMBaseActivity host: the unchecked cast below throws for any other activity,
        // unlike the safe cast used for the overlay.
        startActivity(
            FullProProfileActivity.newIntent(
                requireContext(),
                spId,
                pro,
                serviceRequest,
                bottomNavState = (requireActivity() as SMBaseActivity).selectedBottomNavState,
                proSourceType = proType,
                sourceView = sourceView
            )
        )
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun navigateWriteReviewForAdBurn(event: NavigateToWriteReviewForAdBurn) {
        // Starts the ad-burn review flow for the given request and pro, passing along whether
        // review V2 is enabled.
        startActivity(
            AdBurnProWriteReviewActivity.createALProHireIntent(
                requireContext(),
                false,
                event.sr,
                event.sp,
                isReviewV2Enabled = event.isReviewV2Enabled
            )
        )
    }

    fun navigateWriteReviewDidYouHirePro(event: NavigateToWriteReviewDidYouHireThisPro) {
        // Starts the did-you-hire-this-pro review for one request and pro; unlike the which-pro
        // flow, the project details activity stays open.
        startActivity(
            WriteReviewActivity.createDidYouHireThisProIntent(
                requireContext(),
                false,
                event.sr,
                event.sp
            )
        )
    }
}
