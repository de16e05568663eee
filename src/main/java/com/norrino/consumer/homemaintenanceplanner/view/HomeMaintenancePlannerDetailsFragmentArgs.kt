/*
 * Carries the optional checklist item into the details screen and restores it again. toBundle and
 * toSavedStateHandle write it under the key "item", and fromBundle and fromSavedStateHandle read
 * that same key back. All four must therefore agree on the key and on how the type is stored.
 */
package com.norrino.consumer.homemaintenanceplanner.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.consumer.homemaintenanceplanner.model.ChecklistDetailsInfo
import java.io.Serializable

data class HomeMaintenancePlannerDetailsFragmentArgs(
    val item: ChecklistDetailsInfo? = null,
) : NavArgs {
    @Suppress("CHECKRESULT")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the value, so a null item is still stored
        // under the key. Parcelable wins when the class implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(ChecklistDetailsInfo::class.java)) {
            result.putParcelable("item", this.item as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChecklistDetailsInfo::class.java)) {
            result.putSerializable("item", this.item as Serializable?)
        }
        return result
    }

    @Suppress("CHECKRESULT")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ChecklistDetailsInfo::class.java)) {
            result.set("item", this.item as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ChecklistDetailsInfo::class.java)) {
            result.set("item", this.item as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeMaintenancePlannerDetailsFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the app's own Parcelable class
            // instead of failing on an unknown type.
            bundle.classLoader = HomeMaintenancePlannerDetailsFragmentArgs::class.java.classLoader
            val __item : ChecklistDetailsInfo?
            if (bundle.containsKey("item")) {
                if (Parcelable::class.java.isAssignableFrom(ChecklistDetailsInfo::class.java) || Serializable::class.java.isAssignableFrom(ChecklistDetailsInfo::class.java)) {
                    __item = bundle.get("item") as ChecklistDetailsInfo?
                } else {
                    // Reached only when the key is present but the class is neither Parcelable nor
                    // Serializable; toBundle would have written nothing for such a class.
                    throw UnsupportedOperationException("${ChecklistDetailsInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __item = null
            }
            return HomeMaintenancePlannerDetailsFragmentArgs(__item)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                HomeMaintenancePlannerDetailsFragmentArgs {
            val __item : ChecklistDetailsInfo?
            if (savedStateHandle.contains("item")) {
                if (Parcelable::class.java.isAssignableFrom(ChecklistDetailsInfo::class.java)
                        ||
                        Serializable::class.java.isAssignableFrom(ChecklistDetailsInfo::class.java)) {
                    // The handle returns the stored value as is, cast to the nullable type.
                    __item = savedStateHandle["item"]
                } else {
                    throw UnsupportedOperationException("${ChecklistDetailsInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __item = null
            }
            return HomeMaintenancePlannerDetailsFragmentArgs(__item)
        }
    }
}
