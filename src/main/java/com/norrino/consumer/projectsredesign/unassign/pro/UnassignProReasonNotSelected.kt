/*
 * Singleton event with no payload, emitted when no reason is selected.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

object UnassignProReasonNotSelected : UnassignProEvent()
