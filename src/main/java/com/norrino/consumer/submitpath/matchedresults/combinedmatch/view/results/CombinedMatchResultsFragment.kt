/*
 * Shows the pros matched to a service request and turns the events from
 * CombinedMatchResultsViewModel into view changes, dialogs and navigation. onViewCreated starts
 * the load timer, asks for A/B tests, and collects the view model's event and rating flows while
 * the view is at least STARTED. An InitializeFragment event later wires up the list, the buttons,
 * back handling and the instant-book result listener. In FCC light mode, the view model's
 * fccCheckedCards set holds the selected pro ids: cards start checked, cards hidden behind the
 * bottom sheet are unchecked once both the sheet and the list have drawn, and the bottom controls
 * follow the set's size. Both view models are scoped to the activity, so their state outlives this
 * fragment's view.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import android.app.TaskStackBuilder
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrimex.trustedform.sdk.api.extensions.setTextAppearanceCompat
import com.belnomex.ui.components.AlertModalBuilder
import com.belnomex.ui.components.toast.AngiToast
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.apprating.RateThisAppUtility
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetDialogFragment
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetViewModel
import com.norrino.consumer.common.recyclerview.CustomItemDecoration
import com.norrino.consumer.common.recyclerview.OffsetDecoration
import com.norrino.consumer.common.recyclerview.data.OffsetDecorator
import com.norrino.consumer.databinding.ActivityCombinedMatchResultsBinding
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.fixedpricepath.model.OptInv3TestServiceIds
import com.norrino.consumer.fixedpricepath.view.FixedPricePathNavigationActivity
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.prepriced.view.PrePricedNavigationActivity
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.proprofile.SourceView
import com.norrino.consumer.submitpath.ccbooking.view.CCBookingOverlay
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.CombinedMatchAdapterPro
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.CombinedMatchResultsAdapter
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.adapter.FccLightProViewObject
import com.norrino.consumer.submitpath.util.ZeroAcceptUtils
import com.norrino.consumer.utility.FccUtility
import com.norrino.consumer.utility.ProUtility
import com.norrino.consumer.utility.ProjectDetailsIntentProvider
import com.norrino.library.session.SessionManager
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CombinedMatchResultsFragment : Hilt_CombinedMatchResultsFragment(R.layout.activity_combined_match_results) {

    @Inject lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider
    @Inject lateinit var abTestManager: ABTestManager

    /**
     * Scoped to the activity, so fccCheckedCards, hasAlreadyDisplayedCardsPreChecked and the
     * load-timer state survive view recreation and are shared with the activity's other fragments.
     */
    private val combinedMatchResultsViewModel: CombinedMatchResultsViewModel by activityViewModels()
    private val instantBookViewModel: ListBottomSheetViewModel by activityViewModels()
    /**
     * Shown again under the tag "restoredInstantBook" when the scheduling result bundle carries
     * instantBookBack. While this is null, that result does nothing.
     */
    var instantBookFragment: ListBottomSheetDialogFragment? = null
    /**
     * Stays null until initializeFragment runs, and every use goes through a safe call. Adapter
     * updates that arrive before the InitializeFragment event are therefore silently skipped.
     */
    private var adapter: CombinedMatchResultsAdapter? = null
    /**
     * Assigned in onCreateView. Every other method assumes the view exists, so none of them may
     * run before onCreateView or after the view is gone.
     */
    private lateinit var binding: ActivityCombinedMatchResultsBinding

    /**
     * The first two flags are set by the one-shot listeners in setFccViewListeners. The off-screen
     * measurement in getFirstProCardNotFullyVisible runs only when both are true. The third flag
     * then stops it from running again for this fragment instance.
     */
    var bottomSheetHasBeenDrawn = false
    var cardsHaveBeenDrawn = false
    var cardsOffScreenHaveBeenDeselected = false
    var bottomSheetButtonSelected = false

    /**
     * True until the first request-quotes-from-all error modal has been shown. After that, later
     * errors only stop the load timer without showing a dialog.
     */
    var showRQFAErrorModal = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = ActivityCombinedMatchResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The timer started here is ended by stopLoadTimer in the four
        // show*Views/Filtered/ZeroAccepts/Bronze methods, or by stopLoadTimerError on the error
        // paths.
        combinedMatchResultsViewModel.startLoadTimer()
        // repeatOnLifecycle cancels the block when the view drops below STARTED and runs it again
        // on return. Both collectors are therefore relaunched after each stop and start.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                onViewCreatedCollect()
            }
        }

        combinedMatchResultsViewModel.fetchAbTests()
    }

    /**
     * Declared as a CoroutineScope extension so that both launchIn calls attach to the
     * repeatOnLifecycle block's scope and are cancelled together with it.
     */
    private fun CoroutineScope.onViewCreatedCollect() {
        observeEvents()
        observeRating()
    }

    /**
     * Runs when the view model emits InitializeFragment, not in onViewCreated. It creates the
     * adapter, installs decorations, click handlers, back handling and the fragment-result
     * listener, and logs the page view.
     */
    private fun initializeFragment() {
        // The FCC listeners measure the bottom sheet against the list, so they are only installed
        // in FCC light mode.
        if (combinedMatchResultsViewModel.useFccLight) {
            setFccViewListeners()
        }
        binding.matchedResultsRecyclerView.layoutManager = LinearLayoutManager(context)
        adapter = CombinedMatchResultsAdapter(combinedMatchResultsViewModel)
        binding.matchedResultsRecyclerView.adapter = adapter
        // Two decorations with identical offsets, each keyed by a view-type ordinal. Only
        // redesigned pro cards and FCC light cards get the 24dp side margins and 16dp bottom gap.
        // Other view types get no offset from these.
        binding.matchedResultsRecyclerView.addItemDecoration(
            CustomItemDecoration(
                listOf(
                    OffsetDecorator(
                        decoration = OffsetDecoration(
                            start = 24.dp,
                            end = 24.dp,
                            bottom = 16.dp
                        ),
                        itemViewType = CombinedMatchResultsAdapter.CombinedMatchResultsViewType.PRO_REDESIGNED_VIEW.ordinal
                    )
                )
            )
        )
        binding.matchedResultsRecyclerView.addItemDecoration(
            CustomItemDecoration(
                listOf(
                    OffsetDecorator(
                        decoration = OffsetDecoration(
                            start = 24.dp,
                            end = 24.dp,
                            bottom = 16.dp
                        ),
                        itemViewType = CombinedMatchResultsAdapter.CombinedMatchResultsViewType.FCC_LIGHT_VIEW.ordinal
                    )
                )
            )
        )
        // The close button, the done button and the system back callback below all go through
        // onBackPressed, which hands the decision to the view model. The view model's answer comes
        // back as events such as ShowCcExitDialog or GoToProjects.
        binding.closeAction.setOnClickListener {
            onBackPressed()
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            combinedMatchResultsViewModel.onRefreshResults()
        }

        binding.requestQuotesFromAllButton.setOnClickListener {
            // Records the current session id for the app-rating logic before the view model starts
            // the request.
            RateThisAppUtility.setUserRequestedAQuoteSessionId(requireContext(), SessionManager.getInstance().sessionId)
            combinedMatchResultsViewModel.onRequestQuotesFromAllTapped()
        }

        binding.doneButton.setOnClickListener {
            onBackPressed()
        }

        // The redesign flag chooses between the squared spinner drawable and the rounded 2020
        // drawable for the same button.
        binding.requestQuotesFromAllButton.background = if (combinedMatchResultsViewModel.isCombinedResultsRedesignEnabled()) {
            ResourcesCompat.getDrawable(resources, R.drawable.squared_angi_spinner_button, null)
        } else {
            ResourcesCompat.getDrawable(resources, R.drawable.rounded_primary_button_2020, null)
        }
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // It is created enabled, so while the view exists the activity's default back handling
        // does not run; the view model decides instead.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
        combinedMatchResultsViewModel.logPageView()

        // Listens for the result key "INSTANT_BOOK_SCHEDULING". In FCC light mode any result goes
        // straight to projects and the bundle is ignored. Otherwise the success and back flags are
        // checked independently, so both can act on the same result.
        setFragmentResultListener("INSTANT_BOOK_SCHEDULING") { _, bundle ->
            if (combinedMatchResultsViewModel.useFccLight) {
                goToProjects(combinedMatchResultsViewModel.showServicesDirect)
            } else {
                if (bundle.getBoolean("instantBookSuccess", false)) {
                    showInstantBookSuccessToast()
                }
                if (bundle.getBoolean("instantBookBack", false)) {
                    instantBookFragment?.show(parentFragmentManager, "restoredInstantBook")
                }
            }
        }
    }

    /**
     * Two one-shot listeners each set one flag, call getFirstProCardNotFullyVisible, and then
     * remove themselves. Whichever fires second finds both flags set and triggers the measurement.
     * The layout listener stays registered until the bottom sheet is seen as VISIBLE, which
     * configureCombinedResultsServicesDirectOrFccLight sets.
     */
    private fun setFccViewListeners() {
        // handle the remaining scroll logic now that the list bottom sheet is drawn
        binding.fccBottomLayout.fccBottomLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.fccBottomLayout.fccBottomLayout.visibility == View.VISIBLE) {
                    bottomSheetHasBeenDrawn = true
                    getFirstProCardNotFullyVisible()
                    binding.fccBottomLayout.fccBottomLayout.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                }
            }
        })

        //scroll listener for when the recycler view is done loading
        binding.matchedResultsRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // RecyclerView also calls onScrolled with dx and dy of 0 when a layout changes the
            // visible range, so this fires once the first items are laid out, even without a user
            // scroll.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Falls back to -1 when there is no adapter, so the check below fails. The
                // listener then stays attached until the adapter holds at least one item.
                val numberOfProsDisplayed = adapter?.itemCount ?: -1
                if (adapter?.itemCount != null && numberOfProsDisplayed > 0) {
                    cardsHaveBeenDrawn = true
                    getFirstProCardNotFullyVisible()
                    binding.matchedResultsRecyclerView.removeOnScrollListener(this)
                }
            }
        })
    }

    /**
     * If the page-load metric has not been logged yet when the fragment pauses, the view model is
     * told the app was backgrounded and logs a null load time. Once the metric has been logged,
     * pausing does nothing here.
     */
    override fun onPause() {
        super.onPause()
        if (!combinedMatchResultsViewModel.hasLoggedPerformanceMetric) {
            combinedMatchResultsViewModel.hasBackgroundedApp = true
            combinedMatchResultsViewModel.logNullPageLoadTime()
        }
    }

    /**
     * Handles the SetupServicesDirectOrFccLight event. It asks for ratings, which come back
     * through the rating flow into setServiceRatingBar. Both service-direct cards share one
     * price-button handler. The rest restyles the screen: gray backgrounds, no app-bar shadow,
     * hidden toolbar texts and adjusted top margins.
     */
    private fun configureCombinedResultsServicesDirectOrFccLight() {
        combinedMatchResultsViewModel.loadHandyRatings()
        binding.serviceDirectCard.viewPriceButton.setOnClickListener {
            serviceDirectViewPriceButtonClicked()
        }
        binding.fccServiceDirectCard.viewPriceButton.setOnClickListener {
            serviceDirectViewPriceButtonClicked()
        }

        binding.topAppBar.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_100
            )
        )
        binding.resultsListLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_100
            )
        )
        binding.matchedResultsRecyclerView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_100
            )
        )
        // A null outline provider removes the outline the app bar's elevation shadow is drawn
        // from.
        binding.topAppBar.outlineProvider = null
        binding.toolbarHeaderTextView.visibility = View.GONE
        binding.toolbarAddressTextView.visibility = View.GONE
        binding.combinedResultsSubheader.setTextAppearanceCompat(R.style.body_base)
        // Each block edits the view's current margin params and assigns them back, because a view
        // only re-lays out on reassignment.
        var params = (binding.combinedResultsSubheader.layoutParams as ViewGroup.MarginLayoutParams)
        params.topMargin = 16.dp
        binding.combinedResultsSubheader.layoutParams = params

        params = (binding.matchedResultsRecyclerView.layoutParams as ViewGroup.MarginLayoutParams)
        params.topMargin = 24.dp
        binding.matchedResultsRecyclerView.layoutParams = params

        params = (binding.combinedResultsHeader.layoutParams as ViewGroup.MarginLayoutParams)
        params.topMargin = 0.dp
        binding.combinedResultsHeader.layoutParams = params

        // The FCC bottom sheet replaces the classic bottom buttons only when FCC light is on and
        // there is at least one result. With no results, the classic button group is left as it
        // was.
        if (combinedMatchResultsViewModel.useFccLight && combinedMatchResultsViewModel.combinedResults.isNotEmpty()) {
            binding.bottomButtonGroup.visibility = View.GONE
            binding.fccBottomLayout.fccBottomLayout.visibility = View.VISIBLE

            binding.fccBottomLayout.unselectAllText.setOnClickListener {
                selectAllClicked()
            }

            // The spinner starts before the request. The logged count is the adapter's total item
            // count, not the number of checked cards.
            binding.fccBottomLayout.fccRequestQuotesButton.setOnClickListener {
                binding.fccBottomLayout.fccRequestQuotesButton.startSpinner()
                combinedMatchResultsViewModel.onRequestQuotesFromAllTapped()
                combinedMatchResultsViewModel.logRequestQuotesFccTapped(adapter?.itemCount ?: 0)
            }
            // With exactly one result the sheet is hidden again and a disclaimer is shown. The
            // global-layout listener then never sees the sheet visible, so no card is unchecked
            // automatically.
            if (combinedMatchResultsViewModel.combinedResults.size == 1) {
                binding.fccBottomLayout.fccBottomLayout.visibility = View.GONE
                binding.disclaimerText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Works as a toggle on the size of the selected set. If nothing is selected, every card is
     * checked and every result's id is added. Otherwise everything is cleared. For example, with 2
     * of 5 selected, a tap clears all 5; a second tap checks all 5. Every adapter item is cast to
     * FccLightProViewObject.
     */
    private fun selectAllClicked() {
        if (combinedMatchResultsViewModel.fccCheckedCards.size <= 0) {
            // map is used only for its side effect on each card, and its result is discarded.
            // updateItems is then given the same list so the adapter rebinds the changed check
            // states.
            adapter?.adapterDataList?.map {
                (it as FccLightProViewObject).proCard.setFccIsChecked(true)
            }
            adapter?.updateItems(adapter?.adapterDataList ?: listOf())
            // Ids come from combinedResults rather than from the adapter list, so the set matches
            // the results held by the view model.
            for (pro in combinedMatchResultsViewModel.combinedResults) {
                combinedMatchResultsViewModel.fccCheckedCards.add(pro.spId)
            }
            updateFccItemsSelected()
            combinedMatchResultsViewModel.logSelectAllTapped(adapter?.itemCount ?: 0)
        } else {
            adapter?.adapterDataList?.map {
                (it as FccLightProViewObject).proCard.setFccIsChecked(false)
            }

            adapter?.updateItems(adapter?.adapterDataList ?: listOf())
            combinedMatchResultsViewModel.fccCheckedCards.clear()
            updateFccItemsSelected()
            combinedMatchResultsViewModel.logUnselectAllTapped(adapter?.itemCount ?: 0)
        }
    }

    /**
     * The label gets the selected count and the total result count, for example 3 and 5 for three
     * of five checked. With nothing selected, the real button is made invisible and disabled, the
     * disabled copy is shown, and the toggle reads "select all". Otherwise the reverse applies and
     * it reads "unselect all".
     */
    private fun updateFccItemsSelected() {
        binding.fccBottomLayout.numberSelectedText.text =
            getString(
                R.string.fcc_light_selected_count,
                combinedMatchResultsViewModel.fccCheckedCards.size,
                combinedMatchResultsViewModel.combinedResults.size
            )
        if (combinedMatchResultsViewModel.fccCheckedCards.size <= 0) {
            binding.fccBottomLayout.fccRequestQuotesButton.isEnabled = false
            binding.fccBottomLayout.fccRequestQuotesButton.visibility = View.INVISIBLE
            binding.fccBottomLayout.fccRequestQuotesButtonDisabled.visibility = View.VISIBLE
            binding.fccBottomLayout.unselectAllText.text = getString(R.string.select_all)
        } else {
            binding.fccBottomLayout.fccRequestQuotesButton.isEnabled = true
            binding.fccBottomLayout.fccRequestQuotesButton.visibility = View.VISIBLE
            binding.fccBottomLayout.fccRequestQuotesButtonDisabled.visibility = View.GONE
            binding.fccBottomLayout.unselectAllText.text = getString(R.string.unselect_all)
        }
        updateRequestQuoteButtonText()
    }

    /**
     * Zero selected sets a fixed text on the disabled copy. Any other count sets a plural text on
     * the live button, using the count both to pick the plural form and as the format argument; 1
     * gives the singular form, 4 gives the plural form with 4.
     */
    private fun updateRequestQuoteButtonText() {
        val numSelected = combinedMatchResultsViewModel.fccCheckedCards.size
        if (numSelected == 0) {
            binding.fccBottomLayout.fccRequestQuotesButtonDisabled.text =
                getString(R.string.fcc_request_quotes_zero)
        } else {
            binding.fccBottomLayout.fccRequestQuotesButton.text =
                resources.getQuantityString(
                    R.plurals.fcc_request_quotes,
                    combinedMatchResultsViewModel.fccCheckedCards.size,
                    combinedMatchResultsViewModel.fccCheckedCards.size
                )
        }
    }

    /**
     * The click is logged first. If the view model has no service request, an error modal is shown
     * whose close action opens the home tab and finishes this activity, and the load timer stops
     * as an error. Otherwise the spinner starts on whichever card matches the FCC mode, and the
     * view model starts the transaction; later steps come back as events.
     */
    private fun serviceDirectViewPriceButtonClicked() {
        combinedMatchResultsViewModel.logServiceDirectViewPriceClicked()
        if (combinedMatchResultsViewModel.getServiceRequest() == null) {
            AlertModalBuilder(requireContext())
                .setTitle(getString(R.string.error_dialog_title))
                .setBody(getString(R.string.error_getting_info))
                .setPositiveButton(getString(R.string.close)) {
                    this.startActivity(
                        BottomNavActivity.createIntent(
                            requireContext(),
                            BottomNavigationView2020.State.HOME
                        )
                    )
                    this.activity?.finish()
                }
                .show()
            combinedMatchResultsViewModel.stopLoadTimerError()
            return
        }
        if (combinedMatchResultsViewModel.useFccLight) {
            binding.fccServiceDirectCard.viewPriceButton.startSpinner()
        } else {
            binding.serviceDirectCard.viewPriceButton.startSpinner()
        }
        combinedMatchResultsViewModel.initiateTransaction()
    }

    /**
     * Maps each view-model event to one handler on the collecting coroutine.
     * NavigateToCombinedMatchResultsFragment is deliberately a no-op here. Because collection
     * restarts on every STARTED, which events are seen again after a restart depends on the kind
     * of flow behind events.
     */
    internal fun CoroutineScope.observeEvents() {
        combinedMatchResultsViewModel.events.onEach {
            when (it) {
                is CombinedMatchEvent.InitializeFragment -> initializeFragment()
                is CombinedMatchEvent.NavigateToCombinedMatchResultsFragment -> Unit
                is CombinedMatchEvent.UpdateResultsList -> updateResultsList(it.pros, it.isServicesDirectEnabled)
                is CombinedMatchEvent.SetToolbarSubtitle -> setToolbarSubtitle(it.text)
                is CombinedMatchEvent.SetHeadingText -> setHeadingText(it.stringResId)
                is CombinedMatchEvent.ShowLoadingIndicator -> showLoadingIndicator()
                is CombinedMatchEvent.HideLoadingIndicator -> hideLoadingIndicator()
                is CombinedMatchEvent.ShowOnlyDoneButton -> showDoneButton()
                is CombinedMatchEvent.ShowDoneButtonWithRequestQuotesFromAll -> showDoneButton(true)
                is CombinedMatchEvent.HideRequestQuotesFromAllButton -> hideRequestQuotesFromAllButton()
                is CombinedMatchEvent.ShowRequestQuotesFromAllButton -> showRequestQuotesFromAllButton()
                is CombinedMatchEvent.ShowCcExitDialog -> showCcExitDialog()
                is CombinedMatchEvent.GoToProjects -> goToProjects(it.isServicesDirectEnabled)
                is CombinedMatchEvent.ShowBookingOverlay -> showBookingOverlay(
                    it.pro,
                    it.sr,
                    it.proType,
                    it.requestingFromAll
                )
                is CombinedMatchEvent.ShowResultsViews -> showResultsViews()
                is CombinedMatchEvent.ShowFiltered -> showFiltered()
                is CombinedMatchEvent.ShowZeroAccepts -> showZeroAccepts()
                is CombinedMatchEvent.ShowBronze -> showBronze()
                is CombinedMatchEvent.ShowNetworkError -> showNetworkError(
                    it.t,
                    it.messageResId,
                    it.onRetry,
                    it.onCancel
                )
                is CombinedMatchEvent.GoToBookNow -> goToBookNow(
                    it.serviceRequest,
                    it.prosAreAvailableForSR
                )
                is CombinedMatchEvent.GoToInstantConnect -> goToInstantConnect()
                is CombinedMatchEvent.GoToTinderList -> goToTinderList()
                is CombinedMatchEvent.ShowSeeMoreProsDialog -> showSeeMoreProsDialog()
                is CombinedMatchEvent.ShowRequestFromAllLoading -> showRequestFromAllLoading()
                is CombinedMatchEvent.HideRequestFromAllLoading -> hideRequestFromAllLoading()
                is CombinedMatchEvent.ShowSpProfile -> showSpProfile(
                    it.spId,
                    it.serviceRequest,
                    it.pro,
                    it.proType,
                    it.sourceView
                )
                is CombinedMatchEvent.UpdateFccItemsSelected -> updateFccItemsSelected()
                is CombinedMatchEvent.ShowQuoteConfirmationDialog -> showQuoteConfirmationDialog()
                is CombinedMatchEvent.ShowUpsellDialog -> showUpsellDialog(it.taskOid)
                is CombinedMatchEvent.SetupServicesDirectOrFccLight -> configureCombinedResultsServicesDirectOrFccLight()
                is CombinedMatchEvent.GoToBookNowEstimate -> goToBookNowEstimate(it.serviceRequest, it.prosAreAvailableForSR)
                is CombinedMatchEvent.ShowRQFAErrorModal -> showRQFAErrorModal(it.onRetry)
                is CombinedMatchEvent.GoToPrePricedCheckout -> goToPrePricedCheckout(it.serviceRequest)
            }
        }.launchIn(this)
    }

    internal fun CoroutineScope.observeRating() {
        // Null emissions are dropped. A missing rating shows as 0 and a missing review count as
        // "0".
        combinedMatchResultsViewModel.rating.filterNotNull().onEach {
            setServiceRatingBar(it.rating?.toFloat() ?: 0F, it.numberOfReviews ?: "0")
        }.launchIn(this)
    }

    private fun showQuoteConfirmationDialog() {
        // Using childFragmentManager ties the dialog's lifetime to this fragment rather than to
        // the activity.
        QuoteConfirmationDialog().show(childFragmentManager, "QuoteConfirmationDialog")
    }

    fun goToPrePricedCheckout(serviceRequest: ServiceRequest) {
        startActivity(PrePricedNavigationActivity.createIntent(requireContext(), serviceRequest))
    }

    /**
     * The support action bar is hidden on every resume, not just the first, before the view model
     * is told about the resume.
     */
    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        combinedMatchResultsViewModel.onActivityResumed()
    }

    /**
     * Handles UpdateResultsList. On the first call ever for this view model, every FCC card is
     * checked and its id is recorded. On later calls, such as a refresh or a recreated view, only
     * cards whose ids are already in the set are re-checked. Items that are not
     * FccLightProViewObject are skipped by the safe casts.
     */
    private fun updateResultsList(
        pros: List<CombinedMatchAdapterPro>,
        isServicesDirectEnabled: Boolean
    ) {
        // The plural form and the number both come from pros.size; for example, 3 pros gives the
        // plural form filled with 3.
        binding.combinedResultsSubheader.text =
            resources.getQuantityString(R.plurals.combined_match_results_subtitle, pros.size, pros.size)
        binding.matchedResultsRecyclerView.adapter = this.adapter
        if (!combinedMatchResultsViewModel.hasAlreadyDisplayedCardsPreChecked) {
            for (pro in pros) {
                (pro as? FccLightProViewObject)?.proCard?.pro?.spId?.let {
                    combinedMatchResultsViewModel.fccCheckedCards.add(
                        it
                    )
                }
                (pro as? FccLightProViewObject)?.proCard?.setFccIsChecked(true)
            }
            combinedMatchResultsViewModel.hasAlreadyDisplayedCardsPreChecked = true
        } else {
            for (pro in pros) {
                if (combinedMatchResultsViewModel.fccCheckedCards.contains(
                        (pro as? FccLightProViewObject)?.proCard?.pro?.spId
                    )
                ) {
                    (pro as? FccLightProViewObject)?.proCard?.setFccIsChecked(true)
                }
            }
        }
        // Check flags are set before updateItems so the cards bind with their final state.
        adapter?.updateItems(pros)

        if (combinedMatchResultsViewModel.useFccLight) {
            updateFccItemsSelected()
        }

        if (isServicesDirectEnabled) {
            // With no service request the method returns here. That also skips the redesign and
            // FCC header changes further down.
            val serviceRequest = combinedMatchResultsViewModel.getServiceRequest() ?: return
            val serviceName = resources.getString(
                R.string.opt_in_v3_service_name,
                OptInv3TestServiceIds.getByTaskOId(serviceRequest.taskOId).displayName
            )
            if (combinedMatchResultsViewModel.useFccLight) {
                binding.fccServiceDirectCard.serviceName.text = serviceName
                binding.fccServiceDirectCard.serviceDirectCard.visibility = View.VISIBLE

            } else {
                binding.serviceDirectCard.serviceName.text = serviceName
                binding.serviceDirectCard.serviceDirectCard.visibility = View.VISIBLE
            }
            combinedMatchResultsViewModel.logServicesDirectShown()
        } else {
            // When services direct is off, the card is collapsed by setting its height to 0 rather
            // than by changing its visibility.
            if (combinedMatchResultsViewModel.useFccLight) {
                val view: View = binding.fccServiceDirectCard.serviceDirectCard
                val params: ViewGroup.LayoutParams = view.layoutParams
                params.height = 0
                view.layoutParams = params
            } else {
                val view: View = binding.serviceDirectCard.serviceDirectCard
                val params: ViewGroup.LayoutParams = view.layoutParams
                params.height = 0
                view.layoutParams = params
            }
        }

        if (combinedMatchResultsViewModel.isCombinedResultsRedesignEnabled()) {
            binding.certificationCardView.certificationCardView.visibility = View.GONE
            binding.certificationExplanationRedesignedText.visibility = View.VISIBLE
        }

        // In FCC mode with services direct on, the classic card is forced gone and the FCC card
        // plus its bottom spacer are shown.
        if (combinedMatchResultsViewModel.useFccLight && isServicesDirectEnabled) {
            binding.serviceDirectCard.serviceDirectCard.visibility = View.GONE
            binding.fccServiceDirectCard.serviceDirectCard.visibility = View.VISIBLE
            binding.fccServiceDirectCardBottomSpace.visibility = View.VISIBLE
        }

        if (combinedMatchResultsViewModel.useFccLight) {
            binding.certificationCardView.certificationCardView.visibility = View.GONE
            binding.certificationExplanationRedesignedText.visibility = View.GONE
            binding.combinedResultsSubheader.visibility = View.GONE
            // Only the quantity is passed, so pros.size picks the plural form but fills no format
            // argument.
            binding.combinedResultsHeader.text =
                resources.getQuantityString(R.plurals.fcc_cr_header_text, pros.size)
        }
    }

    /**
     * Runs only once, and only after the sheet and the list have both drawn and there is at least
     * one item. FccUtility returns the index of the first card the bottom sheet hides, or -1. The
     * visible count is logged, and then the cards from that index to the last one are unchecked.
     * For example, 5 pros with index 3 logs 5 and 3, then unchecks cards 3 and 4.
     */
    private fun getFirstProCardNotFullyVisible() {
        val totalPros = adapter?.itemCount ?: -1
        if (!cardsOffScreenHaveBeenDeselected
            && bottomSheetHasBeenDrawn
            && cardsHaveBeenDrawn
            && totalPros > 0
        ) {
            val utility = FccUtility()
            val proCardThatsNotFullyVisible: Int =
                utility.getFirstProCardNotFullyVisible(
                    binding.matchedResultsRecyclerView,
                    binding.fccBottomLayout.fccBottomLayout,
                    totalPros
                )
            combinedMatchResultsViewModel.logPageViewFCC(
                adapter?.itemCount ?: 0,
                if (proCardThatsNotFullyVisible > -1) {
                    // Logs how many cards are visible: 5 pros with index 3 not fully visible gives
                    // 3. When the utility returns -1, all pros count as visible.
                    proCardThatsNotFullyVisible
                } else {
                    // A result of -1 means every card is fully visible, so the total is logged as
                    // the visible count.
                    totalPros
                }
            )
            // The range runs from the first hidden card to the last adapter position, inclusive.
            if (proCardThatsNotFullyVisible > -1) {
                deselectOffScreenCards(proCardThatsNotFullyVisible, (totalPros - 1))
            }
        }
    }

    /**
     * For each position in the inclusive range, the card is unchecked and its id is removed from
     * fccCheckedCards. If the first index is greater than the last, nothing is unchecked, but the
     * list and controls are still refreshed and the flag is still set, so the measurement never
     * runs again.
     */
    private fun deselectOffScreenCards(firstProCardVisible: Int, lastProCardVisible: Int) {
        if (firstProCardVisible <= lastProCardVisible) {
            for (i in firstProCardVisible..lastProCardVisible) {
                (adapter?.adapterDataList?.get(i) as FccLightProViewObject).proCard.setFccIsChecked(
                    false
                )
                combinedMatchResultsViewModel.fccCheckedCards.remove((adapter?.adapterDataList?.get(i) as FccLightProViewObject).proCard.pro.spId)
            }
        }
        adapter?.updateItems(adapter?.adapterDataList ?: listOf())
        updateFccItemsSelected()
        cardsOffScreenHaveBeenDeselected = true
    }

    /**
     * FCC mode rounds to one decimal with HALF_EVEN and puts the count in parentheses; for
     * example, 4.25 and "12" give "4.2" and "(12)". The classic card hands the raw values to
     * ProUtility with the reviews_count string.
     */
    private fun setServiceRatingBar(rating: Float, numRatings: String) {
        if (combinedMatchResultsViewModel.useFccLight) {
            binding.fccServiceDirectCard.ratingValue.text =
                BigDecimal(rating.toDouble()).setScale(1, RoundingMode.HALF_EVEN).toString()
            binding.fccServiceDirectCard.totalRatings.text = "($numRatings)"
        } else {
            ProUtility.setRatingBarValues(
                rating, numRatings,
                binding.serviceDirectCard.serviceProviderRating,
                binding.serviceDirectCard.serviceProviderRatingPoints,
                binding.serviceDirectCard.serviceProviderTotalRatings,
                resources, R.string.reviews_count
            )
        }
    }

    fun setToolbarSubtitle(text: String) {
        binding.toolbarAddressTextView.text = text
    }

    fun setHeadingText(stringResId: Int) {
        binding.combinedResultsHeader.setText(stringResId)
    }

    /**
     * Only activities that extend SMBaseActivity get a loading dialog; with any other host this
     * does nothing.
     */
    fun showLoadingIndicator() {
        (activity as? SMBaseActivity)?.showLoadingDialog(R.string.loading)
    }

    /**
     * Also ends the pull-to-refresh spinner, so one HideLoadingIndicator event closes both kinds
     * of loading display.
     */
    fun hideLoadingIndicator() {
        (activity as? SMBaseActivity)?.dismissLoadingDialog()
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun showRequestQuotesFromAllButton() {
        binding.bottomButtonGroup.visibility = View.VISIBLE
    }

    fun hideRequestQuotesFromAllButton() {
        binding.bottomButtonGroup.visibility = View.GONE
    }

    /**
     * The default hides the request-all button. ShowDoneButtonWithRequestQuotesFromAll passes true
     * to keep it visible next to done.
     */
    fun showDoneButton(showRequestQuotesFromAll: Boolean = false) {
        binding.bottomButtonGroup.visibility = View.VISIBLE
        binding.doneButton.visibility = View.VISIBLE
        binding.requestQuotesFromAllButton.visibility =
            if (showRequestQuotesFromAll) View.VISIBLE else View.GONE
    }

    /**
     * This and the next three methods each stop the load timer and show exactly one of the four
     * layouts: results, filtered, zero accepts or bronze. Unlike the other three, this one does
     * not dismiss the loading dialog.
     */
    fun showResultsViews() {
        combinedMatchResultsViewModel.stopLoadTimer()

        binding.resultsGroup.visibility = View.VISIBLE
        binding.filteredLayout.root.visibility = View.GONE
        binding.zeroAcceptsLayout.root.visibility = View.GONE
        binding.bronzeLayout.root.visibility = View.GONE
        if (combinedMatchResultsViewModel.useFccLight) {
            binding.certificationCardView.certificationCardView.visibility = View.GONE
        }
    }

    fun showFiltered() {
        combinedMatchResultsViewModel.stopLoadTimer()

        binding.resultsGroup.visibility = View.GONE
        binding.filteredLayout.root.visibility = View.VISIBLE
        binding.zeroAcceptsLayout.root.visibility = View.GONE
        binding.bronzeLayout.root.visibility = View.GONE
        (activity as? SMBaseActivity)?.dismissLoadingDialog()
    }

    fun showZeroAccepts() {
        combinedMatchResultsViewModel.stopLoadTimer()

        binding.resultsGroup.visibility = View.GONE
        binding.filteredLayout.root.visibility = View.GONE
        binding.zeroAcceptsLayout.root.visibility = View.VISIBLE
        binding.bronzeLayout.root.visibility = View.GONE
        (activity as? SMBaseActivity)?.dismissLoadingDialog()
        // The explanation text is built from the project's current service request and logged
        // through the view model's event logger.
        ZeroAcceptUtils.setZeroAcceptText(
            requireContext(),
            binding.zeroAcceptsLayout.tvExplanation,
            combinedMatchResultsViewModel.newProjectManager.project.serviceRequest,
            combinedMatchResultsViewModel.eventLogger
        )
    }

    fun showBronze() {
        combinedMatchResultsViewModel.stopLoadTimer()

        binding.resultsGroup.visibility = View.GONE
        binding.filteredLayout.root.visibility = View.GONE
        binding.zeroAcceptsLayout.root.visibility = View.GONE
        binding.bronzeLayout.root.visibility = View.VISIBLE
        (activity as? SMBaseActivity)?.dismissLoadingDialog()
    }

    /**
     * With the redesign on, the "view pros" button has an empty handler, and only "no thanks" goes
     * back through the view model. The classic alert cannot be cancelled and has no positive
     * action either.
     */
    fun showCcExitDialog() {
        val isCombinedMatchRedesignEnabled = combinedMatchResultsViewModel.isCombinedResultsRedesignEnabled()
        if (isCombinedMatchRedesignEnabled) {
            AlertModalBuilder(requireContext())
                .setTitle(getString(R.string.dbs_exit_alert_title))
                .setBody(getString(R.string.dbs_exit_alert_message))
                .setPositiveButton(getString(R.string.view_pros_lowercase)) {

                }
                .setNegativeButton(getString(R.string.no_thanks_im_done)) {
                    onBackPressed()
                }
                .show()
        } else {
            (activity as? SMBaseActivity)?.run {
                showHAAlert(
                    getString(R.string.cc_exit_alert_title),
                    getString(R.string.cc_exit_alert_message),
                    getString(R.string.view_pros),
                    getString(R.string.no_thanks),
                    positiveRunnable = null,
                    negativeRunnable = {
                        this@CombinedMatchResultsFragment.onBackPressed()
                    },
                    cancelable = false
                )
            }
        }
    }

    /**
     * With the redesign on, the user goes to the scheduling destination with the pro id, its match
     * experience type converted to Int, and the request. Otherwise the booking overlay activity is
     * started with requestingFromAll. proType is not passed on in either branch.
     */
    fun showBookingOverlay(
        pro: ServiceProvider,
        sr: ServiceRequest,
        proType: ProType,
        requestingFromAll: Boolean
    ) {
        if (combinedMatchResultsViewModel.isCombinedResultsRedesignEnabled()) {
            findNavController().navigate(CombinedMatchResultsFragmentDirections.showIBSchedulingFragment(pro.id, pro.matchExperienceTypeId.toInt(), sr))
        } else {
            startActivity(
                CCBookingOverlay.createIntent(requireContext(), pro, sr, requestingFromAll, true)
            )
        }
    }

    private fun showInstantBookSuccessToast() {
        // The success toast appears only with the redesign on; otherwise a successful instant book
        // shows nothing here.
        if (combinedMatchResultsViewModel.isCombinedResultsRedesignEnabled()) {
            AngiToast.make(
                binding.root,
                getString(R.string.instant_book_appointment_time_sent_to_pro),
                null,
                AngiToastType.SUCCESS,
                AngiToastStyle.LIGHT
            ).setDuration(-2).show()
        }
    }

    /**
     * With services direct on, two intents are stacked, the projects tab and then the project
     * details, so going back from the details lands on projects; this activity is then finished.
     * The srOid falls back to 0 when there is no request, and isMarketplace is true only when
     * isHandyRequest is exactly false, so a null value gives false.
     */
    fun goToProjects(isServicesDirectEnabled: Boolean) {
        if (isServicesDirectEnabled) {
            val stackBuilder = TaskStackBuilder.create(requireActivity())
            val navigateToProjectsIntent = BottomNavActivity.createIntent(requireActivity(), BottomNavigationView2020.State.PROJECTS, MyProjectsFragment.createArguments(true))
            val displayMyProjectDetailsIntent = projectDetailsIntentProvider.getProjectDetailsIntent(
                requireContext(),
                ProjectDetailsDeepLink.Builder()
                    .srOid(combinedMatchResultsViewModel.getServiceRequest()?.id ?: 0L)
                    .isMarketplace(combinedMatchResultsViewModel.getServiceRequest()?.isHandyRequest == false)
                    .buildDeepLink()
            )
            stackBuilder.addNextIntent(navigateToProjectsIntent)
            stackBuilder.addNextIntent(displayMyProjectDetailsIntent)
            stackBuilder.startActivities()
            requireActivity().finish()
        } else {
            // overridePendingTransition comes after finish, so the slide animation applies to this
            // activity closing.
            NavigationHelper.launchMyProjectsAction(requireActivity(), true)
            requireActivity().finish()
            activity?.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    fun showRequestFromAllLoading() {
        binding.requestQuotesFromAllButton.startSpinner()
    }

    fun hideRequestFromAllLoading() {
        binding.requestQuotesFromAllButton.stopSpinner()
    }

    /**
     * Not an override. Every back path in this fragment calls it so that the view model decides
     * what happens.
     */
    fun onBackPressed() {
        combinedMatchResultsViewModel.onBackPressed()
    }

    /**
     * With the redesign on, the profile opens as a navigation destination. Otherwise
     * FullProProfileActivity is started with the host's bottom-nav state, falling back to PROJECTS
     * when the host is not an SMBaseActivity.
     */
    fun showSpProfile(spId: Long, serviceRequest: ServiceRequest, pro: ServiceProviderResultInterface, proType: ProType, sourceView: SourceView) {
        if (combinedMatchResultsViewModel.isCombinedResultsRedesignEnabled()) {
            findNavController().navigate(CombinedMatchResultsFragmentDirections.showProProfileFragment(spId, pro, serviceRequest, proType, sourceView, null))
        } else {
            startActivity(
                FullProProfileActivity.newIntent(
                    requireContext(),
                    spId,
                    pro,
                    serviceRequest,
                    false,
                    (requireActivity() as? SMBaseActivity)?.selectedBottomNavState ?: BottomNavigationView2020.State.PROJECTS,
                    null,
                    false,
                    proType,
                    sourceView
                )
            )
        }
    }

    /**
     * With the redesign on, a modal formats the server-error text with the string of messageResId,
     * and the retry and cancel callbacks are optional. The classic path passes that same string
     * twice to the activity's handler. Both branches end the load timer as an error.
     */
    fun showNetworkError(t: Throwable, @StringRes messageResId: Int, onRetry: (() -> Unit)?, onCancel: (() -> Unit)?) {
        if (combinedMatchResultsViewModel.isCombinedResultsRedesignEnabled()) {
            AlertModalBuilder(requireContext())
                .setTitle(requireContext().getString(R.string.error_dialog_title))
                .setBody(String.format(requireContext().getString(R.string.error_dialog_server), requireContext().getString(messageResId)))
                .setPositiveButton(requireContext().getString(R.string.try_again)) { onRetry?.invoke() }
                .setNegativeButton(requireContext().getString(R.string.dismiss)) { onCancel?.invoke() }
                .show()
        } else {
            (activity as? SMBaseActivity)?.handleNetworkError(t, onRetry, onCancel, getString(messageResId), getString(messageResId))
        }
        combinedMatchResultsViewModel.stopLoadTimerError()
    }

    fun goToMessages(pro: ServiceProviderResultInterface) {
        startActivity(
            ConsumerMessageThreadActivity.createIntent(
                context,
                pro
            )
        )
    }

    fun setBottomToolbar(bottomNavState: BottomNavigationView2020.State) {
        (activity as? SMBaseActivity)?.setSelectedBottomNavState(bottomNavState)
    }

    fun goToTinderList() {
        findNavController().navigate(CombinedMatchResultsFragmentDirections.showTinderList())
    }

    fun goToBookNow(serviceRequest: ServiceRequest, prosAreAvailableForSR: Boolean) {
        // Each extra is a name and Boolean pair handed to the fixed-price flow.
        val params = arrayListOf<Pair<String, Boolean>>()
        params.add(Pair("PROS_ARE_AVAILABLE_FOR_SR", prosAreAvailableForSR))
        // setFlags replaces any flags that createIntent may have set on the intent.
        startActivity(FixedPricePathNavigationActivity.createIntent(requireContext(), serviceRequest, params).setFlags(268468224))
    }

    fun goToBookNowEstimate(serviceRequest: ServiceRequest, prosAreAvailableForSR: Boolean) {
        val params = arrayListOf<Pair<String, Boolean>>()
        params.add(Pair("PROS_ARE_AVAILABLE_FOR_SR", prosAreAvailableForSR))
        // Same as goToBookNow, plus a flag that asks the fixed-price flow to open at its estimate
        // screen.
        params.add(Pair("JUMP_TO_ESTIMATE_SCREEN", true))
        startActivity(FixedPricePathNavigationActivity.createIntent(requireContext(), serviceRequest, params).setFlags(268468224))
    }

    fun goToInstantConnect() {
        findNavController().navigate(CombinedMatchResultsFragmentDirections.showIcOptIn())
    }

    /**
     * Both branches wire the same two view-model callbacks, so only the dialog style depends on
     * the redesign flag. The classic alert cannot be cancelled.
     */
    fun showSeeMoreProsDialog() {
        val isCombinedMatchRedesignEnabled = combinedMatchResultsViewModel.isCombinedResultsRedesignEnabled()
        if (isCombinedMatchRedesignEnabled) {
            AlertModalBuilder(requireContext())
                .setTitle(getString(R.string.see_more_pros_dialog_title))
                .setBody(getString(R.string.see_more_pros_dialog_body))
                .setPositiveButton(getString(R.string.see_more_pros)) {
                    combinedMatchResultsViewModel.tlOptInSeeMoreTapped()
                }
                .setNegativeButton(getString(R.string.no_thanks_im_done)) {
                    combinedMatchResultsViewModel.seeMoreProsDialogExitPressed()
                }
                .show()
        } else {
            (activity as? SMBaseActivity)?.run {
                showHAAlert(
                    getString(R.string.see_more_pros_dialog_title),
                    getString(R.string.see_more_pros_dialog_body),
                    getString(R.string.see_more_pros),
                    getString(R.string.no_thanks_im_done),
                    positiveRunnable = {
                        combinedMatchResultsViewModel.tlOptInSeeMoreTapped()
                    },
                    negativeRunnable = {
                        combinedMatchResultsViewModel.seeMoreProsDialogExitPressed()
                    },
                    cancelable = false
                )
            }
        }
    }

    private fun showUpsellDialog(taskOid: Long) {
        // The upsell appears only while one of the two service-direct cards is VISIBLE. A card
        // collapsed to height 0 still passes this check.
        if (binding.serviceDirectCard.serviceDirectCard.visibility == View.VISIBLE ||
            binding.fccServiceDirectCard.serviceDirectCard.visibility == View.VISIBLE
        ) {
            // The review count comes from the current rating value, or an empty string when there
            // is none. The whole string is then styled with link_s.
            val reviewsText = resources.getString(
                R.string.reviews_count,
                combinedMatchResultsViewModel.rating.value?.numberOfReviews.orEmpty()
            )
            val spannableStringText = SpannableString(reviewsText)
            spannableStringText.setSpan(
                TextAppearanceSpan(
                    requireContext(),
                    R.style.link_s
                ), 0, spannableStringText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val dialog = UpsellDialog.createFragment(
                UpsellDialog.UpsellState(
                    serviceName = resources.getString(
                        R.string.opt_in_v3_service_name,
                        OptInv3TestServiceIds.getByTaskOId(taskOid).displayName
                    ),
                    ratingValue = combinedMatchResultsViewModel.rating.value?.rating?.toFloat() ?: 0.0f,
                    totalRatings = spannableStringText
                )
            )
            // Shown on parentFragmentManager, so the dialog is not tied to this fragment's child
            // manager.
            dialog.show(parentFragmentManager, "UpsellDialog")
        }
    }

    private fun showRQFAErrorModal(onRetry: () -> Unit) {
        // Shown at most once per fragment instance, and OK runs onRetry. The timer stop below runs
        // every time, whether or not the modal appears.
        if (showRQFAErrorModal) {
            AlertModalBuilder(requireContext())
                .setTitle(getString(R.string.rqfa_error_modal_title))
                .setBody(getString(R.string.rqfa_error_modal_body))
                .setPositiveButton(requireContext().getString(R.string.ok), onRetry)
                .show()
            showRQFAErrorModal = false
        }
        combinedMatchResultsViewModel.stopLoadTimerError()
    }
}
