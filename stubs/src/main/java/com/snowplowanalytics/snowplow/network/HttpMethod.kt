// Stand-in for the Snowplow Android tracker v2+ (com.snowplowanalytics:snowplow-android-tracker, not served at the
// version with this API): the collector's HTTP method.
package com.snowplowanalytics.snowplow.network

enum class HttpMethod { GET, POST }
