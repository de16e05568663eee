/*
 * Shows a login page in a WebView and reports the outcome to the parent as a fragment result under
 * the key "LoginWebViewFragment". After the view is created, an AppAuthWebViewClient is attached
 * with the view model. The view model's events and UI state are collected while the view is at
 * least STARTED. A posted call to load then starts the flow that emits the URL to open. The close
 * button, a completed auth, an auth error and dismissing the error dialog each send a Bundle whose
 * IS_SUCCESS flag says whether AUTH_RESPONSE (success) or ERROR_URI (auth error) is present.
 */
package com.norrino.consumer.account.login

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.components.AlertModalBuilder
import com.norrino.consumer.R
import com.norrino.consumer.account.login.viewmodel.LoginWebViewEvent
import com.norrino.consumer.account.login.viewmodel.LoginWebViewViewModel
import com.norrino.consumer.databinding.ActivityLoginWebViewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LoginWebViewFragment : Hilt_LoginWebViewFragment() {

    private val viewModel: LoginWebViewViewModel by viewModels()

    private var _binding: ActivityLoginWebViewBinding? = null
    /**
     * Non-null view of the binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityLoginWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Push the content below the system bars
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            (v.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Only the top margin follows the system-bar inset, and reassigning layoutParams
                // triggers a new layout with it.
                topMargin = insets.top
                v.layoutParams = this
            }
            // Returning CONSUMED stops the insets from reaching child views, so they are not
            // applied twice.
            WindowInsetsCompat.CONSUMED
        }

        val appAuthWebViewClient = AppAuthWebViewClient(viewModel)
        binding.appAuthWebView.webViewClient = appAuthWebViewClient

        // Closing reports failure with neither a response nor an error URI.
        binding.toolbar.close.setOnClickListener {
            val result = Bundle().apply {
                putBoolean(IS_SUCCESS, false)
            }
            setFragmentResult("LoginWebViewFragment", result)
        }

        // Retry calls load again, which can emit a fresh UrlReady event to the collector below.
        binding.errorView.errorPageRetryButton.setOnClickListener {
            viewModel.load()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view stops and restarted when it starts
            // again, so the binding is only touched while the view exists.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.onEach { event ->
                    when (event) {
                        is LoginWebViewEvent.UrlReady -> {
                            // Only the host part of the URL is shown, not its scheme, path or
                            // query.
                            binding.toolbar.url.text = Uri.parse(event.url).host
                            // If loading throws, the host text is cleared and the error dialog is
                            // shown instead of the exception escaping the collector.
                            try {
                                binding.appAuthWebView.loadUrl(event.url)
                            } catch (e: Exception) {
                                binding.toolbar.url.text = ""
                                Timber.e(e, "Error loading url in AppAuthWebView: ${event.url}")
                                showErrorDialog()
                            }
                        }
                        is LoginWebViewEvent.AuthComplete -> {
                            val result = Bundle().apply {
                                putBoolean(IS_SUCCESS, true)
                                // The response is stored as its JSON string form under
                                // AUTH_RESPONSE.
                                putString(AUTH_RESPONSE, event.response.jsonSerializeString())
                            }
                            setFragmentResult("LoginWebViewFragment", result)
                        }
                        is LoginWebViewEvent.AuthException -> {
                            // Unlike AuthError, no result is sent here; failure is reported only
                            // once the user taps OK in the dialog.
                            Timber.e(event.exception)
                            showErrorDialog()
                        }
                        is LoginWebViewEvent.AuthError -> {
                            val result = Bundle().apply {
                                putBoolean(IS_SUCCESS, false)
                                putString(ERROR_URI, event.errorUri)
                            }
                            setFragmentResult("LoginWebViewFragment", result)
                        }
                    }
                }.launchIn(this)

                // Loading spinner and error page visibility follow the two state flags
                // independently, so both can show at once.
                viewModel.uiState.onEach { uiState ->
                    binding.progressSpinner.visibility =
                        if (uiState.showLoading) View.VISIBLE else View.GONE
                    binding.errorView.root.visibility =
                        if (uiState.showError) View.VISIBLE else View.GONE
                }.launchIn(this)
            }
        }

        // Posting defers load to a later main-thread message, after onViewCreated has returned.
        view.post {
            // Call load method to kick off whole process
            viewModel.load()
        }
    }

    /**
     * Tapping OK reports failure under the same result key as the other outcomes.
     */
    private fun showErrorDialog() {
        AlertModalBuilder(requireContext())
            .setTitle(getString(R.string.error_dialog_title))
            .setBody(String.format(getString(R.string.error_dialog_client), getString(R.string.login_error)))
            .setPositiveButton(getString(R.string.ok)) {
                val result = Bundle().apply {
                    putBoolean(IS_SUCCESS, false)
                }
                setFragmentResult("LoginWebViewFragment", result)
            }
            .show()
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    companion object {
        const val TAG = "LoginWebViewFragment"

        const val IS_SUCCESS = "isSuccess"
        const val AUTH_RESPONSE = "authResponse"
        const val ERROR_URI = "errorUri"

        const val LOGIN_HINT = "loginHint"

        /**
         * The login hint is stored in the fragment arguments under LOGIN_HINT.
         */
        fun newInstance(loginHint: String) =
            LoginWebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(LOGIN_HINT, loginHint)
                }
            }
    }
}
