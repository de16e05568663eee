/*
 * Navigation arguments carrying one required boolean under the key FROM_COMM. toBundle and
 * toSavedStateHandle write it, and fromBundle and fromSavedStateHandle read it back. Both readers
 * throw IllegalArgumentException when the key is absent, so every sender must set it.
 */
package com.norrino.consumer.myprojects.view.v3

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MyProjectsWebFragmentArgs(
    val FROMCOMM: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("FROM_COMM", this.FROMCOMM)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("FROM_COMM", this.FROMCOMM)
        return result
    }

    /**
     * Equality and hash depend on FROMCOMM alone, so two args with the same flag are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyProjectsWebFragmentArgs) return false
        if (this.FROMCOMM != other.FROMCOMM) return false
        return true
    }

    override fun hashCode(): Int {
        var result = FROMCOMM.hashCode()
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyProjectsWebFragmentArgs {
            bundle.setClassLoader(MyProjectsWebFragmentArgs::class.java.classLoader)
            val __fROMCOMM : Boolean
            // getBoolean would return false for a missing key, so this containsKey check is what
            // turns a missing argument into an error.
            if (bundle.containsKey("FROM_COMM")) {
                __fROMCOMM = bundle.getBoolean("FROM_COMM")
            } else {
                throw IllegalArgumentException("Required argument \"FROM_COMM\" is missing and does not have an android:defaultValue")
            }
            return MyProjectsWebFragmentArgs(__fROMCOMM)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MyProjectsWebFragmentArgs {
            val __fROMCOMM : Boolean?
            if (savedStateHandle.contains("FROM_COMM")) {
                __fROMCOMM = savedStateHandle["FROM_COMM"]
                // A SavedStateHandle can hold the key with a null value, and that case is rejected
                // separately from an absent key.
                if (__fROMCOMM == null) {
                    throw IllegalArgumentException("Argument \"FROM_COMM\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"FROM_COMM\" is missing and does not have an android:defaultValue")
            }
            return MyProjectsWebFragmentArgs(__fROMCOMM)
        }
    }
}
