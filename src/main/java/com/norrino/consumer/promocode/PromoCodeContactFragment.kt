/*
 * Runs the contact-details step of the promo code flow. It binds an activity-scoped view model to
 * the layout, passes the continue tap to it, and reacts to the one-off events it emits. Events are
 * collected only while the view is at least started, and each one maps to a scroll, a dialog or a
 * navigation call. A LaunchFixedPricePath event opens the fixed price path activity and finishes
 * the host activity.
 */
package com.norrino.consumer.promocode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.R
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.FragmentPromoCodeContactBinding
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.setAnnotatedLinkClickListener
import com.norrino.consumer.fixedpricepath.model.HandyTaskCoverage
import com.norrino.consumer.fixedpricepath.view.FixedPricePathNavigationActivity
import kotlinx.coroutines.launch

private const val TERMS_URL = "https://www.company.example/terms#book-now"

private const val SERVICES_URL = "https://legal.company.example/#contract-hj3cj2pxp"

private const val TERMS_ANNOTATION = "terms_link"

private const val SERVICE_ANNOTATION = "service_link"

class PromoCodeContactFragment : HaBaseFragment(0) {
    private lateinit var binding: FragmentPromoCodeContactBinding
    /**
     * The view model is scoped to the activity, so this fragment shares the selected task, errors
     * and promo code with the flow's other screens.
     */
    private val viewModel: PromoCodeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This event is emitted every time the view is created, before the collector in
        // setObservers is running.
        viewModel.setEvent(PromoCodeViewModel.PromoCodeEvent.ShowNavBanner)
        binding = FragmentPromoCodeContactBinding.inflate(inflater, container, false)
        // This lets layout bindings observe the view model against the view's lifecycle rather
        // than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The step title is set only when a task is selected and it has a name; otherwise the
        // title is left unchanged.
        viewModel.taskSelected?.taskName?.let { viewModel.setStepTitle(it) }
        setObservers()
        binding.btnViewYourPrice.setOnClickListener {
            viewModel.contactContinueClicked()
        }
        // Both listeners attach to the same text view, each keyed to its own annotation, so one
        // sentence can carry two separate links.
        binding.tvTermsAndConditions.setAnnotatedLinkClickListener(
            annotation = TERMS_ANNOTATION,
            color = ContextCompat.getColor(requireContext(), R.color.blue_400),
        ) {
            ExternalWebViewManager.launchUrl(TERMS_URL, requireContext())
        }
        binding.tvTermsAndConditions.setAnnotatedLinkClickListener(
            annotation = SERVICE_ANNOTATION,
            color = ContextCompat.getColor(requireContext(), R.color.blue_400),
        ) {
            ExternalWebViewManager.launchUrl(SERVICES_URL, requireContext())
        }
        viewModel.logContactPageName()
        return binding.root
    }

    private fun setObservers() {
        // The coroutine is launched in the fragment's scope but gated on the view lifecycle.
        // Collection pauses below STARTED, restarts on return, and ends when the view is
        // destroyed.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    // Events not listed here, such as ShowNavBanner, are ignored by this screen.
                    when (it) {
                        is PromoCodeViewModel.PromoCodeEvent.ScrollToError -> scrollToError()
                        is PromoCodeViewModel.PromoCodeEvent.ShowErrorDialog -> showErrorDialog()
                        is PromoCodeViewModel.PromoCodeEvent.LaunchFixedPricePath -> launchFixedPricePath(it.serviceRequest, it.handyTaskCoverage)
                        is PromoCodeViewModel.PromoCodeEvent.ShowLoadingDialog -> showLoadingDialog()
                        is PromoCodeViewModel.PromoCodeEvent.DismissLoadingDialog -> dismissLoadingDialog()
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun launchFixedPricePath(
        promoCodeServiceRequest: ServiceRequest,
        handyTaskCoverage: HandyTaskCoverage,
    ) {
        startActivity(
            requireContext().let {
                FixedPricePathNavigationActivity.createIntent(
                    context = it,
                    serviceRequest = promoCodeServiceRequest,
                    handyTaskCoverage = handyTaskCoverage,
                    promoCode = viewModel.promoCode
                )
            },
        )
        // The host activity is finished after the new one starts, so back does not return to this
        // flow; if the fragment is detached, this does nothing.
        activity?.finish()
    }

    // Scrolls to the first form field that has an error, in form order.
    private fun scrollToError() {
        // If phone and email both have errors, the view scrolls to the phone field. If errors is
        // null or every field is clear, nothing scrolls.
        if (viewModel.errors.value?.firstNameError != null) {
            scrollTo(binding.tiFirstName.y.toInt())
        } else if (viewModel.errors.value?.lastNameError != null) {
            scrollTo(binding.tiLastName.y.toInt())
        } else if (viewModel.errors.value?.phoneNumberError != null) {
            scrollTo(binding.tiPhoneNumber.y.toInt())
        } else if (viewModel.errors.value?.emailError != null) {
            scrollTo(binding.tiEmail.y.toInt())
        }
    }

    private fun scrollTo(location: Int) {
        // The target is x 0 and the field's y, which is measured relative to the field's parent.
        binding.content.scrollTo(0, location)
    }

    private fun showErrorDialog() {
        showCustomAlert(
            header = getString(R.string.error_dialog_title),
            body = getString(R.string.error_dialog_title),
            positiveBtn = getString(R.string.ok),
            listener = null,
        )
    }
}
