/*
 * Single callback through which a project's srOid arrives as text.
 */
package com.norrino.consumer.morepros

interface MoreProsEventBridge {

    fun navigateToProjectDetails(srOid : String)

}
