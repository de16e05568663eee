/*
 * Custom layout that inflates the contact form, creates its presenter through the factory holder,
 * and sends each field's text to the presenter when that field loses focus. Validation moves focus
 * away, hides the keyboard, pushes all four values again and returns the presenter's verdict. The
 * presenter writes values and errors back into the same inputs. Presenter lifecycle follows window
 * attachment and detachment, and a granted phone-state permission is passed to the presenter. In
 * the layout editor, presenter setup and listeners are skipped.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.contact.form

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.util.AttributeSet
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.norrino.consumer.R
import com.norrino.consumer.utility.PhoneEditTextHelper
import com.norrino.consumer.utility.view.HATextInput
import com.norrino.consumer.extensions.KeyboardExentionFunctions
import com.norrino.consumer.extensions.getActivity

class ContactInfoFormImpl(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), ContactInfoFormContract.View, PhoneStateListener, ContactInfoForm {

    /**
     * Receives submitPressed when the email field's IME done action fires; if null, the action is
     * still consumed.
     */
    var formCallback:FormCallback? = null

    /**
     * Assigned in init only outside edit mode, and the attach and detach calls check isInEditMode
     * before using it.
     */
    lateinit var presenter: ContactInfoFormContract.Presenter

    init {
        // The layout must be inflated before any of the field lookups below.
        View.inflate(context, R.layout.contact_info_form, this)
        if (!isInEditMode) {
            presenter = ContactInfoFormPresenterFactory.Holder.instance.createContactInfoFormPresenter(this)
            findViewById<HATextInput>(R.id.contact_info_email_ti).editText.setOnEditorActionListener { _, actionId, _ ->

                var result = false
                // Only IME_ACTION_DONE is handled and consumed; any other action returns false so
                // normal handling continues.
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {

                        formCallback?.submitPressed()
                        result = true
                    }
                }
                result
            }

            // Each field reports its text when it loses focus, not on every keystroke, so the
            // presenter sees an edit only after the user leaves the field.
            findViewById<HATextInput>(R.id.contact_info_first_name_ti).setOnFocusChangeCallback(OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    presenter.firstNameUpdated(findViewById<HATextInput>(R.id.contact_info_first_name_ti).text)
                }
            })
            findViewById<HATextInput>(R.id.contact_info_last_name_ti).setOnFocusChangeCallback(OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    presenter.lastNameUpdated(findViewById<HATextInput>(R.id.contact_info_last_name_ti).text)
                }
            })
            findViewById<HATextInput>(R.id.contact_info_phone_number_ti).setOnFocusChangeCallback(OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    presenter.phoneNumberUpdated(findViewById<HATextInput>(R.id.contact_info_phone_number_ti).text)
                }
            })
            findViewById<HATextInput>(R.id.contact_info_email_ti).setOnFocusChangeCallback(OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    presenter.emailAddressUpdated(findViewById<HATextInput>(R.id.contact_info_email_ti).text)
                }
            })
            // Hands the phone field's EditText to PhoneEditTextHelper for its phone-specific
            // setup.
            PhoneEditTextHelper.setupPhoneView(findViewById<HATextInput>(R.id.contact_info_phone_number_ti).editText as TextView)
        }
    }

    fun focusOnFirstNameField() {
        findViewById<HATextInput>(R.id.contact_info_first_name_ti).requestFocus()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            presenter.onViewCreated()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            presenter.onViewDestroyed()
        }
    }

    /**
     * Sends every field's current text, covering fields the user never focused, whose focus-loss
     * callbacks never ran.
     */
    private fun updateFormFields() {
        presenter.firstNameUpdated(findViewById<HATextInput>(R.id.contact_info_first_name_ti).text)
        presenter.lastNameUpdated(findViewById<HATextInput>(R.id.contact_info_last_name_ti).text)
        presenter.phoneNumberUpdated(findViewById<HATextInput>(R.id.contact_info_phone_number_ti).text)
        presenter.emailAddressUpdated(findViewById<HATextInput>(R.id.contact_info_email_ti).text)

    }

    override fun validateFields(): Boolean {
        // Moving focus to the hidden focusable view makes the field being edited lose focus and
        // fire its listener before values are collected.
        findViewById<View>(R.id.contact_info_focusable_view).requestFocus()
        getActivity()?.let {
            KeyboardExentionFunctions.hideKeyboard(it)
        }
        updateFormFields()
        // Must follow updateFormFields so the presenter judges the latest text.
        return presenter.validateFields()
    }

    override fun projectChanged() {
        presenter.projectChanged()
    }

    /**
     * The error message arrives as a string resource id, which is resolved with this view's
     * context before the input enters its ERROR state.
     */
    override fun displayErrorStateFirstName(errorMessageId: Int) {
        findViewById<HATextInput>(R.id.contact_info_first_name_ti).updateState(HATextInput.TextInputState.ERROR, context.getString(errorMessageId))
    }

    override fun displayErrorStateLastName(errorMessageId: Int) {
        findViewById<HATextInput>(R.id.contact_info_last_name_ti).updateState(HATextInput.TextInputState.ERROR, context.getString(errorMessageId))
    }

    override fun displayErrorStatePhone(errorMessageId: Int) {
        findViewById<HATextInput>(R.id.contact_info_phone_number_ti).updateState(HATextInput.TextInputState.ERROR, context.getString(errorMessageId))
    }

    override fun displayErrorStateEmail(errorMessageId: Int) {

        findViewById<HATextInput>(R.id.contact_info_email_ti).updateState(HATextInput.TextInputState.ERROR, context.getString(errorMessageId))
    }

    /**
     * setText does not change focus, so values displayed here do not trigger the focus listeners
     * back to the presenter.
     */
    override fun displayFirstName(firstName: String) {
        findViewById<HATextInput>(R.id.contact_info_first_name_ti).editText.setText(firstName)
    }

    override fun displayLastName(lastName: String) {
        findViewById<HATextInput>(R.id.contact_info_last_name_ti).editText.setText(lastName)
    }

    override fun displayPhoneNumber(phoneNumber: String) {
        findViewById<HATextInput>(R.id.contact_info_phone_number_ti).editText.setText(phoneNumber)
    }

    override fun displayEmailAddress(emailAddress: String) {
        findViewById<HATextInput>(R.id.contact_info_email_ti).editText.setText(emailAddress)
    }

    fun getPhoneNumberText() : String? {
        return findViewById<HATextInput>(R.id.contact_info_phone_number_ti).editText.text?.toString()
    }

    override fun checkPhonePermission(): Boolean {
        // True only when READ_PHONE_STATE is currently granted to this context.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
    }

    override fun phoneStatePermissionGranted() {
        presenter.phonePermissionAccepted()
    }

    override fun phoneStatePermissionDenied() {
        // ignored
    }

    /**
     * Returns null when no activity hosts this view; otherwise returns the application's telephony
     * service.
     */
    override fun getTelephonyManager(): TelephonyManager? {
        return getActivity()?.let {
            (it.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        }
    }
}
