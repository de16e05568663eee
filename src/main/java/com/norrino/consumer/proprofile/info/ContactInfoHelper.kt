/*
 * Binds one contact cell from a PublicProProfile. It reads the phone, the email and a joined
 * address from the profile, then sets each view's text and visibility. Each view's click is wired
 * to the callback the caller passes in. The callbacks receive the value read here, or the
 * CompanyInfo given, so the caller decides what a tap does.
 */
package com.norrino.consumer.proprofile.info

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.norrino.consumer.R
import com.norrino.consumer.entity.CompanyInfo
import com.norrino.consumer.entity.PublicProProfile

/**
 * Fills the profile's contact cell (phone, email, address, contact and message buttons) and routes
 * its taps. Phone, email and the contact button show only when the pro's contact info may be shown.
 */
class ContactInfoHelper {
    fun bindContactLayout(
        contactLayout: ConstraintLayout,
        companyInfo: CompanyInfo,
        canShowPhone: Boolean,
        isProMessagingAvailable: Boolean,
        pro: PublicProProfile,
        handlePhoneClick: (String) -> Unit,
        handleEmailClick: (String) -> Unit,
        handleContactClick: (CompanyInfo) -> Unit,
        sendMessageClicked: () -> Unit
    ) {
        val phone = pro.getPhoneNumber()
        val email = pro.getEmail()
        // Only non-null, non-blank parts are joined with ", ". For example, "1 Main St", "Boise",
        // a blank state and "83702" give "1 Main St, Boise, 83702". A missing providerAddress
        // gives "", which hides the address row.
        val address = pro.providerAddress?.let {
            listOfNotNull(it.address1, it.city, it.state, it.postal).filter { part -> part.isNotBlank() }.joinToString(", ")
        }.orEmpty()
        contactLayout.findViewById<TextView>(R.id.contact_info_phone).apply {
            text = phone
            // The row needs both the flag and a non-empty number. The click listener is set even
            // while the row is hidden.
            isVisible = canShowPhone && phone.isNotEmpty()
            setOnClickListener { handlePhoneClick(phone) }
        }
        contactLayout.findViewById<TextView>(R.id.contact_info_email).apply {
            text = email
            isVisible = canShowPhone && email.isNotEmpty()
            setOnClickListener { handleEmailClick(email) }
        }
        contactLayout.findViewById<TextView>(R.id.contact_info_address).apply {
            text = address
            isVisible = address.isNotEmpty()
        }
        // Visibility depends only on canShowPhone, not on whether the profile has a phone. The
        // whole CompanyInfo is passed so the caller picks the number.
        contactLayout.findViewById<View>(R.id.contact_button).apply {
            isVisible = canShowPhone
            setOnClickListener { handleContactClick(companyInfo) }
        }
        // Messaging visibility comes from its own flag alone, independent of canShowPhone.
        contactLayout.findViewById<View>(R.id.message_button).apply {
            isVisible = isProMessagingAvailable
            setOnClickListener { sendMessageClicked() }
        }
    }
}
