/*
 * Shows one messaging thread. It reads the launch intent (a deep-link URI, a serialized pro, or
 * plain string extras) into fields, turns them into ConversationQueryParams, and hosts
 * ConsumerMessageThreadFragment in the chat container. The params come from a conversation SID
 * when one is known, else from the signed-in user id plus the other user's id. While resumed, the
 * visible SID is kept in private shared preferences, and it is cleared on pause, on back and, if
 * still its own, on destroy. The header title, call button and rating view are driven by
 * processConversationTitleUiState and processUserRatingUiState, which switch between shimmer
 * placeholders and loaded content.
 */
package com.norrino.consumer.messaging.v2.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import com.belnomex.ui.components.ShimmerLayout
import com.belnomex.ui.utility.setSafeOnClickListener
import com.obridex.androidmessaging.v2.core.data.isHandyPro
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.ConversationTitleUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.UserRatingUiState
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.DeepLinkEpid
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ConsMessagingActivityBinding
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.messaging.v2.ui.viewmodel.MessageThreadContainerViewModel
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.utility.ContactUtility
import com.norrino.library.appproperty.AppPropertyManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.random.Random
import timber.log.Timber

@AndroidEntryPoint
class ConsumerMessageThreadActivity :
    Hilt_ConsumerMessageThreadActivity(BottomNavigationView2020.State.HIDE_NAVBAR) {

    /**
     * Bound in onCreate after super.onCreate; loadMessageThread writes to
     * binding.conversationTitle, so it must not run before this is set.
     */
    private lateinit var binding: ConsMessagingActivityBinding
    private val viewModel: MessageThreadContainerViewModel by viewModels()

    /**
     * Set only when the intent carries PRO_EXTRA; the Error title state falls back to its
     * companyName.
     */
    private var pro: ServiceProviderResultInterface? = null
    private var conversationSid: String? = null
    /**
     * Holds either an spId or an AL id, taken from the deep link, the pro, or the SP_ID extra, in
     * that order of precedence within loadMessageThread.
     */
    private var otherUserId: String? = null
    private var presetText: String? = null
    /**
     * When true, back opens the inbox instead of popping to the previous screen.
     */
    private var isDeepLink = false
    /**
     * Selects the AL branch in navigateToProProfile, which attaches a ServiceRequest with the task
     * id.
     */
    private var isAlSp = false
    private var isPushNotif = false

    @Inject
    internal lateinit var appPropertyManager: AppPropertyManager

    @Inject
    internal lateinit var injectedAuthenticationRepository: AuthenticationRepository

    companion object {
        /**
         * Public so other code can read which conversation is on screen from the same preferences
         * file.
         */
        const val ACTIVE_CONVERSATION_SID_KEY = "ACTIVE_CHANNEL_SID"
        const val PREFS_ACTIVE_CONVERSATION = "PREFS_ACTIVE_CHAT_CHANNEL"

        private const val CONVERSATION_SID_EXTRA = "CHANNEL"
        private const val MESSAGE_EXTRA = "MESSAGE"
        private const val PRO_EXTRA = "PRO"
        private const val SP_ID = "SP_ID"
        private const val IS_AL_SP = "IS_AL_SP"
        private const val BACK_TO_INBOX = "BACK_TO_INBOX"

        @JvmStatic
        fun createIntent(
            context: Context?,
            pro: ServiceProviderResultInterface,
        ): Intent {
            // The pro travels as a Serializable extra and is read back with getSerializableExtra
            // in loadMessageThread.
            return Intent(context, ConsumerMessageThreadActivity::class.java).apply {
                putExtra(PRO_EXTRA, pro)
            }
        }

        @JvmStatic
        fun createIntent(
            context: Context?,
            conversationSid: String?,
            spId: String,
            message: String? = null,
            isAlSp: Boolean = false,
            backToInbox: Boolean = false,
        ): Intent {
            return Intent(context, ConsumerMessageThreadActivity::class.java).apply {
                // A null or empty SID is left out, so getStringExtra later returns null and the
                // thread falls back to user-id lookup.
                if (!conversationSid.isNullOrEmpty()) {
                    putExtra(CONVERSATION_SID_EXTRA, conversationSid)
                }

                // An empty spId is left out, so hasExtra(SP_ID) stays false and otherUserId is not
                // overwritten.
                if (spId.isNotEmpty()) {
                    putExtra(SP_ID, spId)
                }

                // Always written, even as null, so hasExtra(MESSAGE_EXTRA) is true and presetText
                // may end up null.
                putExtra(MESSAGE_EXTRA, message)
                putExtra(IS_AL_SP, isAlSp)
                putExtra(BACK_TO_INBOX, backToInbox)
            }
        }

        @JvmStatic
        fun createIntent(
            context: Context,
            data: Uri,
        ): Intent {
            // loadMessageThread reads the SID from this URI's channelSid parameter or its second
            // path segment.
            return Intent(context, ConsumerMessageThreadActivity::class.java).setData(data)
        }
    }

    private fun getProName() = pro?.companyName

    private fun getMessagingChatViewContainer() =
        findViewById<FragmentContainerView>(R.id.messaging_chat_view_container)

    override fun getContentViewLayoutId() = R.layout.cons_messaging_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConsMessagingActivityBinding.bind(findViewById(R.id.root_cons_messaging))

        binding.backButton.setSafeOnClickListener { onBackPressed() }

        // Must run before logPageOmniture so otherUserId is populated when the page is logged.
        loadMessageThread()
        logPageOmniture()
    }

    override fun onResume() {
        super.onResume()
        getMessagingChatViewContainer().visibility = View.VISIBLE
        // Only a thread with a known SID is recorded; a thread opened by user ids stores nothing
        // here.
        conversationSid?.let { saveActiveConversation(it) }
    }

    override fun onPause() {
        super.onPause()
        // clear() wipes the whole preferences file, not just the SID key.
        clearActiveConversation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Another thread screen may already have stored its own SID after resuming.
        val storedSid = getSharedPreferences(PREFS_ACTIVE_CONVERSATION, Context.MODE_PRIVATE)
            .getString(ACTIVE_CONVERSATION_SID_KEY, null)
        // Clears only if nothing is stored or the stored SID is this screen's. For example, if
        // thread A is destroyed after thread B resumed and stored "B", the value "B" is kept.
        if (storedSid == null || storedSid == conversationSid) {
            clearActiveConversation()
        }
    }

    override fun onBackPressed() {
        // Deep links and callers that set BACK_TO_INBOX have no thread list behind them, so the
        // inbox is opened explicitly.
        if (isDeepLink || intent.getBooleanExtra(BACK_TO_INBOX, false)) {
            navigateToInbox()
        } else {
            super.onBackPressed()
        }

        // Applied in both branches so the exit animation matches either way.
        this.overridePendingTransition(R.anim.in_left, R.anim.out_right)

        clearActiveConversation()
    }

    // region Logging
    override fun logPageOmniture() {
        // toString on a null otherUserId sends the text "null".
        viewModel.logPage(otherUserId.toString())
    }
    // endregion

    /**
     * Stores the SID of the conversation currently shown in shared preferences.
     */
    private fun saveActiveConversation(channelSid: String) {
        getSharedPreferences(
            PREFS_ACTIVE_CONVERSATION,
            Context.MODE_PRIVATE
        )
            .edit()
            .putString(ACTIVE_CONVERSATION_SID_KEY, channelSid)
            .apply()
    }

    private fun clearActiveConversation() {
        getSharedPreferences(
            PREFS_ACTIVE_CONVERSATION,
            Context.MODE_PRIVATE
        )
            .edit()
            .clear()
            .apply()
    }

    fun loadMessageThread() {
        // Get intent data
        val deepLinkSid = intent.data?.getQueryParameter("channelSid")
            ?: intent.data?.pathSegments?.getOrNull(1)
        if (deepLinkSid != null) {
            isDeepLink = true
            DeepLinkEpid.getDeepLinkEpid()?.run {
                viewModel.logFromDeepLink(this)
            }
            conversationSid = deepLinkSid
        } else if (intent.data?.toString().orEmpty().contains("spId")) {
            isDeepLink = true
            // An absent entry_point_id is logged as an empty string.
            viewModel.logFromDeepLink(intent.data?.getQueryParameter("entry_point_id") ?: "")
            // deeplink found
            otherUserId = intent.data?.getQueryParameter("spId") ?: ""
            // An id with the "al_" marker, such as "al_7", marks an AL pro.
            isAlSp = otherUserId?.contains("al_") == true
        } else if (intent.extras != null) {
            if (intent.hasExtra(PRO_EXTRA)) {
                pro = intent.getSerializableExtra(PRO_EXTRA) as ServiceProviderResultInterface
                conversationSid = pro?.conversationSid
                otherUserId = pro?.id?.toString()
                isAlSp = pro?.proSourceType == ProType.AL
                binding.conversationTitle.text = pro?.companyName
            } else {
                // Any extras-based launch without a pro is treated as a push notification,
                // including intents built by the SID/spId createIntent.
                conversationSid = intent.getStringExtra(CONVERSATION_SID_EXTRA)
                // Opened from a push notification
                isPushNotif = true
            }
            // Runs after the pro branch, so SP_ID and IS_AL_SP override whatever the pro supplied.
            if (intent.hasExtra(SP_ID)) {
                // otherUserId is either a spId or salId depending on whether we're dealing with a subscription pro or an AL
                otherUserId = intent.getStringExtra(SP_ID)
                isAlSp = intent.getBooleanExtra(IS_AL_SP, false)
            }
            if (intent.hasExtra(MESSAGE_EXTRA)) {
                // Preset message text
                presetText = intent.getStringExtra(MESSAGE_EXTRA)
            }
        }

        val userId: String? = injectedAuthenticationRepository.cachedAuthEntity?.entityId?.toString()
        val conId: String? = otherUserId
        val chatView = ConsumerMessageThreadFragment

        // A SID takes priority. With no SID, userId "42" and conId "al_7" give UserIds("42",
        // "al_7"); missing either id gives null.
        val messageThreadQueryParams = when {
            conversationSid != null -> ConversationQueryParams.ConversationSid(conversationSid!!)
            userId != null && conId != null -> ConversationQueryParams.UserIds(userId, conId)
            else -> null
        }
        if (messageThreadQueryParams != null) {
            val fragmentTag = "consumerMessageThreadFragment"
            // On recreation the fragment manager restores the tagged fragment, so a second copy is
            // not added.
            if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
                // commitNow commits synchronously, so the fragment is attached before onCreate
                // continues.
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.messaging_chat_view_container,
                        chatView.createInstance(messageThreadQueryParams),
                        fragmentTag,
                    )
                    .commitNow()
            }
        } else {
            Timber.e("No login info found for conversation")
            // Without a SID or both user ids there is nothing to load, so the screen closes.
            finish()
        }
    }

    internal fun processConversationTitleUiState(titleUiState: AsyncUiState<ConversationTitleUiState>) = with(binding) {
        when (titleUiState) {
            is AsyncUiState.Loading -> {
                ShimmerLayout.FeatureFlag.runIfEnabled {
                    binding.conversationTitleShimmer.showShimmer(true)
                    binding.conversationTitle.background = AppCompatResources.getDrawable(
                        binding.conversationTitle.context,
                        R.color.gray_300,
                    )
                    // Filler of 20 to 34 Char.MIN_VALUE characters (the upper bound of nextInt is
                    // exclusive) gives the gray placeholder a varying width.
                    conversationTitle.text = "".padEnd(Random.nextInt(20, 35), Char.MIN_VALUE)
                }
            }

            is AsyncUiState.Success -> {
                // The gray background is removed only under the flag, matching Loading, which set
                // it only under the flag.
                ShimmerLayout.FeatureFlag.runIfEnabled {
                    binding.conversationTitle.background = AppCompatResources.getDrawable(
                        context,
                        android.R.color.transparent,
                    )
                }
                conversationTitle.text = titleUiState.data.title
                binding.conversationTitleShimmer.hideShimmer()

                // With the flag off, no title click is wired and the call button's visibility is
                // left as it was.
                if (ConsumerAppPropertyExtensions.isEnhancedInboxUiEnabled(appPropertyManager)) {
                    conversationTitle.setSafeOnClickListener {
                        viewModel.logProProfileTapped()
                        val taskId = titleUiState.data.userProfileNavigationArgs?.taskId
                        // A missing or non-numeric taskId becomes null, which sends
                        // navigateToProProfile down the non-AL branch.
                        navigateToProProfile(taskId?.toLongOrNull())
                    }

                    val proPhoneNumber = titleUiState.data.proPhoneNumber
                    // The call listener is only attached when a number exists, matching this
                    // visibility.
                    phoneCallCta.isVisible = proPhoneNumber != null
                    proPhoneNumber?.let { phoneNumber ->
                        phoneCallCta.setSafeOnClickListener {
                            viewModel.logProPhoneCallCtaTapped()
                            ContactUtility.call(phoneNumber, context)
                        }
                    }
                }
            }

            is AsyncUiState.Error -> {
                Timber.w(titleUiState.cause)
                ShimmerLayout.FeatureFlag.runIfEnabled {
                    binding.conversationTitle.background = AppCompatResources.getDrawable(
                        context,
                        android.R.color.transparent,
                    )
                }
                // pro is only set by a PRO_EXTRA launch, so other launches show the default name
                // string.
                conversationTitle.text = getProName() ?: getString(R.string.inbox_other_user_default_name)
                binding.conversationTitleShimmer.hideShimmer()
                phoneCallCta.isVisible = false
            }
        }
    }

    internal fun processUserRatingUiState(ratingUiState: AsyncUiState<UserRatingUiState?>) = with(binding) {
        // With the flag off, both the skeleton and the rating view stay hidden whatever state
        // arrives.
        if (!ConsumerAppPropertyExtensions.isEnhancedInboxUiEnabled(appPropertyManager)) {
            with(proRatingSkeleton) {
                root.isGone = true
            }

            messageThreadProRating.isGone = true
            return@with
        }

        when (ratingUiState) {
            is AsyncUiState.Loading -> {
                ShimmerLayout.FeatureFlag.runIfEnabled {
                    // Invisible rather than gone, so the header keeps its layout space while the
                    // skeleton shows.
                    messageThreadProRating.isInvisible = true
                    with(proRatingSkeleton) {
                        root.isVisible = true
                    }

                    proRatingShimmer.showShimmer(true)
                }
            }

            is AsyncUiState.Success -> {
                proRatingShimmer.hideShimmer()
                with(proRatingSkeleton) {
                    root.isGone = true
                }

                val userRatingUiState = ratingUiState.data
                // A successful load with no rating data hides the view entirely.
                if (userRatingUiState != null) {
                    messageThreadProRating.isVisible = true
                    messageThreadProRating.setStarRatingAndNumberOfReviews(
                        userRatingUiState.rating.averageRating.toFloat(),
                        userRatingUiState.rating.numberOfReview ?: 0,
                    )
                    otherUserId?.let {
                        // The profile tap is only wired for ids that isHandyPro rejects.
                        if (!it.isHandyPro()) {
                            messageThreadProRating.setSafeOnClickListener {
                                viewModel.logProProfileTapped()
                                val taskId = ratingUiState.data?.userProfileNavigationArgs?.taskId
                                navigateToProProfile(taskId?.toLongOrNull())
                            }
                        }
                    }
                } else {
                    messageThreadProRating.isGone = true
                }
            }

            is AsyncUiState.Error -> {
                Timber.w(ratingUiState.cause)
                proRatingShimmer.hideShimmer()
                with(proRatingSkeleton) {
                    root.isGone = true
                }

                messageThreadProRating.isGone = true
            }
        }
    }

    private fun navigateToProProfile(taskId: Long?) {
        // Guards every entry point, including taps wired before the flag changed.
        if (!ConsumerAppPropertyExtensions.isEnhancedInboxUiEnabled(appPropertyManager)) {
            return
        }
        var intent: Intent? = null
        // Only an AL pro with a numeric task id gets a ServiceRequest that carries that task id,
        // with empty zip and email.
        if (isAlSp && taskId != null) {
            val serviceRequest = ServiceRequest().apply {
                this.taskOId = taskId
                this.conZip = ""
                this.conEmail = ""
                isPrePricedPackage = true
            }
            // otherUserId must parse as a Long; an id like "al_7" yields null, no intent is built
            // and the tap does nothing.
            otherUserId?.toLongOrNull()?.let {
                intent = FullProProfileActivity.newIntent(
                    this,
                    it,
                    null,
                    serviceRequest,
                    bottomNavState = BottomNavigationView2020.State.HIDE_NAVBAR,
                    proSourceType = ProType.AL,
                )
            }
        } else {
            otherUserId?.toLongOrNull()?.let {
                intent = FullProProfileActivity.newIntent(
                    this,
                    it,
                    null,
                    null,
                    bottomNavState = BottomNavigationView2020.State.HIDE_NAVBAR,
                )
            }
        }
        // Starts and animates only when one of the branches built an intent.
        intent?.let { safeIntent ->
            startActivity(safeIntent)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    private fun navigateToInbox() {
        // Opens the bottom-nav host on its inbox tab.
        startActivity(
            BottomNavActivity.createIntent(this, BottomNavigationView2020.State.INBOX),
        )
    }
}
