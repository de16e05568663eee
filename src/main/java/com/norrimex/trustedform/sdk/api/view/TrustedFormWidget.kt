/*
 * Builds a consent widget inside a ConstraintLayout: a card holding a checkbox and consent text,
 * plus a submit button, all wired to the shared TrustedForm instance. Outside edit mode, a data
 * binding owns the views and carries the checkboxOn, checkboxRequired and submitEnabled flags, and
 * updateSubmitButton enables the button only when both checkboxOn and submitEnabled are true. Once
 * initialize stores a Certificate, checkbox toggles request opt-in or opt-out and the button
 * submits it. A main-thread polling job, started on attach or window focus, updates isDisplayed as
 * the consent text's visibility changes. Color setters rerun a contrast check and apply the colors
 * only when it passes.
 */
package com.norrimex.trustedform.sdk.api.view

import sdk.internal.core.base.databinding.TrustedFormBinding
import app.event.TrustedFormEvent
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as Params
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.UNSET
import androidx.core.graphics.ColorUtils
import com.norrimex.trustedform.sdk.R
import com.norrimex.trustedform.sdk.api.TrustedForm
import com.norrimex.trustedform.sdk.api.extensions.callbackDelegate
import com.norrimex.trustedform.sdk.api.extensions.convertDpToPixels
import com.norrimex.trustedform.sdk.api.extensions.getColorCompat
import com.norrimex.trustedform.sdk.api.extensions.setTextAppearanceCompat
import com.norrimex.trustedform.sdk.api.extensions.vetoableDelegate
import com.norrimex.trustedform.sdk.api.model.Certificate
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Inflates its own children in init, so a caller adds it to a layout, may style it through the
 * TrustedFormWidget XML attributes, then calls initialize and registers listeners.
 */
class TrustedFormWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
{

    companion object
    {
        private const val TAG = "TrustedFormWidget"

        // In dp; updateConsentColors converts it with convertDpToPixels before using it as the
        // card's corner radius.
        private const val CONSENT_CORNER_RADIUS = 12
        // Passed straight to GradientDrawable.setStroke, so it is a width in pixels, not dp.
        private const val BORDER_STROKE = 2

        // The check is strict: a ratio of exactly 4.0 fails and the colors are not applied.
        private const val MINIMAL_CONTRAST_RATIO = 4.0
        // Added to both luminances so a pure black color (luminance 0) cannot cause a division by
        // zero.
        private const val LUM_OFFSET = 0.05

        // Milliseconds between a submit click and the onSubmitListener callback.
        private const val CALLBACK_DELAY = 10L
        // Milliseconds before the first visibility poll and between later polls.
        private const val TRACKING_DELAY = 500L
    }

    //region Private Properties

    private var visibilityTrackingJob: Job? = null
    /**
     * Reused by every visibility poll; getGlobalVisibleRect overwrites it each time, and only the
     * Boolean result is read.
     */
    private val consentRect = Rect()

    /** whether the consent has been displayed to the user or not */
    private var isDisplayed by vetoableDelegate(false) { wasDisplayed ->
        val event = if (wasDisplayed) TrustedFormEvent.CheckboxCheckedEvent else TrustedFormEvent.CheckboxUncheckedEvent
        // The event is chosen by the Boolean the delegate hands to this block: true posts
        // CheckboxCheckedEvent, anything else posts CheckboxUncheckedEvent.
        TrustedForm.getDefault().postEvent(event)
    }

    /**
     * The getter ignores the backing field and reads the binding, so in edit mode, where there is
     * no binding, it always reports false.
     */
    var isCheckboxOn = false
        get() = innerBinding?.checkboxOn ?: false
        private set(value)
        {
            field = value
            innerBinding?.checkboxOn = value
        }

    /**
     * Never cancelled here; only visibilityTrackingJob is cancelled. That job overrides this
     * scope's dispatcher with Dispatchers.Main, so it can touch views.
     */
    private val viewScope = CoroutineScope(Dispatchers.Default)
    //endregion

    //region Public Properties

    var consentBackgroundColor by callbackDelegate(Color.WHITE) { updateConsentColors() }
    var consentTextColor by callbackDelegate(Color.BLACK) { updateConsentColors() }
    var consentBorderColor by callbackDelegate(Color.LTGRAY) { updateConsentColors() }

    /**
     * Each button-color setter reruns updateButtonColors, which applies all three colors together
     * or none of them.
     */
    var submitButtonColor by callbackDelegate(context.getColorCompat(R.color.colorEnabled)){ updateButtonColors() }
    var submitButtonTextColor by callbackDelegate(Color.WHITE){ updateButtonColors() }
    var submitButtonDisabledColor by callbackDelegate(context.getColorCompat(R.color.colorDisabled)) { updateButtonColors() }

    /**
     * The block writes the new text straight onto the button, so it works in edit mode too.
     */
    var submitButtonText: String by callbackDelegate(context.getString(R.string.widget_submit_button)) { submitButton.text = it }

    var isConsentBorderVisible by callbackDelegate(true) { updateConsentColors() }

    /**
     * A plain ObservableProperty rather than callbackDelegate, so every assignment runs
     * afterChange and pushes the value into the binding.
     */
    var isSubmitEnabled by SubmitEnabledProperty(true)

    /**
     * Setting this to false also forces the binding's checkboxOn to true, so the button then
     * depends only on isSubmitEnabled.
     */
    var isCheckboxRequired by callbackDelegate(true) { setIsCheckboxRequiredInternal(it) }

    var consentText: String = ""
        private set(value)
        {
            field = value
            innerBinding?.setConsentText(value)
        }
    //endregion

    //region Private properties
    private var certificate: Certificate? = null

    /**
     * Defaults to no-ops, so the click and check handlers can call these without null checks
     * before a listener is registered.
     */
    private var onConsentChangeListener: (optedIn: Boolean) -> Unit = {}

    private var onSubmitListener: () -> Unit = {}

    /**
     * Null in edit mode; every binding-based path then does nothing, and the view getters below
     * fall back to findViewById.
     */
    private var innerBinding: TrustedFormBinding? = null
    //endregion

    //region Property Delegates

    private inner class SubmitEnabledProperty(initialValue: Boolean) : ObservableProperty<Boolean>(initialValue)
    {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean)
        {
            val view = this@TrustedFormWidget
            view.innerBinding?.submitEnabled = newValue
            // Recomputes the button's enabled state from the value just stored together with
            // checkboxOn.
            view.updateSubmitButton()
        }
    }
    //endregion

    //region init

    init
    {
        // inflate the layout
        if (isInEditMode)
        {
            // Edit mode inflates the plain layout with no binding, so none of the flags or
            // listeners below apply there.
            LayoutInflater.from(context).inflate(R.layout.checkable_terms, this, true)
        }
        else
        {
            innerBinding = TrustedFormBinding.inflate(LayoutInflater.from(context), this, true).apply {
                // These properties are initialised before init runs, so the binding starts from
                // their current values.
                checkboxOn = isCheckboxOn
                checkboxRequired = isCheckboxRequired
                submitEnabled = isSubmitEnabled
            }
        }

        // apply style xml attributes, if provided
        attrs?.let {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.TrustedFormWidget)
            // applyAttributes recycles the TypedArray when it finishes, so it must not be used
            // after this call.
            attributes?.apply { applyAttributes(attributes) }
        }

        updateConsentColors()
        setupListeners()
    }


    /**
     * Assigning each property here runs its delegate callback, so colors are contrast-checked and
     * applied as they are read. The consent text color is set before the background color, so the
     * text-versus-background check first runs with the new text color and the previous background.
     */
    private fun applyAttributes(attributes: TypedArray)
    {
        // -1 marks an attribute that was not set, so the button keeps its current radius; the text
        // appearances below use the same rule.
        attributes.getDimensionPixelSize(R.styleable.TrustedFormWidget_submitButtonCornerRadius, -1)
        .takeIf { it != -1 }
        ?.let {
            setSubmitButtonCornerRadius(it)
        }

        // With no attribute the height is reset to WRAP_CONTENT rather than left untouched.
        setSubmitButtonHeight(attributes.getDimensionPixelSize(R.styleable.TrustedFormWidget_submitButtonHeight, ViewGroup.LayoutParams.WRAP_CONTENT))

        attributes.getResourceId(R.styleable.TrustedFormWidget_submitButtonTextAppearance, -1)
        .takeIf { it != -1 }
        ?.let {
            setSubmitButtonTextAppearance(it)
        }

        attributes.getResourceId(R.styleable.TrustedFormWidget_consentTextAppearance, -1)
        .takeIf { it != -1 }
        ?.let {
            setConsentTextAppearance(it)
        }

        submitButtonColor = attributes.getColor(R.styleable.TrustedFormWidget_submitButtonColor, context.getColorCompat(R.color.colorEnabled))

        submitButtonDisabledColor = attributes.getColor(R.styleable.TrustedFormWidget_submitButtonDisabledColor, context.getColorCompat(R.color.colorDisabled))

        submitButtonTextColor = attributes.getColor(R.styleable.TrustedFormWidget_submitButtonTextColor, Color.WHITE)

        // Any non-zero enum value means Bottom and 0 means Top; for example, 1 puts the consent
        // card below the button.
        setConsentPosition(if (attributes.getInt(R.styleable.TrustedFormWidget_consentPosition, 0) != 0) Position.Bottom else Position.Top)

        submitButtonText = attributes.getString(R.styleable.TrustedFormWidget_submitButtonText) ?: context.getString(R.string.widget_submit_button)

        isConsentBorderVisible = attributes.getBoolean(R.styleable.TrustedFormWidget_isConsentBorderVisible,true)

        isCheckboxRequired = attributes.getBoolean(R.styleable.TrustedFormWidget_isCheckboxRequired, true)

        consentTextColor = attributes.getColor(R.styleable.TrustedFormWidget_consentTextColor, Color.BLACK)

        consentBackgroundColor = attributes.getColor(R.styleable.TrustedFormWidget_consentBackgroundColor, Color.WHITE)

        consentBorderColor = attributes.getColor(R.styleable.TrustedFormWidget_consentBorderColor, Color.LTGRAY)

        attributes.recycle()
    }
    //endregion

    //region Private Methods
    private val consentCard: ConstraintLayout
        get() = innerBinding?.consentCard ?: findViewById(R.id.cardNorriMexTrustedFormConsent)

    private val consentCheckBox: MaterialCheckBox
        get() = innerBinding?.consentCheckBox ?: findViewById(R.id.checkboxNorriMexTrustedFormConsent)

    private val consentTextView: TextView
        get() = innerBinding?.consentTextView ?: findViewById(R.id.textNorriMexTrustedFormConsentText)

    private val submitButton: MaterialButton
        get() = innerBinding?.submitButton ?: findViewById(R.id.buttonNorriMexTrustedFormSubmit)

    /**
     * Example: black on white gives luminances 0 and 1, so (1 + 0.05) / (0 + 0.05) = 21. The order
     * of the arguments does not matter because the lighter luminance is always the numerator.
     */
    private fun getContrastRatio(@ColorInt colorA: Int, @ColorInt colorB: Int): Double
    {
        val luminanceA = ColorUtils.calculateLuminance(colorA)
        val luminanceB = ColorUtils.calculateLuminance(colorB)
        val lighterLuminance = luminanceA.coerceAtLeast(luminanceB)
        val darkerLuminance = luminanceA.coerceAtMost(luminanceB)
        return (lighterLuminance + LUM_OFFSET) / (darkerLuminance + LUM_OFFSET)
    }

    /**
     * Perform a contrast check between two colors.
     * The checkBlock is invoked only if the contrast is bigger than @MINIMAL_CONTRAST_RATIO.
     */
    private fun onCorrectColorContrastRatio(
        @ColorInt colorA: Int,
        @ColorInt colorB: Int,
        @StringRes errorMessage: Int,
        checkBlock: () -> Unit
    )
    {
        // On failure only an error is logged; the previously applied colors stay on screen while
        // the properties keep the rejected values.
        if (getContrastRatio(colorA, colorB) > MINIMAL_CONTRAST_RATIO)
        {
            checkBlock()
        } else {
            Timber.tag("[$TAG]").e(context.getString(errorMessage))
        }
    }

    private fun setIsCheckboxRequiredInternal(isRequired: Boolean) {
        // Without a binding there is no required flag, so edit mode can only show or hide the
        // checkbox.
        if (isInEditMode) {
            consentCheckBox.visibility = if (isRequired) View.VISIBLE else View.GONE
        } else {
            if (!isRequired) {
                // Not-required means consent is treated as given; checkboxOn is left as it was
                // when the checkbox becomes required again.
                innerBinding?.checkboxOn = true
            }
            innerBinding?.checkboxRequired = isRequired
        }
        updateSubmitButton()
    }

    private inner class ConsentCheckedListener(private val binding: TrustedFormBinding) : CompoundButton.OnCheckedChangeListener
    {
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean)
        {
            // Without a certificate no opt-in or opt-out is requested, but the UI state and the
            // user callback still update.
            certificate?.let {
                val trustedForm = TrustedForm.getDefault()
                if (isChecked) {
                    trustedForm.requestOptIn(it)
                } else {
                    trustedForm.requestOptOut(it)
                }
            }

            binding.checkboxOn = isChecked
            updateSubmitButton()

            // Runs last, so the listener sees the button already enabled or disabled for the new
            // state.
            onConsentChangeListener(isChecked)
        }
    }

    private inner class ConsentTextWatcher(private val binding: TrustedFormBinding) : TextWatcher
    {
        override fun afterTextChanged(editable: Editable?)
        {
            // Watches the checkbox text, not the consent TextView. Any edit that differs from the
            // certificate's consent text is reverted; the revert fires this watcher again, but the
            // texts then match, so it stops after one pass.
            if (certificate != null && editable != null && editable.toString() != certificate?.consentText) {
                Timber.tag("[$TAG]").w(context.getString(R.string.log_widget_consent_text_changed_error))
                //Re-apply Certificate text
                binding.consentCheckBox.text = certificate?.consentText
            }
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private inner class CheckboxToggleListener(val binding: TrustedFormBinding) : View.OnClickListener
    {
        override fun onClick(view: View)
        {
            val isChecked = binding.consentCheckBox.isChecked

            // The binding flag is nullable, so null counts as not required. A toggle triggers
            // ConsentCheckedListener, as a tap on the box would.
            if (binding.checkboxRequired == true) {
                binding.consentCheckBox.isChecked = !isChecked
            }
        }
    }

    /**
     * Enable/disable the "submit button" according to the checkbox state
     */
    private fun updateSubmitButton() : TrustedFormBinding? {
        return innerBinding?.apply {
            // A null flag counts as false. For example, submitEnabled true with checkboxOn false
            // leaves the button disabled.
            submitButton.isEnabled = submitEnabled == true && checkboxOn == true
        }
    }
    //endregion

    //region Private helper methods

    //region Listeners
    private fun setupListeners() : TrustedFormBinding? {
        // Returns null and wires nothing in edit mode.
        return innerBinding?.apply {
            //Set consent box listeners
            consentCheckBox.setOnCheckedChangeListener(ConsentCheckedListener(this))
            consentCheckBox.addTextChangedListener(ConsentTextWatcher(this))
            consentTextView.setOnClickListener(CheckboxToggleListener(this))
            //Set button Listeners
            submitButton.setOnClickListener {
                certificate?.let {
                    TrustedForm.getDefault().submit(it)
                }

                // Posting with a delay makes the callback run in a later main-thread message,
                // after this click handler and the submit call have returned.
                Handler(Looper.getMainLooper()).postDelayed({ onSubmitListener() }, CALLBACK_DELAY)
            }
        }
    }
    //endregion

    //region Visibility Tracking
    private fun trackVisibility()
    {
        // only one tracking loop may run at a time
        visibilityTrackingJob?.cancel()
        // Each new loop first cancels the previous one, so repeated attach and focus events never
        // leave two loops running.
        visibilityTrackingJob = viewScope.launch(Dispatchers.Main) {
            delay(TRACKING_DELAY)
            // Runs until cancelled; cancellation takes effect at one of the delay calls.
            while (true)
            {
                certificate?.let {
                    innerBinding?.consentTextView?.let {
                        // True when any part of the consent text is on screen; nothing is checked
                        // until a certificate has been set.
                        val visible = it.getGlobalVisibleRect(consentRect)

                        if (isDisplayed != visible)
                        {
                            // Assigned only when the value changes, so the delegate sees
                            // transitions rather than one update per poll.
                            isDisplayed = visible
                        }
                    }
                }
                delay(TRACKING_DELAY)
            }
        }
    }
    //endregion

    //region Dynamic UI updates
    private fun updateButtonColors() {
        // Only the text color is checked against the enabled color; the disabled color is applied
        // without a check.
        onCorrectColorContrastRatio(
            submitButtonTextColor,
            submitButtonColor,
            R.string.log_widget_button_colors_incorrect_ratio)
        {
            innerBinding?.apply {
                submitButton.setTextColor(submitButtonTextColor)
                //Set button color and disabled button color
                val colors = intArrayOf(submitButtonColor, submitButtonDisabledColor)
                // ColorStateList takes the first matching state set, so enabled buttons get
                // submitButtonColor and all others get submitButtonDisabledColor.
                val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled))
                submitButton.backgroundTintList = ColorStateList(states, colors)

                updateSubmitButton()
            }
        }

    }

    private fun updateConsentColors() {
        onCorrectColorContrastRatio(
            consentTextColor,
            consentBackgroundColor,
            R.string.log_widget_consent_colors_incorrect_ratio)
        {
            //Update colors
            consentTextView.setTextColor(consentTextColor)
            // The checkbox tint follows the text color, so both pass or fail the same contrast
            // check.
            consentCheckBox.buttonTintList = ColorStateList.valueOf(consentTextColor)

            //Update background
            consentCard.background = when (isConsentBorderVisible)
            {
                // The background color is drawn only inside this bordered drawable; with the
                // border hidden, consentBackgroundColor is still contrast-checked but never
                // painted.
                true -> {
                    GradientDrawable().apply {
                        setColor(ColorStateList.valueOf(consentBackgroundColor))
                        cornerRadius = context.convertDpToPixels(CONSENT_CORNER_RADIUS).toFloat()
                        setStroke(BORDER_STROKE, consentBorderColor)
                    }
                }
                else -> null
            }

            //Update background padding
            val padding = if (isConsentBorderVisible) resources.getDimensionPixelSize(R.dimen.margin_small) else 0
            // Padding is reset to 0 without the border so the content lines up with the card's
            // edges.
            consentCard.setPadding(padding, padding, padding, padding)
        }

    }
    //endregion

    //endregion

    //region Lifecycle
    public override fun onAttachedToWindow()
    {
        super.onAttachedToWindow()
        if (!isInEditMode)
        {
            // Skipped in edit mode; the focus handler below has no such guard, but its loop finds
            // no binding and does nothing.
            trackVisibility()
        }
    }

    public override fun onDetachedFromWindow()
    {
        visibilityTrackingJob?.cancel()
        // Cleared on detach so a later attach starts from not displayed and reports the first
        // visible poll as a change.
        isDisplayed = false
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean)
    {
        if (hasWindowFocus)
        {
            trackVisibility()
        }
        else
        {
            // Losing focus counts as not displayed even if the view is still on screen.
            isDisplayed = false
            visibilityTrackingJob?.cancel()
        }
        super.onWindowFocusChanged(hasWindowFocus)
    }
    //endregion

    //region Public Methods
    /**
     * Initialize this TrustedFormWidget instance with a valid Certificate from [TrustedForm]
     *
     * @param cert the Certificate to initialize the widget with.
     * */
    fun initialize(cert: Certificate)
    {
        Timber.tag("[$TAG]").d(context.getString(R.string.log_widget_certificate_initialized, cert.certId))

        // Only the first certificate is kept; later calls are logged but otherwise ignored.
        if (certificate == null)
        {
            certificate = cert
            consentText = cert.consentText
        }
    }

    /**
     * Change the position of the consent box relative to the submit button
     *
     * @param position Top or Bottom position relative to the submit button
     * */
    fun setConsentPosition(position: Position)
    {
        // Top: the card is pinned to the parent's top, the button is placed below it with the
        // margin, and the button is pinned to the bottom. Bottom mirrors this with the roles
        // swapped.
        val onTop = position == Position.Top
        val margin = context.resources.getDimensionPixelSize(R.dimen.margin_medium)

        consentCard.apply {
            val params = layoutParams as Params
            params.topToTop = if (onTop) PARENT_ID else UNSET
            params.topToBottom = if (onTop) UNSET else R.id.buttonNorriMexTrustedFormSubmit
            params.bottomToBottom = if (onTop) UNSET else PARENT_ID
            params.topMargin = if (onTop) 0 else margin
            // Reassigning layoutParams makes the new constraints take effect.
            layoutParams = params
        }

        submitButton.apply {
            val params = layoutParams as Params
            params.topToTop = if (onTop) UNSET else PARENT_ID
            params.topToBottom = if (onTop) R.id.cardNorriMexTrustedFormConsent else UNSET
            params.bottomToBottom = if (onTop) PARENT_ID else UNSET
            params.topMargin = if (onTop) margin else 0
            layoutParams = params
        }
    }

    /**
     * Change the style of the consent's text
     *
     * @param resId Theme style associated to this text
     * @see R.styleable.TrustedFormWidget_consentTextAppearance
     * */
    fun setConsentTextAppearance(@StyleRes resId: Int) = consentTextView.setTextAppearanceCompat(resId)

    /**
     * @param block callback invoked when the user changes the status of the consent's checkbox
     * */
    fun setOnConsentChangeListener(block: (Boolean) -> Unit) { onConsentChangeListener = block }

    /**
     * @param block callback invoked when the user clicks on the submit button
     * */
    fun setOnSubmitListener(block: () -> Unit) { onSubmitListener = block }

    /**
     * Change the corner radius of the submit button
     *
     * @param value radius in pixels
     * @see R.styleable.TrustedFormWidget_submitButtonCornerRadius
     * */
    fun setSubmitButtonCornerRadius(value: Int) { submitButton.cornerRadius = value }

    /**
     * Change the height of the submit button
     *
     * @param value height in pixels or [WRAP_CONTENT] or [MATCH_PARENT]
     * @see R.styleable.TrustedFormWidget_submitButtonHeight
     * */
    fun setSubmitButtonHeight(value: Int) {
        submitButton.apply {
            val params = layoutParams
            // Takes pixels or the ViewGroup.LayoutParams constants, and reassigns the params so
            // the change is applied.
            params.height = value
            layoutParams = params
        }
    }

    /**
     * Change the style of the submit button's text
     *
     * @param resId Theme style associated to this text
     * @see R.styleable.TrustedFormWidget_submitButtonTextAppearance
     * */
    fun setSubmitButtonTextAppearance(@StyleRes resId: Int) = submitButton.setTextAppearanceCompat(resId)
    //endregion
}
