/*
 * Shows the key membership terms page. The main content stays hidden until the shared view model
 * emits DismissLoadingDialog, and loading and error events drive dialogs. The get-started button
 * navigates to the person-details screen and logs the choice. The binding exists only between
 * onCreateView and onDestroyView. A clickable span at the end of the terms body opens an external
 * web page.
 */
package com.norrino.consumer.angikey

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.R
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.FragmentAngiKeyTermsBinding
import com.norrino.consumer.decline_payment.CommonHADialogFragment

class AngiKeyTermsFragment : HaBaseFragment(R.layout.fragment_angi_key_terms) {

    private var _binding: FragmentAngiKeyTermsBinding? = null
    /**
     * Throws if used outside the view lifecycle, because onDestroyView sets the backing field to
     * null.
     */
    private val binding get() = _binding!!
    /**
     * activityViewModels scopes the instance to the activity, so other fragments in the same
     * activity share this price data and these events.
     */
    private val angiKeyViewModel: AngiKeyViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAngiKeyTermsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree, since the fragment can outlive its view on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays hidden until a DismissLoadingDialog event reaches priceDataReceived, so the page
        // never appears without that signal.
        binding.mainView.visibility = View.GONE

        binding.getStarted.setOnClickListener {
            val action =
                AngiKeyTermsFragmentDirections.actionTermsFragmentToPersonDetailsFragment()
            findNavController().navigate(action)
            angiKeyViewModel.logSelectKeyMembership()
        }

        initTermsLink()
        angiKeyViewModel.getDefaultPrice()
        angiKeyViewModel.logGettingStartedPageName()

        binding.apply {
            // Data binding reads the view model, and the lifecycle owner lets the LiveData
            // expressions in the layout update while the view is alive.
            viewModel = angiKeyViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // Tied to viewLifecycleOwner, so the observer is removed with the view. The else branch
        // ignores any other value consume() returns.
        angiKeyViewModel.events.observe(viewLifecycleOwner, { event ->
            when (event.consume()) {
                AngiKeyViewModel.ConsumerInfoEvent.DismissLoadingDialog -> priceDataReceived()
                AngiKeyViewModel.ConsumerInfoEvent.ShowLoadingDialog -> showLoadingDialog()
                AngiKeyViewModel.ConsumerInfoEvent.ShowErrorDialog -> showErrorDialog()
                else -> {}
            }
        })
    }

    private fun priceDataReceived() {
        binding.mainView.visibility = View.VISIBLE
        dismissLoadingDialog()
    }

    private fun initTermsLink() {
        val termsText = SpannableString(context?.getString(R.string.key_terms_guarantee_body))

        // context?.let turns a click that arrives after the fragment detaches into a no-op.
        val termsSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                context?.let {
                    ExternalWebViewManager.launchUrl("https://legal.example/#terms", it)
                }
            }
        }

        // setSpan below needs at least 9 characters; a shorter string gives a negative start and
        // setSpan throws.
        val length = termsText.length

        // The link covers the last 9 characters of the text
        termsText.setSpan(termsSpan, length - 9, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.yourHappinessBody.apply {
            linksClickable = true
            isClickable = true
            // Without LinkMovementMethod, the ClickableSpan would never receive touch clicks.
            movementMethod = LinkMovementMethod.getInstance()
            text = termsText
        }
    }

    private fun showErrorDialog() {
        showCustomAlert(
            header = getString(R.string.error_dialog_title),
            null,
            positiveBtn = getString(R.string.ok),
            null,
            listener = object : CommonHADialogFragment.CommonHADialogListener {
                override fun onClickPositiveBtn() {
                    // OK finishes the whole activity, not just the dialog.
                    activity?.finish()
                }

                override fun onClickNegativeBtn() {
                    // This function space intentionally left blank. We only need the OK button in this dialog.
                }
            })
    }
}
