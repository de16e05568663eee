/*
 * A stateless singleton event, so one instance serves every emission.
 */
package com.norrino.consumer.projectsredesign.rateandtip

object ShareMoreEmptyError: ShareMoreEvents()
