/*
 * Event emitted when the unassign call returns a false result.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

object UnassignSubmitError : UnassignProEvent()
