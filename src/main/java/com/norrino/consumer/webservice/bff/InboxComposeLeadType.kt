/*
 * Groups two lead type codes as compile-time string constants.
 */
package com.norrino.consumer.webservice.bff

class InboxComposeLeadType {
    companion object {
        const val AL = "AL"
        const val HA = "HA"
    }
}
