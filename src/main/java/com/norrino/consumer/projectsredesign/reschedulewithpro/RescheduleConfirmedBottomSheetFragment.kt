/*
 * Shows a bottom sheet confirming a rescheduled booking. The booking arrives as a parcelable under
 * "handy", packed by arguments(). onViewCreated formats the booking's appointment start into a
 * bold date-time after a label and reports the view to the shared view model. It also sends both
 * the close button and any dialog dismissal to the view model's onDismiss before closing.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentRescheduleConfirmedBinding
import com.norrino.consumer.extensions.toBold
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.utility.DateUtility
import com.norrino.consumer.utility.ViewBindingBottomSheetDialogFragment
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class RescheduleConfirmedBottomSheetFragment :
    ViewBindingBottomSheetDialogFragment(R.layout.fragment_reschedule_confirmed) {

    /**
     * Scoped to the host activity, so the model and its viewModelScope outlive this sheet and the
     * write started in onDismiss is not cancelled when the sheet closes.
     */
    private val viewModel: RescheduleConfirmedViewModel by activityViewModels()
    private val binding by viewBinding(FragmentRescheduleConfirmedBinding::bind)

    override fun getTheme() = R.style.CustomBottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment was not created with arguments(handy), since both the key and a
        // non-null value are required.
        val handy: HandyBookingDetailsViewObject = requireArguments().getParcelable("handy")!!
        val dateObj = DateTime(handy.appointmentStartTime)

        val dateFormat = resources.getString(R.string.reschedule_confirmed_date_format)
        val timeFormat = resources.getString(R.string.reschedule_confirmed_time_format)
        val dateFormatter = DateTimeFormat.forPattern(dateFormat)
        val timeFormatter = DateTimeFormat.forPattern(timeFormat)

        // Date, day-of-month suffix and time are filled into one localized string
        val dateTimeStr = resources.getString(
            R.string.reschedule_confirmed_datey_time_format,
            dateFormatter.print(dateObj),
            DateUtility.getDayOfMonthSuffix(dateObj.toDate()),
            timeFormatter.print(dateObj)
        )

        val dateTimeBold = dateTimeStr.toBold(requireContext())

        // Only the appended date-time span is bold, and the label in front of it stays plain.
        binding.time.setText(
            SpannableStringBuilder(resources.getString(R.string.reschedule_confirmed_date_time))
                .append(dateTimeBold)
        )

        binding.close.setOnClickListener {
            viewModel.onDismiss(handy)
            dismiss()
        }

        // Also records a dismissal when the dialog closes without the close button being tapped.
        dialog?.setOnDismissListener {
            viewModel.onDismiss(handy)
            dismiss()
        }

        viewModel.onViewCreated(handy)
    }

    companion object {
        fun arguments(handy: HandyBookingDetailsViewObject) =
            bundleOf("handy" to handy)
    }
}
