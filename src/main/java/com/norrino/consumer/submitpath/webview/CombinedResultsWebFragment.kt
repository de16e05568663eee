/*
 * Shows a web page in a WebView and lets the view model drive everything that happens on screen
 * through events. When the view is created, the fragment hides the host activity's top toolbar and
 * starts collecting events. It handles four events: open the home tab, go back, load a URL, or
 * show an error dialog. Loading is requested last, through a post, after the collector has been
 * launched.
 */
package com.norrino.consumer.submitpath.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.components.AlertModalBuilder
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.FragmentCombinedResultsWebBinding
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows the combined results page in a WebView
 */
@AndroidEntryPoint
class CombinedResultsWebFragment : Hilt_CombinedResultsWebFragment() {
    private var _binding: FragmentCombinedResultsWebBinding? = null
    /**
     * Throws if read before onCreateView assigns the backing field.
     */
    private val binding get() = _binding!!
    private val viewModel: CombinedResultsWebViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCombinedResultsWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as NewProjectNavigationActivity).hideTopToolbar()
        binding.webUrl.visibility = View.GONE

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and begins again when the
            // view returns, so no events are handled while the view is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.onEach {
                    when (it) {
                        is CombinedResultsWebViewModel.CombinedResultsWebEvent.NavigateHome -> {
                            startActivity(BottomNavActivity.createIntent(view.context, BottomNavigationView2020.State.HOME))
                        }
                        is CombinedResultsWebViewModel.CombinedResultsWebEvent.NavigateBack -> {
                            requireActivity().onBackPressed()
                        }
                        is CombinedResultsWebViewModel.CombinedResultsWebEvent.WebUrlReady -> {
                            // The fragment never picks the address itself; it only loads whatever
                            // URL the view model sends.
                            binding.webView.loadUrl(it.url)
                        }
                        is CombinedResultsWebViewModel.CombinedResultsWebEvent.DisplayErrorDialog -> {
                            AlertModalBuilder(view.context)
                                .setTitle(getString(R.string.error_dialog_title))
                                .setBody(getString(R.string.hmp_list_error_subtitle))
                                .setPositiveButton(getString(R.string.ok), it.onDismiss)
                                .show()
                        }
                    }
                }.launchIn(this)
            }
        }

        // Posting delays load until after onViewCreated has returned.
        view.post {
            viewModel.load()
        }
    }
}
