/*
 * Counts clicks on whatever view it is attached to and writes fixed text into the street and city
 * inputs found in the given fragment's view.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.address.unknownuser

import android.view.View

import com.norrino.consumer.R
import com.norrino.consumer.utility.view.HATextInput

// Fills in a sample street and city once clicked more than three times.
class AddressFillSampleClickListener internal constructor(private val fragment: AddressFragmentBD) : View.OnClickListener {
    /**
     * Never reset, so the fourth click and every later one overwrite both fields again.
     */
    var clickCount = 0
    override fun onClick(v: View?) {
        clickCount++
        if (clickCount > 3) {
            fragment.requireView().findViewById<HATextInput>(R.id.street_address_ti).editText.setText("123 Sample Street")
            fragment.requireView().findViewById<HATextInput>(R.id.city_ti).editText.setText("Adventure Bay")
        }
    }

}
