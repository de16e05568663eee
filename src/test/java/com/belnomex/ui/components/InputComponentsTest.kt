/*
 * Checks the text input components in the themed activity through the same static setters and
 * listeners a data-binding layout would use. Each test records what a component reports, such as
 * text changes, focus and validity, and compares that record with what the view shows. Views that
 * take focus or show a popup are first added to the activity's container.
 */
package com.belnomex.ui.components

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import com.belnomex.ui.R
import com.belnomex.ui.ThemedActivity
import com.belnomex.ui.adapter.AfterTextChangedListener
import com.belnomex.ui.components.input.AngiEditText
import com.belnomex.ui.components.input.AngiPasswordTextInput
import com.belnomex.ui.components.input.AngiTextInput
import com.belnomex.ui.components.inputtext.InputTextFieldComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputComponentsTest {
    private val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()

    /**
     * Appends each reported value, null included, so a test can count reports as well as compare
     * them.
     */
    private fun recordingListener(into: MutableList<String?>) = object : AfterTextChangedListener {
        override fun afterTextChanged(value: String?) {
            into += value
        }
    }

    @Test
    fun textInputReportsTextAndShowsThenClearsAnError() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.hint, "Name").build()
        val input = AngiTextInput(activity, attrs)
        val reported = mutableListOf<String?>()
        // The listener is set before the text so the first setText is reported.
        AngiTextInput.setAfterTextChangedListener(input, recordingListener(reported))

        AngiTextInput.setText(input, "Ann")
        // Setting text reports it once.
        assertEquals(listOf<String?>("Ann"), reported)
        assertEquals("Name", input.textInputLayout.hint.toString())

        // The error text is shown in the helper line.
        input.setError("Required")
        assertEquals("Required", input.helperTextView.text.toString())
        // Typing leaves the error state, and the helper line empties.
        input.editText.append("e")
        assertEquals("", input.helperTextView.text.toString())
        // The appended character joins the earlier text.
        assertEquals("Anne", AngiTextInput.getText(input))
    }

    @Test
    fun passwordInputTogglesBetweenHiddenAndShownText() {
        // "text" makes the show/hide toggle a text label.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.showPasswordType, "text").build()
        val input = AngiPasswordTextInput(activity, attrs)
        input.setText("secret")
        val toggle = input.findViewById<TextView>(R.id.show_hide_password_text)

        // The first tap shows the password: no transformation, and the label offers to hide.
        toggle.performClick()
        assertEquals(null, input.passwordEditText.transformationMethod)
        assertEquals(activity.getString(R.string.password_hide), toggle.text.toString())

        // The second tap hides it again without changing the text.
        toggle.performClick()
        assertTrue(input.passwordEditText.transformationMethod is PasswordTransformationMethod)
        assertEquals("secret", input.text)
    }

    @Test
    fun textFieldCountsCharactersShowsSubtitleAndForwardsFocus() {
        // maxLength 10 sets the counter's denominator.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLength, "10").build()
        val field = InputTextFieldComponent(activity, attrs)
        // Attached so the inner edit text can take focus.
        activity.container.addView(field)
        val reported = mutableListOf<String?>()
        InputTextFieldComponent.setAfterTextChangedListener(field, recordingListener(reported))
        val focusChanges = mutableListOf<Boolean>()
        // The listener is on the field, but focus moves to its inner edit text, so the field must
        // forward the change.
        field.setOnFocusChangeListener { _, hasFocus -> focusChanges += hasFocus }

        InputTextFieldComponent.setText(field, "hello")
        field.subtitle = "Looks good"
        field.inputEditText().requestFocus()

        // Five of ten characters used.
        assertEquals("5/10", field.findViewById<TextView>(R.id.charCount).text.toString())
        assertEquals(View.VISIBLE, field.findViewById<View>(R.id.subtitleTextView).visibility)
        assertEquals(listOf<String?>("hello"), reported)
        assertEquals(listOf(true), focusChanges)
        // The binding adapter skips text equal to what is shown.
        InputTextFieldComponent.setText(field, "hello")
        assertEquals(1, reported.size)
    }

    @Test
    fun editTextReportsFocusContentAndValidity() {
        val editText = AngiEditText(activity)
        // Attached so requestFocus can succeed.
        activity.container.addView(editText)
        val states = mutableListOf<Triple<Boolean, Boolean, Boolean>>()
        // Valid means three or more characters, so "ab" is never valid.
        editText.setValidator(object : AngiEditText.TextInputValidator {
            override fun hasValidInput() = false
            override fun isInputValid(input: String) = input.length >= 3
        })
        editText.setFocusChangedCallback(object : AngiEditText.EditTextStateCallback {
            override fun onStateChanged(hasFocus: Boolean, hasContent: Boolean, isValid: Boolean) {
                states += Triple(hasFocus, hasContent, isValid)
            }
        })

        // The text change reports no focus, content, invalid; gaining focus then reports focus,
        // content, invalid.
        editText.setText("ab")
        editText.requestFocus()

        assertEquals(Triple(false, true, false), states.first())
        assertEquals(Triple(true, true, false), states.last())
        // The cursor sits after the two characters.
        assertEquals(2, editText.selectionStart)
        assertFalse(states.any { it.third })
    }

    @Test
    fun dropdownShowsItsChoicesAndSelectsOnlyKnownOnes() {
        val dropdown = Dropdown(activity, null, listOf("Weekly", "Monthly"))
        activity.container.addView(dropdown)
        val autoComplete = dropdown.findViewById<com.google.android.material.textfield.MaterialAutoCompleteTextView>(R.id.auto_complete)

        // "Monthly" is a choice and is selected; "Yearly" is not, so the selection stays
        // "Monthly".
        dropdown.setSelected("Monthly")
        dropdown.setSelected("Yearly")
        autoComplete.showDropDown()

        assertEquals("Monthly", dropdown.text)
        // The popup lists exactly the two choices.
        assertEquals(2, autoComplete.adapter.count)
        assertTrue(autoComplete.isPopupShowing)
    }
}
