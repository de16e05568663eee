package com.norrino.consumer.submitpath.taskdeeplink

/**
 * Builds the presenter for a deep-link task launcher screen.
 */
interface DeepLinkTaskLauncherViewPresenterFactory {
    fun createDeepLinkTaskLauncherPresenter(view: DeepLinkTaskLauncherContract.View): DeepLinkTaskLauncherContract.Presenter
}
