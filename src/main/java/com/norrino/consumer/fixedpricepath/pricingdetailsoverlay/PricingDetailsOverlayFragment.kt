/*
 * Shows a dialog, anchored to the bottom of the screen, that lists the price breakdown for a
 * fixed-price task. Once the view exists, the fragment builds a presenter from the injected
 * factory, passing it the activity-scoped navigation view model, and registers itself as the
 * contract View. A combined LiveData of the task, invoice status and task interview drives
 * rendering. An emission that carries a successful invoice and an interview rebuilds the line
 * items, the total and the member texts. Both the close button and dialog dismissal go through
 * onDismiss, so the presenter is notified either way.
 */
package com.norrino.consumer.fixedpricepath.pricingdetailsoverlay

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentPricingDetailsOverlayBinding
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.fixedpricepath.dynamicinterview.view.DynamicInterviewItemOffsetDecoration
import com.norrino.consumer.fixedpricepath.factory.FixedPricePathPresenterFactory
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.zippedPricingDetailsLiveData
import com.norrino.consumer.fixedpricepath.pricedetails.adapter.PricingDetailsRecyclerViewAdapter
import com.norrino.consumer.fixedpricepath.pricedetails.model.PricingDetailsLineItem
import com.norrino.consumer.fixedpricepath.pricedetails.toPricingDetailsLineAdapterItem
import com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationInterface
import com.norrino.consumer.fixedpricepath.view.FixedPriceNavigationViewModel
import com.norrino.consumer.utility.SafeLet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PricingDetailsOverlayFragment : Hilt_PricingDetailsOverlayFragment(), PricingDetailsOverlayContract.View {

    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated.
     */
    private lateinit var _binding: FragmentPricingDetailsOverlayBinding

    @Inject
    lateinit var fixedPricePathPresenterFactory: FixedPricePathPresenterFactory

    /**
     * Assigned only in onViewCreated. onDismiss uses it, so a dismissal before the view is created
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var presenter: PricingDetailsOverlayContract.Presenter

    /**
     * Scoped to the hosting activity, so the task, invoice and membership state are shared with
     * the other fragments of that activity.
     */
    private val viewModel: FixedPriceNavigationInterface by activityViewModels<FixedPriceNavigationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sizes the dialog window to full width with content height and pins it to the bottom
        // centre before the layout is inflated.
        dialog?.window?.let {
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
        _binding = FragmentPricingDetailsOverlayBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets the same shared view model the observers read, which keeps its state
        // in step with what this fragment renders.
        presenter = fixedPricePathPresenterFactory.createPricingDetailsPresenter(viewModel)
        presenter.onViewCreated(this)

        // Calls onDismiss with the dialog directly, so the close button takes the same path as a
        // system dismissal and the presenter is told.
        _binding.pricingDetailsOverlayClose.setOnClickListener {
            dialog?.let {
                onDismiss(it)
            }
        }

        // Setup recycler view
        _binding.pricingDetailsOverlayRv.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            // Scrolling is left to the enclosing layout rather than the list itself.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = PricingDetailsRecyclerViewAdapter()
            recyclerView.addItemDecoration(
                DynamicInterviewItemOffsetDecoration(16.dp)
            )
        }
        // The observers run after the adapter is attached, because the observer reaches the
        // adapter through a safe cast and skips submitList when none is set.
        initViewModelObservers()
    }

    private fun initViewModelObservers() {
        // The observation is bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed, even if the fragment itself survives.
        zippedPricingDetailsLiveData(
            viewModel.task,
            viewModel.invoiceStatus,
            viewModel.taskInterview
        ).observe(viewLifecycleOwner) {
            // Nothing is rendered unless the invoice status is Success and the task interview is
            // present, so the previous UI stays in place for other emissions.
            SafeLet.safeLet(it.task, it.invoiceStatus, context) { task, invoiceStatus, context ->
                if (invoiceStatus is HandyInvoiceStatus.Success) {
                    it.taskInterview?.let { taskInterview ->
                        val pricingDetailsItems = mutableListOf<PricingDetailsLineItem>()

                        // The duration uses the interview's minutes answer when there is one and
                        // otherwise falls back to the invoice duration. Any missing amount shows
                        // as 0.
                        pricingDetailsItems.add(

                            PricingDetailsLineItem(
                                title = task.taskName,
                                amount = invoiceStatus.invoice.invoiceDto.baseAmountDue
                                    ?: 0f,
                                duration = taskInterview.getDurationAnswerMinutes()?.toString()
                                    ?: invoiceStatus.invoice.invoiceDto.invoiceDurationMinutes.toString(),
                                recurring = taskInterview.prettyFrequencyAnswer,
                                memberAmount = invoiceStatus.invoice.invoiceDto.baseAmountDueAfterMembershipDiscount
                                    ?: 0f,
                            )
                        )

                        // The subtotal adds the membership discount back onto the discounted
                        // amount. For example, 90 after the discount plus a 10 discount shows a
                        // subtotal of 100.
                        val subtotalText = viewModel.run {
                            String.format(
                                context.getString(R.string.bundles_price_only_with_cents_template),
                                (invoiceStatus.invoice.invoiceDto.baseAmountDueAfterMembershipDiscount
                                    ?: 0f) + membershipDiscountInDollars
                            )
                        }

                        val memberDiscountText = viewModel.run {
                            String.format(
                                context.getString(R.string.bundles_price_discount_only_with_cents_template),
                                membershipDiscountInDollars
                            )
                        }

                        // The total always shows the amount after the membership discount, and a
                        // null amount falls back to 0.
                        _binding.pricingDetailsOverlayTotalTv.text = String.format(
                            context.getString(R.string.bundles_price_only_with_cents_template),
                            invoiceStatus.invoice.invoiceDto.baseAmountDueAfterMembershipDiscount
                                ?: 0f
                        )

                        if (pricingDetailsItems.size > 1) {
                            _binding.pricingDetailsOverlayTotalSection.visibility = View.VISIBLE

                            // The subtotal row and the discount amount are filled in only for
                            // members.
                            if (viewModel.isMember) {
                                _binding.pricingDetailsOverlaySubtotalSection.visibility =
                                    View.VISIBLE
                                _binding.pricingDetailsOverlaySubtotalTv.text = subtotalText
                                _binding.pricingDetailsOverlayMemberDiscountAmountTv.text =
                                    memberDiscountText
                            }
                        } else {
                            _binding.pricingDetailsOverlayTotalSection.visibility = View.GONE
                        }

                        (_binding.pricingDetailsOverlayRv.adapter as? PricingDetailsRecyclerViewAdapter)?.submitList(
                            pricingDetailsItems.toPricingDetailsLineAdapterItem(viewModel.isMember)
                        )
                    }
                }
            }
        }
    }

    /**
     * Removes this overlay by popping the navigation back stack.
     */
    override fun exitOverlay() {
        findNavController().popBackStack()
    }

    /**
     * The super call comes first so the fragment's own dismissal handling runs before the
     * presenter reacts.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        presenter.onDialogDismiss()
    }
}
