/*
 * Shows a vertical list of pro cards and, when there are two or more, a button to request quotes
 * from all of them. newInstance must be used to build the fragment, since it injects the pro list
 * and presenter that onCreateView and the tap handlers rely on. Taps come in through
 * onCellClicked, onQuoteRequested and the request-all button. Each one first notifies the
 * presenter, then asks the hosting HugeFixedPriceActivity to navigate.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.submitpath.hugefixedprice.adapters.HugeCcCrossSellAdapter
import com.norrino.consumer.submitpath.hugefixedprice.view.HugeFixedPriceActivity
import com.norrino.consumer.submitpath.matchedresults.view.ProViewObject

class HugeCcCrossSellFragment : Fragment() {

    private lateinit var ccCardsAdapter: HugeCcCrossSellAdapter
    private lateinit var ccRecyclerView: RecyclerView
    private lateinit var requestQuoteForAllButton: View
    /**
     * pros and presenter are set only by newInstance. A fragment the system recreates without them
     * shows nothing, and its parent replaces it with a new one when its own view is made again.
     */
    private lateinit var pros: List<ProViewObject>
    private lateinit var presenter: HugeCcCrossSellBasePresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a pro list there is nothing to build, so no view is returned and the lateinit
        // view fields stay unset.
        if (!::pros.isInitialized) return null
        val view = inflater.inflate(R.layout.fragment_huge_cross_sell, container, false)

        ccCardsAdapter = HugeCcCrossSellAdapter(pros, this)
        ccRecyclerView = view.findViewById(R.id.crossSellRecyclerView)
        ccRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ccCardsAdapter
            isNestedScrollingEnabled = true
        }
        requestQuoteForAllButton = view.findViewById(R.id.requestQuoteForAllButton)
        requestQuoteForAllButton.setOnClickListener { onRequestQuoteForAllClicked() }
        // The request-all button only appears for two or more pros; with zero or one pro it is
        // GONE and takes no layout space.
        requestQuoteForAllButton.visibility = if (pros.size > 1) { View.VISIBLE } else {
            View.GONE
        }

        return view
    }

    companion object {

        fun newInstance(pros: List<ProViewObject>, presenter: HugeCcCrossSellBasePresenter): HugeCcCrossSellFragment {
            val fragment = HugeCcCrossSellFragment()
            fragment.pros = pros
            fragment.presenter = presenter
            return fragment
        }
    }

    /**
     * The host activity must be a HugeFixedPriceActivity; any other host, or a null activity after
     * detach, makes the cast throw.
     */
    fun onCellClicked(pro: ServiceProviderResultInterface) {
        presenter.onProCellTapped()
        (activity as HugeFixedPriceActivity).goToProProfile(pro)
    }

    /**
     * Same order as onCellClicked: the presenter is told first, then navigation starts.
     */
    fun onQuoteRequested(pro: ServiceProviderResultInterface) {
        presenter.onRequestQuoteClicked()
        (activity as HugeFixedPriceActivity).goToProjectProfileViaRequestQuote(pro)
    }

    private fun onRequestQuoteForAllClicked() {
        presenter.onRequestQuotesForAllClicked()
        (activity as HugeFixedPriceActivity).goToProjectProfileViaRequestQuoteForAll()
    }
}
