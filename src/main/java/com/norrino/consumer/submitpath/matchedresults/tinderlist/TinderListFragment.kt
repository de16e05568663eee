/*
 * Shows the matched pros for a service request and lets the user request quotes from them, using
 * one of three list layouts. The view model drives the screen through one-shot events and a
 * viewProps stream, and initializeFragment runs only when an InitializeFragment event arrives, so
 * adapters, decorations and click listeners exist only after that. In FCC light mode, this
 * fragment and the view model share fccCheckedCards, the set of selected pro ids. Card delivery,
 * select-all and off-screen deselection change that set here, and each change is followed by a
 * refresh of the bottom sheet's count and buttons. The back, close, done and not-now actions all
 * finish the activity and move on to My Projects or project details.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.app.TaskStackBuilder
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.components.AlertModalBuilder
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.apprating.RateThisAppUtility
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.common.recyclerview.CustomItemDecoration
import com.norrino.consumer.common.recyclerview.OffsetDecoration
import com.norrino.consumer.common.recyclerview.data.OffsetDecorator
import com.norrino.consumer.databinding.ActivityTinderListBinding
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.dismissLoadingDialog
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.extensions.showLoadingDialog
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.proprofile.SourceView
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.QuoteConfirmationDialog
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.CombinedMatchResultsAdapter
import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewObject
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.FccUtility
import com.norrino.consumer.utility.ProjectDetailsIntentProvider
import com.norrino.consumer.utility.view.PopupView
import com.norrino.library.session.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TinderListFragment : Hilt_TinderListFragment(R.layout.activity_tinder_list) {
    /**
     * Assigned in onCreateView, so reading it before then throws, because it is lateinit.
     */
    lateinit var binding: ActivityTinderListBinding

    private val viewModel: TinderListViewModel by viewModels()
    /**
     * initializeFragment creates only one of these three adapters. The other two stay null, so
     * every ?. call made on them does nothing.
     */
    private var adapter: TinderListAdapter? = null
    private var adapterFcc: TinderListFCCAdapter? = null
    private var adapterV2: TinderListV2Adapter? = null
    /**
     * Holds the current large loading overlay so dismissLargeLoadingDialog can close it. Each call
     * to showLargeLoadingDialog replaces the reference.
     */
    private var mPopupOverlay: PopupView? = null
    /**
     * The scroll listener sets this flag and the layout listener sets bottomSheetHasBeenDrawn.
     * getFirstProCardNotFullyVisible needs both, so whichever listener fires second does the
     * measuring.
     */
    var cardsHaveBeenDrawn = false
    var bottomSheetHasBeenDrawn = false
    /**
     * Set after the first off-screen deselection so that pass runs at most once per fragment
     * instance.
     */
    var cardsOffScreenHaveBeenDeselected = false

    @Inject
    lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityTinderListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so handlers touching binding only run while the view
        // exists. consume() can yield null, and that case is ignored.
        viewModel.events.observe(viewLifecycleOwner) {
            when (val event = it.consume()) {
                is TinderListEvent.InitializeFragment -> {
                    initializeFragment()
                }

                is TinderListEvent.ToProProfile -> {
                    showSpProfile(event.spId, event.serviceRequest, event.pro)
                }

                is TinderListEvent.Error -> {
                    showError(
                        event.e,
                        getString(event.errorTextResId),
                        event.retry,
                        event.dismissAction
                    )
                }

                is TinderListEvent.ToMyProjects -> {
                    goToMyProjects()
                }

                is TinderListEvent.ShowQuoteConfirmationDialog -> {
                    // With FCC light and exactly one pro, the confirmation step is skipped and the
                    // user goes straight to My Projects. In the legacy layout, neither branch
                    // matches and no dialog is shown.
                    if (viewModel.useFccLight && viewModel.tlPros.size == 1) {
                        goToMyProjects()
                    } else if (viewModel.shouldUseRedesign()) {
                        val dialog = QuoteConfirmationDialog()
                        dialog.show(
                            childFragmentManager,
                            "QuoteConfirmationDialog"
                        )
                    }
                }

                is TinderListEvent.HideRequestFromAllLoading -> {
                    // Both spinners are stopped because either button may have started the
                    // request.
                    binding.requestQuotesFromAllButton.stopSpinner()
                    binding.fccBottomLayout.fccRequestQuotesButton.stopSpinner()
                }

                is TinderListEvent.UpdateFccItemsSelected -> {
                    updateFccItemsSelected()
                }

                is TinderListEvent.UpdateFccCards -> {
                    updateFccCards(event.pros)
                }

                null -> Unit
            }
        }
        // Called after the events observer is registered. initializeFragment is not called
        // directly here; it waits for the InitializeFragment event.
        viewModel.fetchAbTests()
    }

    private fun initializeFragment() {
        viewModel.logPageView()
        // The FCC listeners are registered before the adapter is attached, so they can catch the
        // first layout of both the bottom sheet and the cards.
        if (viewModel.useFccLight) {
            setFccViewListeners()
        }
        binding.requestQuotesFromAllButton.background = if (viewModel.shouldUseRedesign()) ResourcesCompat.getDrawable(
            resources,
            R.drawable.squared_angi_spinner_button,
            null
        ) else
            ResourcesCompat.getDrawable(resources, R.drawable.rounded_primary_button_2020, null)
        binding.tinderListRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.toolbarAddressTextView.isVisible = !viewModel.shouldUseRedesign()
        binding.toolbarHeaderTextView.isVisible = !viewModel.shouldUseRedesign()
        binding.upArrow.isVisible = !viewModel.shouldUseRedesign()

        // Layout choice: redesign with FCC light uses TinderListFCCAdapter, redesign alone uses
        // TinderListV2Adapter, and otherwise TinderListAdapter is used. The offset decorations and
        // gray backgrounds below apply only to the redesign.
        if (viewModel.shouldUseRedesign()) {
            if(viewModel.useFccLight) {
                adapterFcc = TinderListFCCAdapter(
                    eventHandler = viewModel
                )
                binding.tinderListRecyclerView.adapter = adapterFcc
            } else{
                adapterV2 = TinderListV2Adapter(
                    eventHandler = viewModel
                )
                binding.tinderListRecyclerView.adapter = adapterV2
            }
            // Each decorator names a view type by its ordinal in CombinedMatchResultsViewType, so
            // the 24dp side and 16dp bottom offsets are tied to those item types.
            binding.tinderListRecyclerView.addItemDecoration(
                CustomItemDecoration(
                    listOf(
                        OffsetDecorator(
                            itemViewType = CombinedMatchResultsAdapter.CombinedMatchResultsViewType.PRO_REDESIGNED_VIEW.ordinal,
                            decoration = OffsetDecoration(
                                start = 24.dp,
                                end = 24.dp,
                                bottom = 16.dp,
                            )
                        )
                    )
                )
            )
            binding.tinderListRecyclerView.addItemDecoration(
                CustomItemDecoration(
                    listOf(
                        OffsetDecorator(
                            itemViewType = CombinedMatchResultsAdapter.CombinedMatchResultsViewType.FCC_LIGHT_VIEW.ordinal,
                            decoration = OffsetDecoration(
                                start = 24.dp,
                                end = 24.dp,
                                bottom = 16.dp,
                            )
                        )
                    )
                )
            )
            binding.topAppBar.setBackgroundColor(requireContext().getColor(R.color.gray_100))
            binding.topAppBar.outlineProvider = null
            binding.resultsListLayout.setBackgroundColor(requireContext().getColor(R.color.gray_100))
            binding.tinderListRecyclerView.setBackgroundColor(requireContext().getColor(R.color.gray_100))
            // The cast is nullable, so the 24dp top margin is only set when the params are
            // MarginLayoutParams.
            val params = (binding.tinderListRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams)
            params?.topMargin = 24.dp
            binding.tinderListRecyclerView.layoutParams = params
        } else {
            adapter = TinderListAdapter(
                eventHandler = viewModel
            )
            binding.tinderListRecyclerView.adapter = adapter
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. Back
        // is intercepted to log the exit and go to My Projects.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        )
        // Pull-to-refresh reloads the pros. The spinner is cleared in the viewProps observer once
        // showLoading turns false.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadPros()
        }
        binding.requestQuotesFromAllButton.setOnClickListener {
            binding.requestQuotesFromAllButton.startSpinner()
            // Stores the current session id with RateThisAppUtility before the request is sent.
            // The FCC request button below does the same.
            RateThisAppUtility.setUserRequestedAQuoteSessionId(
                requireContext(),
                SessionManager.getInstance().sessionId
            )
            viewModel.requestQuotesFromAll()
        }
        binding.doneButton.setOnClickListener {
            requireActivity().let {
                // Builds a stack with the Projects tab underneath and project details on top, so
                // backing out of details lands on the projects list. This activity is then
                // finished.
                val taskStackBuilder = TaskStackBuilder.create(it)
                val intent = BottomNavActivity.createIntent(
                    it,
                    BottomNavigationView2020.State.PROJECTS,
                    MyProjectsFragment.createArguments(forceReload = true)
                )

                // With no service request, srOid falls back to 0. isMarketplace is true only when
                // isHandyRequest is exactly false, so a null request gives false.
                val projectDetailsIntent = projectDetailsIntentProvider.getProjectDetailsIntent(
                    context = requireContext(),
                    projectDetailsDeepLink = ProjectDetailsDeepLink.Builder()
                        .srOid(viewModel.serviceRequest?.id ?: 0L)
                        .isMarketplace(viewModel.serviceRequest?.isHandyRequest == false)
                        .buildDeepLink()
                )
                taskStackBuilder.addNextIntent(intent)
                taskStackBuilder.addNextIntent(projectDetailsIntent)
                taskStackBuilder.startActivities()
                it.finish()
            }
        }
        binding.closeAction.setOnClickListener {
            onBackPressed()
        }
        if (viewModel.useFccLight) {
            binding.fccBottomLayout.unselectAllText.setOnClickListener {
                selectAllClicked()
            }
            binding.fccBottomLayout.fccRequestQuotesButton.setOnClickListener {
                binding.fccBottomLayout.fccRequestQuotesButton.startSpinner()
                RateThisAppUtility.setUserRequestedAQuoteSessionId(
                    requireContext(),
                    SessionManager.getInstance().sessionId
                )
                viewModel.requestQuotesFromAll()
                // Logs the adapter's full item count, not the number of selected cards.
                viewModel.logRequestQuotesFccTapped(adapterFcc?.itemCount ?: 0)
            }
            binding.notNowButton.setOnClickListener {
                goToMyProjects()
            }
            binding.bottomContainer.setBackgroundColor(requireContext().getColor(R.color.gray_100))
        }
        // The order of the two branches matters. For example, when showLoading is false and
        // showExpandingSearch is true, resultsGroup is first made visible and then hidden again
        // while the expanding-search overlay shows.
        viewModel.viewProps.observe(viewLifecycleOwner) { viewProps ->
            if (viewProps.showLoading) {
                showLoadingDialog(R.string.loading)
            } else {
                dismissLoadingDialog()
                binding.swipeRefreshLayout.isRefreshing = false
                binding.resultsGroup.isVisible = true
            }

            if (viewProps.showExpandingSearch) {
                binding.resultsGroup.isVisible = false
                showLargeLoadingDialog(stringId = R.string.expanding_our_search)
            } else {
                binding.resultsGroup.isVisible = true
                binding.certificationCardView.certificationCardView.isVisible = !viewModel.shouldUseRedesign()
                binding.certificationExplanationRedesignedText.isVisible = viewModel.shouldUseRedesign()
                dismissLargeLoadingDialog()
            }
            // Only the non-FCC adapters take pros from viewProps. The FCC adapter receives its
            // pros through the UpdateFccCards event instead.
            if(!viewModel.useFccLight)
            {
                if (viewModel.shouldUseRedesign()) {
                    adapterV2?.setPros(viewProps.pros)
                } else {
                    adapter?.setPros(viewProps.pros)
                }
            }
            else {
                binding.certificationCardView.certificationCardView.isVisible = false
                binding.certificationExplanationRedesignedText.isVisible = false
            }
            binding.bottomButtonGroup.isVisible =
                viewProps.showRequestQuotesFromAll || viewProps.showDoneButton
            binding.requestQuotesFromAllButton.isVisible = viewProps.showRequestQuotesFromAll
            binding.doneButton.isVisible = viewProps.showDoneButton
            binding.fccBottomLayout.fccBottomLayout.isVisible = viewProps.showFccBottomLayout
            // The disclaimer and the not-now button share one rule: FCC light, exactly one pro,
            // and not expanding the search.
            binding.disclaimerText.isVisible = viewModel.useFccLight &&
                    viewModel.tlPros.size == 1 &&
                    !viewProps.showExpandingSearch
            binding.notNowButton.isVisible = viewModel.useFccLight &&
                    viewModel.tlPros.size == 1 &&
                    !viewProps.showExpandingSearch
            binding.toolbarAddressTextView.text = viewProps.addressText
        }
    }

    private fun setFccViewListeners() {
        // Layout can happen many times, so the listener waits for the first pass in which the
        // bottom sheet is visible, records it, and then removes itself.
        binding.fccBottomLayout.fccBottomLayout.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (binding.fccBottomLayout.fccBottomLayout.isVisible) {
                        bottomSheetHasBeenDrawn = true
                        getFirstProCardNotFullyVisible()
                        binding.fccBottomLayout.fccBottomLayout.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)
                    }
                }
            }
        )
        // RecyclerView also calls onScrolled with dx and dy of 0 after a layout changes the
        // visible range. So this listener fires once cards are laid out, even without a user
        // scroll.
        binding.tinderListRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The count is -1 when there is no FCC adapter, so the check below needs at least
                // one card before it records the cards as drawn.
                val recyclerCount: Int = adapterFcc?.itemCount ?: -1
                if (adapterFcc?.itemCount != null && recyclerCount > 0) {
                    cardsHaveBeenDrawn = true
                    getFirstProCardNotFullyVisible()
                    binding.tinderListRecyclerView.removeOnScrollListener(this)
                }
            }
        })
    }

    private fun updateFccCards(pros: List<ProCardViewObject<TinderListPro>>) {
        if (viewModel.useFccLight) {
            // The first delivery checks every pro and records its id, then sets the flag held in
            // the view model. Later deliveries only re-check pros whose ids are still in
            // fccCheckedCards, so a user's deselections survive reloads.
            if (!viewModel.hasAlreadyDisplayedCardsPreChecked) {
                pros.onEach {
                    viewModel.fccCheckedCards.add(it.pro.spId)
                    it.setFccIsChecked(true)
                }
                viewModel.hasAlreadyDisplayedCardsPreChecked = true
            } else {
                pros.onEach {
                    if (viewModel.fccCheckedCards.contains(it.pro.spId)) {
                        it.setFccIsChecked(true)
                    }
                }
            }
            adapterFcc?.setPros(pros)
            if (viewModel.useFccLight) {
                updateFccItemsSelected()
            }
            binding.certificationCardView.certificationCardView.isVisible = false
            binding.certificationExplanationRedesignedText.isVisible = false
            binding.tinderListSubheader.isVisible = true
            // The header wording is picked by plural rule from the number of pros delivered.
            binding.tinderListHeader.text = resources
                .getQuantityString(R.plurals.fcc_tinder_header_text, pros.size)
        }
    }

    /**
     * Runs at most once, and only after both the bottom sheet and the cards have been drawn, so
     * whichever listener fires second triggers it. For example, with 8 cards and the first partly
     * hidden card at index 5, it logs 5 in the viewport and deselects cards 5..7. When the
     * utility returns -1, it logs the full count and deselects nothing.
     */
    private fun getFirstProCardNotFullyVisible() {
        var recyclerCount: Int = adapterFcc?.itemCount ?: -1

        if (!cardsOffScreenHaveBeenDeselected &&
            bottomSheetHasBeenDrawn &&
            cardsHaveBeenDrawn && recyclerCount > 0
        ) {
            val fccUtility = FccUtility()
            val firstProCardNotFullyVisible = fccUtility.getFirstProCardNotFullyVisible(
                recyclerView = binding.tinderListRecyclerView,
                bottomContainerView = binding.fccBottomLayout.fccBottomLayout,
                itemCount = recyclerCount
            )
            viewModel.logPageViewFCC(
                proImpressionCount = adapterFcc?.itemCount ?: 0,
                proViewportCount = if (firstProCardNotFullyVisible > -1) {
                    firstProCardNotFullyVisible
                } else {
                    recyclerCount
                }
            )
            if (firstProCardNotFullyVisible > -1) {
                deselectOffScreenCards(
                    firstProCardNotFullyVisible,
                    recyclerCount - 1
                )
            }
        }
    }

    private fun deselectOffScreenCards(first: Int, last: Int) {
        // Changes copies of the adapter's items instead of the items themselves, then hands the
        // new list to setPros. For example, with first 5 and last 7, cards 5, 6 and 7 are
        // unchecked and their ids are dropped.
        val proList = adapterFcc?.adapterDataList?.map { it.copy() }
        // When first is greater than last, nothing is unchecked, but the list is still reset and
        // the pass is still marked done.
        if (first <= last) {
            for (i in first..last) {
                proList?.get(i)?.setFccIsChecked(false)
                viewModel.fccCheckedCards.remove(proList?.get(i)?.pro?.spId)
            }
        }
        adapterFcc?.setPros(proList ?: listOf())
        updateFccItemsSelected()
        cardsOffScreenHaveBeenDeselected = true
    }

    /**
     * The selection text gets the checked count and the total pro count; with 3 of 8 pros checked,
     * it receives 3 and 8.
     */
    private fun updateFccItemsSelected() {
        binding.fccBottomLayout.numberSelectedText.text =
            getString(
                R.string.fcc_light_selected_count,
                viewModel.fccCheckedCards.size,
                viewModel.tlPros.size
            )

        // Swaps the real button for its disabled copy at zero selections. INVISIBLE keeps the real
        // button's space in the layout. The toggle label switches between unselect all and select
        // all to match.
        if (viewModel.fccCheckedCards.size > 0) {
            binding.fccBottomLayout.fccRequestQuotesButton.isEnabled = true
            binding.fccBottomLayout.fccRequestQuotesButton.visibility = View.VISIBLE
            binding.fccBottomLayout.fccRequestQuotesButtonDisabled.visibility = View.GONE
            binding.fccBottomLayout.unselectAllText.text = getString(R.string.unselect_all)
        } else {
            binding.fccBottomLayout.fccRequestQuotesButton.isEnabled = false
            binding.fccBottomLayout.fccRequestQuotesButton.visibility = View.INVISIBLE
            binding.fccBottomLayout.fccRequestQuotesButtonDisabled.visibility = View.VISIBLE
            binding.fccBottomLayout.unselectAllText.text = getString(R.string.select_all)
        }
        updateRequestQuoteButtonText()
    }

    private fun selectAllClicked() {
        // Works as a toggle: if any card is selected, everything is cleared; otherwise everything
        // is selected. For example, with 2 of 5 selected, a tap clears all five rather than
        // selecting the remaining three.
        val proList = adapterFcc?.adapterDataList?.map { it.copy() }
        val size = viewModel.fccCheckedCards.size
        if (size > 0) {
            proList?.onEach { it.setFccIsChecked(false) }
            adapterFcc?.setPros(proList ?: listOf())
            viewModel.fccCheckedCards.clear()
            updateFccItemsSelected()
            viewModel.logUnselectAllTapped(adapterFcc?.itemCount ?: 0)
        } else {
            proList?.onEach { it.setFccIsChecked(true) }
            adapterFcc?.setPros(proList ?: listOf())
            // Select-all fills the set from tlPros ids, while the cards themselves come from the
            // adapter's list.
            viewModel.tlPros.onEach {
                viewModel.fccCheckedCards.add(it.spId)
            }
            updateFccItemsSelected()
            viewModel.logSelectAllTapped(adapterFcc?.itemCount ?: 0)
        }
        // Forces a full rebind after setPros so every card's checked state is redrawn.
        adapterFcc?.notifyDataSetChanged()
    }

    private fun updateRequestQuoteButtonText() {
        // At zero selections, only the disabled copy's text is updated, because the real button is
        // hidden. Otherwise the count is passed both as the plural quantity and as the format
        // argument.
        if (viewModel.fccCheckedCards.size == 0) {
            binding.fccBottomLayout.fccRequestQuotesButtonDisabled.text =
                getString(R.string.fcc_request_quotes_zero)
        } else {
            binding.fccBottomLayout.fccRequestQuotesButton.text =
                resources.getQuantityString(
                    R.plurals.fcc_request_quotes,
                    viewModel.fccCheckedCards.size,
                    viewModel.fccCheckedCards.size
                )
        }
    }

    private fun showLargeLoadingDialog(stringId: Int) {
        // Anchors a transparent-background overlay to the top app bar. Its spinner rotates from 0
        // to 360 degrees around its own centre, repeating forever, with each turn lasting the
        // length set by an integer resource.
        mPopupOverlay = PopupView.showViewAsPopupWithTransparentBackground(
            rootView = binding.topAppBar,
            layoutId = R.layout.view_large_loading_overlay,
            viewInflatedListener = { overlayView ->
                val loadingText = overlayView.findViewById<TextView>(R.id.loading_text)
                loadingText.text = getString(stringId)
                val spinner = overlayView.findViewById<ImageView>(R.id.orange_spinner)
                val rotateAnimation = RotateAnimation(
                    0f,
                    360f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                with(rotateAnimation) {
                    duration = overlayView.resources.getInteger(R.integer.opportunity_lead_flip_interval)
                        .toLong()
                    repeatCount = Animation.INFINITE
                    repeatMode = Animation.RESTART
                }
                spinner.startAnimation(rotateAnimation)
            }
        )
    }

    private fun dismissLargeLoadingDialog() {
        // Does nothing if no overlay has been shown yet.
        mPopupOverlay?.popupWindow?.dismiss()
    }

    private fun onBackPressed() {
        viewModel.logExit()
        goToMyProjects()
    }

    /**
     * Reloads the pros on every resume, including the first one and each return from a pro
     * profile.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadPros()
    }

    private fun showSpProfile(spId: Long, serviceRequest: ServiceRequest?, pro: ServiceProviderResultInterface?) {
        // An AD_BURN match experience maps to ProType.AL; anything else, including a null pro,
        // maps to ProType.HA.
        val proType = if (pro?.matchExperienceTypeId?.toInt() ==
            MatchingExperienceType.AD_BURN.id
        )
            ProType.AL
        else ProType.HA
        // Navigation happens only when both the pro and the service request are present; otherwise
        // the tap has no effect.
        if (pro != null && serviceRequest != null) {
            findNavController().navigate(
                TinderListFragmentDirections.showProProfileFragment(
                    spId,
                    pro,
                    serviceRequest,
                    proType,
                    SourceView.CM_RESULTS,
                    null
                )
            )
        }
    }

    /**
     * Launches My Projects, finishes the host activity, and overrides the closing transition with
     * a left-to-right slide.
     */
    private fun goToMyProjects() {
        val activity = requireActivity()
        NavigationHelper.launchMyProjectsAction(activity, true)
        activity.finish()
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun showError(t: Throwable, errorText: String, tryAgainCallback: (() -> Unit)?, okayCallback: (() -> Unit)?) {
        // The redesign shows a modal whose buttons run the retry or dismiss callbacks. The legacy
        // path first lets SMBaseActivity handle the error and shows the server error dialog only
        // when that returns false.
        if (viewModel.shouldUseRedesign()) {
            AlertModalBuilder(requireContext())
                .setTitle(requireContext().getString(R.string.error_dialog_title))
                .setBody(String.format(requireContext().getString(R.string.error_dialog_server), errorText))
                .setPositiveButton(requireContext().getString(R.string.try_again)) {
                    tryAgainCallback?.invoke()
                }
                .setNegativeButton(requireContext().getString(R.string.dismiss)) {
                    okayCallback?.invoke()
                }
                .show()
        } else {
            if (theActivity?.handleNetworkError(t, tryAgainCallback, okayCallback, errorText, errorText) == false) {
                ErrorDialogUtility.showServerError(requireActivity(), errorText, okayCallback, tryAgainCallback)
            }
        }
    }

    /**
     * Null when the host activity is not an SMBaseActivity.
     */
    private val theActivity: SMBaseActivity?
        get() = activity as? SMBaseActivity
}
