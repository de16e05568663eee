/*
 * Marker interface with no members for implementers to provide.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview

internal interface LogIdsWithPage
