/*
 * Shows the home maintenance checklist in a pull-to-refresh list under a collapsing header, and is
 * driven by HomeMaintenancePlannerListViewModel. While the view is at least STARTED, the fragment
 * collects two flows from the view model. It uses uiState to set the header text, the refresh
 * spinner, toolbar scrolling and the list rows. It uses events to open or close a shared bottom
 * sheet, show an error, or navigate. User input such as back, pull to refresh, delete taps and
 * each resume goes to the view model, which answers through those same flows.
 */
package com.norrino.consumer.homemaintenanceplanner.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.norrino.consumer.R
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetDialogFragment
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetViewModel
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetViewType
import com.norrino.consumer.common.recyclerview.CustomItemDecoration
import com.norrino.consumer.common.recyclerview.OffsetDecoration
import com.norrino.consumer.common.recyclerview.data.OffsetDecorator
import com.norrino.consumer.databinding.FragmentHomeMaintenancePlannerListBinding
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerChecklistModel
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerListEvent
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerListViewModel
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerListViewState
import com.norrino.consumer.homemaintenanceplanner.model.asDomainModel
import com.norrino.consumer.homemaintenanceplanner.model.getChecklistDetailsInfo
import com.norrino.consumer.submitpath.search.CategorySearchActivity
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.ResourceProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeMaintenancePlannerListFragment :
    Hilt_HomeMaintenancePlannerListFragment(R.layout.fragment_home_maintenance_planner_list) {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if it is read outside
     * that window.
     */
    private var _binding: FragmentHomeMaintenancePlannerListBinding? = null

    private val binding get() = _binding!!

    private val viewModel: HomeMaintenancePlannerListViewModel by viewModels()
    /**
     * Activity scope means this is the same instance any other fragment of this activity gets
     * through activityViewModels.
     */
    private val bottomSheetViewModel: ListBottomSheetViewModel by activityViewModels()

    @Inject
    lateinit var resourceProvider: ResourceProvider

    /**
     * One dialog instance is created with the fragment and reused for every ShowSimpleBottomSheet
     * event.
     */
    private val bottomSheetDialog = ListBottomSheetDialogFragment()

    /**
     * These are the normal header flags: it scrolls with the content, snaps, and collapses to the
     * toolbar before leaving. updateScroll swaps them with noScrollParams.
     */
    private val originParams = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
            AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP or
            AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
    private val noScrollParams = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHomeMaintenancePlannerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            viewModel.navigateToBack()
        }
        // The spinner is turned off only when a later uiState reports isRefreshing false.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadChecklist()
        }
        binding.checklist.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = HomeMaintenancePlannerListAdapter()
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // If the drawable cannot be loaded, the divider keeps its default drawable.
            val drawable = ContextCompat.getDrawable(context, R.drawable.divider_item_decoration_gray_w_padding)
            drawable?.let {
                dividerItemDecoration.setDrawable(it)
            }
            addItemDecoration(dividerItemDecoration)
        }
        setItemTouchHelper()
        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
        // relaunches them when it returns. launchIn(this) makes both children of this block, so
        // they run side by side.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents()
                observeUiState()
            }
        }
    }

    private fun CoroutineScope.observeUiState() {
        viewModel.uiState.onEach {
            // The state picks the header string resource and passes firstName as its format
            // argument.
            binding.header.text = resources.getString(it.headerStringRes, it.firstName)
            binding.swipeRefreshLayout.isRefreshing = it.isRefreshing
            updateScroll(it.isScrollable)
            // Rows are not resubmitted while refreshing, so the old rows stay visible until a
            // non-refreshing state arrives.
            if (!it.isRefreshing) {
                (binding.checklist.adapter as? HomeMaintenancePlannerListAdapter)
                    ?.submitList(it.listUiState.asDomainModel())
                if (it.listUiState is HomeMaintenancePlannerListViewState.Success && it.listUiState.scrollToTop) {
                    // The scroll is posted rather than called directly, so it runs on a later turn
                    // of the message loop, after the submitList call above.
                    binding.checklist.post { binding.checklist.scrollToPosition(0) }
                }
            }
        }.launchIn(this)
    }

    /**
     * Each event is routed to one action. Event types not listed fall into else and are ignored.
     */
    private fun CoroutineScope.observeEvents() {
        viewModel.events.onEach {
            when (it) {
                is HomeMaintenancePlannerListEvent.HideSimpleBottomSheet -> hideBottomSheetDialog(it)
                is HomeMaintenancePlannerListEvent.NavigateToBack -> requireActivity().onBackPressed()
                is HomeMaintenancePlannerListEvent.ShowSimpleBottomSheet -> openBottomSheetDialog(it)
                is HomeMaintenancePlannerListEvent.NavigateToJobDetails -> navigateToJobDetails(it.item)
                is HomeMaintenancePlannerListEvent.NavigateToSignIn -> LoginNavigationActivity.openActivity(
                    requireActivity(),
                    returnPageDeepLink = "https://www.planner.example/home-maintenance-planner",
                    source = LoginSource.homeMaintenance,
                )
                is HomeMaintenancePlannerListEvent.NavigateToNewProject -> CategorySearchActivity.openActivity(
                    requireActivity(),
                )
                else -> Unit
            }
        }.launchIn(this)
    }

    /**
     * The shared view model is configured before the dialog is shown. The decoration adds 24dp
     * start and end and 8dp top and bottom, but only to rows of
     * VIEW_TYPE_SIMPLE_SECONDARY_GRAY_BUTTON.
     */
    private fun openBottomSheetDialog(result: HomeMaintenancePlannerListEvent.ShowSimpleBottomSheet) {
        bottomSheetViewModel.configure(
            headerText = result.headerTextRes?.let { resources.getString(it) },
            false,
            items = result.options,
            dismissed = result.dismissed,
        )
        bottomSheetViewModel.updateItemDecoration(
            CustomItemDecoration(
                offsetDecorations = listOf(
                    OffsetDecorator(
                        itemViewType = ListBottomSheetViewType.VIEW_TYPE_SIMPLE_SECONDARY_GRAY_BUTTON.ordinal,
                        decoration = OffsetDecoration(
                            start = 24.dp,
                            top = 8.dp,
                            end = 24.dp,
                            bottom = 8.dp,
                        ),
                    ),
                ),
            ),
        )
        // If the dialog is already added, only the view model update above takes effect, and the
        // same fragment is not added a second time.
        if (!bottomSheetDialog.isAdded) {
            bottomSheetDialog.show(requireActivity().supportFragmentManager, null)
        }
    }

    private fun hideBottomSheetDialog(result: HomeMaintenancePlannerListEvent.HideSimpleBottomSheet) {
        bottomSheetDialog.dismiss()
        // The dialog is dismissed in every case. The client error dialog, with an empty callback,
        // appears only when the event carries error.
        if (result.error) {
            ErrorDialogUtility.showClientError(
                requireContext(),
                getString(R.string.hmp_updating_list_error),
                {},
            )
        }
    }

    /**
     * Apart from pull to refresh, this is the only place in this file that requests data, so the
     * first load also comes from here.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the details screen.
        viewModel.loadChecklist()
    }

    /**
     * Attaches a SwipeToDeleteCallback to the checklist. Rows never complete a swipe here;
     * deletion is triggered through onDeleteClicked.
     */
    private fun setItemTouchHelper() {
        val itemTouchHelperCallback = object : SwipeToDeleteCallback(resourceProvider) {
            // Holds the adapter position of the row last allowed to swipe. When another row
            // starts, the earlier row is rebound. For example, after row 3 has been swiped,
            // touching row 5 notifies row 3, then stores 5.
            private var prevPosition = RecyclerView.NO_POSITION

            // The row is rebound before the view model hears about the delete at the same
            // position. If the adapter is not a HomeMaintenancePlannerListAdapter, neither step
            // runs.
            override fun onDeleteClicked(position: Int) {
                (binding.checklist.adapter as? HomeMaintenancePlannerListAdapter)?.let {
                    it.notifyItemChanged(position)
                    viewModel.onDeleteClicked(position)
                }
            }

            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // Only rows with view type 2 may swipe. Returning 0 gives every other row no swipe
                // directions.
                return if (viewHolder.itemViewType == 2) {
                    if (prevPosition != RecyclerView.NO_POSITION &&
                        prevPosition != viewHolder.absoluteAdapterPosition
                    ) {
                        (binding.checklist.adapter as? HomeMaintenancePlannerListAdapter)
                            ?.notifyItemChanged(prevPosition)
                    }
                    prevPosition = viewHolder.absoluteAdapterPosition
                    super.getSwipeDirs(recyclerView, viewHolder)
                } else {
                    0
                }
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder,
            ): Boolean {
                // Drag reordering is refused for every row.
                return false
            }

            // Left empty because removal goes through onDeleteClicked and the view model, not
            // through a finished swipe.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(binding.checklist)
    }

    /**
     * Called on every uiState emission.
     */
    private fun updateScroll(isScrollable: Boolean) {
        val params = binding.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = if (isScrollable) {
            originParams
        } else {
            noScrollParams
        }
        // The params are assigned back to the view so the changed scroll flags take effect on the
        // next layout.
        binding.collapsingToolbarLayout.layoutParams = params
    }

    private fun navigateToJobDetails(item: HomeMaintenancePlannerChecklistModel.Checklist) {
        val actionNavigation = HomeMaintenancePlannerListFragmentDirections
            .actionHomeMaintenancePlannerListFragmentToHomeMaintenancePlannerDetailsFragment(
                item = item.getChecklistDetailsInfo(),
            )
        // The navigation runs only while the list is the current destination. A second
        // NavigateToJobDetails after leaving would otherwise ask the details destination for an
        // action defined on the list destination.
        requireActivity().findNavController(R.id.hmp_host_fragment).apply {
            if (this.currentDestination?.id == R.id.homeMaintenancePlannerListFragment)
                navigate(actionNavigation)
        }
    }
}
