/*
 * Shows a bottom sheet that breaks a price down into savings lines, taxes-and-fees lines and
 * summary totals, all formatted as US dollar amounts. When the dialog shows, it is forced fully
 * open. Once the view exists, the view model is told the view was created and is sent a page-load
 * event, and then its uiState flow is collected while the fragment is at least STARTED. Each
 * non-null state rebuilds both line-item containers from scratch and fills in the four summary
 * prices. Tooltip taps and dismissal go back to the view model as events.
 */
package com.norrino.consumer.fixedpricepath.pricedetails

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.components.MessageModalBuilder
import com.belnomex.ui.components.ModalColorScheme
import com.belnomex.ui.utility.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentPriceDetailsBottomSheetBinding
import com.norrino.consumer.databinding.PriceDetailsSingleLineBinding
import com.norrino.consumer.databinding.PriceDetailsTrustAndSupportLineBinding
import com.norrino.consumer.fixedpricepath.model.LineItemCategory
import com.norrino.consumer.fixedpricepath.pricedetails.model.PriceDetailsBottomSheetEvent
import com.norrino.consumer.fixedpricepath.pricedetails.model.PricingDetailsDataModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.util.Locale

@AndroidEntryPoint
class PriceDetailsBottomSheetFragment :
    Hilt_PriceDetailsBottomSheetFragment(R.layout.fragment_price_details_bottom_sheet) {

    /**
     * Typed as the interface but built as PriceDetailsBottomSheetViewModel through viewModels, so
     * the instance is scoped to this fragment and outlives configuration changes.
     */
    private val priceViewModel: PriceDetailsBottomSheetInterface by viewModels<PriceDetailsBottomSheetViewModel>()

    private val binding by viewBinding(FragmentPriceDetailsBottomSheetBinding::bind)

    /**
     * Expansion is set inside the show listener because design_bottom_sheet can only be looked up
     * once the dialog shows. If that view is not found, the sheet keeps its default behavior.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                ?.let {
                    BottomSheetBehavior.from(it)
                        .apply {
                            state = BottomSheetBehavior.STATE_EXPANDED
                            // With skipCollapsed set, dragging down dismisses the sheet instead of
                            // stopping at the collapsed height.
                            skipCollapsed = true
                        }
                }
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls run on every view creation, including recreation, and both happen before
        // collection of uiState starts.
        priceViewModel.onViewCreated()
        priceViewModel.onEvent(PriceDetailsBottomSheetEvent.OnPageLoad)
        // The repeatOnLifecycle block restarts each time STARTED is reached and is cancelled when
        // the lifecycle drops below it, so each round starts a fresh collection in the new block
        // scope.
        viewLifecycleOwner.lifecycleScope.launch {
            this@PriceDetailsBottomSheetFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState(this)
            }
        }
    }

    /**
     * The scope passed in is the repeatOnLifecycle block scope, and launchIn ties the collection
     * to it, so leaving STARTED stops rendering.
     */
    private fun observeUiState(scope: CoroutineScope) {
        val fragment = this
        // Locale.US fixes the dollar sign and grouping whatever the device locale, for example
        // 1234.5 becomes "$1,234.50".
        val numberFormat = NumberFormat.getCurrencyInstance(Locale.US)
        // filterNotNull skips null states, so nothing is drawn until the first real model arrives.
        priceViewModel.uiState.filterNotNull().onEach { it: PricingDetailsDataModel ->
            binding.apply {
                // Both containers are cleared first, because otherwise every new emission would
                // append duplicate rows.
                savingsContainer.removeAllViews()
                taxesAndFeesContainer.removeAllViews()
                it.savings.forEach {
                    val lineItemBinding =
                        PriceDetailsSingleLineBinding.inflate(
                            LayoutInflater.from(
                                fragment.requireContext(),
                            ),
                        )
                    lineItemBinding.apply {
                        itemPricingDetailAmount.text = numberFormat.format(it.price)
                        // The key icon appears only for items whose category equals the membership
                        // discount value.
                        itemPricingDetailKeyIcon.isVisible =
                            it.category == LineItemCategory.MEMBERSHIP_DISCOUNT.value
                        // Membership discount rows take their title from a string resource in
                        // purple and ignore the item's own title. Every other savings row shows
                        // its own title in gray.
                        val (textColorId, title) = if (it.category == LineItemCategory.MEMBERSHIP_DISCOUNT.value) {
                            Pair(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.purple_500,
                                ),
                                fragment.getString(R.string.price_details_bottom_sheet_angi_key_savings),
                            )
                        } else {
                            Pair(
                                ContextCompat.getColor(fragment.requireContext(), R.color.gray_500),
                                it.title,
                            )
                        }
                        itemPricingDetailTitle.text = title
                        itemPricingDetailTitle.setTextColor(textColorId)
                    }
                    savingsContainer.addView(lineItemBinding.root)
                }
                it.taxesAndFees.forEach {
                    // Trust fee items use a layout with a tooltip trigger. All other fees reuse
                    // the single-line layout without changing the title color.
                    if (it.category == LineItemCategory.TRUST_FEE.value) {
                        val lineItemBinding =
                            PriceDetailsTrustAndSupportLineBinding.inflate(
                                LayoutInflater.from(
                                    fragment.requireContext(),
                                ),
                            )
                        lineItemBinding.apply {
                            itemPricingDetailTitle.text = it.title
                            itemPricingDetailAmount.text = numberFormat.format(it.price)

                            // The tooltip is hidden when tooltipDataModel is null or its
                            // showTooltipIcon flag is not true.
                            tooltipContent.isVisible = it.tooltipDataModel?.showTooltipIcon == true
                            // Tooltip data is read at click time, and a null title or message
                            // becomes an empty string.
                            tooltipContent.setOnClickListener { _ ->
                                val title = it.tooltipDataModel?.title.orEmpty()
                                val message = it.tooltipDataModel?.message.orEmpty()
                                showTooltip(title, message)
                            }
                        }
                        taxesAndFeesContainer.addView(lineItemBinding.root)
                    } else {
                        val lineItemBinding =
                            PriceDetailsSingleLineBinding.inflate(
                                LayoutInflater.from(
                                    fragment.requireContext(),
                                ),
                            )
                        lineItemBinding.apply {
                            itemPricingDetailTitle.text = it.title
                            itemPricingDetailAmount.text = numberFormat.format(it.price)
                        }
                        taxesAndFeesContainer.addView(lineItemBinding.root)
                    }
                }
                servicePrice.text = numberFormat.format(it.servicePrice)
                totalPrice.text = numberFormat.format(it.total)
                dueNowPrice.text = numberFormat.format(it.dueNow)
                // dueOnDate is a pair, and only its second component is shown as the amount.
                dueOnDatePrice.text = numberFormat.format(it.dueOnDate.second)
            }
        }.launchIn(scope)
    }

    /**
     * The tooltip title is reported to the view model before the modal opens. The close button's
     * own click lambda has an empty body.
     */
    private fun showTooltip(title: String, message: String) {
        priceViewModel.onEvent(PriceDetailsBottomSheetEvent.OnToolTipClick(title))
        MessageModalBuilder(requireContext())
            .setTitle(title)
            .setBody(message)
            .setColorScheme(ModalColorScheme.Default)
            .setPrimaryCtaButton(
                ctaText = getString(R.string.close),
                ctaOnClick = {
                },
            ).show()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent after super.onDismiss, whatever way the sheet was dismissed.
        priceViewModel.onEvent(PriceDetailsBottomSheetEvent.OnPageDismissed)
    }
}
