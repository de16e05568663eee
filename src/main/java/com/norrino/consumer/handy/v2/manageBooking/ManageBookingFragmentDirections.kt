/*
 * Builds the navigation directions for leaving the manage-booking screen toward five destinations,
 * each pairing an action id with a Bundle of arguments. Callers get them only through the
 * companion's factory functions, which return private data classes typed as NavDirections. Each
 * read of arguments builds a new Bundle, and each value goes in with putParcelable or
 * putSerializable, chosen by which of the two interfaces the declared argument class implements.
 */
package com.norrino.consumer.handy.v2.manageBooking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.R
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import java.io.Serializable

/**
 * The private constructor means instances of this class are never made; only the companion
 * functions are used.
 */
class ManageBookingFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal handy and rescheduleType values compare equal and
   * share a hash code.
   */
  private data class ActionManageBookingFragmentToRescheduleBookingFragment(
    public val handy: HandyBookingDetailsViewObject? = null,
    public val rescheduleType: RescheduleType = RescheduleType.oneTimeCancelBooking
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_manageBookingFragment_to_rescheduleBookingFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is made on every get, so changes to a returned Bundle don't carry over to
        // later reads.
        val result = Bundle()
        // The check tests the declared class, not the value, so a null handy still goes in under
        // "handy" as a null entry; if the class implemented neither interface, the key would be
        // left out.
        if (Parcelable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
          result.putParcelable("handy", this.handy as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
          result.putSerializable("handy", this.handy as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java)) {
          // The cast is non-null because rescheduleType can't be null, unlike the nullable cast
          // used for handy.
          result.putParcelable("rescheduleType", this.rescheduleType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
          result.putSerializable("rescheduleType", this.rescheduleType as Serializable)
        }
        return result
      }
  }

  /**
   * The default here is RescheduleType.pause, while the other two reschedule actions default to
   * oneTimeCancelBooking.
   */
  private data class ActionManageBookingFragmentToParentsCancellationReasonsFragment(
    public val rescheduleType: RescheduleType = RescheduleType.pause
  ) : NavDirections {
    public override
        val actionId: Int = R.id.action_manageBookingFragment_to_parentsCancellationReasonsFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Same Parcelable-first choice as above, so an enum or class implementing both interfaces
        // is always stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java)) {
          result.putParcelable("rescheduleType", this.rescheduleType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
          result.putSerializable("rescheduleType", this.rescheduleType as Serializable)
        }
        return result
      }
  }

  private data class ActionManageBookingFragmentToRescheduleWithProFragment(
    public val rescheduleType: RescheduleType = RescheduleType.oneTimeCancelBooking
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_manageBookingFragment_to_rescheduleWithProFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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

  /**
   * Carries only the booking details, with no reschedule type.
   */
  private data class ActionManageBookingFragmentToManageFakeDoorFragment(
    public val handy: HandyBookingDetailsViewObject? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_manageBookingFragment_to_manageFakeDoorFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
          result.putParcelable("handy", this.handy as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
          result.putSerializable("handy", this.handy as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionManageBookingFragmentToRescheduleBookingFragment(
      handy: HandyBookingDetailsViewObject? = null,
      rescheduleType: RescheduleType = RescheduleType.oneTimeCancelBooking
    ): NavDirections = ActionManageBookingFragmentToRescheduleBookingFragment(handy,
        rescheduleType)

    public fun
        actionManageBookingFragmentToParentsCancellationReasonsFragment(rescheduleType: RescheduleType
        = RescheduleType.pause): NavDirections =
        ActionManageBookingFragmentToParentsCancellationReasonsFragment(rescheduleType)

    public fun actionManageBookingFragmentToRescheduleWithProFragment(rescheduleType: RescheduleType
        = RescheduleType.oneTimeCancelBooking): NavDirections =
        ActionManageBookingFragmentToRescheduleWithProFragment(rescheduleType)

    /**
     * This destination takes no arguments, so the library's ActionOnlyNavDirections is used; its
     * arguments Bundle is empty.
     */
    public fun actionManageBookingFragmentToUnassignProFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_manageBookingFragment_to_unassignProFragment)

    /**
     * Calling with no argument gives a null handy, which the arguments getter still writes under
     * the "handy" key.
     */
    public fun actionManageBookingFragmentToManageFakeDoorFragment(handy:
        HandyBookingDetailsViewObject? = null): NavDirections =
        ActionManageBookingFragmentToManageFakeDoorFragment(handy)
  }
}
