/*
 * Declares how a Pacifier presenter is built from its view, category, description, optional
 * authentication entity and cached id, with Holder wired to PacifierPresenterFactoryImpl.
 */
package com.norrino.consumer.submitpath.fragments.pacifier

import com.obridex.androidmessaging.manager.NoArgSingletonHolder
import com.norrino.consumer.entity.AuthenticationEntity

interface PacifierPresenterFactory {

    fun createPacifierPresenter(
        view: PacifierContract.View,
        categoryId: Long,
        description: String,
        authenticationEntity: AuthenticationEntity?,
        cachedEntityId: String?
    ): PacifierContract.Presenter

    /**
     * Holder's lambda creates a PacifierPresenterFactoryImpl, so callers reach this interface
     * without naming the implementation.
     */
    object Holder : NoArgSingletonHolder<PacifierPresenterFactory>(
        { PacifierPresenterFactoryImpl() }
    )


}
