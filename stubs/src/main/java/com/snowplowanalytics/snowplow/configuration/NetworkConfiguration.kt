// Stand-in for the Snowplow Android tracker v2+ (com.snowplowanalytics:snowplow-android-tracker, not served at the
// version with this API): the collector endpoint and method.
package com.snowplowanalytics.snowplow.configuration

import com.snowplowanalytics.snowplow.network.HttpMethod

class NetworkConfiguration(val endpoint: String, val method: HttpMethod = HttpMethod.POST)
