/*
 * Shows a bottom sheet after a pro declines a reschedule, offering another time with anyone, a
 * reschedule with the same pro, cancelling, messaging the pro or keeping the original time. The
 * booking comes in through the fragment arguments and goes to an activity-scoped view model, which
 * answers through its events flow. Three separate collectors on that flow each handle one kind of
 * event: opening the cancellation screen, closing the sheet, or filling the sheet from a
 * RescheduleEvent. The view model's onViewCreated is called only after all three collectors are
 * launched.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belnomex.ui.components.insightbox.InsightActionView
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentRescheduleDeclinedBinding
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.handy.view.HandyBookingCancellationReasonsActivity
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.utility.ViewBindingBottomSheetDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RescheduleDeclinedBottomSheetFragment :
    ViewBindingBottomSheetDialogFragment(R.layout.fragment_reschedule_declined) {

    companion object {
        /**
         * Stores the booking under the key "handy", the same key read back in the result callback
         * and in onViewCreated; both reads throw if the bundle is not set on the fragment.
         */
        fun arguments(handy: HandyBookingDetailsViewObject) = bundleOf("handy" to handy)
    }

    private val binding by viewBinding(FragmentRescheduleDeclinedBinding::bind)
    /**
     * The launcher is created as a field initializer, so it is registered before the fragment
     * starts, as AndroidX requires. Whatever the cancellation-reasons screen returns, the result
     * is ignored and the view model is asked to dismiss for the same booking.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val handy = arguments?.getParcelable<HandyBookingDetailsViewObject>("handy") ?: run {
            throw RuntimeException("need to pass ${HandyBookingDetailsViewObject::class.simpleName}")
        }
        viewModel.dismiss(handy)
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    /**
     * Scoped to the hosting activity, so this instance and its events are shared with anything
     * else in that activity that asks for the same view model.
     */
    internal val viewModel: RescheduleDeclinedViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TooltipCompat.setTooltipText(binding.info, resources.getString(R.string.a_fee_will_be_charged))
        // TooltipCompat shows the tooltip on a long press, so a plain tap is forwarded as a long
        // click to show it too.
        binding.info.setOnClickListener {
            it.performLongClick()
        }

        // A missing argument fails right away instead of leaving the sheet empty.
        val handy = arguments?.getParcelable<HandyBookingDetailsViewObject>("handy") ?: run {
            throw RuntimeException("need to pass ${HandyBookingDetailsViewObject::class.simpleName}")
        }

        viewModel.events
            .onEach {
                when (it) {
                    is NavigateToCancelBooking -> {
                        launcher.launch(
                            HandyBookingCancellationReasonsActivity.newIntent(
                                requireContext(),
                                it.handy,
                                false,
                            )
                        )
                    }

                    else -> { /* noop */
                    }
                }
            }
            .launchIn(lifecycleScope)

        // Each collector reacts to a single event type and ignores the rest, so the three can run
        // side by side on the same flow.
        viewModel.events
            .onEach {
                when (it) {
                    is NavigateToDismiss -> dismiss()
                    else -> { /* noop */
                    }
                }
            }
            .launchIn(lifecycleScope)

        viewModel.events
            .onEach {
                when (it) {
                    is RescheduleEvent -> {
                        val rescheduleWithPro = it.withPro
                        // When rescheduleTime is null, the "choose a time" row is hidden and never
                        // bound.
                        val rescheduleWithAnyone = it.rescheduleTime

                        binding.description.text = resources.getString(
                            R.string.reschedule_declined_description,
                            it.handy.handyBookingDetails.serviceProvider?.name ?: "Pro"
                        )
                        // Click handlers pass the booking from the arguments, while the
                        // description uses the provider name from the event's own booking.
                        binding.chooseATime.setOnClickListener {
                            viewModel.onRescheduleClicked(handy, RescheduleType.rescheduleWithAnyone)
                        }
                        binding.chooseATime.visibleIf(rescheduleWithAnyone != null)
                        rescheduleWithAnyone?.let {
                            binding.chooseATime.bind(it)
                        }

                        // The fee options and the info icon are shown or hidden together, both
                        // driven by hasFee.
                        binding.optionsWithFee.visibleIf(it.hasFee)
                        binding.info.visibleIf(it.hasFee)

                        binding.rescheduleWithPro.visible()
                        binding.rescheduleWithPro.bind(rescheduleWithPro)
                        binding.rescheduleWithPro.setOnClickListener {
                            viewModel.onRescheduleClicked(handy, RescheduleType.rescheduleWithPro)
                        }

                        // The cancel row gets its content and click handler only when the event
                        // carries a cancel value. Otherwise the next statement hides it.
                        it.cancel?.also {
                            binding.cancelBooking.bind(it)
                            binding.cancelBooking.setOnClickListener {
                                viewModel.onCancelClicked(handy)
                            }
                        }
                        binding.cancelBooking.visibleIf(it.cancel != null)
                        binding.close.setOnClickListener {
                            viewModel.dismiss(handy)
                        }

                        // Closing the dialog by other means, such as swiping it away, is also
                        // reported to the view model as a dismiss for this booking.
                        dialog?.setOnDismissListener {
                            viewModel.dismiss(handy)
                        }

                        binding.tooltip.bind(
                            InsightBoxView.GreenInfoInsightBox(
                                message = getString(R.string.reach_out_to_pro),
                                actionView = InsightActionView(requireContext()).apply {
                                    val proName =
                                        handy.handyBookingDetails.serviceProvider?.name ?: "Pro"
                                    // Falls back to "Pro" when the booking has no service
                                    // provider, matching the description text.
                                    bind(resources.getString(R.string.message_pro_name, proName))
                                    setOnClickListener {
                                        val serviceProvider =
                                            handy.handyBookingDetails.serviceProvider
                                        // The conversation id is the prefix "hy_" followed by the
                                        // provider's externalId.
                                        startActivity(
                                            ConsumerMessageThreadActivity.createIntent(
                                                context,
                                                "",
                                                "hy_${serviceProvider?.externalId}",
                                                null,
                                                false,
                                            )
                                        )

                                        // The click is reported to the view model after the
                                        // message screen has been started.
                                        viewModel.onMessageProClicked(handy)
                                    }
                                }
                            )
                        )

                        binding.keepOriginalTime.setOnClickListener {
                            // Records the "keep original time" choice first and then asks the view
                            // model to dismiss.
                            viewModel.onKeepOriginalTimeClicked(handy)
                            viewModel.dismiss(handy)
                        }
                    }

                    else -> { /* noop */
                    }
                }
            }
            .launchIn(lifecycleScope)

        // Starts the view model's work for this booking once every collector is in place.
        viewModel.onViewCreated(handy)
    }
}
