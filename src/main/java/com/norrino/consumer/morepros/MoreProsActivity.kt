/*
 * Shows a web page whose address comes from an intent extra, and lets page script call the view
 * model under the name "Android". It reports any entity id parsed from the link. While the
 * activity is started, it reacts to view-model events by opening login, opening project details or
 * closing. A missing or empty link closes the screen at once. A successful login continues to
 * project details using the view model's srOid.
 */
package com.norrino.consumer.morepros

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.databinding.MoreProsActivityBinding
import com.norrino.consumer.projectdetails.ui.ProjectDetailsActivity
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MoreProsActivity : Hilt_MoreProsActivity() {

    private lateinit var binding: MoreProsActivityBinding
    internal val viewModel: MoreProsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MoreProsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A null extra falls through to the trailing ?: finish() and an empty one finishes here;
        // in both cases the web view is never loaded.
        intent.getStringExtra(EXTRA_MORE_PROS_URL)?.let { deepLink ->
            if (deepLink.isEmpty()) {
                finish()
            } else {
                // Registered before loadUrl so that script on the first loaded page can already
                // reach the view model.
                binding.webView.addJavascriptInterface(viewModel, "Android")
                binding.webView.loadUrl(deepLink)
                binding.toolbar.close.setOnClickListener {
                    viewModel.logClose()
                    onBackPressed()
                }

                // Report the entity id carried by the deeplink, if any
                val uri = Uri.parse(deepLink)
                // Either casing of the parameter is accepted, with entityID checked first; a
                // missing or non-numeric value such as entityID=abc gives null, which is still
                // reported.
                val srOid: Long? =
                    (uri.getQueryParameter("entityID") ?: uri.getQueryParameter("entityId"))?.toLongOrNull()
                viewModel.deeplinkOpened(srOid)

                lifecycleScope.launch {
                    // Events are handled only while the activity is at least started; collection
                    // is cancelled on stop and restarted on each return to started.
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        viewModel.events.onEach { event ->
                            when (event) {
                                is MoreProsEvent.NavigateToLogin -> loginAndNavigateToProjectDetails()
                                is MoreProsEvent.NavigateToProjectDetails -> navigateToProjectDetails(
                                    event.srOid
                                )

                                is MoreProsEvent.Dismiss -> finish()
                            }
                        }.launchIn(this)
                    }
                }
            }
        } ?: finish()
    }

    /**
     * The outcome is delivered to oidcLoginResultLauncher, not back to this method.
     */
    internal fun loginAndNavigateToProjectDetails() {
        oidcLoginResultLauncher.launch(
            LoginNavigationActivity.createIntent(
                this,
                source = LoginSource.morePros
            )
        )
    }

    /**
     * Finishing after starting details means pressing back from details skips this web page.
     */
    internal fun navigateToProjectDetails(srOid: Long) {
        startActivity(
            ProjectDetailsActivity.newIntent(
                this, projectDetailsDeepLink = ProjectDetailsDeepLink.Builder().srOid(srOid).buildDeepLink()
            )
        )
        finish()
    }

    /**
     * Initialised as a property so that it is registered before the activity starts, which
     * registerForActivityResult requires.
     */
    private val oidcLoginResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // This uses the view model's srOid string, not the id parsed from the link; a
            // non-numeric value closes the screen instead.
            viewModel.srOid.toLongOrNull()?.let { navigateToProjectDetails(it) } ?: finish()
        } else {
            finish()
        }
    }

    companion object {

        private const val EXTRA_MORE_PROS_URL = "moreProsDeeplink"

        /**
         * Sets the extra that onCreate reads; an empty link makes the activity finish immediately.
         */
        fun createIntent(context: Context, moreProsDeeplink: String): Intent {
            return Intent(context, MoreProsActivity::class.java)
                .putExtra(EXTRA_MORE_PROS_URL, moreProsDeeplink)
        }
    }
}
