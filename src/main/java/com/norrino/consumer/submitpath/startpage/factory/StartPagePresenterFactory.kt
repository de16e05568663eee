/*
 * Declares how a start-page presenter is created and keeps one mutable factory in Holder, which
 * defaults to DefaultStartPagePresenterFactory; assigning Holder.instance replaces it for every
 * later read.
 */
package com.norrino.consumer.submitpath.startpage.factory

import android.content.Context

import com.norrino.consumer.submitpath.startpage.StartPageContract

interface StartPagePresenterFactory {
    fun createStartPagePresenter(view: StartPageContract.View, context: Context) : StartPageContract.Presenter

    object Holder {
        var instance : StartPagePresenterFactory = DefaultStartPagePresenterFactory()
    }
}
