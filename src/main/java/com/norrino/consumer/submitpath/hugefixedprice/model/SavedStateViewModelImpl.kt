/*
 * Keeps Parcelable state per question in savedStates, creating an empty SavedStateHandle on the
 * first save when none was assigned.
 */
package com.norrino.consumer.submitpath.hugefixedprice.model

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import io.reactivex.disposables.CompositeDisposable

class SavedStateViewModelImpl : SavedStateViewModel() {

    override var savedStates: SavedStateHandle? = null

    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    override fun saveRVInstance(
        question: String,
        instance: Parcelable
    ) {
        // A save under an existing question key replaces the earlier value.
        savedStates?.run {
            set(question, instance)
        }?: run {
            savedStates = SavedStateHandle(HashMap<String, Any>())
            savedStates!!.set(question, instance)
        }
    }
}
