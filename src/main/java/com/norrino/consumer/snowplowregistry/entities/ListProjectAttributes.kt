/*
 * Entity whose three fields all default to null, so callers can pass any subset by name, for
 * example only taskId.
 */
package com.norrino.consumer.snowplowregistry.entities

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.snowplowregistry.SnowplowEntities

data class ListProjectAttributes(
  @SerializedName("sr_id") val srId: Int? = null,
  @SerializedName("project_type") val projectType: String? = null,
  @SerializedName("task_id") val taskId: String? = null
) : SnowplowEntities("list_project_attributes", "2-0-0")
