/*
 * Consumer-side message thread screen built on the shared MessageThreadFragment: it supplies the
 * injected view-model factory, shows the camera permission rationale dialogs, opens project
 * details, and passes conversation title and rating states up to its host
 * ConsumerMessageThreadActivity. Instances come from createInstance, which packs the query params
 * into the arguments. The overridden hooks depend on Hilt having injected both lateinit fields and
 * on the fragment being attached to that activity.
 */
package com.norrino.consumer.messaging.v2.ui

import android.content.Context
import androidx.core.os.bundleOf
import com.belnomex.ui.components.AlertModalBuilder
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.MessageThreadFragment
import com.obridex.androidmessaging.v2.messages.ui.thread.state.ConversationTitleUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.UserRatingUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModelFactory
import com.norrino.consumer.R
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.utility.ProjectDetailsIntentProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.text.toLongOrNull

@AndroidEntryPoint
internal class ConsumerMessageThreadFragment : Hilt_ConsumerMessageThreadFragment() {

    companion object {
        const val TAG = "consumerMessageThreadFragment"

        fun createInstance(
            conversationQueryParams: ConversationQueryParams
        ): MessageThreadFragment {
            return ConsumerMessageThreadFragment().apply {
                // bundleOf stores the params under this literal key and throws
                // IllegalArgumentException at runtime if the value's type is not one a Bundle can
                // hold.
                arguments = bundleOf(
                    "conversationQueryParams" to conversationQueryParams,
                )
            }
        }
    }

    @Inject
    internal lateinit var _viewModelFactoryProvider: MessageThreadViewModelFactory.Factory

    @Inject
    internal lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider

    /**
     * Resolved on first use, not at construction: requireActivity throws if the fragment is
     * detached, and the cast throws ClassCastException under any other host activity.
     */
    private val messageThreadContainer by lazy { requireActivity() as ConsumerMessageThreadActivity }

    override fun getViewModelFactoryProvider(): MessageThreadViewModelFactory.Factory {
        return _viewModelFactoryProvider
    }

    override fun showRequestCameraPermissionRationaleInitial(
        requestCameraPermission: () -> Unit
    ) {
        // The initial rationale offers a single OK button that triggers the permission request,
        // with no negative action.
        AlertModalBuilder(requireContext())
            .setTitle(getString(R.string.messaging_camera_permission_title))
            .setBody(getString(R.string.messaging_camera_permission_body))
            .setPositiveButton(getString(R.string.ok)) {
                requestCameraPermission()
            }
            .show()
    }

    override fun showRequestCameraPermissionRationaleAfterDenial(
        goToSettings: () -> Unit
    ) {
        // After a denial the positive button sends the user to settings instead, and Dismiss
        // closes the dialog without calling back.
        AlertModalBuilder(requireContext())
            .setTitle(getString(R.string.messaging_camera_permission_title))
            .setBody(getString(R.string.messaging_camera_permission_body))
            .setPositiveButton(getString(R.string.settings)) {
                goToSettings()
            }
            .setNegativeButton(getString(R.string.dismiss)) { }
            .show()
    }

    /**
     * Builds the deep link with the bottom bar hidden and with back press not reopening my
     * projects; for example "1024" sets srOid to 1024L, while "SR-1" leaves it unset.
     */
    override fun navigateToProjectDetails(srOid: String) {
        startActivity(
            projectDetailsIntentProvider.getProjectDetailsIntent(
                requireContext(),
                ProjectDetailsDeepLink(
                    ProjectDetailsDeepLink.Builder()
                        .apply {
                            // Only set the id when it parses as a number
                            srOid.toLongOrNull()?.let { this.srOid(it) }
                        }
                        .shouldShowBottomBar(false)
                        .shouldLaunchMyProjectsOnBackPressed(false)
                        .build()
                )
            )
        )
    }

    override fun processConversationTitleUiState(
        titleUiState: AsyncUiState<ConversationTitleUiState>
    ) {
        messageThreadContainer.processConversationTitleUiState(titleUiState)
    }

    /**
     * Rating state, like title state above, is rendered by the host activity's user rating handler
     * rather than by this fragment.
     */
    override fun processProRatingUiState(
        ratingUiState: AsyncUiState<UserRatingUiState>
    ) {
        messageThreadContainer.processUserRatingUiState(ratingUiState)
    }
}
