/*
 * Entity carrying one required component type, which Gson serializes under the snake_case key
 * component_type.
 */
package com.norrino.consumer.snowplowregistry.entities

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.snowplowregistry.SnowplowEntities

data class ComponentAttributes(
  @SerializedName("component_type") val componentType: String
) : SnowplowEntities("component_attributes", "4-1-0")
