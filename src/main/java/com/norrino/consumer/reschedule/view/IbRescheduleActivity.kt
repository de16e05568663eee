/*
 * Shows the result of rescheduling an appointment as a full-screen confirmation. onCreate reads
 * the service request and both ids from the launching intent, hands them to the injected presenter
 * and starts it, and the presenter then calls showRescheduleSuccess, showRescheduleFailed or
 * handleError. The two show methods dismiss the loading dialog and fill the same bound layout; the
 * failure path adds rating, call and struck-through date details. handleError offers a retry that
 * reruns the presenter, or closing the screen.
 */
package com.norrino.consumer.reschedule.view

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.IncludeServiceRequestApptConfirmationBinding
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.utility.ContactUtility
import com.norrino.consumer.utility.ProUtility
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IbRescheduleActivity : Hilt_IbRescheduleActivity(BottomNavigationView2020.State.NO_SELECTION), IbRescheduleView {

    @Inject
    lateinit var presenter: IbRescheduleViewPresenter

    /**
     * Set in onCreate before the presenter receives this view, so the show callbacks find it
     * initialised.
     */
    private lateinit var binding: IncludeServiceRequestApptConfirmationBinding

    /**
     * Retry action for handleNetworkError: shows the loading dialog again and repeats the same
     * presenter.onViewCreated call that onCreate makes.
     */
    private val tryAgain = {
        showLoadingDialog(R.string.loading)
        presenter.onViewCreated()
    }

    private val dismiss = {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // bind wraps an overlay view that already exists instead of inflating a new one, so the
        // content layout must be set before findViewById runs here.
        binding = IncludeServiceRequestApptConfirmationBinding.bind(findViewById(R.id.appt_reschedule_overlay))

        binding.closeX.setOnClickListener { finish() }

        // The cast assumes createIntent built the intent; if the extra is missing, the cast fails
        // at this line.
        val serviceRequest = intent.getSerializableExtra(SERVICE_REQUEST_EXTRA) as ServiceRequest
        // Both ids read back as -1 when their extra is absent.
        val appointmentId = intent.getLongExtra(APPOINTMENT_ID_EXTRA, -1)
        val appointmentBlockId = intent.getLongExtra(APPOINTMENT_BLOCK_ID_EXTRA, -1)

        // setView must come before onViewCreated so the presenter has the view and its data when
        // it starts.
        presenter.setView(this, serviceRequest, appointmentId, appointmentBlockId)
        presenter.onViewCreated()
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.include_service_request_appt_confirmation
    }

    override fun showRescheduleSuccess(
        companyName: String,
        taskDescription: String,
        apptDate: String,
        apptAddress: String
    ) {
        dismissLoadingDialog()
        binding.appointmentContainer.visibility = View.VISIBLE
        binding.appointmentIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                this,
                R.drawable.ic_appointment_date
            )
        )
        binding.appointmentTitle.setText(R.string.appointment_rescheduled)

        val subtitle = resources.getString(R.string.your_appointment_rescheduled, companyName)
        val spannableStringBuilder = SpannableStringBuilder(subtitle)
        // The company name follows a fixed 22-character prefix in the subtitle; make it bold
        val prefixLen = 22
        // With a 4-character company name the bold span covers indices 22 to 26. The end index is
        // exclusive, so exactly the name's characters are bolded.
        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.BOLD),
            prefixLen,
            prefixLen + companyName.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.appointmentSubtitle.text = spannableStringBuilder

        binding.appointmentDetailsTitle.setText(R.string.appointment_details)
        binding.appointmentDetailsTask.text = taskDescription
        binding.appointmentDetailsDate.text = apptDate
        binding.appointmentDetailsAddress.text = apptAddress
    }

    override fun showRescheduleFailed(
        companyName: String,
        companyRating: Float,
        ratingCount: Int,
        taskDescription: String,
        apptDate: String,
        apptAddress: String,
        phoneNumber: String,
        noTimesWork: Boolean
    ) {
        dismissLoadingDialog()
        binding.appointmentContainer.visibility = View.VISIBLE
        binding.appointmentIcon.setImageDrawable(
            AppCompatResources.getDrawable(
                this,
                R.drawable.ic_appointment_date
            )
        )
        binding.appointmentTitle.setText(R.string.reschedule_unsuccessful)
        binding.appointmentSubtitle.setText(if (noTimesWork) R.string.no_appt_times_work else R.string.reschedule_failed)

        binding.ratingDivider.visibility = View.VISIBLE
        binding.companyName.visibility = View.VISIBLE
        // The rating bar and text are shown only for a positive count; zero shows the no-ratings
        // view instead.
        if (ratingCount > 0) {
            binding.ratingInfo.visibility = View.VISIBLE
            binding.ratingBar.rating = companyRating
            // getQuantityString picks the plural form that matches ratingCount and also inserts
            // the count as the format argument.
            val ratingsCountStr = resources.getQuantityString(
                R.plurals.verified_ratings,
                ratingCount,
                ratingCount
            )
            binding.ratingText.text = ProUtility.formatRating(companyRating) + " | " + ratingsCountStr
        } else {
            binding.noRatings.visibility = View.VISIBLE
        }
        binding.callNowButton.visibility = View.VISIBLE
        // The listener captures this call's phoneNumber, so a later failure callback replaces it
        // with its own.
        binding.callNowButton.setOnClickListener { ContactUtility.call(phoneNumber, this) }

        binding.companyName.text = companyName
        binding.appointmentDetailsTitle.setText(R.string.original_appointment)
        binding.appointmentDetailsTask.text = taskDescription
        binding.appointmentDetailsDate.text = apptDate
        // OR keeps the existing paint flags and adds strike-through, marking the original date as
        // no longer in place.
        binding.appointmentDetailsDate.paintFlags =
            binding.appointmentDetailsDate.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.appointmentDetailsAddress.text = apptAddress
    }

    override fun handleError(throwable: Throwable?) {
        dismissLoadingDialog()
        // throwable!! requires a non-null error despite the nullable parameter. The tryAgain and
        // dismiss lambdas above are passed in as its two actions.
        handleNetworkError(
            throwable!!,
            tryAgain,
            dismiss,
            getString(R.string.appointment_reschedule_error_title),
            getString(R.string.appointment_reschedule_error_title)
        )
    }

    companion object {

        private const val SERVICE_REQUEST_EXTRA = "SERVICE_REQUEST_EXTRA"
        private const val APPOINTMENT_ID_EXTRA = "APPOINTMENT_ID_EXTRA"
        private const val APPOINTMENT_BLOCK_ID_EXTRA = "APPOINTMENT_BLOCK_ID_EXTRA"

        /**
         * Builds the only intent layout onCreate reads, since the extra keys are private.
         * ServiceRequest goes in as a Serializable extra and is read back with
         * getSerializableExtra.
         */
        fun createIntent(
            context: Context,
            serviceRequest: ServiceRequest,
            appointmentId: Long,
            appointmentBlockId: Long
        ): Intent {
            val intent = Intent(context, IbRescheduleActivity::class.java)

            intent.putExtra(SERVICE_REQUEST_EXTRA, serviceRequest)
            intent.putExtra(APPOINTMENT_ID_EXTRA, appointmentId)
            intent.putExtra(APPOINTMENT_BLOCK_ID_EXTRA, appointmentBlockId)

            return intent
        }
    }
}
