/*
 * Writes fixed names and a phone number into the fragment's inputs, plus a time-stamped email
 * address, then moves focus to the email field.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.contact.unknownuser

import android.view.View

import com.norrino.consumer.R
import com.norrino.consumer.utility.view.HATextInput
import com.norrino.consumer.utility.view.hideKeyboard

import java.text.SimpleDateFormat
import java.util.Date

// Fills the contact form with test data once clicked often enough
class TestDataFillClickListener(private val fragment: ContactFragmentBD): View.OnClickListener {
    /**
     * Starts at 1, so the fields are filled on the third click (count 4) and on every click after
     * that.
     */
    @Suppress("MagicNumber")
    var clickCount = 1
    override fun onClick(v: View?) {
        clickCount++
        if (clickCount > 3) {
            fragment.requireView().findViewById<HATextInput>(R.id.contact_info_first_name_ti).editText.setText("Alex")
            fragment.requireView().findViewById<HATextInput>(R.id.contact_info_last_name_ti).editText.setText("Tester")
            fragment.requireView().findViewById<HATextInput>(R.id.contact_info_phone_number_ti).editText.setText("555-555-0100")
            // The pattern gives day of year, hour, minute and second, so day 46 at 09:30:15 yields
            // 046093015. Each fill therefore gets a different address unless two fall in the same
            // second, or exactly a year apart.
            val sdf = SimpleDateFormat("DDDHHmmss")
            fragment.requireView().findViewById<HATextInput>(R.id.contact_info_email_ti).editText.setText("testuser.${sdf.format(Date())}@mail.example")
            fragment.requireView().findViewById<HATextInput>(R.id.contact_info_email_ti).requestEditTextFocus()
            // Focus is placed on email while the keyboard stays hidden.
            fragment.requireView().findViewById<HATextInput>(R.id.contact_info_email_ti).editText.hideKeyboard()
        }
    }
}
