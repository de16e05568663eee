/*
 * Holds the price details sheet's navigation arguments (a task name, an optional date and an
 * optional invoice) and moves them into and out of a Bundle or a SavedStateHandle. The write and
 * read methods use the same keys, so a value written by toBundle is read back by fromBundle, and
 * the same holds for the saved-state pair. Each nullable object is stored as Parcelable when its
 * class implements that interface, and otherwise as Serializable. The read side refuses types that
 * implement neither.
 */
package com.norrino.consumer.fixedpricepath.pricedetails

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import java.io.Serializable
import java.util.Date

/**
 * When a key is absent on read, these defaults apply: an empty task name and a null date and
 * invoice.
 */
data class PriceDetailsBottomSheetFragmentArgs(
  val taskName: String = "",
  val date: Date? = null,
  val invoice: HandyInvoiceResponseDto? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("taskName", this.taskName)
    // The storage form is picked by a runtime class check, and if Date implemented neither
    // interface, the date would not be written at all.
    if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
      result.putParcelable("date", this.date as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
      result.putSerializable("date", this.date as Serializable?)
    }

    if (Parcelable::class.java.isAssignableFrom(HandyInvoiceResponseDto::class.java)) {
      result.putParcelable("invoice", this.invoice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(HandyInvoiceResponseDto::class.java)) {
      result.putSerializable("invoice", this.invoice as Serializable?)
    }

    return result
  }

  /**
   * Follows toBundle but writes into a new SavedStateHandle, with the same keys and the same order
   * of choice, Parcelable first and then Serializable.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("taskName", this.taskName)
    if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
      result.set("date", this.date as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
      result.set("date", this.date as Serializable?)
    }

    if (Parcelable::class.java.isAssignableFrom(HandyInvoiceResponseDto::class.java)) {
      result.set("invoice", this.invoice as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(HandyInvoiceResponseDto::class.java)) {
      result.set("invoice", this.invoice as Serializable?)
    }

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PriceDetailsBottomSheetFragmentArgs {
      // The class loader is set before any value is read, so that parcelled values are rebuilt
      // with this app's classes.
      bundle.classLoader = PriceDetailsBottomSheetFragmentArgs::class.java.classLoader
      val taskName: String
      // A key that is present but holds null throws, while a key that is absent falls back to the
      // empty default.
      if (bundle.containsKey("taskName")) {
        taskName = bundle.getString("taskName")
          ?: throw IllegalArgumentException("Argument \"taskName\" is marked as non-null but was passed a null value.")
      } else {
        taskName = ""
      }

      var date: Date? = null
      if (bundle.containsKey("date")) {
        // The guard throws UnsupportedOperationException if Date could never have been stored; the
        // cast below throws ClassCastException if the stored value has another type.
        if (!Parcelable::class.java.isAssignableFrom(Date::class.java) && !Serializable::class.java.isAssignableFrom(
            Date::class.java
          )
        ) {
          throw UnsupportedOperationException(
            "${Date::class.java.name} must implement Parcelable or Serializable or must be an Enum."
          )
        }

        date = bundle.get("date") as Date?
      }

      var invoice: HandyInvoiceResponseDto? = null
      if (bundle.containsKey("invoice")) {
        if (!Parcelable::class.java.isAssignableFrom(HandyInvoiceResponseDto::class.java) &&
          !Serializable::class.java.isAssignableFrom(
            HandyInvoiceResponseDto::class.java
          )
        ) {
          throw UnsupportedOperationException(
            "${HandyInvoiceResponseDto::class.java.name} must implement Parcelable or Serializable or must be an Enum."
          )
        }

        invoice = bundle.get("invoice") as HandyInvoiceResponseDto?
      }

      return PriceDetailsBottomSheetFragmentArgs(taskName, date, invoice)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PriceDetailsBottomSheetFragmentArgs {
      val taskName: String?
      if (savedStateHandle.contains("taskName")) {
        taskName = savedStateHandle.get<String>("taskName")
          ?: throw IllegalArgumentException("Argument \"taskName\" is marked as non-null but was passed a null value")
      } else {
        taskName = ""
      }

      var date: Date? = null
      if (savedStateHandle.contains("date")) {
        if (!Parcelable::class.java.isAssignableFrom(Date::class.java) && !Serializable::class.java.isAssignableFrom(
            Date::class.java
          )
        ) {
          throw UnsupportedOperationException(
            "${Date::class.java.name} must implement Parcelable or Serializable or must be an Enum."
          )
        }

        date = savedStateHandle.get("date")
      }

      var invoice: HandyInvoiceResponseDto? = null
      if (savedStateHandle.contains("invoice")) {
        if (!Parcelable::class.java.isAssignableFrom(HandyInvoiceResponseDto::class.java) &&
          !Serializable::class.java.isAssignableFrom(
            HandyInvoiceResponseDto::class.java
          )
        ) {
          throw UnsupportedOperationException(
            "${HandyInvoiceResponseDto::class.java.name} must implement Parcelable or Serializable or must be an Enum."
          )
        }

        invoice = savedStateHandle.get("invoice")
      }

      return PriceDetailsBottomSheetFragmentArgs(taskName, date, invoice)
    }
  }
}
