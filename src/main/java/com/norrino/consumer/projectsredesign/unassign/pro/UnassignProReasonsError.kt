/*
 * Singleton event with no payload, standing for the reasons error case.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

object UnassignProReasonsError : UnassignProEvent()
