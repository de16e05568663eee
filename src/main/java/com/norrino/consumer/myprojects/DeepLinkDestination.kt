package com.norrino.consumer.myprojects

/**
 * Process-wide mutable state. Values stay until overwritten; DeepLinkUriMatcher puts the ones it
 * sets back to these initial values before it reads each link.
 */
object DeepLinkDestination {
  var isShowTinderList: Boolean = false
  var paymentUuid: String = ""
  var appointmentBlockId: Long = 0
  var appointmentId: Long = 0
  var serviceRequestId: Long = 0
  var serviceProviderId: Long = 0
  var entityId: Long = 0
  var isOL: Boolean = false
  var deepLinkUrl: String? = null
  var isAndroidUrl: Boolean = false
  var requiresAuthentication: Boolean = false
  var serviceGuarantee: Boolean = false
  var destination: MyProjectsDestination = MyProjectsDestination.NONE

  val savedUrlParameters: MutableMap<String, String?> = HashMap()
  /**
   * Replaces rather than merges: keys missing from parameters are dropped, and the same map
   * instance is kept.
   */
  fun setSavedUrlParameters(parameters: Map<String, String?>) {
    savedUrlParameters.clear()
    savedUrlParameters.putAll(parameters)
  }
}
