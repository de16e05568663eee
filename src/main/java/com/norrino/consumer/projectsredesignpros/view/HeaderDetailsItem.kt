/*
 * Carries one task name, with data-class equality and copy.
 */
package com.norrino.consumer.projectsredesignpros.view

data class HeaderDetailsItem(val taskName: String)
