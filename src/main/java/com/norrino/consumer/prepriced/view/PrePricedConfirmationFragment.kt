/*
 * Shows the confirmation details of a pre-priced project, filling its labels from the
 * projectViewProps of an activity-scoped PrePricedViewModel. It also turns annotated links in the
 * step texts into logged events that either call a phone number or open an email app. All setup
 * runs in onActivityCreated. It relies on the binding that onCreateView inflated, which stays
 * valid until onDestroyView clears it. The happiness guarantee popup is kept in a field, so its
 * close buttons and onDestroyView can dismiss it.
 */
package com.norrino.consumer.prepriced.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider

import com.norrino.consumer.R
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.databinding.FragmentPrepricedConfirmationBinding
import com.norrino.consumer.extensions.setAnnotatedLinkClickListener
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.utility.ContactUtility
import com.norrino.consumer.utility.ProUtility
import com.norrino.consumer.utility.view.PopupView
import com.norrino.library.logging.EventLogger

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class PrePricedConfirmationFragment : Hilt_PrePricedConfirmationFragment(0) {
    private var _binding: FragmentPrepricedConfirmationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: PrePricedViewModel

    @Inject
    lateinit var eventLogger: EventLogger

    private var happinessGuaranteePopup: PopupView? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPrepricedConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so every fragment of that activity that asks for
        // PrePricedViewModel gets this same instance and its state.
        viewModel = ViewModelProvider(requireActivity())[PrePricedViewModel::class.java]

        // Back press opens My Projects
        requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object: OnBackPressedCallback(true) {
                    // The callback is tied to viewLifecycleOwner, so it is removed with the view.
                    // While it is enabled, it replaces the default back behaviour.
                    override fun handleOnBackPressed() {
                        NavigationHelper.launchMyProjectsAction(requireActivity(), true)
                    }
                }
        )

        // Runs on each onActivityCreated, so it runs again whenever the view is recreated.
        viewModel.onConfirmationDisplayed()

        // The custom colour is passed only here; the two links on questionsStep use the helper's
        // default.
        binding.sendPhotoStep.setAnnotatedLinkClickListener(
                "email_link",
                color = ResourcesCompat.getColor(
                        resources,
                        R.color.bright_blue,
                        activity?.theme
                )
        ) {
            eventLogger.event("MHC Confirmation_Email Us Site Photos")
            startEmailActivity()
        }

        // questionsStep gets one listener per annotation key: the phone link here and the email
        // link below.
        binding.questionsStep.setAnnotatedLinkClickListener( "phone_link") {
            eventLogger.event("MHC Confirmation_Call")
            ContactUtility.call("1-555-555-0100", requireContext())
        }

        binding.questionsStep.setAnnotatedLinkClickListener("email_link") {
            eventLogger.event("MHC Confirmation_Email Questions")
            startEmailActivity()
        }

        binding.happinessGuarantee.root.setOnClickListener {
            eventLogger.event("MHC Confirmation_HG Learn More")
            // The returned popup is stored so that dismissHappinessGuaranteeDialog, called from
            // both close controls and from onDestroyView, can reach it.
            happinessGuaranteePopup = PopupView.showViewAsPopupWithTransparentBackground(
                rootView = binding.root,
                layoutId = R.layout.view_happiness_guarantee_overlay,
                closeOnBackgroundClick = true,
                viewInflatedListener = {
                    it.findViewById<ImageView>(R.id.closeX)
                            .setOnClickListener {
                                dismissHappinessGuaranteeDialog()
                            }

                    it.findViewById<TextView>(R.id.terms)
                            .setOnClickListener {
                                navigateToTermsAndConditions()
                            }

                    it.findViewById<Button>(R.id.closeButton)
                            .setOnClickListener {
                                dismissHappinessGuaranteeDialog()
                            }
                }
            )
        }

        // The observer is bound to the view lifecycle and redraws every field on each emission.
        viewModel.projectViewProps.observe(viewLifecycleOwner) {
            // While loading, the content is hidden and a loading dialog covers the screen; both
            // swap back once loading ends.
            binding.root.visibleIf(!it.isLoading)
            if (it.isLoading) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }

            // The format resource is picked by the view model and takes the zip code as its
            // argument.
            binding.customPriceLabel.text = getString(it.estimateDescriptionResId, it.zipCode)
            binding.priceRange.text = it.estimateText
            binding.depositPrice.text = it.depositText
            // A null projectId is shown as an empty id rather than the text "null".
            binding.confirmationId.text = getString(R.string.pre_priced_confirmation_id, it.projectId ?: "")
            binding.taskName.text = it.taskName
            binding.rbServiceProviderRating.rating = it.taskRating
            binding.tvRatingPoints.text = ProUtility.formatRating(it.taskRating)
            // ratingCount both selects the plural form and fills it in, so 1 gives the singular
            // wording and 12 the plural.
            binding.tvTotalRatings.text = resources.getQuantityString(
                    R.plurals.pre_priced_project_ratings,
                    it.ratingCount,
                    it.ratingCount)

            binding.discountBanner.visibleIf(it.showDiscountBanner)
            // The text is set even when the banner is hidden, so it is ready if showDiscountBanner
            // later turns true.
            binding.discountBanner.text = resources.getString(
                    R.string.pre_priced_promo_applied,
                    it.discountCode,
                    it.discountAmount
            )
        }
    }

    fun dismissHappinessGuaranteeDialog() {
        // Does nothing if the popup was never shown or has already been cleared.
        happinessGuaranteePopup?.popupWindow?.dismiss()
    }

    fun navigateToTermsAndConditions() {
        // If the fragment is detached, context is null and nothing is launched.
        context?.let { it.startActivity(NorriNoEULA.createIntent(it)) }
    }

    private fun startEmailActivity() {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a mailto: URI limits the chooser to email apps; the recipient comes
        // from EXTRA_EMAIL.
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("myproject@mail.example"))
        context?.startActivity(emailIntent)
    }

    override fun onDestroyView() {
        // The popup is dismissed before the view is destroyed, so it is not left attached to a
        // dead root view. The binding is cleared last.
        dismissHappinessGuaranteeDialog()
        happinessGuaranteePopup = null
        super.onDestroyView()
        _binding = null
    }
}
