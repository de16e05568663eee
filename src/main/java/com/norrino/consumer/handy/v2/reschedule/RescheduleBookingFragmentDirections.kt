/*
 * Builds the navigation action from the reschedule screen to the cancellation reasons screen. The
 * companion factory wraps a reschedule type, which defaults to pause, in a private NavDirections
 * whose arguments getter packs it into a Bundle under "rescheduleType". The private constructor
 * leaves that factory as the only way to obtain the action.
 */
package com.norrino.consumer.handy.v2.reschedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norrino.consumer.R
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import java.io.Serializable

class RescheduleBookingFragmentDirections private constructor() {
  private data class ActionRescheduleBookingFragmentToParentsCancellationReasonsFragment(
    public val rescheduleType: RescheduleType = RescheduleType.pause
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_rescheduleBookingFragment_to_parentsCancellationReasonsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java)) {
          result.putParcelable("rescheduleType", this.rescheduleType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
          result.putSerializable("rescheduleType", this.rescheduleType as Serializable)
        }
        return result
      }
  }

  public companion object {
    public fun actionRescheduleBookingFragmentToParentsCancellationReasonsFragment(rescheduleType:
        RescheduleType = RescheduleType.pause): NavDirections =
        ActionRescheduleBookingFragmentToParentsCancellationReasonsFragment(rescheduleType)
  }
}
