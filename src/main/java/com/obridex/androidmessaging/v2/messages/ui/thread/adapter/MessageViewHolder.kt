/*
 * Turns chat-thread rows into views for a RecyclerView: text and image messages (each with a
 * sender and a recipient layout), a typing indicator, and a list of canned replies. Each holder's
 * bind takes a MessageItemUiState, styles its views from theme attributes, shows the send status,
 * and sends taps and long-presses to MessageItemViewModel.processAction as action objects. Image
 * holders either load a local uploadUri directly or ask the view model for a media URL inside
 * viewLifecycleScope. In both cases Glide draws into DynamicImageViewTarget, which resizes the
 * image view. mediaUrlJob is the only state that lasts between binds; it is cancelled at the start
 * of each image bind, and clear undoes the per-image sizing.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.components.ShimmerLayout
import com.belnomex.ui.utility.setSafeOnClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.databinding.ChatCannedMessageListBinding
import com.obridex.androidmessaging.databinding.ChatCannedMessageListItemBinding
import com.obridex.androidmessaging.databinding.ChatMessageImageRecipientBinding
import com.obridex.androidmessaging.databinding.ChatMessageImageSenderBinding
import com.obridex.androidmessaging.databinding.ChatMessageIndicator2Binding
import com.obridex.androidmessaging.databinding.ChatMessageRecipientBinding
import com.obridex.androidmessaging.databinding.ChatMessageUserBinding
import com.obridex.androidmessaging.util.dayStampInString
import com.obridex.androidmessaging.view.utils.DateUtility
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.obridex.androidmessaging.v2.core.data.model.MessageSendStatus
import com.obridex.androidmessaging.v2.core.ui.MessageContextMenu
import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemAction.ImageMessageAction
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemAction.ImageMessageAction.ImageTapped
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemAction.TextMessageAction
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageItemViewModel
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Base for every row holder, typed by the UI-state subclass it draws, so an adapter can only pass
 * a holder the state it expects.
 */
internal sealed class MessageViewHolder<T : MessageItemUiState>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Called on every bind, including binds of a reused holder, so each implementation must set
     * every view it touches rather than rely on earlier values.
     */
    abstract fun bind(message: T)

    /**
     * Declared as an extension on View so each subtype chooses which view owns the long-press
     * menu; the typing indicator and canned-list holders leave it empty.
     */
    abstract fun View.bindLongPressActionFor(message: T)

    /**
     * No-op by default; only Image overrides it, to reset sizing left over from a previous image.
     */
    open fun clear() {}

    /**
     * Shared parent for text bubbles; it owns the link handling and the copy menu, and subclasses
     * supply the view model those use.
     */
    internal sealed class Text(itemView: View) :
        MessageViewHolder<MessageItemUiState.Text>(itemView) {

        /**
         * Target of every link tap, copy and resend action raised by text holders.
         */
        protected abstract val viewModel: MessageItemViewModel

        /**
         * Makes the body visible, turns web and address matches into URLSpans, then swaps each one
         * for a ClickableSpan that routes the tap to the view model instead of opening the URL
         * directly.
         */
        protected fun TextView.bindTextWithUrlTappedListenersFor(message: MessageItemUiState.Text) {
            isVisible = true
            val input = SpannableString(message.bodyText)
            // Web links and street-address matches become links here. Other patterns in the body
            // stay plain text.
            Linkify.addLinks(input, Linkify.WEB_URLS or Linkify.MAP_ADDRESSES)
            text = input
            // TextView.urls reads back the URLSpans that Linkify attached; an empty array means no
            // link matched and the plain text set above stays as it is.
            val urls = urls
            if (urls.isNotEmpty()) {
                // Replace each linkified span with one that reports the tap to the view model
                val truncatedString = SpannableStringBuilder(text)
                for (urlSpan in urls) {
                    val start: Int = truncatedString.getSpanStart(urlSpan)
                    val end: Int = truncatedString.getSpanEnd(urlSpan)
                    // The URLSpan is removed first so that only the replacement span reacts to a
                    // tap; otherwise its default click behaviour would also fire.
                    truncatedString.removeSpan(urlSpan)
                    // Flags of 0 apply no inclusive or exclusive boundary behaviour. The
                    // replacement still hands the original URLSpan to LinkTapped, so the view
                    // model receives the URL.
                    truncatedString.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            viewModel.processAction(
                                TextMessageAction.LinkTapped(
                                    urlSpan
                                )
                            )
                        }
                    }, start, end, 0)
                }
                // ClickableSpan only gets taps once a LinkMovementMethod is installed on the
                // TextView.
                movementMethod = LinkMovementMethod.getInstance()
                text = truncatedString
                // Removes any compound drawables, but only on bodies that contain links.
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

        /**
         * Outgoing text bubble; it adds a delivery status line and a resend flow for failed sends.
         */
        internal class Sender(
            private val binding: ChatMessageUserBinding,
            override val viewModel: MessageItemViewModel
        ) : Text(binding.root) {

            /**
             * Works in order: day stamp, bubble tint, text colour (chosen by send status), a
             * status row reset, the status-specific branch, and finally the links and long-press
             * menu.
             */
            override fun bind(message: MessageItemUiState.Text) {
                val context: Context = itemView.context
                binding.dateStamp.showDayStampIfIsFirstMessageInDate(message)
                // Every colour in these holders is read through resourceId, so each theme
                // attribute must point at a colour resource rather than hold a literal colour
                // value.
                val cardBackgroundTint = TypedValue()
                context.theme.resolveAttribute(
                    R.attr.userChatBubbleBackground,
                    cardBackgroundTint,
                    true
                )
                binding.messageCard.backgroundTintList =
                    ColorStateList.valueOf(context.resources.getColor(cardBackgroundTint.resourceId, null))
                val textColor = TypedValue()
                // A failed send (MessageSendStatus.Error) swaps the body colour to the error
                // attribute; every other status uses the normal user colour.
                context.theme.resolveAttribute(
                    if (message.sendStatus == MessageSendStatus.Error) {
                        R.attr.errorChatBubbleTextColor
                    } else {
                        R.attr.userChatBubbleTextColor
                    },
                    textColor,
                    true
                )
                binding.message.setTextColor(context.resources.getColor(textColor.resourceId, null))
                // Resets the status row to the default before branching, so a holder reused from a
                // failed message does not keep showing the not-delivered icon and text.
                binding.statusText.isVisible = true
                binding.notDeliveredIcon.isVisible = false
                binding.notDeliveredText.isVisible = false
                // Sent shows a delivery time, Sending shows a fixed string, and any other status
                // falls into the failure branch.
                when (message.sendStatus) {
                    MessageSendStatus.Sent -> {
                        val sentStatusTextColor = TypedValue()
                        context.theme.resolveAttribute(R.attr.userChatStatusTextColor,
                            sentStatusTextColor, true)
                        binding.statusText.setTextColor(
                            context.resources.getColor(sentStatusTextColor.resourceId, null))
                        // The pattern uses SimpleDateFormat syntax, with the prefix quoted as
                        // literal text; a 14:05 timestamp reads "Delivered at 2:05 PM".
                        binding.statusText.text =
                            DateUtility.Util.getInstance().dateUtility.formatDate(Date(message.timestamp),
                                "'Delivered at' h:mm aa")
                    }
                    MessageSendStatus.Sending -> {
                        val statusTextColor = TypedValue()
                        context.theme.resolveAttribute(R.attr.recipientChatStatusTextColor,
                            statusTextColor, true)
                        binding.statusText.setTextColor(
                            context.resources.getColor(statusTextColor.resourceId, null))
                        binding.statusText.setText(R.string.sending_chat)
                    }
                    else -> {
                        // isInvisible keeps the status text's layout space while the failure icon
                        // and label are shown, unlike the image sender, which uses GONE.
                        binding.statusText.isInvisible = true
                        binding.notDeliveredIcon.run {
                            isVisible = true
                        }
                        binding.notDeliveredText.run {
                            isVisible = true
                        }
                        // Converts 6 dp to pixels and truncates: at density 2.0 this gives 12 px,
                        // and at 2.75 it gives 16.5, stored as 16.
                        binding.statusText.compoundDrawablePadding =
                            (6 * context.resources.displayMetrics.density).toInt()
                        // Tapping the failure icon opens a new bottom sheet on each tap; its
                        // resend button is the only path that triggers a retry.
                        binding.notDeliveredIcon.setOnClickListener {
                            BottomSheetDialog(context).apply {
                                val bottomSheetView: View =
                                    LayoutInflater.from(context)
                                        .inflate(R.layout.message_fail_bottom_sheet, null)
                                bottomSheetView.findViewById<View>(R.id.message_resend)
                                    .let { view ->
                                        view.setOnClickListener {
                                            // The row is switched to a "Sent at" time before the
                                            // view model handles the retry, so the bubble updates
                                            // immediately; the next bind redraws it from the real
                                            // status.
                                            binding.statusText.text =
                                                DateUtility.Util.getInstance().dateUtility.formatDate(
                                                    Date(message.timestamp), "'Sent at' h:mm aa"
                                                )
                                            binding.notDeliveredIcon.isVisible = false
                                            binding.notDeliveredText.isVisible = false
                                            binding.statusText.isVisible = true
                                            viewModel.processAction(
                                                TextMessageAction.TryResendTapped(
                                                    message
                                                )
                                            )
                                            dismiss()
                                        }
                                    }
                                setContentView(bottomSheetView)
                                show()
                            }
                        }
                    }
                }
                // Links are bound after the text colour is set, so link spans draw over the chosen
                // colour.
                binding.message.bindTextWithUrlTappedListenersFor(message)

                // The long-press menu is attached to the bubble card, not the whole row.
                binding.messageCard.apply {
                    bindLongPressActionFor(message)
                }
            }
        }

        /**
         * Incoming text bubble: optional avatar, plain time stamp, no send status or resend.
         */
        internal class Recipient(
            private val binding: ChatMessageRecipientBinding,
            override val viewModel: MessageItemViewModel
        ) : Text(binding.root) {

            override fun bind(message: MessageItemUiState.Text) {
                val context: Context = itemView.context
                binding.dateStamp.showDayStampIfIsFirstMessageInDate(message)

                // The avatar is set only when present and hidden otherwise, so a reused holder
                // does not show the previous sender's avatar.
                message.avatar?.let {
                    binding.avatar.setAvatar(it)
                }
                binding.avatar.isVisible = message.avatar != null

                val textColor = TypedValue()
                context.theme.resolveAttribute(
                    R.attr.recipientChatBubbleTextColor,
                    textColor,
                    true
                )
                binding.message.setTextColor(context.resources.getColor(textColor.resourceId, null))
                binding.message.bindTextWithUrlTappedListenersFor(message)
                binding.statusText.isVisible = true
                // Shows just the hour and minute in the "h:mm aa" pattern, for example "9:30 AM".
                binding.statusText.text =
                    DateUtility.Util.getInstance().dateUtility.formatDate(Date(message.timestamp), "h:mm aa")

                binding.messageCard.apply {
                    bindLongPressActionFor(message)
                }
            }
        }

        /**
         * Shared long-press menu for both text bubbles, with a single copy entry.
         */
        override fun View.bindLongPressActionFor(message: MessageItemUiState.Text) {
            setOnLongClickListener(View.OnLongClickListener {
                // Because there is only one item, the click handler below ignores the chosen index
                // and always sends CopyTapped with the full body text.
                val items = arrayOf(context.getString(R.string.copy))
                val menu = MessageContextMenu.Builder(context)
                    .setItems(*items)
                    .setOnClickListener { dialog, _ ->
                        viewModel.processAction(TextMessageAction.CopyTapped(message.bodyText))
                        dialog.dismiss()
                    }
                    .create()
                menu.show(
                    this,
                    MessageContextMenu.getDefaultContextMenuXOffset(this),
                    MessageContextMenu.getDefaultContextMenuYOffset(itemView, menu)
                )
                // Returning true consumes the long press, so no ordinary click is delivered
                // afterwards.
                true
            })
        }
    }

    /**
     * Shared parent for image bubbles; subclasses map the abstract views below onto their own
     * binding, and the shared code drives loading, errors and menus through them.
     */
    internal sealed class Image(itemView: View) :
        MessageViewHolder<MessageItemUiState.Media>(itemView) {

        protected abstract val viewModel: MessageItemViewModel
        /**
         * Shimmer container toggled by toggleLoading while a media URL or image is loading.
         */
        protected abstract val shimmerLayout: ShimmerLayout
        protected abstract val imageView: ImageView
        protected abstract val errorView: View
        protected abstract val deliveryStatusTextView: TextView
        /**
         * Scope in which remote media URLs are fetched; its lifetime limits how long a fetch for
         * this holder can run.
         */
        protected abstract val viewLifecycleScope: CoroutineScope
        /**
         * Handle on the current URL fetch, cancelled at the start of the next bind so that a late
         * result from an earlier message cannot draw into this reused view.
         */
        private var mediaUrlJob: Job? = null

        /**
         * Glide target that resizes the image view to each drawable it receives, and routes
         * failures to the error state.
         */
        private inner class DynamicImageViewTarget(
            private val message: MessageItemUiState.Media
        ) : CustomViewTarget<ImageView, Drawable>(imageView) {

            /**
             * Glide calls this when the load fails; the listener in bindImageFrom returns false,
             * so remote failures reach this method too.
             */
            override fun onLoadFailed(errorDrawable: Drawable?) {
                toggleLoading(false)
                imageView.displayImageDownloadError(message)
                messagingLog.e("Failed to load media")
            }

            /**
             * Called when Glide clears the target, for example when a new load replaces it; the
             * view falls back to the given placeholder or to the skeleton.
             */
            override fun onResourceCleared(placeholder: Drawable?) {
                imageView.showSkeletonLoader(placeholder)
                toggleLoading(false)
            }

            /**
             * The layout params are sized to the drawable's intrinsic pixels, so the bubble
             * matches the image; clear later restores the maximum size.
             */
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                imageView.setImageDrawable(resource)
                val updatedWidth = resource.intrinsicWidth
                val updatedHeight = resource.intrinsicHeight
                val current = imageView.layoutParams
                current.width = updatedWidth
                current.height = updatedHeight
                toggleLoading(false)
            }
        }

        /**
         * Picks the image source: a local uploadUri is loaded at once, otherwise the URL is
         * fetched from the view model first.
         */
        @SuppressLint("CheckResult")
        protected fun ImageView.bindImageFrom(message: MessageItemUiState.Media) {
            // Cancelling first also covers the local branch, which starts no new job of its own.
            mediaUrlJob?.cancel()
            // A non-null uploadUri means the image is held locally, so no URL fetch is needed.
            if (message.uploadUri != null) {
                Glide.with(context)
                    .load(message.uploadUri)
                    .placeholder(R.drawable.chat_image_skeleton_loader)
                    .into(DynamicImageViewTarget(message))

                // Only Sent images are fully opaque; Sending, Error and any other status show at
                // half alpha.
                alpha = when (message.sendStatus) {
                    MessageSendStatus.Sent -> 1.0f
                    else -> 0.5f
                }

                // Tap and long-press handlers are attached right away here, but on the remote path
                // only after Glide reports success.
                setSafeOnClickListener {
                    viewModel.processAction(ImageTapped(message.index))
                }
                bindLongPressActionFor(message)
            } else {
                // launchIn(this) starts collection as a child of this job, so cancelling
                // mediaUrlJob also stops the flow.
                mediaUrlJob = viewLifecycleScope.launch {
                    // Each emitted state drives the view: Loading shows the shimmer, Success
                    // starts a Glide load, and Error shows the error state.
                    viewModel.fetchMediaUrl(message.index).onEach { state ->
                        when (state) {
                            is AsyncUiState.Loading -> {
                                toggleLoading(true)
                            }
                            is AsyncUiState.Success -> {
                                Glide.with(context)
                                    // Cached by media index rather than by the fetched URL
                                    .load(object : GlideUrl(state.data) {
                                        // Using the media index as the cache key lets a cached
                                        // image be reused even when fetchMediaUrl returns a
                                        // different URL string for the same index.
                                        override fun getCacheKey(): String = message.index.toString()
                                    })
                                    .placeholder(R.drawable.chat_image_skeleton_loader)
                                    .listener(object : RequestListener<Drawable> {
                                        // Runs before the target's own failure callback; both show
                                        // the error state, and only this one logs the exception.
                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<Drawable>?,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            toggleLoading(false)
                                            displayImageDownloadError(message)
                                            messagingLog.e(e, "Failed to download media")
                                            // Returning false lets Glide also notify the target,
                                            // so DynamicImageViewTarget still runs its failure
                                            // handling.
                                            return false
                                        }

                                        // On success this applies the status alpha and attaches
                                        // tap and menu handlers, which the remote path holds back
                                        // until the image has arrived.
                                        override fun onResourceReady(
                                            resource: Drawable?,
                                            model: Any?,
                                            target: Target<Drawable>?,
                                            dataSource: DataSource?,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            alpha = when (message.sendStatus) {
                                                MessageSendStatus.Sent -> 1.0f
                                                else -> 0.5f
                                            }
                                            toggleLoading(false)
                                            setSafeOnClickListener {
                                                viewModel.processAction(ImageTapped(message.index))
                                            }
                                            bindLongPressActionFor(message)
                                            // Returning false lets Glide still deliver the
                                            // drawable to DynamicImageViewTarget, which sets and
                                            // sizes it.
                                            return false
                                        }
                                    })
                                    .into(DynamicImageViewTarget(message))
                            }
                            is AsyncUiState.Error -> {
                                // A failed URL fetch ends the same way as a failed download, with
                                // the skeleton, error view and error text.
                                toggleLoading(false)
                                displayImageDownloadError(message)
                                messagingLog.e(state.cause, "Message media url unavailable")
                            }
                        }
                    }.launchIn(this)
                }
            }
        }

        /**
         * Switches the bubble into a retryable error state and replaces the status line with an
         * error message.
         */
        protected fun ImageView.displayImageDownloadError(message: MessageItemUiState.Media) {
            showSkeletonLoader()
            // errorView is only set visible here.
            errorView.isVisible = true
            val context = itemView.context
            val textColor = TypedValue()
            context.theme.resolveAttribute(
                R.attr.recipientChatStatusTextColor,
                textColor,
                true
            )
            deliveryStatusTextView.setTextColor(
                context.resources.getColor(textColor.resourceId, null)
            )
            deliveryStatusTextView.text =
                itemView.context.getString(R.string.image_load_error_message)
            // Removes the copy, share and save menu, since there is no image to act on.
            setOnLongClickListener(null)
            // Tapping the failed image calls bind again with the same message, which cancels any
            // old job and starts a new load.
            setOnClickListener {
                bind(message)
            }
        }

        /**
         * With no argument it falls back to the skeleton drawable. If neither drawable is
         * available, the view is left unchanged.
         */
        private fun ImageView.showSkeletonLoader(skeletonLoader: Drawable? = null) {
            @Suppress("NAME_SHADOWING") val skeletonLoader =
                skeletonLoader ?: ContextCompat.getDrawable(
                    context,
                    R.drawable.chat_image_skeleton_loader
                )
            // Like onResourceReady, this sizes the view to the drawable's intrinsic size, here the
            // skeleton's.
            skeletonLoader?.let {
                setImageDrawable(it)
                val current = layoutParams
                current.width = it.intrinsicWidth
                current.height = it.intrinsicHeight
            }
        }

        /**
         * Sets the image to a square of messaging_image_max_size and puts the skeleton back,
         * removing the size applied for the last image.
         */
        override fun clear() {
            val current = imageView.layoutParams
            val maxSize = itemView.resources.getDimensionPixelSize(R.dimen.messaging_image_max_size)
            current.width = maxSize
            current.height = maxSize
            imageView.setImageResource(R.drawable.chat_image_skeleton_loader)
        }

        /**
         * Every path through bindImageFrom calls this, with true only while a URL is still
         * loading.
         */
        protected fun toggleLoading(isLoading: Boolean) {
            if (isLoading) {
                shimmerLayout.showShimmer(true)
            } else {
                shimmerLayout.hideShimmer()
            }
        }

        /**
         * Shared long-press menu for image bubbles, offering copy, share and save.
         */
        override fun View.bindLongPressActionFor(message: MessageItemUiState.Media) {
            setOnLongClickListener(View.OnLongClickListener { view ->
                with(view.context) {
                    val itemCopy = getString(R.string.copy)
                    val itemShare = getString(R.string.share)
                    val itemSave = getString(R.string.save)

                    // The menu reports a position; the handler maps it back to a label and
                    // compares labels. If two labels were identical, the first matching branch
                    // would win.
                    val items = arrayOf(itemCopy, itemShare, itemSave)
                    val menu = MessageContextMenu.Builder(this)
                        .setItems(*items)
                        .setOnClickListener { dialog, index ->
                            val item = items[index]

                            if (item == itemCopy) {
                                viewModel.processAction(ImageMessageAction.CopyTapped(message))
                            } else if (item == itemShare) {
                                viewModel.processAction(ImageMessageAction.ShareTapped(message))
                            } else if (item == itemSave) {
                                viewModel.processAction(ImageMessageAction.SaveTapped(message))
                            }

                            // The dialog is dismissed even if no branch matched.
                            dialog.dismiss()
                        }
                        .create()
                    menu.show(
                        this@bindLongPressActionFor,
                        MessageContextMenu.getDefaultContextMenuXOffset(this@bindLongPressActionFor),
                        MessageContextMenu.getDefaultContextMenuYOffset(itemView, menu)
                    )
                }
                // Consumes the long press so that the tap-to-open handler does not also fire.
                true
            })
        }

        /**
         * Incoming image bubble: optional avatar, time stamp in the recipient status colour, then
         * the shared image loading.
         */
        internal class Recipient(
            private val binding: ChatMessageImageRecipientBinding,
            override val viewModel: MessageItemViewModel,
            override val viewLifecycleScope: CoroutineScope
        ) : Image(binding.root) {
            /**
             * Maps the abstract views onto this layout; the getters read the binding on each
             * access.
             */
            override val shimmerLayout: ShimmerLayout
                get() = binding.messagingImageShimmer
            override val imageView: ImageView
                get() = binding.messagingImage
            override val deliveryStatusTextView: TextView
                get() = binding.statusText
            override val errorView: View
                get() = binding.errorImage

            override fun bind(message: MessageItemUiState.Media) {
                val context: Context = itemView.context
                binding.dateStamp.showDayStampIfIsFirstMessageInDate(message)

                message.avatar?.let {
                    binding.avatar.setAvatar(it)
                }
                // Hidden when absent so that a reused holder shows no stale avatar.
                binding.avatar.isVisible = message.avatar != null

                val textColor = TypedValue()
                context.theme.resolveAttribute(
                    R.attr.recipientChatStatusTextColor,
                    textColor,
                    true
                )
                binding.statusText.setTextColor(context.resources.getColor(textColor.resourceId, null))
                binding.statusText.text =
                    DateUtility.Util.getInstance().dateUtility.formatDate(Date(message.timestamp), "h:mm aa")

                // Loading starts last, after the status text is set, because a load failure
                // overwrites that text with the error message.
                binding.messagingImage.bindImageFrom(message)
            }
        }

        /**
         * Outgoing image bubble; it adds send status and a resend flow that mirror the text
         * sender.
         */
        internal class Sender(
            private val binding: ChatMessageImageSenderBinding,
            override val viewModel: MessageItemViewModel,
            override val viewLifecycleScope: CoroutineScope
        ) : Image(binding.root) {
            override val shimmerLayout: ShimmerLayout
                get() = binding.messagingImageShimmer
            override val imageView: ImageView
                get() = binding.messagingImage
            override val deliveryStatusTextView: TextView
                get() = binding.statusText
            override val errorView: View
                get() = binding.errorImage

            /**
             * Works in order: day stamp, status colour, status row reset, status branch, image
             * load, then handlers attached directly to the image.
             */
            override fun bind(message: MessageItemUiState.Media) {
                val context: Context = itemView.context
                binding.dateStamp.showDayStampIfIsFirstMessageInDate(message)

                val textColor = TypedValue()
                context.theme.resolveAttribute(
                    R.attr.userChatStatusTextColor,
                    textColor,
                    true
                )
                binding.statusText.setTextColor(
                    context.resources.getColor(textColor.resourceId, null))

                // Resets the row on each bind so that a reused holder does not keep a failure
                // display.
                binding.statusText.isVisible = true
                binding.notDeliveredIcon.isVisible = false
                binding.notDeliveredText.isVisible = false
                // Sent shows the delivery time, Sending shows a fixed label, and any other status
                // shows the failure icon and label.
                when (message.sendStatus) {
                    MessageSendStatus.Sent -> {
                        binding.statusText.text = DateUtility.Util.getInstance().dateUtility.formatDate(
                            Date(message.timestamp),
                            "'Delivered at' h:mm aa")
                    }
                    MessageSendStatus.Sending -> {
                        binding.statusText.setText(R.string.sending_chat)
                    }
                    else -> {
                        with(binding) {
                            // Unlike the text sender, the status text is set to GONE here, so it
                            // takes no space while the failure row is shown.
                            statusText.isVisible = false
                            notDeliveredIcon.run {
                                isVisible = true
                            }
                            notDeliveredText.run {
                                isVisible = true
                            }
                        }
                        // Same resend sheet as text messages, but it sends
                        // ImageMessageAction.TryResendTapped with the media state.
                        binding.notDeliveredIcon.setOnClickListener {
                            BottomSheetDialog(context).apply {
                                val bottomSheetView: View =
                                    LayoutInflater.from(context)
                                        .inflate(R.layout.message_fail_bottom_sheet, null)
                                bottomSheetView.findViewById<View>(R.id.message_resend)
                                    .let { view ->
                                        view.setOnClickListener {
                                            // The optimistic "Sent at" label is shown until the
                                            // next bind redraws the row from the real status.
                                            binding.statusText.text =
                                                DateUtility.Util.getInstance().dateUtility.formatDate(
                                                    Date(message.timestamp), "'Sent at' h:mm aa"
                                                )
                                            binding.notDeliveredIcon.isVisible = false
                                            binding.notDeliveredText.isVisible = false
                                            binding.statusText.isVisible = true
                                            viewModel.processAction(
                                                ImageMessageAction.TryResendTapped(
                                                    message
                                                )
                                            )
                                            dismiss()
                                        }
                                    }
                                setContentView(bottomSheetView)
                                show()
                            }
                        }
                    }
                }

                // bindImageFrom runs first, and the handlers below then replace any it attached.
                binding.messagingImage.bindImageFrom(message)
                // Attached at once whatever the source, so a sender image reacts to taps even
                // while a remote load is still running; an error state later replaces these
                // handlers.
                binding.messagingImage.setSafeOnClickListener {
                    viewModel.processAction(ImageTapped(message.index))
                }
                binding.messagingImage.apply {
                    bindLongPressActionFor(message)
                }
            }
        }
    }

    /**
     * Row shown while the other side is typing; it only sets the avatar on the indicator.
     */
    internal class TypingIndicator(private val binding: ChatMessageIndicator2Binding) :
        MessageViewHolder<MessageItemUiState.TypingIndicator>(binding.root) {

        override fun bind(message: MessageItemUiState.TypingIndicator) {
            binding.avatarTypingIndicator.setAvatar(message.avatar)
        }

        /**
         * Empty on purpose so the indicator shows no context menu.
         */
        override fun View.bindLongPressActionFor(message: MessageItemUiState.TypingIndicator) {
        }
    }

    /**
     * Row that lists preset replies under a header, each one running its own callback when tapped.
     */
    internal class CannedMessageList(private val binding: ChatCannedMessageListBinding) :
        MessageViewHolder<MessageItemUiState.CannedMessagesList>(binding.root) {

        override fun bind(message: MessageItemUiState.CannedMessagesList) {
            // Clears old rows first; without this, each rebind would add another copy of every
            // reply.
            binding.cannedMessagesContainer.removeAllViews()
            binding.headerIcon.setImageResource(message.headerIcon)
            binding.header.setText(message.headerText)
            // A child view is inflated per reply with attachToRoot false, then added explicitly
            // below, so list order matches cannedMessages order.
            message.cannedMessages.forEach { cannedMessage ->
                ChatCannedMessageListItemBinding.inflate(
                    LayoutInflater.from(binding.cannedMessagesContainer.context),
                    binding.cannedMessagesContainer, false).apply {

                    cannedMessage.let { item ->
                        this.cannedMessage.text = item.message
                        // Each row calls its own item's onClick directly; the view model is not
                        // involved.
                        root.setSafeOnClickListener {
                            item.onClick.invoke()
                        }
                    }

                    binding.cannedMessagesContainer.addView(this.root)
                }
            }
        }

        /**
         * Empty, so canned reply lists have no long-press menu.
         */
        override fun View.bindLongPressActionFor(message: MessageItemUiState.CannedMessagesList) {
        }
    }

    /**
     * Helper shared by all message holders that show a day separator.
     */
    private companion object {
        fun TextView.showDayStampIfIsFirstMessageInDate(message: MessageItemUiState) {
            // Only the first message of a calendar day shows the stamp. Later messages hide it, so
            // a reused view never keeps an old date.
            if (message.isFirstMessageInDate) {
                text = Date(message.timestamp).dayStampInString()
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }
}
