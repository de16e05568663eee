/*
 * Builds a custom toolbar that inflates its own layout, binds its child views and sends every
 * click to a presenter from HugeFixedPricePresenterFactory. The presenter calls back through the
 * HugeToolbarContract.View methods to open or close an address and zip entry drawer, swap address
 * texts, and show field errors or a button spinner. Opening and closing the drawer chain several
 * animations, and they share toolbarOutlineProvider: it is saved when the drawer opens and
 * restored when it closes. A separate percentage progress bar is driven directly by
 * showHideProgressBar and updateProgressBar, or indirectly through an optional
 * HAToolbarProgressManager. init must run before any other method, because nearly every member is
 * a lateinit set there.
 */
package com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.github.mmin18.widget.RealtimeBlurView
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.submitpath.hugefixedprice.factory.HugeFixedPricePresenterFactory
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.DrawerState
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.HugeToolbarContract
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager.HAToolbarProgressManager
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager.HugeToolbarCallbacks
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.manager.ProgressPage
import com.norrino.consumer.submitpath.hugefixedprice.hugetoolbar.model.HugeToolbarViewModel
import com.norrino.consumer.submitpath.hugefixedprice.view.ButtonSpinnerUtility
import com.norrino.consumer.submitpath.hugefixedprice.view.interview.HugePacifierAndPiiFragment
import com.norrino.consumer.utility.KeyboardUtility
import com.norrino.consumer.utility.view.HATextInput
import com.norrino.consumer.utility.view.inflateIntoSelf

/**
 * Extends ConstraintLayout so it can be placed in layouts like any view, but it has no content
 * until init inflates toolbar_layout into it.
 */
class HugeToolbar : ConstraintLayout, HugeToolbarContract.View {

    /**
     * Created in init. Any call that uses it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: HugeToolbarContract.Presenter
    private lateinit var toolbar: ConstraintLayout
    private lateinit var hugeViewModel: HugeToolbarViewModel
    private lateinit var addressLayout: ConstraintLayout
    private lateinit var noAddressLayout: ConstraintLayout
    private lateinit var addressTopLineTextView: TextView
    private lateinit var noAddressBottomText: TextView
    private lateinit var selectedAddress: TextView
    private lateinit var addressCaret: ImageView
    private lateinit var noAddressCaret: ImageView
    private lateinit var backArrow: ImageView
    private lateinit var closeX: ImageView
    private lateinit var drawerHeader: TextView
    private lateinit var addressEntry: HATextInput
    private lateinit var address2Entry: HATextInput
    private lateinit var zipEntry: HATextInput
    private lateinit var continueButton: View
    private lateinit var continueSpinner: ProgressBar
    private lateinit var drawer: ViewGroup
    private lateinit var blurredBackground: RealtimeBlurView
    private lateinit var hugeProgress: ProgressBar
    /**
     * Holds the toolbar's outline provider while the drawer is open, so that dismissAddressEntry
     * can put it back. It stays null until the drawer first finishes fading in.
     */
    internal var toolbarOutlineProvider: ViewOutlineProvider? = null
    private lateinit var activity: SMBaseActivity
    /**
     * Stays null until setProgressManager runs. Until then handleProgressBar does nothing.
     */
    private var toolbarProgressManager: HAToolbarProgressManager? = null

    /**
     * None of the three constructors inflates children or creates the presenter. Callers must
     * follow construction with init.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Inflation has to come first so that every findViewById below resolves. The no-address area
     * is then filled with the layout id chosen by the view model.
     */
    fun init(activity: SMBaseActivity, viewModel: HugeToolbarViewModel, callbacks: HugeToolbarCallbacks?) {
        View.inflate(context, R.layout.toolbar_layout, this)

        noAddressLayout = findViewById(R.id.no_address_layout)
        noAddressLayout.inflateIntoSelf(viewModel.noAddressLayoutId(), true)

        addressLayout = findViewById(R.id.address_layout)
        addressTopLineTextView = findViewById(R.id.address_top_text)
        selectedAddress = findViewById(R.id.address_bottom_text)
        noAddressBottomText = findViewById(R.id.no_address_bottom_text)
        addressCaret = findViewById(R.id.address_caret)
        noAddressCaret = findViewById(R.id.no_address_caret)

        drawerHeader = findViewById(R.id.drawerHeader)
        addressEntry = findViewById(R.id.street_address_ti)
        address2Entry = findViewById(R.id.apt_ti)
        zipEntry = findViewById(R.id.zip_ti)
        continueButton = findViewById(R.id.continueButton)
        continueSpinner = findViewById(R.id.continue_spinner)

        blurredBackground = findViewById(R.id.blurredBackground)
        hugeProgress = findViewById(R.id.huge_progress)

        backArrow = findViewById(R.id.back)
        closeX = findViewById(R.id.closeX)

        drawer = findViewById(R.id.drawer)
        toolbar = findViewById(R.id.action_bar)

        this.activity = activity
        this.hugeViewModel = viewModel

        // Holder.instance is force-unwrapped, so the factory holder must be set before init or
        // this line throws NullPointerException.
        presenter = HugeFixedPricePresenterFactory.Holder.instance!!.createHugeToolbarPresenter(
                this, hugeViewModel, callbacks
        )
        // Runs after every view is bound but before any click listener is attached, so the
        // presenter can already call view methods here.
        presenter.onViewCreated()

        addressLayout.setOnClickListener {
            presenter.onToolbarClicked()
        }
        noAddressLayout.setOnClickListener {
            presenter.onToolbarClicked()
        }
        // The presenter is told about the click before the activity handles back, so it sees the
        // event first.
        backArrow.setOnClickListener {
            presenter.onBackArrowClicked()
            activity.onBackPressed()
        }
        closeX.setOnClickListener {
            presenter.onCloseXClicked()
            activity.onBackPressed()
        }
        blurredBackground.setOnClickListener {
            presenter.closeDrawer()
        }
        // The keyboard done action on the zip field and the continue button both send the same
        // three current field texts for validation.
        zipEntry.applyDoneListener(Runnable {
            presenter.validateAddressEntry(
                addressEntry.text, address2Entry.text, zipEntry.text
            )
        })
        continueButton.setOnClickListener {
            presenter.validateAddressEntry(
                    addressEntry.text, address2Entry.text, zipEntry.text
            )
        }

        // progress is expressed as a percentage
        hugeProgress.max = 100
    }

    /**
     * Returns whatever the presenter decides, so the back-press outcome is owned by the presenter
     * and not by this view.
     */
    fun handleBackPressed(): Boolean {
        return presenter.handleBackPressed()
    }

    /**
     * A null value becomes an empty string, so any text left in that field from earlier is
     * cleared. For example, zip = null empties the zip field.
     */
    override fun populateAddressEntryLayout(address: String?, address2: String?, zip: String?) {
        addressEntry.text = if (address == null) "" else address
        address2Entry.text = if (address2 == null) "" else address2
        zipEntry.text = if (zip == null) "" else zip
    }

    /**
     * Only forwards the request. The presenter decides whether and how to call showAddressEntry.
     */
    fun showZipEntry() {
        presenter.showZipEntry()
    }

    fun forceShowAddressEntry(submitSrOnCompletion: Boolean, submitSrFragment: HugePacifierAndPiiFragment?) {
        presenter.forceShowAddressEntryIfNeeded(submitSrOnCompletion, submitSrFragment)
    }

    /**
     * Sets up the drawer's fields for the requested state, then runs the opening sequence: carets
     * rotate and the back arrow fades out at once, the backdrop fades in over 300 ms, and then the
     * drawer slides in.
     */
    override fun showAddressEntry(drawerState: DrawerState) {
        when (drawerState) {
            DrawerState.ADDRESS_ENTRY -> {
                drawerHeader.setText(R.string.huge_toolbar_address_entry_header)
                addressEntry.visibility = View.VISIBLE
                address2Entry.visibility = View.VISIBLE
                presenter.onAddressEntryShown()
            }
            DrawerState.ZIP_ENTRY -> {
                // A null or empty override falls back to the default zip header string resource.
                if (hugeViewModel.zipEntryHeaderTextOverride().isNullOrEmpty()) {
                    drawerHeader.setText(R.string.huge_toolbar_zip_entry_header)
                } else {
                    drawerHeader.text = hugeViewModel.zipEntryHeaderTextOverride()
                }
                addressEntry.visibility = View.GONE
                address2Entry.visibility = View.GONE
                // Selects the zip text already in the field, so new typing replaces it instead of
                // being appended.
                zipEntry.editText.selectAll()
                presenter.onZipEntryShown()
            }
            else -> {
            }
        }

        // set expand arrows to expanded arrow state
        addressCaret.animate().rotation(180f).start()
        noAddressCaret.animate().rotation(180f).start()

        // fade out back arrow
        var animation = AnimationUtils.loadAnimation(
                context, R.anim.fade_out
        )
        animation.duration = 300
        backArrow.startAnimation(animation)
        // The view becomes INVISIBLE at once while the fade plays. After that the arrow can no
        // longer be tapped.
        backArrow.visibility = View.INVISIBLE

        // fade in blurred background, then slide in the drawer
        animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        animation.duration = 300
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Saves the outline provider and then clears it. With a null provider the toolbar
                // casts no elevation shadow over the open drawer.
                toolbarOutlineProvider = toolbar.outlineProvider
                toolbar.outlineProvider = null
                val drawerAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_top)
                drawerAnimation.duration = 300
                // The 300 ms start offset comes on top of the backdrop's 300 ms fade. With a call
                // at 0 ms, the fade ends at 300, the slide starts at 600 and finishes at 900.
                drawerAnimation.startOffset = 300
                drawer.startAnimation(drawerAnimation)
                drawer.visibility = View.VISIBLE

                // The presenter hears that the drawer opened when the slide is scheduled, not when
                // it finishes.
                presenter.onDrawerOpened()

                when (drawerState) {
                    DrawerState.ADDRESS_ENTRY -> {
                        addressEntry.requestEditTextFocus()
                        KeyboardUtility.showKeyboard(context)
                    }

                    DrawerState.ZIP_ENTRY -> {
                        zipEntry.requestEditTextFocus()
                        KeyboardUtility.showKeyboard(context)
                    }

                    else -> {
                        zipEntry.requestEditTextFocus()
                        KeyboardUtility.showKeyboard(context)
                    }
                }
            }
        })
        // The backdrop is made visible before its fade starts, so the fade-in animation can be
        // seen.
        blurredBackground.visibility = View.VISIBLE
        blurredBackground.startAnimation(animation)
    }

    /**
     * Runs the opening sequence in reverse: carets rotate back, the back arrow fades in, the
     * keyboard hides, the drawer slides out after a 300 ms offset, and only then does the backdrop
     * fade out. The animate and valueChanged flags do not change the animation here; they are only
     * passed on to the presenter once the drawer is gone.
     */
    override fun dismissAddressEntry(animate: Boolean, valueChanged: Boolean) {
        // rotate expand arrows back to collapsed state
        addressCaret.animate().rotation(0f).start()
        noAddressCaret.animate().rotation(0f).start()

        val context = context

        // fade in back arrow
        var a = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        a.duration = 300
        backArrow.startAnimation(a)
        backArrow.visibility = View.VISIBLE

        KeyboardUtility.hideKeyboard(context, zipEntry)
        a = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        a.duration = 300
        a.startOffset = 300
        a.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The drawer is set to GONE before the presenter is told, so the presenter sees it
                // already closed.
                drawer.visibility = View.GONE
                presenter.onDrawerClosed(animate, valueChanged)
                // Restores the provider saved by showAddressEntry. If the drawer never finished
                // opening, this sets null.
                toolbar.outlineProvider = toolbarOutlineProvider
                var animation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
                animation.duration = 300
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        // Hiding only after the fade keeps the backdrop visible while it
                        // dissolves, and stops it from catching clicks afterwards.
                        blurredBackground.visibility = View.GONE
                    }
                })
                blurredBackground.startAnimation(animation)
            }
        })
        drawer.startAnimation(a)
    }

    /**
     * Replaces the no-address layout with the address layout. The block passed in sets the header
     * and the chosen address text.
     */
    override fun cycleInAddressLayout(newAddressText: String, isCategoryFragment: Boolean) {
        ButtonSpinnerUtility.cycleInView(addressLayout, noAddressLayout) {
            updateToolbarAddressHeaderText(isCategoryFragment)
            selectedAddress.text = newAddressText
        }
    }

    override fun cycleInNewAddress(newAddressText: String) {
        // Passing the same view twice cycles the address line in place while its text changes.
        ButtonSpinnerUtility.cycleInView(selectedAddress, selectedAddress) {
            selectedAddress.text = newAddressText
        }
    }

    private fun updateToolbarAddressHeaderText(isCategoryFragment: Boolean) {
        // A non-empty override from the view model wins. Otherwise the header depends on whether a
        // category fragment is showing.
        if (!hugeViewModel.toolbarAddressHeaderTextOverride().isNullOrEmpty()) {
            addressTopLineTextView.text = hugeViewModel.toolbarAddressHeaderTextOverride()
        } else {
            val headerText = if (isCategoryFragment) {
                R.string.huge_toolbar_category_given_address_header
            } else {
                R.string.huge_toolbar_interview_given_address_header
            }
            addressTopLineTextView.text = resources.getString(headerText)
        }
    }

    override fun showContinueButtonSpinner() {
        // The spinner takes the continue button's place. hideContinueButtonSpinner passes the same
        // two views in reverse order.
        ButtonSpinnerUtility.cycleInView(continueSpinner, continueButton)
    }

    override fun hideContinueButtonSpinner() {
        ButtonSpinnerUtility.cycleInView(continueButton, continueSpinner)
    }

    override fun showZipErrorState(isBlank: Boolean) {
        // A blank zip shows the "required" message. Any other rejected zip shows the short
        // "invalid" message.
        val errorMessage = if (isBlank) {
            R.string.zip_code_required
        } else {
            R.string.zip_code_invalid_short
        }
        zipEntry.updateState(HATextInput.TextInputState.ERROR, zipEntry.context.getString(errorMessage))
    }

    override fun showAddressErrorState() {
        addressEntry.updateState(HATextInput.TextInputState.ERROR, addressEntry.context.getString(R.string.street_address_required))
    }

    /**
     * Replaces navigation with a close X, hides both carets, puts the presenter in read-only mode
     * and sets the fulfillment header.
     */
    fun showFulfillmentState() {
        backArrow.visibility = View.INVISIBLE
        noAddressCaret.visibility = View.INVISIBLE
        addressCaret.visibility = View.INVISIBLE
        closeX.visibility = View.VISIBLE

        presenter.setIsReadOnly()

        addressTopLineTextView.text = resources.getString(R.string.huge_toolbar_fulfillment_header)
    }

    fun setAddressTopLineText(string: String) {
        addressTopLineTextView.text = string
    }

    fun showHideToolbar(visible: Boolean) {
        toolbar.visibility = if (visible) View.VISIBLE else View.GONE
        // The progress bar is hidden on every call, even when the toolbar is being shown.
        hugeProgress.visibility = View.GONE
    }

    fun setNoAddressBottomText(text: String) {
        noAddressBottomText.text = text
    }

    fun setProgressManager(callbacks: HugeToolbarCallbacks, totalPages: Int) {
        // Replaces any manager set before. Nothing here keeps the previous one.
        toolbarProgressManager = HAToolbarProgressManager(callbacks, totalPages)
    }

    // delegates to the progress manager, if one has been set
    fun handleProgressBar(page: ProgressPage, currentQuestion: Int = -1) {
        toolbarProgressManager?.handleProgressBar(page, currentQuestion)
    }

    /**
     * Picks one of five paths from show, animate and the bar's current visibility. For example,
     * show=true and animate=true on a hidden bar slides and fades it in, then animates it to
     * progress. The same call without animate sets the value instantly.
     */
    fun showHideProgressBar(show: Boolean, progress: Int, animate: Boolean) {
        // Depending on progress bar visibility, show and update accordingly
        if (show && animate && hugeProgress.visibility != VISIBLE) {
            // Show progress bar w/ animation if it's not already visible
            val animSet = AnimationSet(true)
            val slideInAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
            val fadeInAnim = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            animSet.addAnimation(slideInAnim)
            animSet.addAnimation(fadeInAnim)
            animSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    updateProgressBar(progress)
                }
            })
            hugeProgress.visibility = View.VISIBLE
            hugeProgress.startAnimation(animSet)
        } else if (show && !animate && hugeProgress.visibility != VISIBLE) {
            hugeProgress.visibility = View.VISIBLE
            hugeProgress.progress = progress
        } else if (show && hugeProgress.visibility == VISIBLE) {
            updateProgressBar(progress)
        } else if (!show && animate && hugeProgress.visibility == VISIBLE) {
            // The value runs down to 0 while the bar slides and fades out. It becomes GONE when
            // the set ends.
            updateProgressBar(0)
            val animSet = AnimationSet(true)
            val slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
            val fadeOutAnim = AnimationUtils.loadAnimation(context, R.anim.fade_out)
            animSet.addAnimation(slideOutAnim)
            animSet.addAnimation(fadeOutAnim)
            animSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    hugeProgress.visibility = View.GONE
                }
            })
            hugeProgress.startAnimation(animSet)
        } else {
            // Reached when hiding without animation, or when hiding a bar that is already hidden.
            // The bar hides at once, and its value still animates to 0 out of sight.
            hugeProgress.visibility = View.GONE
            updateProgressBar(0)
        }
    }

    /**
     * Animates the ProgressBar's progress property from its current value to the target over 500
     * ms, slowing toward the end. For example, 20 to 60 moves quickly at first and then eases into
     * 60. ProgressBar keeps the value within 0 to max, which init sets to 100.
     */
    fun updateProgressBar(progress: Int) {
        val animation = ObjectAnimator.ofInt(hugeProgress, "progress", hugeProgress.progress, progress)
        animation.duration = 500 // 0.5 second
        animation.interpolator = DecelerateInterpolator()
        animation.start()
    }

    fun showCheckoutComplete() {
    }
}
