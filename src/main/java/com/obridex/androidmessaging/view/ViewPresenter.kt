package com.obridex.androidmessaging.view

/**
 * A presenter used to interact with views.
 */
interface ViewPresenter {

    /**
     * Fires when the view has been created.
     *
     */
    fun onViewCreated()

    /**
     * Fires when the view has been paused.
     */
    fun onViewPaused()

    /**
     * Fires when the view has been destroyed.
     *
     */
    fun onViewDestroyed()
}
