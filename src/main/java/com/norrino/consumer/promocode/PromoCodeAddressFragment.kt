/*
 * Runs the address step of a multi-step form, using a data-bound layout and a view model shared
 * with the host activity. The continue button hands off to the view model. Results come back as
 * one-shot events that this fragment collects while its view is started. These events scroll to
 * the first field with an error, move to the name step, show or hide a loading dialog, or show an
 * invalid zip code alert.
 */
package com.norrino.consumer.promocode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentPromoCodeAddressBinding
import kotlinx.coroutines.launch

class PromoCodeAddressFragment : HaBaseFragment(0) {

    private lateinit var binding: FragmentPromoCodeAddressBinding
    /**
     * Scoped to the host activity, so other fragments in the same activity get this same instance
     * and its state, including the selected task and errors.
     */
    private val viewModel: PromoCodeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // This event is sent on every view creation, before the layout is inflated.
        viewModel.setEvent(PromoCodeViewModel.PromoCodeEvent.ShowNavBanner)
        binding = FragmentPromoCodeAddressBinding.inflate(inflater, container, false)

        binding.btnContinue.setOnClickListener {
            viewModel.addressContinueClicked()
        }

        viewModel.logAddressPageName()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.viewModel = viewModel
        // Uses the view's lifecycle, not the fragment's, so bound observers stop when the view is
        // destroyed even if the fragment is kept.
        binding.lifecycleOwner = viewLifecycleOwner

        // The title changes only when a task is selected and its name is non-null; otherwise the
        // current title stays.
        val taskName = viewModel.taskSelected?.taskName
        taskName?.let {
            viewModel.setStepTitle(it)
        }

        setObservers()
    }

    fun navigateToNameFragment() {
        findNavController().navigate(PromoCodeAddressFragmentDirections.actionAddressFragmentToNameFragment())
    }

    private fun setObservers() {

        lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts when it
            // returns. Events emitted while stopped are not handled here, and any other event type
            // falls through to the else branch.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is PromoCodeViewModel.PromoCodeEvent.ScrollToError -> {
                            scrollToError()
                        }

                        is PromoCodeViewModel.PromoCodeEvent.NavigateToNameFragment -> {
                            navigateToNameFragment()
                        }

                        is PromoCodeViewModel.PromoCodeEvent.ShowLoadingDialog -> showLoadingDialog()
                        is PromoCodeViewModel.PromoCodeEvent.DismissLoadingDialog -> dismissLoadingDialog()
                        is PromoCodeViewModel.PromoCodeEvent.ShowZipErrorDialog -> showZipErrorDialog()
                        else -> Unit
                    }
                }
            }
        }
    }

    fun showZipErrorDialog() {
        val title = getString(R.string.error_dialog_title)
        val okLabel = getString(R.string.ok)
        val message = getString(R.string.short_invalid_zip_code)
        showCustomAlert(title, message, okLabel, null, false, null)

    }

    /**
     * Fields are checked in the order address, city, zip. Only the first one with an error is
     * scrolled to, and nothing happens when there are no errors.
     */
    fun scrollToError() {
        when {
            viewModel.errors.value?.addressError != null -> {
                // The view's y is its offset inside its parent, used here directly as the scroll
                // position.
                scrollTo(binding.tiAddress.y.toInt())
            }

            viewModel.errors.value?.cityError != null -> {
                scrollTo(binding.tiCity.y.toInt())
            }

            viewModel.errors.value?.zipError != null -> {
                scrollTo(binding.tiZip.y.toInt())
            }
        }

    }

    private fun scrollTo(location: Int) {
        binding.content.scrollTo(0, location)
    }
}
