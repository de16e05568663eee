/*
 * Entity with a required, non-null integer srId, unlike ListProjectAttributes, where the same
 * sr_id key is optional.
 */
package com.norrino.consumer.snowplowregistry.entities

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.snowplowregistry.SnowplowEntities

data class ServiceRequestAttributes(
  @SerializedName("sr_id") val srId: Int
) : SnowplowEntities("service_request_attributes", "1-0-0")
