/*
 * Builds navigation directions for the scheduling destination. The companion factory wraps a pro
 * id, an experience type id and a service request in a private NavDirections. That object builds
 * its arguments bundle afresh each time arguments is read.
 */
package com.norrino.consumer.proprofile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceRequest
import java.io.Serializable

class FullProProfileFragmentDirections private constructor() {
    private data class ShowIBSchedulingFragment(
        val proId: Long,
        val matchingExperienceTypeId: Int,
        val sr: ServiceRequest
    ) : NavDirections {
        override val actionId = R.id.showIBSchedulingFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("proId", this.proId)
                result.putInt("matchingExperienceTypeId", this.matchingExperienceTypeId)
                // The check is on the declared class, not the instance, so every call takes the
                // same branch. Parcelable is tried before Serializable. A type that implements
                // neither throws when arguments is read, not when the directions are created.
                if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
                    result.putParcelable("sr", this.sr as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
                    result.putSerializable("sr", this.sr as Serializable)
                } else {
                    throw UnsupportedOperationException(ServiceRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun showIBSchedulingFragment(
            proId: Long,
            matchingExperienceTypeId: Int,
            sr: ServiceRequest
        ): NavDirections {
            return ShowIBSchedulingFragment(proId, matchingExperienceTypeId, sr)
        }
    }
}
