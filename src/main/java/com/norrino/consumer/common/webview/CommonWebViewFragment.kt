/*
 * Shows a web page in a fragment whose toolbar title and loaded URL come from the view model's
 * uiState, collected only while the view is at least STARTED. Arguments built by createArgs supply
 * the first URL and title, which are passed to the view model. The WebView's client is given the
 * view model. System back presses go to the view model, and its GoBack and Close events come back
 * here to step through web history or leave the screen.
 */
package com.norrino.consumer.common.webview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.common.webview.client.CommonWebViewClient
import com.norrino.consumer.databinding.FragmentCommonWebviewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class CommonWebViewFragment: Hilt_CommonWebViewFragment(R.layout.fragment_common_webview) {
    private val binding by viewBinding(FragmentCommonWebviewBinding::bind)
    internal val viewModel: CommonWebViewViewModelInterface by viewModels<CommonWebViewViewModel>()
    private var onBackPressedCallback: OnBackPressedCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.onEach {
                    binding.toolbar.title = it.title
                    binding.webview.run {
                        // Skips loading when the WebView already shows that path, so a repeated
                        // state emission, such as after a restart to STARTED, does not reload the
                        // page.
                        if (url != it.currentPath)
                            loadUrl(it.currentPath)
                    }
                }.launchIn(this)

                // GoBack steps back one page in the WebView's history; with no history left it
                // falls through to close, the same as Close.
                viewModel.events.onEach {
                    if (it == CommonWebViewEvent.GoBack) {
                        if (binding.webview.canGoBack())
                            binding.webview.goBack()
                        else
                            close()
                    } else if (it == CommonWebViewEvent.Close)
                        close()
                }.launchIn(this)
            }
        }

        // A missing argument becomes an empty string rather than null.
        val url = requireArguments().getString(COMMON_WEBVIEW_URL) ?: ""
        val title = requireArguments().getString(COMMON_WEBVIEW_TITLE) ?: ""

        binding.toolbar.setNavigationOnClickListener {
            close()
        }
        binding.webview.run {
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.setGeolocationEnabled(true)
            // The client gets the view model inside a list, which lets WebView page events reach
            // it.
            webViewClient = CommonWebViewClient(listOf(viewModel))
        }

        viewModel.setTitle(title)
        viewModel.setUrl(url)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered on each attach and removed in onDetach; while it is registered, back presses
        // dispatched to it call the view model instead of the activity's default handling.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback {
            viewModel.backPressed()
        }
    }

    override fun onDetach() {
        super.onDetach()

        onBackPressedCallback?.remove()
    }

    internal fun close() {
        // Removing the callback first stops the re-dispatched back press from reaching the view
        // model again, so it falls through to the activity.
        onBackPressedCallback?.remove()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        private const val COMMON_WEBVIEW_TITLE =  "COMMON_WEBVIEW_TITLE"
        private const val COMMON_WEBVIEW_URL =  "COMMON_WEBVIEW_URL"

        @JvmStatic
        fun createArgs(url: String, title: String? = null): Bundle {
            return Bundle().apply {
                putString(COMMON_WEBVIEW_TITLE, title)
                putString(COMMON_WEBVIEW_URL, url)
            }
        }
    }
}
