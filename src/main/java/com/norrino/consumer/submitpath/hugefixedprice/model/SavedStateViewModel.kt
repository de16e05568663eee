/*
 * Abstract ViewModel exposing an optional SavedStateHandle and a method to store Parcelable state
 * under a question key.
 */
package com.norrino.consumer.submitpath.hugefixedprice.model

import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

abstract class SavedStateViewModel : ViewModel() {

    abstract var savedStates: SavedStateHandle?

    abstract fun saveRVInstance(
        question: String,
        instance: Parcelable
    )
}
