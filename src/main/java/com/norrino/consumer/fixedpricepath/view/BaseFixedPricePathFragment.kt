/*
 * Base for fixed-price-path fragments: it shows or hides the activity's loading overlay from the
 * shared navigation view model and decides where an exit request leads. Each subclass passes its
 * layout id up to the generated Hilt parent. The exit decision checks promo code, combined
 * results, repeat booking and pro availability in that order, and falls back to the exit page.
 */
package com.norrino.consumer.fixedpricepath.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.components.AlertModalBuilder
import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseFixedPricePathFragment(override val contentLayoutId: Int) :
    Hilt_BaseFixedPricePathFragment(contentLayoutId) {
    // Shared with the hosting activity so every step of the path sees the same state
    val viewModel: FixedPriceNavigationInterface by activityViewModels<FixedPriceNavigationViewModel>()

    open val showActionBarForFragment = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Observing with viewLifecycleOwner ties the observer to the view, so it is dropped
            // when the view is destroyed even if the fragment lives on.
            viewModel.fixedPriceNavigationViewState.observe(viewLifecycleOwner) { state ->
                showLoading(state.loadingDialogShowing)
            }
        }
    }

    fun showLoading(show: Boolean) {
        // The overlay is looked up in the activity's layout, not the fragment's; with no activity
        // or no such view, nothing happens.
        activity?.findViewById<View>(R.id.loading_overlay)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    open fun navigateToExit() {
        // The first true branch wins, so a promo-code entry exits the whole path even when other
        // flags are also set.
        when {
            viewModel.isFromPromoCode -> {
                viewModel.exitFixedPricePath()
            }
            viewModel.isCombinedResultsPath -> {
                viewModel.exitToDetailsPage()
            }
            viewModel.isRepeatBooking -> {
                viewModel.exitToDetailsPage()
            }
            // A null flag skips both dialogs and falls through to the exit page; true and false
            // each pick a different dialog.
            viewModel.prosAreAvailableForSR != null -> {
                if (viewModel.prosAreAvailableForSR == true) {
                    AlertModalBuilder(requireContext())
                        .setTitle(getString(R.string.exit_overlay_title))
                        .setBody(getString(R.string.exit_overlay_subtitle))
                        .setPositiveButton(getString(R.string.exit_overlay_view_pros)) {
                            // Opts out of the transaction before navigating, so the user lands on
                            // combined match results outside it.
                            viewModel.optOutOfTransaction()
                            findNavController().navigate(FixedPricePathNavigationDirections.showCombinedMatchResults())
                        }
                        .setNegativeButton(getString(R.string.exit_overlay_cancel)) {
                        }
                        .show()
                } else {
                    // With no pros available, the negative button means book later, and the
                    // positive button only dismisses.
                    AlertModalBuilder(requireContext())
                        .setTitle(getString(R.string.exit_overlay_title))
                        .setPositiveButton(getString(R.string.exit_overlay_cancel)) {
                        }
                        .setNegativeButton(getString(R.string.exit_overlay_book_later)) {
                            // Opens the home tab and finishes this activity, so back does not
                            // return into the path.
                            startActivity(BottomNavActivity.createIntent(requireContext(), BottomNavigationView2020.State.HOME))
                            activity?.finish()
                        }
                        .show()
                }
            }
            else -> {
                // Passes the current service request on to the exit page.
                findNavController().navigate(
                    FixedPricePathNavigationDirections.showExitPage(
                        viewModel.serviceRequest
                    )
                )
            }
        }
    }
}
