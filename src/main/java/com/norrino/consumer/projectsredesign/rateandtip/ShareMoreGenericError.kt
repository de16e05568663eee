/*
 * A stateless singleton event for a generic failure, carrying no details.
 */
package com.norrino.consumer.projectsredesign.rateandtip

object ShareMoreGenericError: ShareMoreEvents()
