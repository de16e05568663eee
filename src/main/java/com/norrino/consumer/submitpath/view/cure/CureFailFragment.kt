/*
 * Shows the cure failure screen of the new-project submit flow. It inflates its binding, logs a
 * page view, and switches the hosting activity to a close-only toolbar with no back arrow. Its
 * button opens the phone dialer with a fixed number. While the view is at least started, it
 * listens to the activity-scoped navigation view model and logs close-X clicks through this
 * screen's own view model. The loading spinner hooks required by the base fragment do nothing
 * here.
 */
package com.norrino.consumer.submitpath.view.cure

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.databinding.CureFailFragmentBinding
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.submitpath.newproject.NewProjectSubmitFragment
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModel
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModelFactory
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CureFailFragment : NewProjectSubmitFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: CureFailFragmentBinding

    /**
     * Scoped to the activity and shared with it, so a close-X tap raised by the activity's menu
     * reaches this fragment as an event.
     */
    private val newProjectViewModel: NewProjectNavigationActivityViewModel
        by activityViewModels { NewProjectNavigationActivityViewModelFactory() }
    private val viewModel: CureFailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CureFailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.logPageView()
        (activity as? NewProjectNavigationActivity)?.onCureFailScreen = true
        (activity as? NewProjectNavigationActivity)?.setBackArrowVisible(false)
        (activity as? NewProjectNavigationActivity)?.setMenuButtonClose()
        binding.callNowButton.setOnClickListener {
            viewModel.logCallNowClicked()
            // ACTION_DIAL only opens the dialer with the number filled in, so the user still
            // places the call and no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:15555550100")
            startActivity(intent)
        }
        // Tied to the view lifecycle, so the collector is cancelled when the view stops and
        // started again on each return to STARTED; events emitted while stopped are not handled
        // here.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents()
            }
        }
    }

    /**
     * Declared on CoroutineScope so that launchIn runs the collector in the repeatOnLifecycle
     * block's scope; every event type other than CloseXClicked is ignored.
     */
    fun CoroutineScope.observeEvents() {
        newProjectViewModel.events.onEach {
            if (it is NewProjectNavigationEvent.CloseXClicked) {
                closeXClicked()
            }
        }.launchIn(this)
    }

    private fun closeXClicked() {
        viewModel.logCloseXClicked()
    }

    override fun startLoadingSpinner() {
        // no spinner on this screen
    }

    override fun stopLoadingSpinner(stayOnPage: Boolean) {
        // no spinner on this screen
    }
}
