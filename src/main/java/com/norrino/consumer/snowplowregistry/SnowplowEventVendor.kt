/*
 * Maps each event vendor to the dotted namespace string held in location.
 */
package com.norrino.consumer.snowplowregistry

enum class SnowplowEventVendor(val location: String) {

  ANGI(location = "com.belnomex.events"),
  SNOWPLOW(location = "com.snowplowanalytics.snowplow")
}
