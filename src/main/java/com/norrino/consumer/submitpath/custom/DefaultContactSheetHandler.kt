/*
 * Carries out contact sheet actions by starting activities from the held context: messaging, SMS,
 * phone call, plain-text share and a calendar event editor, each built from fields of the given
 * provider. Booking, profile and activity actions keep the interface's empty defaults unless a
 * subclass overrides them.
 */
package com.norrino.consumer.submitpath.custom

import android.content.Context
import android.content.Intent

import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.messaging.view.ConsMessagingActivity
import com.norrino.consumer.utility.ContactUtility
import com.norrino.consumer.utility.ProUtility

import java.io.Serializable

/**
 * The default contact sheet handler.
 */
abstract class DefaultContactSheetHandler(val context: Context) :
    ContactSheetHandler {

        override fun onMessageClick(pro: ServiceProviderResultInterface) {
        context.startActivity(ConsMessagingActivity.createIntent(context, pro))
    }

    override fun onTextProClick(pro: ServiceProviderResultInterface) {
        // Texts the pro's mobile number, with a body from a string resource filled with the
        // company name.
        ContactUtility.sendSms(context, pro.mobilePhone ,context.getString(R.string.rebooking_sms_content, pro.companyName))
    }

    override fun onCallProClick(pro: ServiceProviderResultInterface) {
        ProUtility.callDirectoryPro(pro.phoneNumber, context);
    }

    override fun onShareProClick(pro: ServiceProviderResultInterface) {
        // Uses the generic text when companyName is null, so no null is formatted into the
        // template.
        val message = if (pro.companyName != null) {
                    String.format(
                        context.getString(R.string.opp_lead_share_pro_text),
                        pro.companyName
                    )
                } else {
                    context.getString(R.string.share_pro_text_generic)
                }

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            message + " http://www.pro-directory.example/rated.." + pro.id + ".html"
        )
        sendIntent.type = "text/plain"
            // A RuntimeException from startActivity, e.g. when no app accepts the share, is caught
            // so the tap does nothing.
            try {
                context.startActivity(sendIntent)
            } catch (ignored: RuntimeException) {

            }

    }

    override fun onAddToCalendarClick(pro: ServiceProviderResultInterface) {
        // Nothing happens when the pro has no appointment.
        pro.appointment?.let {
            val intent = Intent(Intent.ACTION_EDIT)
            intent.type = "vnd.android.cursor.item/event"
            intent.putExtra("title",
                context.getString(R.string.share_to_calendar_appointment_title,
                    it.taskDescription))
            // Each time falls back to the event date when startTime or endTime is null; the cast
            // selects the Serializable putExtra overload.
            intent.putExtra("beginTime", (it.startTime ?: it.eventStartDate) as Serializable?)
            intent.putExtra("endTime", (it.endTime ?: it.eventEndDate) as Serializable?)
            intent.putExtra("allDay", false)
            intent.putExtra("description",
                context.getString(R.string.share_to_calendar_appointment_description,
                    it.serviceProvider.commonName,
                    it.taskDescription))
            context.startActivity(intent)
        }
    }

}
