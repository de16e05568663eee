/*
 * Shows the inbox by rendering the states of an InboxViewModel built from the fragment's deep-link
 * argument, and turns the view model's one-off events into navigation. onViewCreated wires the
 * list, the empty-state buttons and the compose button, then collects uiState into render and
 * events into onEvent while the view is at least started. onResume and onPause are forwarded to
 * the view model; onResume also refreshes it and logs a page view. render reuses one set of views
 * for every state, so each branch resets what an earlier state may have left behind.
 */
package com.norrino.consumer.messaging.v2.inbox.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.messaging.v2.inbox.ui.viewmodel.InboxViewModelFactory
import com.norrino.consumer.messaging.v2.ui.ConsumerMessageThreadActivity
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.library.logging.EventLogger
import com.obridex.androidmessaging.v2.inbox.ui.compose.ComposeMessageBottomSheet
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxEvent
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxItemUiState
import com.obridex.androidmessaging.v2.inbox.ui.state.InboxUiState
import com.obridex.androidmessaging.v2.inbox.ui.viewmodel.InboxViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The Inbox tab: the consumer's conversations with pros (a tap opens the thread), or an empty
 * state whose buttons lead to sign-in or to starting a project; where the state offers it, a
 * compose action lists the pros to start a new conversation with. A deep link in the arguments
 * opens its conversation.
 */
@AndroidEntryPoint
class ConsumerInboxFragment : Hilt_ConsumerInboxFragment() {

    /**
     * Records the Inbox page view on every resume.
     */
    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var authenticationRepository: AuthenticationRepository

    @Inject
    lateinit var abTestManagerV2: ABTestManagerV2

    /**
     * Turns the optional deep-link Uri into the factory that builds the view model.
     */
    @Inject
    lateinit var inboxViewModelFactoryProvider: InboxViewModelFactory.Factory

    @Inject
    lateinit var loadTimeLogger: LoadTimeLogger

    /**
     * Created on first use, so the arguments are read at that point; without a DEEP_LINK string
     * the factory gets a null Uri.
     */
    private val viewModel: InboxViewModel by viewModels {
        inboxViewModelFactoryProvider.create(arguments?.getString(InboxWebFragment.DEEP_LINK)?.let(Uri::parse))
    }

    /**
     * Owned by the fragment, not the view, so it outlives each view; onDestroyView detaches it
     * from the list.
     */
    private val adapter = ConversationsAdapter()

    /**
     * attachToRoot is false because the fragment manager adds the view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_consumer_inbox, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.inbox_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // The primary button passes true and the secondary false; the choice comes back to onEvent
        // as a CallToAction event.
        view.findViewById<Button>(R.id.inbox_empty_primary).setOnClickListener { viewModel.onCallToAction(true) }
        view.findViewById<Button>(R.id.inbox_empty_secondary).setOnClickListener { viewModel.onCallToAction(false) }
        // Each tap shows a new sheet under the child fragment manager; NavigateToNewConversation
        // dismisses it from there.
        view.findViewById<Button>(R.id.inbox_compose).setOnClickListener {
            ComposeMessageBottomSheet.createInstance().show(childFragmentManager, ComposeMessageBottomSheet.TAG)
        }
        // Scoped to the view's lifecycle, so collection ends with the view; repeatOnLifecycle
        // cancels both collectors below STARTED and restarts them on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect suspends for as long as its flow runs, so the two need separate
                // coroutines or the second would wait on the first.
                launch { viewModel.uiState.collect { render(view, it) } }
                launch { viewModel.events.collect(::onEvent) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        eventLogger.onPageView("Inbox")
        // The view model hears of the resume before it is asked to refresh.
        viewModel.onResume()
        viewModel.refresh()
    }

    override fun onPause() {
        // The view model is told before the base pause runs.
        viewModel.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Detaching the adapter keeps the fragment-held adapter from holding on to a destroyed
        // list; the lookup is null-safe in case there is no view.
        view?.findViewById<RecyclerView>(R.id.inbox_list)?.adapter = null
        super.onDestroyView()
    }

    /**
     * Visibility is set first and content second; the compose button follows the state's own flag
     * whatever the state is.
     */
    private fun render(view: View, state: InboxUiState) {
        view.findViewById<View>(R.id.inbox_loading).isVisible = state is InboxUiState.Loading
        view.findViewById<View>(R.id.inbox_list).isVisible = state is InboxUiState.ConversationsList
        val empty = state as? InboxUiState.Empty
        // Error reuses the empty-state container, with its own text.
        view.findViewById<View>(R.id.inbox_empty).isVisible = empty != null || state is InboxUiState.Error
        view.findViewById<View>(R.id.inbox_compose).isVisible = state.isComposeNewMessageVisible
        when (state) {
            is InboxUiState.ConversationsList -> adapter.submitList(state.conversations)
            is InboxUiState.Empty -> {
                view.findViewById<TextView>(R.id.inbox_empty_title).setText(state.title)
                view.findViewById<TextView>(R.id.inbox_empty_body).setText(state.message)
                view.findViewById<Button>(R.id.inbox_empty_primary).apply {
                    // A button shows only when its text is non-null; a null text hides it and
                    // leaves its old label in place.
                    isVisible = state.actionButtonText != null
                    state.actionButtonText?.let(::setText)
                }
                view.findViewById<Button>(R.id.inbox_empty_secondary).apply {
                    isVisible = state.secondaryActionButtonText != null
                    state.secondaryActionButtonText?.let(::setText)
                }
            }
            // Title from a fixed string, body blanked and both buttons hidden, so the text and
            // actions of an earlier Empty state do not remain under the error.
            InboxUiState.Error -> {
                view.findViewById<TextView>(R.id.inbox_empty_title).setText(R.string.inbox_error)
                view.findViewById<TextView>(R.id.inbox_empty_body).text = ""
                view.findViewById<View>(R.id.inbox_empty_primary).isVisible = false
                view.findViewById<View>(R.id.inbox_empty_secondary).isVisible = false
            }
            // Only the visibility above changes; the adapter keeps its last list while the list is
            // hidden.
            InboxUiState.Loading -> Unit
        }
    }

    private fun onEvent(event: InboxEvent) {
        val context = requireContext()
        when (event) {
            is InboxEvent.DeepLinkToConversation ->
                startActivity(ConsumerMessageThreadActivity.createIntent(context, event.deepLinkUri))
            is InboxEvent.NavigateToExistingConversation -> startActivity(
                ConsumerMessageThreadActivity.createIntent(context, event.conversationId, event.otherUserId, isAlSp = event.isAlSp, backToInbox = true)
            )
            is InboxEvent.NavigateToNewConversation -> {
                // The compose sheet is dismissed first so it does not stay open over the inbox
                // behind the new thread.
                ComposeMessageBottomSheet.dismissIfShowing(childFragmentManager)
                // Only the other user's id is known, so the conversation id is null.
                startActivity(ConsumerMessageThreadActivity.createIntent(context, null, event.otherUserId, backToInbox = true))
            }
            // Signed out, both buttons lead to sign-in; signed in, the primary one starts a project
            // from the Home tab.
            is InboxEvent.CallToAction -> if (!event.isAuthorized) {
                // The source tells the login flow it was started from messages.
                startActivity(LoginNavigationActivity.createIntent(context, source = LoginSource.messages))
            } else if (event is InboxEvent.CallToAction.Primary) {
                startActivity(BottomNavActivity.createIntent(context, BottomNavigationView2020.State.HOME))
            }
        }
    }

    /**
     * Uses the platform two-line row: title and unread count on top, body and time below.
     */
    private class ConversationsAdapter : ListAdapter<InboxItemUiState, RecyclerView.ViewHolder>(DIFF) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)
            // A title "Ana" with unread count 3 reads "Ana (3)"; when hasUnread is false only the
            // title shows, whatever the count.
            holder.itemView.findViewById<TextView>(android.R.id.text1).text =
                if (item.hasUnread) "${item.title} (${item.unreadCount})" else item.title
            // Body and time are joined by two spaces.
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = "${item.body}  ${item.time}"
            // Set on every bind, replacing the listener of whatever item the recycled holder
            // showed before.
            holder.itemView.setOnClickListener { item.clickListener() }
        }

        companion object {
            val DIFF = object : DiffUtil.ItemCallback<InboxItemUiState>() {
                // Rows are matched by sId, so a conversation whose fields change is updated in
                // place rather than removed and added again.
                override fun areItemsTheSame(oldItem: InboxItemUiState, newItem: InboxItemUiState) = oldItem.sId == newItem.sId
                // Content is compared with equals; rows that are equal are not rebound.
                override fun areContentsTheSame(oldItem: InboxItemUiState, newItem: InboxItemUiState) = oldItem == newItem
            }
        }
    }
}
