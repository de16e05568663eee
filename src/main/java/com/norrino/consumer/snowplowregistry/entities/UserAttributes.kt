/*
 * Entity with two nullable fields and no defaults, so both must be passed, even as null;
 * obriDexUserId is serialized as home_advisor_user_id.
 */
package com.norrino.consumer.snowplowregistry.entities

import com.google.gson.annotations.SerializedName
import com.norrino.consumer.snowplowregistry.SnowplowEntities

data class UserAttributes(
  @SerializedName("home_advisor_user_id") val obriDexUserId: String?,
  @SerializedName("is_authenticated") val isAuthenticated: Boolean?
) : SnowplowEntities("user_attributes", "1-1-1")
