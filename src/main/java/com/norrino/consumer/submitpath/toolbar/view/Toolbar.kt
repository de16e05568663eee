/*
 * Renders a toolbar that shows the current address, a drop-down drawer for entering a zip, street
 * or full address, and a progress bar, and passes user actions on to a presenter. init must run
 * before anything else, because it inflates the layout, binds every lateinit view and creates the
 * presenter; calling another method first throws on an uninitialized property. Clicks on the
 * address rows, back arrow, action button, blurred backdrop and continue button go to the
 * presenter. The presenter calls back through the ToolbarContract.View overrides to open or
 * dismiss the drawer, fill the fields and show errors. Opening and closing the drawer chain view
 * animations whose end listeners carry out the later steps, and the toolbar's outline provider is
 * stored while the drawer is open and put back on close.
 */
package com.norrino.consumer.submitpath.toolbar.view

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
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.github.mmin18.widget.RealtimeBlurView
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.extensions.hideKeyboard
import com.norrino.consumer.extensions.inflateIntoSelf
import com.norrino.consumer.submitpath.hugefixedprice.factory.HugeFixedPricePresenterFactory
import com.norrino.consumer.submitpath.toolbar.DrawerState
import com.norrino.consumer.submitpath.toolbar.ToolbarContract
import com.norrino.consumer.submitpath.toolbar.manager.HAToolbarProgressManager
import com.norrino.consumer.submitpath.toolbar.manager.ProgressPage
import com.norrino.consumer.submitpath.toolbar.manager.ToolbarCallbacks
import com.norrino.consumer.submitpath.toolbar.model.ToolbarViewModel
import com.norrino.consumer.utility.KeyboardUtility
import com.norrino.consumer.utility.view.HATextInput
import com.norrino.consumer.utility.view.HATextInput.TextInputState

class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ToolbarContract.View {
    private lateinit var toolbar: ConstraintLayout
    private lateinit var expandedToolbar: ConstraintLayout
    private lateinit var noAddressLayout: ConstraintLayout
    private lateinit var addressLayout: ConstraintLayout
    private lateinit var addressTopLineTextView: TextView
    private lateinit var selectedAddress: TextView
    private lateinit var noAddressBottomText: TextView
    private lateinit var addressCaret: ImageView
    private lateinit var noAddressCaret: ImageView
    private lateinit var drawerHeader: TextView
    private lateinit var addressEntry: HATextInput
    private lateinit var address2Entry: HATextInput
    private lateinit var zipEntry: HATextInput
    private lateinit var cityEntry: HATextInput
    private lateinit var errorTextView: TextView
    private lateinit var continueButton: View
    private lateinit var continueSpinner: ProgressBar
    /**
     * Unlike the other views this one is not private, so other classes can reach it. Like the
     * others, it is unbound until init runs.
     */
    lateinit var blurredBackground: RealtimeBlurView
    private lateinit var hugeProgress: ProgressBar
    private lateinit var backArrow: ImageView
    private lateinit var actionButton: ImageView
    private lateinit var drawer: ViewGroup
    /**
     * Stays null until setProgressManager is called, and handleProgressBar does nothing while it
     * is null.
     */
    private var toolbarProgressManager: HAToolbarProgressManager? = null

    private lateinit var presenter: ToolbarContract.Presenter

    /**
     * Holds the toolbar's outline provider, captured when the drawer finishes opening and put back
     * when it finishes closing. It is null before the first open.
     */
    private var toolbarOutlineProvider: ViewOutlineProvider? = null

    private lateinit var activity: SMBaseActivity
    private lateinit var hugeViewModel: ToolbarViewModel

    /**
     * Binding order matters: every view is looked up before the presenter is created, because
     * presenter.onViewCreated may call back into the View overrides that use these fields.
     */
    fun init(activity: SMBaseActivity, viewModel: ToolbarViewModel, callbacks: ToolbarCallbacks?) {
        View.inflate(context, R.layout.toolbar_layout, this)
        noAddressLayout = findViewById(R.id.no_address_layout)
        // The view model supplies the layout resource that fills the no-address container.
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
        cityEntry = findViewById(R.id.city_ti)
        errorTextView = findViewById(R.id.error_tv)
        continueButton = findViewById(R.id.continueButton)
        continueSpinner = findViewById(R.id.continue_spinner)
        blurredBackground = findViewById(R.id.blurredBackground)
        hugeProgress = findViewById(R.id.huge_progress)
        backArrow = findViewById(R.id.back)
        actionButton = findViewById(R.id.action_button)
        drawer = findViewById(R.id.drawer)
        toolbar = findViewById(R.id.action_bar)
        // The drawer and expandedToolbar are the same view. The cast throws ClassCastException if
        // the inflated drawer is not a ConstraintLayout, and FULL_ADDRESS_ENTRY depends on it
        // being one so that ConstraintSets can be applied.
        expandedToolbar = drawer as ConstraintLayout
        this.activity = activity
        hugeViewModel = viewModel
        // The !! throws a NullPointerException if the factory holder has no instance, so that
        // holder must be set before any Toolbar is initialised.
        presenter = HugeFixedPricePresenterFactory.Holder.instance!!.createHugeToolbarPresenter(this, hugeViewModel, callbacks)
        presenter.onViewCreated()
        addressLayout.setOnClickListener({ presenter.onToolbarClicked() })
        noAddressLayout.setOnClickListener({ presenter.onToolbarClicked() })
        // The presenter is told first, and then the activity's own back handling runs, so both
        // happen on every tap.
        backArrow.setOnClickListener {
            presenter.onBackArrowClicked()
            activity.onBackPressed()
        }
        actionButton.setImageResource(viewModel.getToolbarActionButtonAction().iconResId)
        actionButton.setOnClickListener({presenter.onActionButtonClicked()})
        blurredBackground.setOnClickListener { presenter.closeDrawer() }

        // The keyboard's done action on the zip field starts the same validation as the continue
        // button. It does not hide the keyboard or clear earlier error states.
        zipEntry.applyDoneListener {
            presenter.validateAddressEntry(addressEntry.text, address2Entry.text, zipEntry.text, cityEntry.text)
        }

        // Previous error text and field error states are cleared before validation, so a new
        // failure shows only the errors from this attempt.
        continueButton.setOnClickListener{
            hideKeyboard()
            errorTextView.visibility = View.GONE
            cleanAllFieldWithError()
            presenter.validateAddressEntry(addressEntry.text, address2Entry.text, zipEntry.text, cityEntry.text)
        }
        // Progress values given to showHideProgressBar and updateProgressBar use a 0..100 scale,
        // so 50 shows a half-filled bar.
        hugeProgress.max = 100
        errorTextView.visibility = View.GONE
    }

    fun handleBackPressed(): Boolean = presenter.handleBackPressed()

    fun onAddressUpdated(newAddress: ConsumerAddress?, animate: Boolean, valueChanged: Boolean) {
        presenter.onAddressUpdated(newAddress, animate, valueChanged)
    }

    // ToolbarContract.View overrides
    override fun doBackPressed() {
        activity.onBackPressed()
    }

    /**
     * A null value becomes an empty string, so the field is cleared instead of keeping its old
     * text.
     */
    override fun populateAddressEntryLayout(address: String?, address2: String?, zip: String?, city: String?) {
        addressEntry.text = address ?: ""
        address2Entry.text = address2 ?: ""
        zipEntry.text = zip ?: ""
        cityEntry.text = city ?: ""
    }

    fun showZipEntry(forCostGuide: Boolean) = presenter.showZipEntry(forCostGuide)

    fun showFullAddressView() = presenter.showFullAddressView()

    override fun showActionButton() {
        actionButton.visibility = View.VISIBLE
    }

    override fun hideActionButton() {
        actionButton.visibility = View.GONE
    }

    /**
     * Sets the message, relabels the continue button with the try-again title, marks all four
     * fields as errors without per-field messages, and swaps the spinner back to the button. The
     * Button cast throws if continueButton is not a Button.
     */
    fun showError(errorMessageId: Int) {
        errorTextView.setText(errorMessageId)
        (continueButton as Button).text = context.getString(R.string.home_hub_landing_try_again_button_title)
        errorTextView.visibility = View.VISIBLE
        showAllFieldWithError()

        hideContinueButtonSpinner()
    }

    /**
     * Resets the error text and button label, and then sets the fields for the requested state. It
     * then rotates the carets, fades out the back arrow and fades in the backdrop. Only when that
     * fade-in ends does the drawer slide in and get focus, so the drawer becomes visible about 600
     * ms after the call (300 ms fade plus a 300 ms start offset).
     */
    override fun showAddressEntry(drawerState: DrawerState) {
        errorTextView.visibility = View.GONE
        (continueButton as Button).text = context.getString(R.string.continue_button)

        when (drawerState) {
            DrawerState.ZIP_ENTRY -> {
                // Show the zip entry field
                if(hugeViewModel.zipEntryHeaderTextOverride().isNullOrEmpty()) {
                    drawerHeader.setText(R.string.huge_toolbar_zip_entry_header)
                } else {
                    drawerHeader.text = hugeViewModel.zipEntryHeaderTextOverride()
                }

                addressEntry.visibility = View.GONE
                address2Entry.visibility = View.GONE
                cityEntry.visibility = View.GONE

                // Selecting the existing zip text means the first keystroke replaces it.
                zipEntry.editText.selectAll()

                presenter.onZipEntryShown()
            }
            // Field visibility is not touched here, so the fields keep whatever an earlier call
            // left visible.
            DrawerState.COST_GUIDE_ZIP_ENTRY -> {
                // Only the header changes for the cost guide zip entry
                drawerHeader.setText(R.string.get_price_estimates_for_your_zip_code)
            }
            DrawerState.ADDRESS_ENTRY -> {
                // Show the street address entry field
                drawerHeader.setText(R.string.huge_toolbar_address_entry_header)

                addressEntry.visibility = View.VISIBLE
                address2Entry.visibility = View.VISIBLE

                presenter.onAddressEntryShown()
            }
            DrawerState.FULL_ADDRESS_ENTRY -> {
                // Show the street address, zip, and city entry fields
                drawerHeader.setText(R.string.huge_toolbar_full_address_entry_header)
                (continueButton as Button).setText(R.string.huge_toolbar_full_address_continue_button)

                // Two ConstraintSets are each cloned from the live layout, so the second clone
                // already includes the first one's change. The apt field's right edge is pinned to
                // the parent (0 is ConstraintSet.PARENT_ID). Zip is then placed below city and
                // pinned to the parent's left. Nothing in this class reverses these constraints
                // for the other states.
                val adaptToExtraField = ConstraintSet()
                adaptToExtraField.clone(expandedToolbar)

                adaptToExtraField.connect(R.id.apt_ti, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0)
                adaptToExtraField.applyTo(expandedToolbar)
                val zipConstraints = ConstraintSet()
                zipConstraints.clone(expandedToolbar)
                zipConstraints.connect(R.id.zip_ti, ConstraintSet.TOP, R.id.city_ti, ConstraintSet.BOTTOM, 0)
                zipConstraints.connect(R.id.zip_ti, ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0)
                zipConstraints.applyTo(expandedToolbar)

                addressEntry.visibility = View.VISIBLE
                address2Entry.visibility = View.VISIBLE
                cityEntry.visibility = View.VISIBLE

                presenter.onAddressEntryShown()
            }
            else -> {
                // noop
            }
        }

        // A 180-degree rotation marks the drawer as open, and dismissAddressEntry rotates the
        // carets back to 0.
        addressCaret.animate().rotation(180F).start()
        noAddressCaret.animate().rotation(180F).start()
        val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        fadeOut.duration = 300
        backArrow.startAnimation(fadeOut)
        // INVISIBLE, unlike GONE, keeps the arrow's space, so the toolbar content does not shift
        // while the drawer is open.
        backArrow.visibility = View.INVISIBLE

        val fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        fadeInAnimation.duration = 300
        fadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // The provider is saved before it is cleared. With a null provider the toolbar has
                // no outline, so it casts no elevation shadow over the drawer.
                toolbarOutlineProvider = toolbar.outlineProvider

                toolbar.outlineProvider = null
                val slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_top)
                slideInAnimation.duration = 300
                slideInAnimation.startOffset = 300
                drawer.startAnimation(slideInAnimation)
                drawer.visibility = View.VISIBLE
                // The presenter hears about the open when the slide starts, not when it finishes,
                // because this runs right after startAnimation.
                presenter.onDrawerOpened()
                when(drawerState) {
                    DrawerState.ZIP_ENTRY, DrawerState.COST_GUIDE_ZIP_ENTRY -> {
                        // Focus is requested only after the drawer is visible, and then the
                        // keyboard is raised for the focused field.
                        zipEntry.requestEditTextFocus()
                    }
                    DrawerState.ADDRESS_ENTRY, DrawerState.FULL_ADDRESS_ENTRY -> {
                        //Auto-focus on address
                        addressEntry.requestEditTextFocus()
                    }
                    else -> {}
                }
                KeyboardUtility.showKeyboard(context)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        // The backdrop must be visible for its fade-in to show, and while visible its click
        // listener closes the drawer through the presenter.
        blurredBackground.visibility = View.VISIBLE
        blurredBackground.startAnimation(fadeInAnimation)
    }

    /**
     * Reverses showAddressEntry. The carets and back arrow are restored and the keyboard is hidden
     * at once. The drawer slides out after a 300 ms offset. When the slide ends the drawer is
     * gone, the presenter is told and the outline returns, and then the backdrop fades out. From
     * the call to the backdrop turning GONE takes about 900 ms.
     */
    override fun dismissAddressEntry(animate: Boolean, valueChanged: Boolean) {
        addressCaret.animate().rotation(0F).start()
        noAddressCaret.animate().rotation(0F).start()
        val fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        fadeIn.duration = 300
        backArrow.startAnimation(fadeIn)
        backArrow.visibility = View.VISIBLE
        // The keyboard is hidden using the zip field, whichever field had focus.
        KeyboardUtility.hideKeyboard(context, zipEntry)
        val slideOutAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        slideOutAnimation.duration = 300
        slideOutAnimation.startOffset = 300
        slideOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                drawer.visibility = View.GONE
                // animate and valueChanged are passed through unchanged from the caller.
                presenter.onDrawerClosed(animate, valueChanged)

                // Puts back what showAddressEntry saved. If no open has happened yet, the saved
                // value is null.
                toolbar.outlineProvider = toolbarOutlineProvider
                val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
                fadeOut.duration = 300
                fadeOut.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        // The backdrop is set to GONE only after its fade-out ends, so it stays
                        // clickable and visible for those 300 ms.
                        blurredBackground.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                blurredBackground.startAnimation(fadeOut)
            }
        })

        drawer.startAnimation(slideOutAnimation)
    }


    override fun cycleInAddressLayout(newAddressText: String, isCategoryFragment: Boolean) {
        ButtonSpinnerUtility.cycleInView(addressLayout, noAddressLayout) {
            // The header comes from the view model's override if it is non-empty, or otherwise
            // from the category or interview string.
            updateToolbarAddressHeaderText(isCategoryFragment)
            selectedAddress.text = newAddressText
        }
    }

    override fun cycleInNewAddress(newAddressText: String) {
        ButtonSpinnerUtility.cycleInView(selectedAddress, selectedAddress) {
            selectedAddress.text = newAddressText
        }
    }


    override fun showContinueButtonSpinner() {
        // This is the same call as in hideContinueButtonSpinner, with the two views in the
        // opposite order.
        ButtonSpinnerUtility.cycleInView(continueSpinner, continueButton)
    }

    override fun hideContinueButtonSpinner() {
        ButtonSpinnerUtility.cycleInView(continueButton, continueSpinner)
    }

    override fun showZipErrorState(isBlank: Boolean) {
        // A blank zip gets the "required" message, and any other rejected zip gets the short
        // "invalid" message.
        val errorMessage = if(isBlank) R.string.zip_code_required else R.string.zip_code_invalid_short
        zipEntry.updateState(TextInputState.ERROR, zipEntry.context.getString(errorMessage))
    }

    override fun showAddressErrorState() {
        addressEntry.updateState(TextInputState.ERROR, addressEntry.context.getString(R.string.street_address_required))
    }

    override fun showCityErrorState() {
        cityEntry.updateState(TextInputState.ERROR, cityEntry.context.getString(R.string.city_required))
    }

    /**
     * Hides the back arrow and both carets, shows the action button, makes the presenter
     * read-only, and sets the fulfillment header.
     */
    fun showFulfillmentState() {
        backArrow.visibility = View.INVISIBLE
        noAddressCaret.visibility = View.INVISIBLE
        addressCaret.visibility = View.INVISIBLE
        actionButton.visibility = View.VISIBLE
        presenter.setIsReadOnly()
        addressTopLineTextView.setText(resources.getString(R.string.huge_toolbar_fulfillment_header))
    }

    fun showCheckoutComplete() {

    }

    fun setAddressTopLineText(string: String) {
        addressTopLineTextView.text = string
    }

    /**
     * Both showing and hiding the toolbar always hide the progress bar, so the caller must show
     * the bar again afterwards if needed.
     */
    fun showHideToolbar(visible: Boolean) {
        toolbar.visibility = if(visible) View.VISIBLE else View.GONE
        hugeProgress.visibility = View.GONE
    }

    fun setNoAddressBottomText(text: String) {
        noAddressBottomText.text = text
    }

    fun setProgressManager(callbacks: ToolbarCallbacks, totalPages: Int) {
        // Creates a new manager each time, replacing any earlier one.
        toolbarProgressManager = HAToolbarProgressManager(callbacks, totalPages)
    }

    /**
     * currentQuestion defaults to -1 when the caller has no question index, and the value is
     * passed to the manager as given.
     */
    fun handleProgressBar(page: ProgressPage, currentQuestion: Int = -1) {
        toolbarProgressManager?.handleProgressBar(page, currentQuestion)
    }

    /**
     * An animated show from hidden slides the bar in and animates to the target only when the
     * slide ends. An unanimated show from hidden makes the bar visible and sets the target at
     * once. A show while visible just animates to the target. An animated hide while
     * visible first animates back to 0, then slides the bar out.
     */
    fun showHideProgressBar(show: Boolean, progress: Int, animate: Boolean) {
        // The branch depends on show, animate and the bar's current visibility. For example,
        // show=false with animate=true while the bar is already GONE falls through to the last
        // branch. show=false while the bar is visible but animate=false does the same.
        if(show && animate && hugeProgress.visibility != View.VISIBLE) {
            val animationSet = AnimationSet(true)
            val slideIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_right)
            val fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in)
            animationSet.addAnimation(slideIn)
            animationSet.addAnimation(fadeIn)
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    // Progress starts animating only after the slide-in ends, so the change is not
                    // hidden by the entering bar.
                    updateProgressBar(progress)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            hugeProgress.visibility = View.VISIBLE
            hugeProgress.startAnimation(animationSet)
        } else if(show && !animate && hugeProgress.visibility != View.VISIBLE) {
            hugeProgress.visibility = View.VISIBLE
            hugeProgress.progress = progress
        } else if(show && hugeProgress.visibility == View.VISIBLE) {
            updateProgressBar(progress)
        } else if(!show && animate && hugeProgress.visibility == View.VISIBLE) {
            // The 500 ms drain to 0 starts together with the slide-out, so the bar empties while
            // it leaves.
            updateProgressBar(0)
            val animationSet = AnimationSet(true)
            val slideOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_left)
            val fadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out)
            animationSet.addAnimation(slideOut)
            animationSet.addAnimation(fadeOut)
            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    hugeProgress.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            hugeProgress.startAnimation(animationSet)

        } else {
            //hide with animation or not
            hugeProgress.visibility = View.GONE
            // The else branch also drains to 0, so the next show starts its animation from an
            // empty bar.
            updateProgressBar(0)
        }
    }

    fun updateProgressBar(progress: Int) {
        // ObjectAnimator drives the "progress" property through setProgress, from the current
        // value to the target over 500 ms, fast at first and slowing at the end. For example, 20
        // to 60 moves most of the 40 steps early on. Values outside 0..100 are clamped by
        // ProgressBar.
        with (ObjectAnimator.ofInt(hugeProgress, "progress", hugeProgress.progress, progress)) {
            duration = 500
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    private fun updateToolbarAddressHeaderText(isCategoryFragment: Boolean) {
        // A non-empty override from the view model always wins, and isCategoryFragment only
        // matters when there is no override.
        if(hugeViewModel.toolbarAddressHeaderTextOverride().isNullOrEmpty()) {
            val toolbarAddressHeaderText = if (isCategoryFragment) {
                R.string.huge_toolbar_category_given_address_header
            } else {
                R.string.huge_toolbar_interview_given_address_header
            }
            addressTopLineTextView.setText(resources.getString(toolbarAddressHeaderText))
        } else {
            addressTopLineTextView.text = hugeViewModel.toolbarAddressHeaderTextOverride()
        }
    }

    /**
     * States are set without messages, so the fields show error styling but no per-field text.
     */
    private fun showAllFieldWithError(){
       addressEntry.updateState(TextInputState.ERROR)
       address2Entry.updateState(TextInputState.ERROR)
       zipEntry.updateState(TextInputState.ERROR)
       cityEntry.updateState(TextInputState.ERROR)
    }

    /**
     * All four fields are reset to INACTIVE_WITH_CONTENT whether or not they contain text.
     */
    private fun cleanAllFieldWithError(){
        addressEntry.updateState(TextInputState.INACTIVE_WITH_CONTENT)
        address2Entry.updateState(TextInputState.INACTIVE_WITH_CONTENT)
        zipEntry.updateState(TextInputState.INACTIVE_WITH_CONTENT)
        cityEntry.updateState(TextInputState.INACTIVE_WITH_CONTENT)
    }
}
