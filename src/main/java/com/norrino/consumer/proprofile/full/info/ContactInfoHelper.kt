package com.norrino.consumer.proprofile.full.info

import androidx.constraintlayout.widget.ConstraintLayout
import com.norrino.consumer.entity.CompanyInfo
import com.norrino.consumer.entity.PublicProProfile

/** The legacy profile's contact cell: the same binding as the redesigned one, where a phone tap and the contact button both place the call. */
class ContactInfoHelper {
    fun bindContactLayout(
        contactLayout: ConstraintLayout,
        companyInfo: CompanyInfo,
        showContactInfo: Boolean,
        showMessaging: Boolean,
        pro: PublicProProfile,
        onEmailClicked: (String) -> Unit,
        onCallClicked: (CompanyInfo) -> Unit,
        onMessageClicked: () -> Unit
    ) {
        com.norrino.consumer.proprofile.info.ContactInfoHelper().bindContactLayout(
            contactLayout, companyInfo, showContactInfo, showMessaging, pro,
            handlePhoneClick = { onCallClicked(companyInfo) },
            handleEmailClick = onEmailClicked,
            handleContactClick = onCallClicked,
            sendMessageClicked = onMessageClicked
        )
    }
}
