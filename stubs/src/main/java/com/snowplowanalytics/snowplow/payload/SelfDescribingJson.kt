// Stand-in for the Snowplow Android tracker v2+ (com.snowplowanalytics:snowplow-android-tracker, not served at the
// version with this API): a schema with its data.
package com.snowplowanalytics.snowplow.payload

class SelfDescribingJson(val schema: String, val data: Map<String, Any?>)
