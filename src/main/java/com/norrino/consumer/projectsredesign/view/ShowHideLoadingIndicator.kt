/*
 * Loading indicator toggle; silent defaults to false when not given.
 */
package com.norrino.consumer.projectsredesign.view

data class ShowHideLoadingIndicator(val active: Boolean, val silent: Boolean = false)
