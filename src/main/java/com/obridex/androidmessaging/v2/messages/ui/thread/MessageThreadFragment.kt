/*
 * Abstract message-thread screen: it builds its view model from the fragment arguments through the
 * host's factory, binds the layout, and wires the message list, the attachment previews, the text
 * field and the camera, picker and send buttons to that view model. Taps and activity results go
 * into the view model. The view model's flows come back as list updates, visibility and enabled
 * flags, host callbacks and one-off events, and they are collected only while the view is started.
 * The activity-result launchers are property initialisers, so they are registered before the
 * fragment is created, and the binding exists only between onCreateView and onDestroyView.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.obridex.androidmessaging.databinding.FragmentMessageThreadBinding
import com.obridex.androidmessaging.util.TakePictureWithUriResult
import com.obridex.androidmessaging.v2.core.data.model.ConversationQueryParams
import com.obridex.androidmessaging.v2.core.data.model.TextMessageArg
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.adapter.MediaAttachmentPreviewAdapter
import com.obridex.androidmessaging.v2.messages.ui.thread.adapter.MessagesAdapter
import com.obridex.androidmessaging.v2.messages.ui.thread.state.ConversationTitleUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MediaAttachment
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageThreadEvent
import com.obridex.androidmessaging.v2.messages.ui.thread.state.UserRatingUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModelFactory
import kotlinx.coroutines.launch

/**
 * The message thread screen: the conversation's messages, the text and image inputs, and send.
 * The host app supplies the view model factory, the camera permission rationale, navigation to
 * project details and where the title and the other user's rating are shown.
 */
abstract class MessageThreadFragment : Fragment() {

    /**
     * Read only inside the viewModel delegate, the first time the view model is needed.
     */
    abstract fun getViewModelFactoryProvider(): MessageThreadViewModelFactory.Factory

    /**
     * The host shows its explanation and calls requestCameraPermission to let the system dialog
     * appear.
     */
    abstract fun showRequestCameraPermissionRationaleInitial(requestCameraPermission: () -> Unit)

    /**
     * Reached when the user has already denied the camera once; the given callback leads to the
     * app's settings screen.
     */
    abstract fun showRequestCameraPermissionRationaleAfterDenial(goToSettings: () -> Unit)

    /**
     * Receives the srOid carried by a NavigateToProjectDetails event.
     */
    abstract fun navigateToProjectDetails(srOid: String)

    /**
     * Called on every emission of the title state, and only while the view is at least started.
     */
    internal abstract fun processConversationTitleUiState(titleUiState: AsyncUiState<ConversationTitleUiState>)

    internal abstract fun processProRatingUiState(ratingUiState: AsyncUiState<UserRatingUiState>)

    /**
     * Lazy: the lambda runs once, on first access. requireArguments throws without arguments, and
     * the !! throws when conversationQueryParams is absent, while textMessageArg may be missing
     * and is passed on as null.
     */
    internal val viewModel: MessageThreadViewModel by viewModels {
        val arguments = requireArguments()
        getViewModelFactoryProvider().create(
            BundleCompat.getParcelable(arguments, "conversationQueryParams", ConversationQueryParams::class.java)!!,
            @Suppress("DEPRECATION") (arguments.getSerializable("textMessageArg") as TextMessageArg?),
        )
    }

    /**
     * Null before onCreateView and after onDestroyView, so views are never held past their
     * lifetime.
     */
    private var binding: FragmentMessageThreadBinding? = null

    /**
     * Cancelling the picker gives an empty list. The coroutine runs in the fragment's own scope,
     * not the view's, so it outlives a view that is destroyed while the picker is open.
     */
    private val pickImages = registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        lifecycleScope.launch { viewModel.attachMedia(collectMediaAttachments(uris, this@MessageThreadFragment)) }
    }

    /**
     * Nothing is attached unless the camera reports a photo and a Uri; the MIME type is fixed to
     * image/jpeg.
     */
    private val takePicture = registerForActivityResult(TakePictureWithUriResult()) { (taken, uri) ->
        if (taken && uri != null) viewModel.attachMedia(MediaAttachment(uri, "image/jpeg"))
    }

    /**
     * The result is logged either way; a refusal ends here with no further prompt.
     */
    private val requestCameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.logCameraPermissionsResult(granted)
        if (granted) takePicture.launch(requireContext())
    }

    /**
     * With the permission the camera opens; after a denial the host's rationale leads to the app's
     * settings; otherwise the host's rationale comes before the request.
     */
    private fun takePhoto() {
        // true marks the camera path; the gallery button logs false.
        viewModel.logAddImageAttachmentTapped(true)
        when {
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED ->
                takePicture.launch(requireContext())
            // Android returns true here after an earlier denial that did not block further
            // requests, so this branch offers the settings route instead of asking again.
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ->
                showRequestCameraPermissionRationaleAfterDenial(OpenAppSettings(this))
            else -> showRequestCameraPermissionRationaleInitial { requestCameraPermission.launch(Manifest.permission.CAMERA) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMessageThreadBinding.inflate(inflater, container, false).also {
            // Lets the layout's bindings observe the view model only while this view lives.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
            binding = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returns early when onCreateView did not store a binding.
        val binding = binding ?: return
        // The view model follows the view's lifecycle events, not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
        val messagesAdapter = MessagesAdapter(viewModel, viewLifecycleOwner.lifecycleScope)
        // The list comes oldest first (the quick replies and the typing indicator after the newest message), stacked from
        // the bottom: the newest stands next to the input.
        binding.messagesRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply { stackFromEnd = true }
        binding.messagesRecyclerView.adapter = messagesAdapter
        // A tap on a preview's remove control goes straight to removeMedia.
        val attachmentsAdapter = MediaAttachmentPreviewAdapter(viewModel::removeMedia)
        binding.sendMessageInputs.mediaAttachments.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.sendMessageInputs.mediaAttachments.adapter = attachmentsAdapter
        // Every edit copies the whole text into the flow; a null Editable becomes null.
        binding.sendMessageInputs.messageInput.doAfterTextChanged { viewModel.textMessageFlow.value = it?.toString() }
        binding.sendMessageInputs.cameraButton.setOnClickListener { takePhoto() }
        binding.sendMessageInputs.attachButton.setOnClickListener {
            viewModel.logAddImageAttachmentTapped(false)
            pickImages.launch(arrayOf("image/*"))
        }
        // sendMessage runs before the field is cleared. Clearing fires the watcher on the message
        // input, which writes an empty string into textMessageFlow.
        binding.sendMessageInputs.sendButton.setOnClickListener {
            viewModel.sendMessage()
            binding.sendMessageInputs.messageInput.text = null
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view stops and restarted when it starts again.
            // Each one has its own launch so that a slow flow does not hold up the others.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The scroll runs in submitList's commit callback, after the diff is applied.
                    // For example, with 5 messages it goes to index 4, the newest, which sits at
                    // the bottom.
                    viewModel.messagesUiState.collect { state ->
                        messagesAdapter.submitList(state.messages) { binding.messagesRecyclerView.scrollToPosition(state.messages.lastIndex) }
                    }
                }
                // The input bar stays hidden while the thread is loading.
                launch { viewModel.uiState.collect { binding.sendMessageInputs.root.isVisible = !it.isLoading } }
                launch { viewModel.sendMessageInputsUiState.collect { binding.sendMessageInputs.sendButton.isEnabled = it.canSend } }
                launch {
                    // The preview strip is shown only while at least one attachment is pending.
                    viewModel.pendingMediaAttachments.collect {
                        attachmentsAdapter.submitList(it)
                        binding.sendMessageInputs.mediaAttachments.isVisible = it.isNotEmpty()
                    }
                }
                launch { viewModel.conversationTitleUiState.collect(::processConversationTitleUiState) }
                launch { viewModel.otherUserRatingUiState.collect(::processProRatingUiState) }
                // Events are handled as they arrive and only while the view is started.
                launch { viewModel.events.collect(::processEvent) }
            }
        }
    }

    /**
     * Link and share events carry ready intents; the remaining cases take no action here.
     */
    private fun processEvent(event: MessageThreadEvent) {
        when (event) {
            is MessageThreadEvent.NavigateToLink -> startActivity(event.intent)
            is MessageThreadEvent.SharedMedia -> startActivity(event.intent)
            is MessageThreadEvent.NavigateToProjectDetails -> navigateToProjectDetails(event.srOid)
            // The media gallery dialog is not part of this library's tree; saving and copying
            // need no further step on screen.
            is MessageThreadEvent.NavigateToMediaGallery,
            is MessageThreadEvent.SavedMedia,
            MessageThreadEvent.CopiedMessage -> Unit
        }
    }

    /**
     * Dropping the binding first leaves no reference to the destroyed views; the view-scoped
     * collectors are cancelled by the view lifecycle at the same point.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
