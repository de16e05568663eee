/*
 * Inflates the sheet's layout into this LinearLayout and lets the owner attach handlers to its two
 * buttons; each setter replaces any listener set earlier on that button.
 */
package com.norrino.consumer.handy.manageservicesfakedoor

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.norrino.consumer.databinding.FragmentContactSupportFakeDoorBinding

/** The contact-support sheet's content: contact support, or cancel. */
class ContactSupportView(context: Context) : LinearLayout(context) {
    /**
     * attachToParent true makes the inflated views children of this layout.
     */
    val binding = FragmentContactSupportFakeDoorBinding.inflate(LayoutInflater.from(context), this, true)

    fun setCancelButtonListener(listener: OnClickListener) {
        binding.cancelButton.setOnClickListener(listener)
    }

    fun setContactSupportButtonListener(listener: OnClickListener) {
        binding.contactSupportButton.setOnClickListener(listener)
    }
}
