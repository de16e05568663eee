/*
 * Entity holding a single required page name, which Gson serializes under the key name.
 */
package com.norrino.consumer.snowplowregistry.entities

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.snowplowregistry.SnowplowEntities

data class PageAttributes(
  @SerializedName("name") val name: String
) : SnowplowEntities("page_attributes", "3-0-0")
