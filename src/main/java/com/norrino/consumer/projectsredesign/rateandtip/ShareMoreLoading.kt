/*
 * An event that sets a loading state through a single Boolean flag.
 */
package com.norrino.consumer.projectsredesign.rateandtip

data class ShareMoreLoading(val loading: Boolean): ShareMoreEvents()
