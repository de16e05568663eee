/*
 * Shows the fixed-price fulfillment screen: it reads invoices, prices and the task interview from
 * the activity-scoped HugeFixedPriceViewModel and lays FixedPriceCard entries out in a horizontal
 * RecyclerView, then embeds a cross-sell child fragment when pro view objects exist. A presenter
 * created in onCreate receives checkout, back-press and view-created events, and calls back
 * through the View contract for loading dialogs, network errors and leaving to the project
 * profile. onCreate must run first, because onCreateView and every later method use the view
 * model, presenter and back callback it sets.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.submitpath.hugefixedprice.HugeTasks
import com.norrino.consumer.submitpath.hugefixedprice.factory.HugeFixedPricePresenterFactory
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager.HugeToolbarCallbacks
import com.norrino.consumer.submitpath.hugefixedprice.model.FixedPriceCard
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.consumer.submitpath.hugefixedprice.view.HugeFixedPriceActivity
import com.norrino.consumer.submitpath.hugefixedprice.adapters.FixedPriceCardsAdapter
import com.norrino.consumer.submitpath.hugefixedprice.adapters.HorizontalSpinnerLayoutManager
import com.norrino.consumer.utility.SafeLet

import kotlin.math.floor

class HugeFulfillmentFragment : Fragment(), HugeFulfillmentContract.View {
    private lateinit var presenter: HugeFulfillmentContract.Presenter
    private lateinit var viewModel: HugeFixedPriceViewModel
    private lateinit var fixedPriceCardsRecyclerView: RecyclerView

    // Backpress handling
    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from the host activity's scope, so this fragment shares its state
        // with other screens of that activity; the cast throws if the host is not a
        // HugeFixedPriceActivity.
        viewModel = ViewModelProviders.of((activity as HugeFixedPriceActivity)).get(HugeFixedPriceViewModel::class.java)
        // The factory holder's instance must already be set, or the !! throws. The presenter is
        // told the view exists here, before any layout is inflated.
        presenter = HugeFixedPricePresenterFactory.Holder.instance!!
                .createHugeFulfillmentPresenter(this, viewModel)
        presenter.onViewCreated()

        // Created enabled but not registered here; onResume registers it with the dispatcher.
        backPressedCallback = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.leaveFixedPricePath()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_huge_fulfillment, container, false)

        // This reference must be set here, because populateFixedPriceCards binds the cards to it
        // later in onViewCreated.
        fixedPriceCardsRecyclerView = root.findViewById(R.id.extrasRecyclerView)

        // Make sure any previous checkout view model info is cleared
        viewModel.clearCheckoutInfo()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Overwrites the shared view model's currentFragment with this instance each time a view
        // is created.
        viewModel.currentFragment = this
        populateFixedPriceCards()
        populateCcCrossSellCards()
    }

    override fun onStart() {
        super.onStart()
        (activity as HugeToolbarCallbacks?)?.apply {
            showHideToolbar(true)
            showFulfillmentState()
        }
    }

    override fun onResume() {
        super.onResume()
        backPressedCallback.isEnabled = true
        // The callback is removed and added again on every resume with this fragment as owner.
        // The enabled flag is switched on and off in onResume and onPause, so back presses reach
        // leaveFixedPricePath only while this fragment is resumed.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onPause() {
        backPressedCallback.isEnabled = false
        super.onPause()
    }

    private fun populateFixedPriceCards() {
        val goodInvoice  = viewModel.goodInvoice
        val taskInterview = viewModel.taskInterview

        // The lambda receives the good invoice and the interview's task id; every card list built
        // here starts with the good tier card, whose title and body depend on that id.
        SafeLet.safeLet(goodInvoice, taskInterview?.taskOid) { goodInvoice, taskOid ->
            val fixedPriceCards: ArrayList<FixedPriceCard> = ArrayList()
            fixedPriceCards.add(
                    FixedPriceCard(
                            getCardTitleForTask(taskOid),
                            getCardBodyForTask(taskOid),
                            viewModel.goodPrice,
                            goodInvoice,
                            BookingTier.GOOD
                    )
            )
            // Better and best cards are only shown when both invoices are available
            SafeLet.safeLet(viewModel.betterInvoice, viewModel.bestInvoice) { betterInvoice, bestInvoice ->
                // Cleaning tasks get cleaning copy, everything else gets handyman copy
                if (viewModel.taskInterview?.taskOid in listOf(40006L, 61240L)) {
                    // The id is read again from the view model rather than from the taskOid
                    // argument. Ids 40006 and 61240 select the fp_huge_cleaning strings, the same
                    // pair that getCardBodyForTask maps to cleaning text.
                    fixedPriceCards.add(
                            FixedPriceCard(
                                    getString(R.string.fp_huge_cleaning_better_name),
                                    getString(R.string.fp_huge_cleaning_better_body),
                                    viewModel.betterPrice,
                                    betterInvoice,
                                    BookingTier.BETTER
                            )
                    )
                    fixedPriceCards.add(
                            FixedPriceCard(
                                    getString(R.string.fp_huge_cleaning_best_name),
                                    getString(R.string.fp_huge_cleaning_best_body),
                                    viewModel.bestPrice,
                                    bestInvoice,
                                    BookingTier.BEST
                            )
                    )
                } else {
                    // Any other id, 39794 included, takes the fp_huge_handyman strings for these
                    // two tiers.
                    fixedPriceCards.add(
                            FixedPriceCard(
                                    getString(R.string.fp_huge_handyman_better_name),
                                    getString(R.string.fp_huge_handyman_better_body),
                                    viewModel.betterPrice,
                                    betterInvoice,
                                    BookingTier.BETTER
                            )
                    )
                    fixedPriceCards.add(
                            FixedPriceCard(
                                    getString(R.string.fp_huge_handyman_best_name),
                                    getString(R.string.fp_huge_handyman_best_body),
                                    viewModel.bestPrice,
                                    bestInvoice,
                                    BookingTier.BEST
                            )
                    )
                }
            }
            val adapter =
                    FixedPriceCardsAdapter(fixedPriceCards, this)
            // context is null when the fragment is detached. The layout manager is then null, so
            // the safe calls below skip linking it to the adapter and all scrolling.
            val layoutManager = context?.let { HorizontalSpinnerLayoutManager(it) }
            fixedPriceCardsRecyclerView.layoutManager = layoutManager
            fixedPriceCardsRecyclerView.adapter = adapter
            fixedPriceCardsRecyclerView.isNestedScrollingEnabled = true
            // The adapter is handed the same layout manager instance the RecyclerView uses.
            layoutManager?.let { adapter.setLayoutManager(it) }
            // Starts on the middle card: with three cards floor(3 / 2.0) = 1, the better tier;
            // with one card floor(0.5) = 0.
            val initialPosition =
                    floor((fixedPriceCards.size / 2.0)).toInt()
            layoutManager?.scrollToPosition(initialPosition)
            // Runs after the scroll, with the same position and the RecyclerView, so both calls
            // aim at the same card.
            layoutManager?.handleInitialCenteringSnap(initialPosition, fixedPriceCardsRecyclerView)
        }
    }

    /**
     * Titles come from HugeTasks for any id; only the body text is chosen in this class.
     */
    fun getCardTitleForTask(taskOid: Long): String {
        return HugeTasks.getCardTitleForTask(taskOid)
    }

    fun getCardBodyForTask(taskOid: Long): String {
        // Good tier body by task id: the two cleaning ids give cleaning text, 39794 gives handyman
        // text, and any other id gives the generic text.
        return when (taskOid) {
            40006L, 61240L -> resources.getString(R.string.fp_huge_cleaning_good_body)
            39794L -> resources.getString(R.string.fp_huge_handyman_good_body)
            else -> resources.getString(R.string.fp_huge_other_card_body)
        }
    }

    private fun populateCcCrossSellCards() {
        val proViewObjects = viewModel.ccProViewObjects
        // With no pro view objects, no child fragment is added and the container stays empty.
        if(proViewObjects.isNotEmpty()) {
            // The presenter must also be a HugeCcCrossSellBasePresenter, or this cast throws
            // ClassCastException.
            val fragment: Fragment = HugeCcCrossSellFragment.newInstance(proViewObjects, presenter as HugeCcCrossSellBasePresenter)
            // replace swaps out any child already in the container, so recreating the view does
            // not stack a second cross-sell fragment.
            childFragmentManager.beginTransaction()
                    .replace(R.id.huge_fixed_price_cc_conatiner, fragment, "CC_FRAGMENT")
                    .commit()
        }
    }

    /**
     * The presenter is given the chosen card before navigation, so it can act on that card before
     * the checkout destination opens.
     */
    fun startCheckout(fixedPriceCard: FixedPriceCard) {
        presenter.onCheckoutStarted(fixedPriceCard)
        val action = HugeFulfillmentFragmentDirections.showCheckoutFragment()
        findNavController().navigate(action)
    }

    /**
     * Calls goToProjectProfile(false) on the host and then finishes it, ending this activity's
     * fixed-price flow.
     */
    override fun navigateToProjectProfile(){
        (activity as HugeFixedPriceActivity).goToProjectProfile(false)
        activity?.finish()
    }

    override fun showLoadingDialog() {
        (activity as SMBaseActivity?)?.showLoadingDialog(R.string.loading)
    }

    override fun dismissLoadingDialog() {
        (activity as SMBaseActivity?)?.dismissLoadingDialog()
    }

    /**
     * The retry lambda runs the same back handler as a real back press, so that path also ends in
     * presenter.leaveFixedPricePath.
     */
    override fun handleNetworkError(throwable: Throwable) {
        (activity as SMBaseActivity?)?.handleNetworkError(throwable, {
            backPressedCallback.handleOnBackPressed()
        }, null, "", "")
    }

}
