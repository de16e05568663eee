/*
 * Drives a data-bound page in the new-project flow where the user confirms a phone number. On view
 * creation it logs a page view, hides the activity's back arrow, locks back presses, puts the view
 * model's phone number into the form and then clears it there. It handles two event sources:
 * SubmitProject from its own view model leads to submitProject(), and TrashClicked from the
 * activity-scoped navigation view model is logged while the view is at least STARTED. The confirm
 * button's spinner is driven through the host activity when it is an SMBaseActivity.
 */
package com.norrino.consumer.submitpath.view.cure

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.databinding.CureFragmentBinding
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.submitpath.newproject.NewProjectSubmitFragment
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModel
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModelFactory
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationEvent
import com.norrino.consumer.utility.PhoneEditTextHelper
import com.norrino.consumer.utility.view.SpinnerButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CureFragment: NewProjectSubmitFragment() {

    private lateinit var binding: CureFragmentBinding

    /**
     * Scoped to the host activity, so this fragment gets the same instance as the activity and
     * sees its navigation events.
     */
    private val newProjectViewModel by activityViewModels<NewProjectNavigationActivityViewModel> {
        NewProjectNavigationActivityViewModelFactory()
    }

    private val viewModel: CureViewModel by viewModels()

    companion object {
        fun newInstance() = CureFragment()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // itself.
        binding = CureFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.logPageView()

        // Hide the back arrow button
        (activity as? NewProjectNavigationActivity)?.setBackArrowVisible(false)

        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Resets the confirm button's spinner on entry, passing stayOnPage as true.
        stopLoadingSpinner(true)

        // Events go through consume(); every value other than SubmitProject falls into the else
        // branch and is ignored.
        viewModel.events.observe(viewLifecycleOwner) { event->
            when (event.consume()) {
                is CureViewModel.CureEvent.SubmitProject -> submitProject()
                else -> Unit
            }
        }

        setBackpressLocked(true)

        PhoneEditTextHelper.setupPhoneView(binding.contactInfoPhoneNumberTi.editText as TextView?)

        // Show the phone number held by the view model, then clear it there
        binding.actualPhoneNumber.setText(viewModel.phoneNumber.value)
        // After this, a later view creation reads the empty value.
        viewModel.phoneNumber.value = ""

        // Initialize subscription AFTER view has been created
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so observeEvents
            // launches a new collector each time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents(this)
            }
        }

    }

    /**
     * The collector lives in the given scope and ends when that scope is cancelled.
     */
    internal fun observeEvents(coroutineScope: CoroutineScope) {
        newProjectViewModel.events
                .onEach { event ->
                    when (event) {
                        is NewProjectNavigationEvent.TrashClicked -> trashClicked()
                        else -> Unit
                    }
                }
                .launchIn(coroutineScope)
    }

    private fun trashClicked() {
        viewModel.logTrashClicked()
    }

    /**
     * Does nothing when the activity is not an SMBaseActivity.
     */
    override fun startLoadingSpinner() {
        (activity as? SMBaseActivity)?.startLoadingSpinner(binding.cureConfirmPhoneNumberButton as SpinnerButton)
    }

    override fun stopLoadingSpinner(stayOnPage: Boolean) {
        (activity as? SMBaseActivity)?.stopLoadingSpinner(binding.cureConfirmPhoneNumberButton as SpinnerButton, stayOnPage)
    }

}
