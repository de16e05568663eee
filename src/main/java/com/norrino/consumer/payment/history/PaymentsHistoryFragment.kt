/*
 * Shows a paginated list of payment records as the View side of a presenter contract: the
 * presenter receives the fragment in onViewCreated and pushes results back through the show,
 * finish and footer methods. The pagination state (isLoadingList, isLastPageList, currentPage) is
 * shared by two sides. The scroll listener reads it to decide whether to ask for another page, and
 * the presenter callbacks update it. Swipe-to-refresh resets that state and the listener, then
 * asks for the first page again. The binding exists only between onCreateView and onDestroyView.
 */
package com.norrino.consumer.payment.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.consumer.bottomnav.BottomNavViewModel
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.FragmentPaymentsHistoryBinding
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payment.history.details.TransactionStatus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PaymentsHistoryFragment: Hilt_PaymentsHistoryFragment(0), PaymentsHistoryContract.View {

    private var _binding: FragmentPaymentsHistoryBinding? = null
    
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so a
     * presenter callback arriving outside that window crashes.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: PaymentsHistoryContract.Presenter

    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Lazy on the fragment instance, so the same adapter lives as long as the fragment. Item taps
     * go to the presenter, which decides whether to call goToTransactionDetails.
     */
    private val adapter: PaymentsHistoryAdapter by lazy {
        PaymentsHistoryAdapter { payment, status ->
            presenter.clickOnPaymentItem(payment, status)
        }
    }

    internal var isLoadingList = false
    internal var isLastPageList = false
    /**
     * Passed to loadNextPage: the first scroll request sends 1, its arrival raises it to 2, and
     * the next request sends 2.
     */
    internal var currentPage = 1
    
    private val bottomNavViewModel: BottomNavViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPaymentsHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        // Runs after setupUI so the listeners and back callback exist before the presenter can
        // call back.
        presenter.onViewCreated(this)
    }

    override fun onResume() {
        backPressedCallback.isEnabled = true
        // Registered once per view in setupUI. Toggled in onResume and onPause so
        // back presses are intercepted only while the screen is resumed.

        super.onResume()
    }

    override fun onPause() {
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    override fun showNoTransactionsView() {
        binding.run {
            viewNoTransactions.container.visible()
            swipeRefresh.gone()
            rvPaymentHistory.gone()
        }
    }

    override fun showPayments(payments: List<PaymentStatus>) {
        binding.run {
            viewNoTransactions.container.gone()
            swipeRefresh.visible()
            rvPaymentHistory.visible()
            // Reattached on every call because the RecyclerView may belong to a newly created
            // view.
            rvPaymentHistory.adapter = this@PaymentsHistoryFragment.adapter
        }
        // Clearing first makes this a full replacement, unlike showMoreTransactions, which
        // appends.
        adapter.clear()
        adapter.addAll(payments)
        // The layout animation plays only on a full replacement, not on pages appended by
        // scrolling.
        binding.rvPaymentHistory.scheduleLayoutAnimation()
    }

    override fun showLoading(show: Boolean) {
        binding.pbPayments.visibleIf(show)
    }

    override fun goToTransactionDetails(payment: PaymentStatus, status: TransactionStatus) {
        val action = PaymentsHistoryFragmentDirections.actionPaymentsHistoryToTransactionDetails(payment, status)
        findNavController().navigate(action)
    }

    override fun addLoadingFooter() {
        adapter.addLoadingFooter()
    }

    override fun removeLoadingFooter() {
        adapter.removeLoadingFooter()
    }

    override fun showMoreTransactions(payments: List<PaymentStatus>) {
        currentPage++
        adapter.addAll(payments)
    }

    override fun removePaginationScroll() {
        // Removes every scroll listener, including pagination, so no further pages load until the
        // view is recreated or the history is refreshed.
        binding.rvPaymentHistory.clearOnScrollListeners()
    }

    private fun setupUI() {
        binding.rvPaymentHistory.run {
            val layoutManager = LinearLayoutManager(context)
            this.layoutManager = layoutManager
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            addOnScrollListener(paginationScrollListener(layoutManager))
        }

        binding.swipeRefresh.setOnRefreshListener {
            resetHistory()
        }
        // Back navigation returns to the "More" tab; enabled only while resumed
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // The MORE tab is given an empty bundle, with no arguments.
                val bundle = Bundle()
                navigateToTab(BottomNavigationView2020.State.MORE, bundle)
            }
        }
        // Bound to viewLifecycleOwner, so the callback is dropped when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        binding.backButton.setOnClickListener {
            // Goes through the activity so that, while resumed, the back button reaches the same
            // dispatcher callback as the system back gesture.
            activity?.onBackPressed()
        }
        // The view model is activity-scoped, so hiding the tabs affects the whole activity, not
        // only this screen.
        bottomNavViewModel.setShowBottomTabs(false)
    }

    private fun paginationScrollListener(layoutManager: LinearLayoutManager): PaginationScrollListener = object : PaginationScrollListener(layoutManager) {
        override fun loadMoreItems() {
            isLoadingList = true
            // currentPage advances only when the page's items arrive (showMoreTransactions), so a
            // page that failed is asked for again on the next scroll.
            presenter.loadNextPage(currentPage)
        }

        // Both overrides read the fragment fields on each call, so presenter callbacks take effect
        // without replacing the listener.
        override fun isLastPage() = isLastPageList

        override fun isLoading() = isLoadingList
    }

    private fun resetHistory() {
        // Stops the refresh spinner at once; progress is shown through pbPayments instead.
        binding.swipeRefresh.isRefreshing = false
        isLoadingList = false
        isLastPageList = false
        currentPage = 1
        binding.rvPaymentHistory.run {
            // A fresh listener is installed because removePaginationScroll may have removed it.
            // The cast relies on setupUI having set a LinearLayoutManager.
            clearOnScrollListeners()
            addOnScrollListener(paginationScrollListener(layoutManager as LinearLayoutManager))
        }
        adapter.clear()
        presenter.loadFirstPage()
    }

    override fun finishLoadingTransactions() {
        // Clearing the flag lets the next scroll past the threshold request another page.
        isLoadingList = false
    }

    override fun finishPagination() {
        // Stays true until resetHistory, so no further pages are requested after the presenter
        // reports the end.
        isLastPageList = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy before the presenter is told, so a presenter callback from
        // here on finds no binding.
        _binding = null
        presenter.onDestroyView()
    }
}
