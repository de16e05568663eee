/*
 * Shows one service's name and rating from an UpsellState handed to createFragment, and reports
 * each showing and each button tap to the view model as events. While its view is at least started
 * it collects the view model's events: booking events dismiss the dialog, and a network error
 * stops the View price spinner so the user can tap again. View price and No thanks both report an
 * event, but only No thanks and close dismiss at once.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.databinding.FragmentRqfaUpsellModalBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Offers the Services Direct price instead of requesting quotes from all pros. It shares the
 * combined results view model of its activity: "View price" starts the fixed-price transaction
 * there, and the dialog closes when that leads on to booking.
 */
class UpsellDialog : DialogFragment() {

    /** What the dialog shows: the service, its rating and the review count text. */
    data class UpsellState(
        val serviceName: String,
        val ratingValue: Float,
        val totalRatings: CharSequence
    )

    /**
     * Assigned only by createFragment, before the dialog is shown; onViewCreated reads it once.
     */
    private var state: UpsellState? = null

    /**
     * Lazy, so the view model is first touched by the UpsellShown event in onViewCreated, or never
     * if the state is missing.
     */
    private val viewModel: CombinedMatchResultsViewModel by createViewModelLazy(
        CombinedMatchResultsViewModel::class,
        UpsellDialogViewModelStoreProvider(this),
        UpsellDialogViewModelCreationExtrasProvider(null, this),
        UpsellDialogViewModelFactoryProvider(this)
    )

    /**
     * Assigned in onCreateView; the listeners and observeEvents use it only once the view exists.
     */
    private lateinit var binding: FragmentRqfaUpsellModalBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRqfaUpsellModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The state is not kept across recreation, so a recreated dialog just closes.
        val upsellState = state ?: run {
            dismiss()
            return
        }
        binding.serviceNameTV.text = upsellState.serviceName
        // The review count is passed as plain text; toString drops any styling spans the
        // CharSequence carried.
        binding.proRatingComponent.setStarRatingAndNumberOfReviews(upsellState.ratingValue, upsellState.totalRatings.toString())
        binding.viewPriceButton.setOnClickListener {
            viewModel.onEvent(CombinedMatchViewEvent.UpsellViewPriceClicked)
            // The spinner keeps running until an event arrives: booking dismisses the dialog, a
            // network error stops it.
            binding.viewPriceButton.startSpinner()
            viewModel.initiateTransaction()
        }
        binding.noThanksButton.setOnClickListener {
            viewModel.onEvent(CombinedMatchViewEvent.UpsellNoThanksClicked)
            dismiss()
        }
        binding.closeBtn.setOnClickListener {
            viewModel.onEvent(CombinedMatchViewEvent.UpsellExitClicked)
            dismiss()
        }
        // Sent once per view creation, after all listeners are set, so a recreated view reports
        // another showing.
        viewModel.onEvent(CombinedMatchViewEvent.UpsellShown)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection whenever the view drops below STARTED and
            // restarts it on return, so events are only handled while the dialog is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, UpsellDialogOnViewCreatedCoroutine(this@UpsellDialog))
        }
    }

    /**
     * Runs in the scope it is given, so it stops when that scope is cancelled; events other than
     * the three named are ignored here.
     */
    internal fun observeEvents(scope: CoroutineScope) {
        viewModel.events.onEach { event ->
            when (event) {
                is CombinedMatchEvent.GoToBookNow,
                is CombinedMatchEvent.GoToBookNowEstimate -> dismiss()
                is CombinedMatchEvent.ShowNetworkError -> binding.viewPriceButton.stopSpinner()
                else -> {}
            }
        }.launchIn(scope)
    }

    companion object {
        /**
         * The only place state is set; a dialog built with the bare constructor dismisses itself
         * as soon as its view is created.
         */
        fun createFragment(state: UpsellState): UpsellDialog = UpsellDialog().apply { this.state = state }
    }
}
