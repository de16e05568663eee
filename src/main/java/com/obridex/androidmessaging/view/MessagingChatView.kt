/*
 * A chat screen view that inflates its layout in initialize and then passes user actions to the
 * presenter: typing, sending text or a chosen photo, tapping smart replies and pulling to refresh.
 * The presenter calls back through the view interface methods to show messages, status changes,
 * typing indicators, spinners and the empty or error layouts. Messages are kept in `messages` and
 * shown by a ChatRecyclerViewAdapter that createMessageThreadAdapter rebuilds. It shows the newest
 * ten and pages in older ones when the list reaches its top. A chosen photo is held in userImage
 * and userImageURI, and it replaces the text box with a preview until the photo is sent or
 * removed. initialize must run before the other methods, because the lateinit fields and the
 * listeners are set there.
 */
package com.obridex.androidmessaging.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obridex.androidmessaging.R
import com.obridex.androidmessaging.custom.CustomImageHolder
import com.obridex.androidmessaging.model.ChannelVO
import com.obridex.androidmessaging.model.ChatMessage
import com.obridex.androidmessaging.model.SmartReplyMessage
import com.obridex.androidmessaging.view.presenter.MessagingChatViewPresenter
import com.obridex.androidmessaging.view.utils.DateUtility
import com.obridex.androidmessaging.view.utils.DefaultDateUtility
import com.obridex.androidmessaging.view.utils.HAMessagingImageCache
import com.obridex.androidmessaging.view.utils.IMMResult

import kotlinx.android.synthetic.main.message_chat_view_layout.view.*

import java.io.IOException
import java.util.Date
import java.util.LinkedList

class MessagingChatView @JvmOverloads constructor(context: Context, private val attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs), MessagingChatViewInterface, KeyboardObserver {

    /**
     * Set in initialize. Sending messages and startNewActivityForResult read it, so calling them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    private lateinit var textEntry: EditText
    /**
     * Public and nullable. Every use in this class goes through a safe call, so no access here
     * throws before initialize binds it.
     */
    var messageThread:RecyclerView? = null
    private lateinit var messagingPhotoButton:ImageView
    private lateinit var imageHolder: LinearLayout
    private lateinit var imageBottomSheetLayout: ConstraintLayout
    private lateinit var imageBottomSheet: LinearLayout

    /**
     * Replaced every time createMessageThreadAdapter or the paging scroll listener builds a new
     * adapter. add, updateStatus and clearIndicator always act on the current one.
     */
    private var adapter: ChatRecyclerViewAdapter? = null
    private var presenter: MessagingChatViewPresenter? = null
    private var isInitialized = false
    /**
     * Latch for setupMessageBoxMaxHeight. It freezes the message box height only once per keyboard
     * opening and is cleared when the keyboard is seen as closed.
     */
    private var set = false
    /**
     * URI of the chosen photo. While it is non-null, the send button sends a photo message instead
     * of plain text.
     */
    private var userImageURI: Uri? = null
    /**
     * Becomes true on a pull to refresh and is cleared at the end of the next setupMessages. It
     * decides whether that call animates the text entry in or rebuilds the adapter immediately.
     */
    override var isRefreshing: Boolean = false
    private lateinit var callbacks: MessagingChatViewCallbacks
    /**
     * The full list from the last setupMessages call. Paging and adapter rebuilds slice from it.
     */
    private var messages: ArrayList<ChatMessage>? = null
    private var activeChannel: ChannelVO? = null

    /**
     * Created in initialize. showTextEntry uses it to run its callback 500 ms later when no
     * animation is needed.
     */
    private var mHandler: Handler? = null
    /**
     * Bitmap decoded from userImageURI. While it is non-null, send stays enabled whatever the
     * text, and updateMessageStatus clears it once a status of "sent" arrives.
     */
    private var userImage: Bitmap? = null
    /**
     * True when setImage received CAMERA_REQUEST_CODE. Camera photos are sent by their URI;
     * gallery photos are first passed through presenter.saveBitmapLocally.
     */
    private var fromCamera: Boolean = false

    private var imageCache: HAMessagingImageCache = HAMessagingImageCache()

    /**
     * The paging listener attached to the current adapter. It is kept so it can be removed before
     * the next rebuild; otherwise several listeners would pile up and page against old lists.
     */
    private var pagingScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Only the new and old bottom edges are read. When the list's bottom moves up, for example
     * from 1200 to 700 px as the list shrinks, the list scrolls to its last item so the newest
     * message stays in view.
     */
    private val scrollOnShrinkListener = View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
        if (bottom < oldBottom) {
            scrollToBottom()
        }
    }

    companion object {

        /**
         * Animation lengths in milliseconds, shared by the smart reply animations and the keyboard
         * show/hide animations.
         */
        const val SMART_REPLY_ANIMATE_IN_DURATION: Long = 250

        const val SMART_REPLY_ANIMATE_OUT_DURATION: Long = 250

        /**
         * Stagger between smart replies leaving. Child i starts its exit at i * 50 ms.
         */
        const val SMART_REPLY_DISMISS_INTERVAL: Long = 50

        /**
         * Pause after the last smart reply's exit animation before the container's views are
         * removed.
         */
        const val SMART_REPLY_DISMISS_DELAY: Long = 250

        /**
         * Request codes for the photo pickers. setImage tells a camera result from a gallery one
         * only by comparing against CAMERA_REQUEST_CODE.
         */
        const val CAMERA_REQUEST_CODE = 911
        const val GALLERY_REQUEST_CODE = 912

        /**
         * Number of messages shown on first display, and the number added by each older page.
         */
        const val STARTING_MESSAGE_COUNT = 10

    }

    /**
     * True when the last fully visible position is at least itemCount - 2, meaning the user is at
     * the bottom or one item away. With 20 items, position 18 gives true and 17 gives false. With
     * no layout manager or adapter, both sides default to 0, so the result is true.
     */
    private val isLastVisible: Boolean
        get() {
            val layoutManager = messageThread?.layoutManager as? LinearLayoutManager
            val pos = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
            val numItems = messageThread?.adapter?.itemCount?.minus(2) ?: 0
            return pos >= numItems
        }

    /**
     * Forwards to the presenter. onDetachedFromWindow does the same, so the presenter can receive
     * onViewDestroyed from both paths.
     */
    fun destroy() { presenter?.onViewDestroyed() }

    /**
     * Must run once before any other method. It stores the collaborators, inflates the layout,
     * binds the views, wires the send, keyboard and text listeners, and sets up refresh and the
     * keyboard-height handling.
     */
    fun initialize(presenter: MessagingChatViewPresenter, activity: Activity,
                   presetText: String?, callbacks: MessagingChatViewCallbacks, toolbarBottom: Int) {
        this.presenter = presenter
        this.activity = activity
        this.callbacks = callbacks
        isRefreshing = false
        set = false
        // Inflating with this as the root attaches the layout as children of this view. Every
        // findViewById below depends on that.
        View.inflate(context, R.layout.message_chat_view_layout, this)
        messageThread = findViewById(R.id.message_thread)
        messagingPhotoButton = findViewById(R.id.messaging_photo)
        imageHolder = findViewById(R.id.image_holder)
        imageBottomSheetLayout = findViewById(R.id.image_bottom_sheet_layout)
        imageBottomSheet = findViewById(R.id.image_bottom_sheet)
        textEntry = findViewById(R.id.message_box)
        imageCache.initializeCache()
        isRefreshing = false
        set = false
        // A no-argument Handler binds to the calling thread's Looper, so initialize is expected to
        // run on the main thread.
        mHandler = Handler()
        // A DefaultDateUtility is installed only when no instance exists yet, so an instance set
        // elsewhere is not replaced.
        if (DateUtility.Util.getInstance() == null) {
            DateUtility.Util.setInstance(DefaultDateUtility(context))
        }
        // Send starts disabled. The text watcher and setImage are what enable it.
        sendButton.isEnabled = false
        findViewById<Button>(R.id.sendButton).setOnClickListener {
            // Photo path: the current text goes along with the image, and a camera photo is sent
            // by its URI while a gallery photo is sent by the value from saveBitmapLocally.
            // Clearing userImageURI makes the next tap send plain text, while userImage stays set
            // until updateMessageStatus reports "sent".
            if (userImageURI != null) {
                if (fromCamera) {
                    presenter.sendMessage(message_box.text.toString(), userImageURI, Date(), activity)
                } else {
                    presenter.sendMessage(message_box.text.toString(), presenter.saveBitmapLocally(userImage), Date(), activity)
                }
                presenter.logSendPhotoTap()
                userImageURI = null
            } else {
                // Text path: the smart replies are dismissed before the message is handed to the
                // presenter.
                clearSmartReplies()
                presenter.sendMessage(message_box.text.toString(), null, Date(), activity)
            }
        }

        checkAttrsForCamera()

        activate_keyboard.setOnClickListener {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            val view = it
            // Does nothing if keyboardIsOpen reports the keyboard as already open, or if a photo
            // preview is in the image holder. Otherwise it opens the soft keyboard, scrolls to the
            // newest message and focuses the box.
            if (keyboardIsOpen(imm, view.parent as? View) || imageHolder.childCount > 0) {
                return@setOnClickListener
            }
            imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            scrollToBottom()
            message_box.requestFocus()
        }
        // Message input is capped at 1600 characters
        with(textEntry) {
            // The filter lets in one character past the cap. afterTextChanged then trims any
            // 1601-character text back to its first 1600.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1601))
        }
        message_box.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (message_box.text.toString().length >= 1601) {
                    // setText fires this watcher again. On the second pass the length is 1600, so
                    // the trim does not repeat.
                    message_box.setText(message_box.text.toString().substring(0, 1600))
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any text disables the camera button, enables send and tells the presenter that
                // the user is typing, once per change. Clearing the box re-enables the camera
                // button and disables send.
                if (s!!.isNotEmpty()) {
                    toggleCameraButton(false)
                    sendButton.isEnabled = true
                    presenter.typing()
                } else if (s.isEmpty()) {
                    toggleCameraButton(true)
                    sendButton.isEnabled = false
                }
            }
        })

        setupSwipeRefresh()
        setupMessageBoxMaxHeight(toolbarBottom)
        // Preset text is placed in the box with the cursor at its end. Because this goes through
        // the text watcher, send is enabled when the preset is non-empty.
        if (presetText != null) {
            findViewById<EditText>(R.id.message_box).setText(presetText)
            findViewById<EditText>(R.id.message_box).setSelection(message_box.text?.length ?: 0)
        }
        val activity = main
        // The layout's main view is passed to initKeyboardObserver, from the KeyboardObserver
        // interface this class implements.
        initKeyboardObserver(activity)
        isInitialized = true
    }

    /**
     * Schedules each child's exit animation i * 50 ms apart; with 4 children they start at 0, 50,
     * 100 and 150 ms. fillAfter keeps every child hidden once it has animated. When the child at
     * the current last index finishes, all views are removed 250 ms later. Titles are children
     * too, so they leave with the replies.
     */
    override fun clearSmartReplies() {
        val smartReplyContainer = findViewById<LinearLayout>(R.id.smartReplyContainer)
        val smartReplyCount = smartReplyContainer.childCount
        for (i in 0 until smartReplyCount) {
            Handler().postDelayed({
                // The container is looked up again inside the delayed runnable because the
                // runnable runs after this method returns.
                val container = findViewById<LinearLayout>(R.id.smartReplyContainer)
                container.getChildAt(i)?.let { smartReplyView ->
                    animateSmartReplyOut(smartReplyView, true) {
                        // Compares against the child count at the time the callback runs, not the
                        // count captured when the exits were scheduled.
                        if (i == container.childCount - 1) {
                            container.postDelayed({ container.removeAllViews() }, SMART_REPLY_DISMISS_DELAY)
                        }
                    }
                }
            }, i * SMART_REPLY_DISMISS_INTERVAL)
        }
    }

    /**
     * Appends a plain title row with a bottom margin. Only addSmartReplyMessage makes the
     * container visible.
     */
    override fun addSmartReplyTitle(titleText: String) {
        val smartReplyTitle = TextView(context)
        smartReplyTitle.text = titleText
        smartReplyTitle.setTextColor(ResourcesCompat.getColor(smartReplyTitle.resources, R.color.warm_grey, null))

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.margin_base))

        findViewById<LinearLayout>(R.id.smartReplyContainer).addView(smartReplyTitle, params)
    }

    /**
     * Each reply row shows the container and slides in. Tapping a row dismisses all replies and
     * sends that reply's text as a message with no image.
     */
    override fun addSmartReplyMessage(smartReply: SmartReplyMessage) {
        val smartReplyContainer = findViewById<LinearLayout>(R.id.smartReplyContainer)
        smartReplyContainer.visibility = View.VISIBLE

        val smartReplyMessage = TextView(context)
        smartReplyMessage.text = smartReply.text
        smartReplyMessage.textSize = 14f
        smartReplyMessage.setTextColor(ResourcesCompat.getColor(smartReplyMessage.resources, R.color.gray6, null))
        smartReplyMessage.background = ResourcesCompat.getDrawable(smartReplyMessage.resources, R.drawable.smart_reply_button, null)

        smartReplyMessage.setOnClickListener {
            clearSmartReplies()
            presenter?.sendMessage(smartReply.text.toString(), null, Date(), activity)
        }

        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val margin = resources.getDimensionPixelSize(R.dimen.margin_base_half)
        params.setMargins(0, margin, 0, margin)

        findViewById<LinearLayout>(R.id.smartReplyContainer).addView(smartReplyMessage, params)
        animateSmartReplyIn(smartReplyMessage)
    }

    private fun animateSmartReplyIn(view: View) {
        val animationSlide = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
        animationSlide.duration = SMART_REPLY_ANIMATE_IN_DURATION

        val animationFade = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        animationFade.duration = SMART_REPLY_ANIMATE_IN_DURATION

        // Passing true makes both child animations share the set's interpolator, so the slide and
        // the fade run together for 250 ms.
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(animationSlide)
        animationSet.addAnimation(animationFade)

        view.startAnimation(animationSet)
    }

    /**
     * With dismissAll true, fillAfter keeps the view in its final slid-out, transparent state
     * instead of snapping back. The optional callback runs when the set ends.
     */
    fun animateSmartReplyOut(view: View, dismissAll: Boolean, callback: (() -> Unit)? = null) {
        val animationSlide = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
        animationSlide.duration = SMART_REPLY_ANIMATE_OUT_DURATION

        val animationFade = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        animationFade.duration = SMART_REPLY_ANIMATE_OUT_DURATION

        val animationSet = AnimationSet(true)
        animationSet.fillAfter = dismissAll
        animationSet.addAnimation(animationSlide)
        animationSet.addAnimation(animationFade)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The children get the same fillAfter as the set, so the end state holds at both
                // levels.
                animationSlide.fillAfter = dismissAll
                animationFade.fillAfter = dismissAll
            }

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                callback?.invoke()
            }
        })

        view.startAnimation(animationSet)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter?.onViewDestroyed()
    }

    /**
     * Stores the list and channel, then switches between the list and the empty layout by size,
     * fading out a visible error layout during a refresh. On a first load the adapter is built
     * only once the text entry has shown. On a refresh it is built at once and the entry area is
     * restored according to whether a photo is pending.
     */
    override fun setupMessages(messages: ArrayList<ChatMessage>, channel: ChannelVO) {
        this.messages = messages
        activeChannel = channel

        if (isRefreshing && message_error_layout.visibility == View.VISIBLE) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
            animation.duration = 500
            message_error_layout.startAnimation(animation)
            message_error_layout.visibility = View.GONE
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    message_error_layout.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animation) {}
            })
        }

        // Non-empty: hides the empty layout, shows the list, stops the refresh spinner and
        // restores the hint on an empty box.
        if (messages.size > 0) {
            message_empty_layout.visibility = View.GONE
            if (messageThread?.visibility == View.GONE) {
                messageThread?.visibility = View.VISIBLE
            }
            if (swipeContainer.isRefreshing) {
                swipeContainer.isRefreshing = false
            }
            if (message_box.text.toString() == "") {
                message_box.hint = context?.resources?.getString(R.string.message_box_hint)
            }
        } else {

            val animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            message_empty_layout.startAnimation(animation)
            message_empty_layout.visibility = View.VISIBLE
            messageThread?.visibility = View.GONE
            if (message_box.text.toString() == "") {
                message_box.hint = context.resources.getString(
                        R.string.message_box_hint)
            }
        }

        // Undoes the 0.1 dimming that showLoadingSpinner applies.
        messageThread?.alpha = 1f

        if (!isRefreshing) {
            // Not refreshing means a first load. The adapter is created after the entry animation
            // ends, or 500 ms later if the entry is already showing.
            showTextEntry(Runnable { createMessageThreadAdapter() })
        } else {
            createMessageThreadAdapter()
            divider.visibility = View.VISIBLE

            // A pending photo keeps the preview in place of the text box and leaves send enabled.
            // Without one, the text box returns unfocused and the camera button is re-enabled.
            if (userImage != null) {
                message_box.visibility = View.GONE
                send_button_layout.visibility = View.VISIBLE
                textEntry.visibility = View.GONE
                imageHolder.visibility = View.VISIBLE
                sendButton.isEnabled = true
                toggleCameraButton(false)
            } else {

                message_box.visibility = View.VISIBLE
                send_button_layout.visibility = View.VISIBLE

                message_box.clearFocus()
                toggleCameraButton(true)
            }
        }
        if (isRefreshing) {
            isRefreshing = false
        }
    }

    /**
     * If the empty layout is showing, this is the first message, so the list is shown and the
     * adapter rebuilt. The true argument stops that rebuild from calling onMessagesLoaded, because
     * this method reports the messages itself. It then clears the box, adds the message, removes
     * any photo preview and scrolls down.
     */
    override fun addNewMessageToThread(message: ChatMessage, imageURI: Uri?) {
        if (message_empty_layout.visibility == View.VISIBLE) {
            message_empty_layout.visibility = View.GONE
            messageThread?.visibility = View.VISIBLE

            createMessageThreadAdapter(true)
        }

        if (message_box.text.toString() != "") {
            message_box.setText("")
            message_box.hint = context?.resources?.getString(R.string.message_box_hint)
        }

        adapter?.add(message)

        callbacks.onMessagesLoaded(messages ?: listOf())

        if (imageURI != null) {
            removeImageAndRestore()
        }
        scrollToBottom()
    }

    /**
     * A status of "sent" while a bitmap is held ends the photo state by dropping both the bitmap
     * and its URI.
     */
    override fun updateMessageStatus(message: ChatMessage, status: String) {
        adapter?.updateStatus(message, status)

        if (status == "sent" && userImage != null) {
            userImage = null
            userImageURI = null
        }
    }

    /**
     * Posted 100 ms later so a just-changed adapter has been laid out. The item count is read when
     * the runnable runs, and an empty list is left alone.
     */
    override fun scrollToBottom() {
        messageThread?.let { thread ->
            thread.postDelayed({
                val itemCount = thread.adapter?.itemCount ?: 0
                if (itemCount > 0) {
                    thread.scrollToPosition(itemCount - 1)
                }
            }, 100)
        }
    }

    /**
     * Builds a placeholder message whose sender and status are "typing" and adds it only when an
     * adapter exists. The list scrolls only if the user is already near the bottom
     * (isLastVisible), so reading older messages is not interrupted.
     */
    override fun addTypingIndicator() {
        if (message_empty_layout.visibility == View.VISIBLE) {
            message_empty_layout.visibility = View.GONE
            messageThread?.visibility = View.VISIBLE
        }
        if (adapter != null) {
            val indicator = ChatMessage()
            indicator.setSender("typing")
            indicator.setTimeStamp(Date())
            indicator.setStatus("typing")
            indicator.setAnimated(false)
            indicator.sid = "0000000"
            adapter?.add(indicator)

            if (isLastVisible) {
                scrollToBottom()
            }
        }
    }

    /**
     * Posted to the main looper after 500 ms, so it may be called from any thread. It stops both
     * spinners, hides the list and the empty layout, shows the error layout and hides the text
     * entry.
     */
    override fun updateToErrorLayout() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(Runnable {
            if (swipeContainer.isRefreshing) {
                swipeContainer.isRefreshing = false
            }
            hideLoadingSpinner()
            message_empty_layout.visibility = View.GONE
            messageThread?.visibility = View.GONE
            message_error_layout.visibility = View.VISIBLE
            hideTextEntry()
        }, 500)
    }

    override fun showLoadingSpinner() {
        // Runs only when the loading text is not already visible, so repeated calls do not restart
        // the fade. Send is disabled, and a shown list with an adapter is dimmed to 0.1 alpha.
        if (loading_text.visibility != View.VISIBLE) {
            swipeContainer.isRefreshing = true

            val animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            loading_text.bringToFront()
            loading_text.startAnimation(animation)
            loading_text.visibility = View.VISIBLE
            sendButton.isEnabled = false
            if (messageThread?.visibility == View.VISIBLE && adapter != null) {

                messageThread?.alpha = .1f
            }
        }
    }

    /**
     * Send is re-enabled when a photo is pending or the box has non-blank text. With blank text,
     * send keeps whatever state it had.
     */
    override fun hideLoadingSpinner() {
        swipeContainer.isRefreshing = false
        loading_text.visibility = View.GONE
        if (userImage == null) {
            if (textEntry.text.isNotBlank()) {
                sendButton.isEnabled = true
            }
        } else {
            sendButton.isEnabled = true
        }
        messageThread?.alpha = 1f
    }

    override fun removeIndicator() {
        adapter?.clearIndicator()
    }

    /**
     * INVISIBLE rather than GONE keeps the layout space, and it is the state showTextEntry checks
     * before animating.
     */
    override fun hideTextEntry() {
        divider.visibility = View.INVISIBLE
        message_box.visibility = View.INVISIBLE
        send_button_layout.visibility = View.INVISIBLE
    }

    /**
     * When the box is INVISIBLE, the divider animates in, the entry views become visible as the
     * animation starts, and the callback runs when it ends. In any other state, including GONE,
     * the callback runs 500 ms later through mHandler.
     */
    override fun showTextEntry(callback: Runnable?) {
        if (message_box.visibility == View.INVISIBLE) {
            val divider = findViewById<View>(R.id.divider)

            val animationSlide = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
            val animationFade = AnimationUtils.loadAnimation(context, R.anim.fade_in)

            val animationSet = AnimationSet(true)
            animationSet.addAnimation(animationSlide)
            animationSet.addAnimation(animationFade)
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    divider.visibility = View.VISIBLE
                    message_box.visibility = View.VISIBLE
                    send_button_layout.visibility = View.VISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    callback?.run()
                }
            })

            divider.startAnimation(animationSet)
        } else {
            callback?.let { mHandler?.postDelayed(it, 500) }
        }
    }

    override fun getConnectivityManager(): ConnectivityManager {
        return (context?.getSystemService(Context.CONNECTIVITY_SERVICE))
                as ConnectivityManager
    }

    override fun startNewActivity(intent: Intent) {
        context?.startActivity(intent)
    }

    /**
     * Started from the Activity given to initialize, so the result is delivered to that Activity's
     * onActivityResult.
     */
    override fun startNewActivityForResult(intent: Intent, code: Int) {
        activity.startActivityForResult(intent, code)
    }

    /**
     * Reads the includePhotos XML attribute, which defaults to false. When it is set, the photo
     * button is shown and enabled. The TypedArray is recycled after the read, as the platform
     * requires.
     */
    private fun checkAttrsForCamera() {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MessagingChatView)

        if (typedArray.getBoolean(R.styleable.MessagingChatView_includePhotos, false)) {
            messagingPhotoButton.visibility = View.VISIBLE
            toggleCameraButton(true)
        } else {
            messagingPhotoButton.visibility = View.GONE
        }
        typedArray.recycle()
    }

    /**
     * Removes any earlier preview, then decodes the new URI through MediaStore; decoding may throw
     * IOException. The text box is always swapped for the image holder. A preview is added, camera
     * disabled and send enabled only when a bitmap exists, so a null uri adds no preview.
     */
    @Throws(IOException::class)
    override fun setImage(activity: Activity, uri: Uri?, code: Int) {
        if (userImage != null) {
            imageHolder.removeAllViews()
            userImage = null
        }
        if (uri != null) {
            fromCamera = code == CAMERA_REQUEST_CODE

            userImageURI = uri
            userImage = MediaStore.Images.Media.getBitmap(activity.contentResolver, userImageURI)
        }

        textEntry.visibility = View.GONE
        imageHolder.visibility = View.VISIBLE

        if (userImage != null) {
            val holder = CustomImageHolder(context, null, this)
            holder.setImage(userImage!!)
            imageHolder.addView(holder)

            toggleCameraButton(false)
            sendButton.isEnabled = true
        }
    }

    /**
     * Acts only while the box is GONE, which is the photo state. It slides the box back in and
     * re-enables the camera button.
     */
    private fun restoreMessageBox() {
        if (textEntry.visibility == View.GONE) {
            val slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_top)
            slideIn.duration = 300
            textEntry.visibility = View.VISIBLE
            textEntry.startAnimation(slideIn)
            toggleCameraButton(true)
        }
    }

    /**
     * Expects the image holder to have at least one child. It slides that first child out, then
     * empties and hides the holder when the animation ends.
     */
    private fun disposeImage() {
        val slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        slideOut.duration = 300
        slideOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                imageHolder.removeAllViews()
                imageHolder.visibility = View.GONE
            }
        })
        imageHolder.getChildAt(0).startAnimation(slideOut)
    }

    /**
     * Enabling swaps in the active icon and sets the listener that opens the photo sheet and logs
     * the tap. Disabling only swaps the icon and disables the button; the listener stays, but a
     * disabled view does not deliver clicks.
     */
    fun toggleCameraButton(active: Boolean) {
        if (active)
        {
            messagingPhotoButton.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.ic_camera_activated))
            messagingPhotoButton.isEnabled = true

            messagingPhotoButton.setOnClickListener {
                showImageBottomSheet()
                presenter?.logPhotoIconTap()
            }
        } else {

            messagingPhotoButton.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.ic_camera_disabled))
            messagingPhotoButton.isEnabled = false
        }
    }

    private fun showImageBottomSheet() {
        val fade = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        fade.duration = 300
        // The tap-outside-to-close listener is attached only after the fade-in ends, so a tap
        // during the fade does not close the sheet.
        fade.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                imageBottomSheetLayout.setOnClickListener { hideImageBottomSheet() }
            }
        })
        imageBottomSheetLayout.visibility = View.VISIBLE
        imageBottomSheetLayout.startAnimation(fade)
    }

    /**
     * Animates only the inner sheet, then hides the whole sheet layout when the animation ends.
     */
    fun hideImageBottomSheet() {
        val slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        slideOut.duration = 300
        slideOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                imageBottomSheetLayout.visibility = View.GONE
            }
        })
        imageBottomSheet.startAnimation(slideOut)
    }

    override fun removeImageAndRestore() {
        disposeImage()
        restoreMessageBox()
    }

    /**
     * Synchronized on this view. It drops the old paging listener, builds a new adapter and layout
     * manager, scrolls down and saves the channel. With 25 messages, diff is 15 and messages 15 to
     * 24 are shown first. The first upward scroll to the top sets start to max(0, 15 - 10) = 5 and
     * loadedCount to 10. The next sets start to 0 and loadedCount to 5. After that, firstLoaded is
     * 0 and paging stops.
     */
    @Synchronized
    private fun createMessageThreadAdapter(isAddingMessage: Boolean = false) {
        val allMessages: List<ChatMessage> = messages ?: listOf()
        var manager: LinearLayoutManager?
        pagingScrollListener?.let { messageThread?.removeOnScrollListener(it) }
        pagingScrollListener = null

        if (allMessages.size > STARTING_MESSAGE_COUNT) {
            val diff = allMessages.size - STARTING_MESSAGE_COUNT
            // Shows older messages once the thread is scrolled to its top
            val scrollListener = object : RecyclerView.OnScrollListener() {
                private var firstLoaded = diff

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Pages only while older messages remain, the scroll is upward (dy < 0) and
                    // the list cannot scroll any further up.
                    if (firstLoaded > 0 && dy < 0 && !recyclerView.canScrollVertically(-1)) {
                        val start = maxOf(0, firstLoaded - STARTING_MESSAGE_COUNT)
                        val loadedCount = firstLoaded - start
                        firstLoaded = start
                        // Each page installs a fresh adapter over the longer slice. Scrolling to
                        // loadedCount puts the message that was on top before back at the top.
                        adapter = ChatRecyclerViewAdapter(LinkedList<ChatMessage>(allMessages.subList(start, allMessages.size)),
                                this@MessagingChatView, presenter, context, imageCache, presenter?.fileDirectory)
                        recyclerView.adapter = adapter
                        recyclerView.scrollToPosition(loadedCount)
                    }
                }
            }
            messageThread?.addOnScrollListener(scrollListener)
            pagingScrollListener = scrollListener
            val smaller = LinkedList<ChatMessage>(allMessages.subList(diff, allMessages.size))

            adapter = ChatRecyclerViewAdapter(smaller, this, presenter,context, imageCache, presenter?.fileDirectory)

            // Returning false stops the RecyclerView from scrolling on its own to bring a focused
            // child into view.
            manager = object  : LinearLayoutManager(context) {
                override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean): Boolean {
                    return false
                }
            }
            messageThread?.layoutManager = manager
            messageThread?.adapter = adapter
            // A null item animator turns off add and change animations for this list.
            messageThread?.itemAnimator = null
        } else {

            // Ten messages or fewer: the whole stored list is shown and no paging listener is
            // attached.
            adapter = ChatRecyclerViewAdapter(messages, this, presenter,context, imageCache, presenter?.fileDirectory)
            manager = object : LinearLayoutManager(context) {
                override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean): Boolean {
                    return false
                }
            }
            messageThread?.layoutManager = manager
            messageThread?.adapter = adapter
            messageThread?.itemAnimator = null
        }

        scrollToBottom()
        // Removing before adding keeps exactly one copy of the shrink listener registered, however
        // often the adapter is rebuilt.
        messageThread?.removeOnLayoutChangeListener(scrollOnShrinkListener)
        messageThread?.addOnLayoutChangeListener(scrollOnShrinkListener)

        // The channel is saved through the presenter on every rebuild once setupMessages has
        // provided one.
        if (activeChannel != null) {
            presenter?.saveChannelViaCallbacks(activeChannel!!)
        }

        // addNewMessageToThread passes true because it reports the messages itself straight after
        // the rebuild.
        if (!isAddingMessage) {
            callbacks.onMessagesLoaded(allMessages)
        }
    }

    /**
     * Asks the input method manager to show the soft input and reads the code left in IMMResult
     * right after the call. RESULT_UNCHANGED_SHOWN or RESULT_UNCHANGED_HIDDEN gives true; any
     * other code gives false, and nothing is asked when the view or the manager is null.
     */
    private fun keyboardIsOpen(imm: InputMethodManager?, v: View?): Boolean {
        val result = IMMResult()
        if (v != null && imm != null) {
            imm.showSoftInput(v, 0, result)
        }
        val r = result.result
        return r == InputMethodManager.RESULT_UNCHANGED_SHOWN || r == InputMethodManager.RESULT_UNCHANGED_HIDDEN
    }

    private fun setupSwipeRefresh() {
        // A pull sets isRefreshing before asking the presenter to reload, so the next
        // setupMessages takes its refresh path.
        swipeContainer.setOnRefreshListener {
            isRefreshing = true
            presenter?.refreshMessages()
        }
    }

    private fun setupMessageBoxMaxHeight(toolbarBottomPos: Int) {
        val contentView = main
        // Runs on every global layout. The keyboard counts as open when the hidden part exceeds
        // 15% of the root height: root 2000 and visible bottom 1200 give 800 > 300. While it is
        // open and the box's top has reached the toolbar bottom, the current height is frozen once
        // and the bottom padding removed. When closed, maxHeight becomes root height minus toolbar
        // bottom, for example 2000 - 200 = 1800.
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            contentView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = contentView.rootView.height
            val keypadHeight = screenHeight - rect.bottom
            if (keypadHeight > screenHeight * 0.15) {

                if (message_box.top <= toolbarBottomPos && !set) {
                    message_box.maxHeight = message_box.height
                    message_box.setPadding(
                            resources.getDimension(R.dimen.margin_base_2).toInt(),
                            resources.getDimension(R.dimen.margin_base_2).toInt(),
                            resources.getDimension(R.dimen.margin_base_2).toInt(),
                            0
                    )
                    set = true
                }
            } else {
                set = false
                message_box.maxHeight = screenHeight - toolbarBottomPos
            }
        }
    }

    /**
     * Hides the error layout if it is visible, otherwise the empty layout; at most one of them per
     * call.
     */
    override fun checkLayouts() {
        if (message_error_layout.visibility == View.VISIBLE) {
            message_error_layout.visibility = View.GONE
        } else if (message_empty_layout.visibility == View.VISIBLE){
            message_empty_layout.visibility = View.GONE
        }
    }

    /**
     * Slides and fades the smart reply row out when the keyboard opens, then sets it to GONE once
     * the animation ends.
     */
    override fun onKeyboardShown() {
        val slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        slideOut.duration = SMART_REPLY_ANIMATE_IN_DURATION

        val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        fadeOut.duration = SMART_REPLY_ANIMATE_IN_DURATION

        val animationSet = AnimationSet(true)
        animationSet.addAnimation(slideOut)
        animationSet.addAnimation(fadeOut)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                findViewById<LinearLayout>(R.id.smartReplyContainer).visibility = View.GONE
            }
        })

        findViewById<LinearLayout>(R.id.smartReplyContainer).startAnimation(animationSet)
    }

    /**
     * Makes the smart reply row visible as soon as the animation starts, so the slide-in can be
     * seen, then slides and fades it in.
     */
    override fun onKeyboardHidden() {
        val slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        slideIn.duration = SMART_REPLY_ANIMATE_IN_DURATION

        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        fadeIn.duration = SMART_REPLY_ANIMATE_IN_DURATION

        val animationSet = AnimationSet(true)
        animationSet.addAnimation(slideIn)
        animationSet.addAnimation(fadeIn)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationStart(animation: Animation?) {
                findViewById<LinearLayout>(R.id.smartReplyContainer).visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {}
        })

        findViewById<LinearLayout>(R.id.smartReplyContainer).startAnimation(animationSet)
    }

}
