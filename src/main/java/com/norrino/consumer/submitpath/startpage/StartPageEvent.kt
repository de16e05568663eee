/*
 * Declares the start page's two object events: LaunchNewProject and FinishActivity.
 */
package com.norrino.consumer.submitpath.startpage

sealed class StartPageEvent {
	object LaunchNewProject: StartPageEvent()
	object FinishActivity: StartPageEvent()
}
