/*
 * Sealed Parcelable base for question answers, each able to copy itself.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.model

import android.os.Parcelable

sealed class PossibleAnswer : Parcelable {
    abstract fun copySelf(): PossibleAnswer
}
