/*
 * Builds the navigation action from the child cancellation-reasons screen to the
 * reschedule-booking screen. The companion factory is the only way to get one, because the outer
 * constructor and the data class are both private. By default the factory sets a null booking and
 * the one-time-cancel reschedule type. The arguments bundle is rebuilt on every read.
 */
package com.norrino.consumer.projectsredesign.cancellationreasons

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norrino.consumer.R
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import java.io.Serializable

class ChildCancellationReasonsFragmentDirections private constructor() {
  private data class ActionChildCancellationReasonsFragmentToRescheduleBookingFragment(
    val handy: HandyBookingDetailsViewObject? = null,
    val rescheduleType: RescheduleType = RescheduleType.oneTimeCancelBooking
  ) : NavDirections {
    override val actionId: Int = R.id.action_childCancellationReasonsFragment_to_rescheduleBookingFragment

    /**
     * Each cast runs only in the branch whose runtime type check matched.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Puts the booking under "handy" as Parcelable or Serializable, whichever the type
        // implements. A null booking is passed through, and if neither type applies the key is
        // left out.
        if (Parcelable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
            result.putParcelable("handy", this.handy as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
            result.putSerializable("handy", this.handy as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java)) {
            result.putParcelable("rescheduleType", this.rescheduleType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
            result.putSerializable("rescheduleType", this.rescheduleType as Serializable)
        }
        return result
      }
  }

  companion object {
    fun actionChildCancellationReasonsFragmentToRescheduleBookingFragment(
      handy: HandyBookingDetailsViewObject? = null,
      rescheduleType: RescheduleType = RescheduleType.oneTimeCancelBooking
    ): NavDirections = ActionChildCancellationReasonsFragmentToRescheduleBookingFragment(handy,
        rescheduleType)
  }
}
