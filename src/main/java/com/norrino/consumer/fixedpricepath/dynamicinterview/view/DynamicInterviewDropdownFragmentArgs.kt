/*
 * Holds the navigation arguments for the dynamic interview dropdown screen and converts them to
 * and from a Bundle or SavedStateHandle under the same three string keys. The writers and readers
 * must agree on those keys. A key absent on read falls back to the constructor default, while a
 * key present with a null string throws IllegalArgumentException. Dropdown is stored as Parcelable
 * or Serializable, whichever it implements, and reflection makes that choice at run time.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Dropdown
import java.io.Serializable

data class DynamicInterviewDropdownFragmentArgs(
    val questionId: String = "",
    val questionTitle: String = "",
    val dropDown: Dropdown? = null
) : NavArgs {
    /**
     * Both strings are always written, even when empty, so fromBundle reads them back rather than
     * falling to defaults.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("questionId", this.questionId)
        result.putString("questionTitle", this.questionTitle)
        // Parcelable is tried first; if Dropdown implements neither interface, no dropDown entry
        // is written, so fromBundle later returns null for it.
        if (Parcelable::class.java.isAssignableFrom(Dropdown::class.java)) {
            result.putParcelable("dropDown", this.dropDown as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Dropdown::class.java)) {
            result.putSerializable("dropDown", this.dropDown as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle with identical keys and the same Parcelable-then-Serializable rule, so
     * either form round-trips through its matching reader.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("questionId", this.questionId)
        result.set("questionTitle", this.questionTitle)
        if (Parcelable::class.java.isAssignableFrom(Dropdown::class.java)) {
            result.set("dropDown", this.dropDown as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Dropdown::class.java)) {
            result.set("dropDown", this.dropDown as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DynamicInterviewDropdownFragmentArgs {
            // Setting the class loader lets the Bundle find the app's Dropdown class when it reads
            // a parceled value.
            bundle.classLoader = DynamicInterviewDropdownFragmentArgs::class.java.classLoader
            var questionId = ""
            if (bundle.containsKey("questionId")) {
                // Example: a Bundle holding only questionTitle set to "Roof" yields questionId "",
                // questionTitle "Roof" and dropDown null.
                questionId = bundle.getString("questionId") ?: throw IllegalArgumentException("Argument \"questionId\" is marked as non-null but was passed a null value.")
            }
            var questionTitle = ""
            if (bundle.containsKey("questionTitle")) {
                questionTitle = bundle.getString("questionTitle") ?: throw IllegalArgumentException("Argument \"questionTitle\" is marked as non-null but was passed a null value.")
            }
            var dropDown: Dropdown? = null
            if (bundle.containsKey("dropDown")) {
                // A stored dropDown is accepted only if Dropdown is Parcelable or Serializable;
                // otherwise a present key throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Dropdown::class.java) || Serializable::class.java.isAssignableFrom(Dropdown::class.java)) {
                    dropDown = bundle.get("dropDown") as Dropdown?
                } else {
                    throw UnsupportedOperationException(Dropdown::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return DynamicInterviewDropdownFragmentArgs(questionId, questionTitle, dropDown)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DynamicInterviewDropdownFragmentArgs {
            var questionId = ""
            if (savedStateHandle.contains("questionId")) {
                questionId = savedStateHandle.get<String>("questionId") ?: throw IllegalArgumentException("Argument \"questionId\" is marked as non-null but was passed a null value")
            }
            var questionTitle = ""
            if (savedStateHandle.contains("questionTitle")) {
                questionTitle = savedStateHandle.get<String>("questionTitle") ?: throw IllegalArgumentException("Argument \"questionTitle\" is marked as non-null but was passed a null value")
            }
            var dropDown: Dropdown? = null
            if (savedStateHandle.contains("dropDown")) {
                if (Parcelable::class.java.isAssignableFrom(Dropdown::class.java) || Serializable::class.java.isAssignableFrom(Dropdown::class.java)) {
                    dropDown = savedStateHandle.get("dropDown")
                } else {
                    throw UnsupportedOperationException(Dropdown::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return DynamicInterviewDropdownFragmentArgs(questionId, questionTitle, dropDown)
        }
    }
}
