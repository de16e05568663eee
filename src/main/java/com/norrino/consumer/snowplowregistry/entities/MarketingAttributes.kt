/*
 * Entity whose epId falls back to a fixed default when omitted, though a caller may still pass
 * null explicitly.
 */
package com.norrino.consumer.snowplowregistry.entities

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.snowplowregistry.SnowplowEntities

data class MarketingAttributes(
  @SerializedName("categorization_entry_point_id") val epId: String? = "34292473"
) : SnowplowEntities("marketing_attributes", "1-1-0")
