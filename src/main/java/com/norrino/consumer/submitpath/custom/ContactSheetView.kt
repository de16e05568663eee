/*
 * ContactSheetView is an overlay for one service pro. It shows the pro's name and ratings, a
 * favorite heart, contact and booking buttons and an optional activity card, each slid or faded in
 * and out. The layout is inflated during construction. A caller then calls initialize to bind the
 * pro and wire every click listener, and calls show to animate the sheet in. Most button clicks go
 * first to the ContactSheetHandler, then to the presenter, and then hide the sheet. The main card
 * and the activity card swap places through listeners attached to the shared slideDown animation,
 * and every presenter call is null-safe.
 */
package com.norrino.consumer.submitpath.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.controls.HaButton
import com.norrino.consumer.controls.HaTextView
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.favoritepros.view.FavoriteProHeartView
import com.norrino.consumer.favoritepros.view.FavoriteProsActivityAdapter
import com.norrino.consumer.favoritepros.vo.FavoritePro
import com.norrino.consumer.favoritepros.vo.FavoriteProActivityRecord
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse
import com.norrino.consumer.utility.ProUtility
import com.norrino.entities.appointment.Appointment
import com.norrino.library.utils.StringUtils

import java.util.Date

class ContactSheetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until initialize runs; proReviews is later handed to the activity adapter in
     * populateActivityCard.
     */
    private var pro: ServiceProviderResultInterface? = null
    private var proReviews: List<MyReviewsResponse>? = null
    /**
     * The four animations are loaded once and reused. An Animation holds a single listener, so
     * each call to showActivityCard or hideActivityCard replaces the slideDown listener set before
     * it.
     */
    private val slideUp: Animation
    private val slideDown: Animation
    private val fadeIn: Animation
    private val fadeOut: Animation
    /**
     * This is null when the factory holder has no instance. It is declared above the init block,
     * so Kotlin initializes it first and the init block can read it for messagingEnabled.
     */
    private var presenter: ContactSheetViewPresenter? =
        ContactSheetViewPresenterFactory.Holder.getInstance()?.createContactSheetViewPresenter(this)
    /**
     * This app-level flag is false whenever presenter is null, and it is combined with the pro's
     * own flag in initialize.
     */
    private val messagingEnabled: Boolean

    init {
        slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        fadeIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
        fadeOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out)
        // The layout is attached to this view, so every later findViewById call resolves its
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_contact_sheet, this, true)
        messagingEnabled = presenter?.isMessagingEnabled() ?: false
    }

    /**
     * Call this before show. It stores the pro, fills the header, chooses which buttons are
     * visible from the messaging, phone, booking and appointment state, and registers all click
     * listeners.
     */
    fun initialize(contactSheetHandler: ContactSheetHandler, pro: ServiceProviderResultInterface, proReviews: List<MyReviewsResponse>, optionalButtons: List<String>) {
        this.pro = pro
        this.proReviews = proReviews
        val contactSheetBackground: FrameLayout = findViewById(R.id.contactSheetBackground)
        contactSheetBackground.setOnClickListener { dismissContactSheet() }
        val companyNameTextView: HaTextView = findViewById(R.id.companyNameTextView)
        companyNameTextView.text = pro.companyName
        // With no ratings, the rating row is swapped for a placeholder text, so the rating bar and
        // counts are never filled.
        if (pro.ratingCount ==  0) {
            val ratingInfoLayout: LinearLayout = findViewById(R.id.ratingInfoLayout)
            ratingInfoLayout.visibility = View.GONE
            val noRatingsTextView: HaTextView = findViewById(R.id.noRatingsTextView)
            noRatingsTextView.visibility = View.VISIBLE
        } else {
            val ratingInfoLayout: LinearLayout = findViewById(R.id.ratingInfoLayout)
            ratingInfoLayout.visibility = View.VISIBLE
            val noRatingsTextView: HaTextView = findViewById(R.id.noRatingsTextView)
            noRatingsTextView.visibility = View.GONE
            val ratingBar: RatingBar = findViewById(R.id.ratingBar)
            ratingBar.rating = pro.compositeRating.toFloat()
            val ratingPointsTextView: HaTextView = findViewById(R.id.ratingPointsTextView)
            ratingPointsTextView.text = ProUtility.formatRating(pro.compositeRating.toFloat()) + " | "
            val totalRatingsTextView: HaTextView = findViewById(R.id.totalRatingsTextView)
            // The count picks the plural form and is also passed as the format argument; for
            // example, 12 uses the form that resource defines for that quantity.
            totalRatingsTextView.text = resources
                    .getQuantityString(R.plurals.verified_ratings, pro.ratingCount,
                            pro.ratingCount)
        }
        val contactSheetHeartView: FavoriteProHeartView = findViewById(R.id.contactSheetHeartView)
        contactSheetHeartView.initialize(pro.id, pro.companyName, null, true, true)
        val readNewMessageButton: HaButton = findViewById(R.id.readNewMessageButton)
        // The read and send buttons split on hasUnreadMessages, so at most one of them shows, and
        // only when both the app and the pro allow messaging.
        readNewMessageButton.visibility = if (messagingEnabled && pro.isMessagingEnabled && pro.hasUnreadMessages()) View.VISIBLE else View.GONE
        val sendMessageButton: HaButton = findViewById(R.id.sendMessageButton)
        sendMessageButton.visibility = if (messagingEnabled && pro.isMessagingEnabled && !pro.hasUnreadMessages()) View.VISIBLE else View.GONE
        val textProButton: HaButton = findViewById(R.id.textProButton)
        // The text button is used only when in-app messaging is off. For example, with
        // messagingEnabled true and pro.isMessagingEnabled false, a text-capable pro with a mobile
        // number gets this button while read and send stay hidden.
        textProButton.visibility = if (!messagingEnabled || !pro.isMessagingEnabled) {
            if (pro.isTextMessagingCapable && !StringUtils.isEmpty(pro.mobilePhone)) View.VISIBLE else View.GONE
        } else View.GONE
        val bookApptButton: HaButton = findViewById(R.id.bookApptButton)
        // The smart cast to FavoritePro is what allows isIbEnabled to be read here; pros of other
        // types never show booking.
        bookApptButton.visibility = if (pro is FavoritePro && pro.isIbEnabled) View.VISIBLE else View.GONE
        val addToCalendarButton: HaButton = findViewById(R.id.addToCalendarButton)
        // Only upcoming appointments can be added to the calendar
        val appointment: Appointment? = pro.appointment
        val startTime: Date? = appointment?.startTime
        val eventStartDate: Date? = appointment?.eventStartDate
        // Either date being in the future is enough. For example, a past startTime with an
        // eventStartDate of tomorrow still shows the button.
        addToCalendarButton.visibility = if (startTime != null && startTime > Date()
                        || eventStartDate != null && eventStartDate > Date()) View.VISIBLE else View.GONE
        val activityLayout = findViewById<LinearLayout>(R.id.activityLayout)
        // populateRecentActivity can later force this layout visible even when ACTIVITY was not
        // requested.
        activityLayout.visibility = if (optionalButtons.contains(ACTIVITY)) View.VISIBLE else View.GONE
        val readNewMessageBtn = findViewById<View>(R.id.readNewMessageButton)
        // Each handler is notified before the presenter, and the sheet then closes.
        readNewMessageBtn.setOnClickListener {
            contactSheetHandler.onMessageClick(pro)
            presenter?.onReadNewMessageClicked()
            hide()
        }
        val sendMessageBtn = findViewById<View>(R.id.sendMessageButton)
        sendMessageBtn.setOnClickListener {
            contactSheetHandler.onMessageClick(pro)
            presenter?.onSendMessageClicked()
            hide()
        }
        val textProBtn = findViewById<View>(R.id.textProButton)
        textProBtn.setOnClickListener {
            contactSheetHandler.onTextProClick(pro)
            presenter?.onTextClicked()
            hide()
        }
        val callProBtn = findViewById<View>(R.id.callProButton)
        callProBtn.setOnClickListener {
            contactSheetHandler.onCallProClick(pro)
            presenter?.onCallClicked()
            hide()
        }
        val viewProfileBtn = findViewById<View>(R.id.viewProfileButton)
        viewProfileBtn.setOnClickListener {
            contactSheetHandler.onViewProfileClick(pro)
            presenter?.onViewProfileClicked()
            hide()
        }
        val shareProBtn = findViewById<View>(R.id.shareProButton)
        // Unlike the other actions, share leaves the sheet open; add-to-calendar below does the
        // same.
        shareProBtn.setOnClickListener {
            contactSheetHandler.onShareProClick(pro)
            presenter?.onShareProClicked()
        }
        val bookApptBtn = findViewById<View>(R.id.bookApptButton)
        bookApptBtn.setOnClickListener {
            contactSheetHandler.onBookApptClick(pro)
            presenter?.onBookAppointmentClicked()
            hide()
        }
        val addToCalendarBtn = findViewById<View>(R.id.addToCalendarButton)
        addToCalendarBtn.setOnClickListener {
            contactSheetHandler.onAddToCalendarClick(pro)
            presenter?.onAddToCalendarClicked()
        }
        val activityCard = findViewById<CardView>(R.id.activityCard)
        // The activity card is reset to hidden on every initialize, so the main card is always
        // what show reveals.
        activityCard.visibility = View.GONE
        val activityBtn = findViewById<HaTextView>(R.id.activityButton)
        // This swaps the main card for the activity card rather than closing the sheet.
        activityBtn.setOnClickListener {
            contactSheetHandler.onActivityClick(pro)
            presenter?.onActivityOptionClicked()
            showActivityCard()
        }
        val closeX = findViewById<ImageView>(R.id.closeX)
        closeX.setOnClickListener {
            contactSheetHandler.onActivityCloseXClick()
            hideActivityCard()
        }
        val closeBtn = findViewById<HaTextView>(R.id.closeButton)
        closeBtn.setOnClickListener {
            contactSheetHandler.onActivityCloseButtonClick()
            hideActivityCard()
        }
        // defaultCallbacks is assigned during construction, so it is already set by the time
        // initialize runs; a caller can replace it afterwards through setHeartViewCallbacks.
        setHeartViewCallbacks(defaultCallbacks)

        presenter?.logPage(pro.id.toString())
    }

    /**
     * Each view is marked visible right after its animation starts. Making the booking button
     * clickable here undoes any earlier setBookApptEnabled(false).
     */
    fun show() {
        val backgroundView = findViewById<FrameLayout>(R.id.contactSheetBackground)
        backgroundView.startAnimation(fadeIn)
        backgroundView.visibility = View.VISIBLE
        val contactSheetCard = findViewById<LinearLayout>(R.id.contactSheetCard)
        contactSheetCard.startAnimation(slideUp)
        contactSheetCard.visibility = View.VISIBLE
        val bookApptBtn = findViewById<HaButton>(R.id.bookApptButton)
        bookApptBtn.isClickable = true
    }

    /**
     * Only one card is animated out: the activity card if it is visible, otherwise the main card
     * if it is visible. The background always fades, and presenter.onDismiss is not called here.
     */
    fun hide() {
        val activityCard = findViewById<CardView>(R.id.activityCard)
        if (activityCard.visibility == View.VISIBLE) {
            val activityCard = findViewById<CardView>(R.id.activityCard)
            activityCard.startAnimation(slideDown)
            activityCard.visibility = View.GONE
        } else {
            val contactSheetCard = findViewById<LinearLayout>(R.id.contactSheetCard)
            if (contactSheetCard.visibility == View.VISIBLE) {
                val contactSheetCard = findViewById<LinearLayout>(R.id.contactSheetCard)
                contactSheetCard.startAnimation(slideDown)
                contactSheetCard.visibility = View.GONE
            }
        }
        val wrapperView: FrameLayout = findViewById(R.id.contactSheetBackground)
        wrapperView.startAnimation(fadeOut)
        wrapperView.visibility = View.GONE
    }

    /**
     * This runs on a tap on the background. onDismiss is reported on every tap, but the views are
     * animated out only when the main card is visible, so while the activity card is up a tap
     * changes nothing on screen.
     */
    private fun dismissContactSheet() {
        presenter?.onDismiss()
        val contactSheetCard = findViewById<LinearLayout>(R.id.contactSheetCard)
        if (contactSheetCard.visibility == View.VISIBLE) {
            val contactSheetCard = findViewById<LinearLayout>(R.id.contactSheetCard)
            contactSheetCard.startAnimation(slideDown)
            contactSheetCard.visibility = View.GONE
            val wrapperView: FrameLayout = findViewById(R.id.contactSheetBackground)
            wrapperView.startAnimation(fadeOut)
            wrapperView.visibility = View.GONE
        }
    }

    /**
     * This reads the background's visibility, which show sets and both hide and
     * dismissContactSheet clear.
     */
    val isShowing: Boolean
        get() {
            val view: FrameLayout = findViewById(R.id.contactSheetBackground)
            return view.visibility == View.VISIBLE
        }

    /**
     * The callbacks replace any earlier ones on the heart view, including defaultCallbacks.
     */
    fun setHeartViewCallbacks(callbacks: FavoriteProHeartView.Callbacks) {
        val contactSheetHeartView = findViewById<FavoriteProHeartView>(R.id.contactSheetHeartView)
        contactSheetHeartView.setCallbacks(callbacks)
    }

    /**
     * This forwards the favorite state to the presenter as true or false; spId is ignored.
     */
    private val defaultCallbacks: FavoriteProHeartView.Callbacks = object : FavoriteProHeartView.Callbacks {
        override fun onFavorited(spId: Long?) {
            presenter?.onHeartClicked(true)
        }

        override fun onUnfavorited(spId: Long?) {
            presenter?.onHeartClicked(false)
        }
    }

    /**
     * Toggles whether the book-appointment button reacts to clicks.
     * @param enabled
     */
    fun setBookApptEnabled(enabled: Boolean) {
        // The change lasts only until the next show, which makes the button clickable again.
        val bookApptBtn = findViewById<HaButton>(R.id.bookApptButton)
        bookApptBtn.isClickable = enabled
    }

    /**
     * This fills the recent-activity texts, either of which may be null, and always makes the
     * layout visible, overriding the optionalButtons check made in initialize.
     */
    fun populateRecentActivity(activityDescriptionText: String?, activityTaskNameText: String?) {
        val recentActivityDescriptionTextView = findViewById<HaTextView>(R.id.activityDescription)
        recentActivityDescriptionTextView.text = activityDescriptionText
        val recentActivityTaskNameTextView = findViewById<HaTextView>(R.id.activityTaskName)
        recentActivityTaskNameTextView.text = activityTaskNameText
        val activityLayout = findViewById<LinearLayout>(R.id.activityLayout)
        activityLayout.visibility = View.VISIBLE
    }

    /**
     * Each call builds a new adapter and layout manager. If it runs before initialize, the adapter
     * receives null reviews.
     */
    fun populateActivityCard(currentActivity: List<FavoriteProActivityRecord>) {
        val adapter = FavoriteProsActivityAdapter(currentActivity, proReviews, context)
        val activityListRv = findViewById<RecyclerView>(R.id.activityList)
        activityListRv.layoutManager = LinearLayoutManager(context)
        activityListRv.adapter = adapter
    }

    /**
     * The main card is hidden at once while slideDown plays. The listener slides the activity card
     * up only when that animation ends, so the two cards never animate at the same time.
     */
    private fun showActivityCard() {
        slideDown.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                findViewById<CardView>(R.id.activityCard).startAnimation(slideUp)
                findViewById<CardView>(R.id.activityCard).visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        findViewById<LinearLayout>(R.id.contactSheetCard).startAnimation(slideDown)
        findViewById<LinearLayout>(R.id.contactSheetCard).visibility = View.GONE
    }

    private fun hideActivityCard() {
        slideDown.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The listener removes itself so that later uses of slideDown, such as in hide, do
                // not bring the main card back.
                slideDown.setAnimationListener(null)
                findViewById<LinearLayout>(R.id.contactSheetCard).startAnimation(slideUp)
                findViewById<LinearLayout>(R.id.contactSheetCard).visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        findViewById<CardView>(R.id.activityCard).startAnimation(slideDown)
        findViewById<CardView>(R.id.activityCard).visibility = View.GONE
    }

    /**
     * Back first returns from the activity card to the main card; only a second back, or back with
     * no activity card showing, closes the whole sheet.
     */
    fun onBackPressed() {
        if (findViewById<CardView>(R.id.activityCard).visibility == View.VISIBLE) {
            hideActivityCard()
        } else {
            hide()
        }
    }

    companion object {
        /**
         * The key is matched against the optionalButtons passed to initialize to decide whether
         * the activity row is shown.
         */
        const val ACTIVITY = "ACTIVITY"
    }
}
