package com.norrino.consumer.payapro.model

import android.os.Parcelable
import com.norrino.consumer.entity.ServiceRequest
import kotlinx.parcelize.Parcelize

/**
 * What an Affirm checkout is for: the order (the service request), the item key and SKU (its task)
 * and the name shown for the item; [businessUserUId] names the paying business user, if any.
 */
@Parcelize
data class AffirmModel(
    val orderId: String,
    val item: String,
    val sku: String,
    val displayName: String,
    val businessUserUId: String? = null
) : Parcelable {

    companion object {
        fun newInstance(serviceRequest: ServiceRequest?, businessUserUId: String? = null): AffirmModel =
            AffirmModel(
                orderId = serviceRequest?.serviceOId?.toString().orEmpty(),
                item = serviceRequest?.taskOId?.toString().orEmpty(),
                sku = serviceRequest?.taskOId?.toString().orEmpty(),
                displayName = serviceRequest?.taskName.orEmpty(),
                businessUserUId = businessUserUId
            )
    }
}
