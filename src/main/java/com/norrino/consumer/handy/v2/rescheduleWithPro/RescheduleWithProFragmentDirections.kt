/*
 * Builds NavDirections for two navigations away from the reschedule-with-pro screen. Each
 * companion factory wraps its arguments in a private data class. That class's actionId names the
 * navigation action, and its arguments getter packs the fields into a Bundle. The booking route
 * carries an optional handy object plus a rescheduleType that defaults to oneTimeCancelBooking.
 * The cancellation-reasons route carries only rescheduleType, which defaults to pause. The private
 * constructor leaves the factories as the only way in.
 */
package com.norrino.consumer.handy.v2.rescheduleWithPro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norrino.consumer.R
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleType
import java.io.Serializable

class RescheduleWithProFragmentDirections private constructor() {
    companion object {
        fun actionRescheduleWithProFragmentToRescheduleBookingFragment(
            handy: HandyBookingDetailsViewObject? = null,
            rescheduleType: RescheduleType = RescheduleType.oneTimeCancelBooking
        ): NavDirections = ActionRescheduleWithProFragmentToRescheduleBookingFragment(handy,
                rescheduleType)

        /**
         * The default here is pause, not oneTimeCancelBooking, so a caller that omits the argument
         * gets a different value than on the booking route.
         */
        fun actionRescheduleWithProFragmentToParentsCancellationReasonsFragment(
            rescheduleType: RescheduleType = RescheduleType.pause
        ): NavDirections =
                ActionRescheduleWithProFragmentToParentsCancellationReasonsFragment(rescheduleType)
    }

    private data class ActionRescheduleWithProFragmentToParentsCancellationReasonsFragment(
        val rescheduleType: RescheduleType = RescheduleType.pause
    ) : NavDirections {
        /**
         * A new Bundle is built on every read, so changes a caller makes to a returned Bundle do
         * not carry into later reads.
         */
        override val arguments: Bundle
            get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java)) {
                result.putParcelable("rescheduleType", this.rescheduleType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
                result.putSerializable("rescheduleType", this.rescheduleType as Serializable)
            }
            return result
        }

        /**
         * The navigator pairs this action id with arguments when navigating.
         */
        override val actionId: Int =
                R.id.action_rescheduleWithProFragment_to_parentsCancellationReasonsFragment
    }

    /**
     * Being a data class, two instances with equal handy and rescheduleType compare equal.
     */
    private data class ActionRescheduleWithProFragmentToRescheduleBookingFragment(
        val handy: HandyBookingDetailsViewObject? = null,
        val rescheduleType: RescheduleType = RescheduleType.oneTimeCancelBooking
    ) : NavDirections {
        override val arguments: Bundle
            get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
                // When handy is null, a null entry is still stored under "handy", so the key is
                // present even though no object was given.
                result.putParcelable("handy", this.handy as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(HandyBookingDetailsViewObject::class.java)) {
                result.putSerializable("handy", this.handy as Serializable?)
            }
            // rescheduleType is non-null here, so its cast is non-nullable, unlike the handy cast
            // above.
            if (Parcelable::class.java.isAssignableFrom(RescheduleType::class.java)) {
                result.putParcelable("rescheduleType", this.rescheduleType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RescheduleType::class.java)) {
                result.putSerializable("rescheduleType", this.rescheduleType as Serializable)
            }
            return result
        }

        /**
         * The navigator resolves this id to the action leading to the reschedule booking screen.
         */
        override val actionId: Int =
                R.id.action_rescheduleWithProFragment_to_rescheduleBookingFragment
    }
}
