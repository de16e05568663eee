/*
 * Holds the arguments of the full pro profile destination and converts them to and from a Bundle
 * or a SavedStateHandle under the keys spId, pro, sr, proType, sourceView, fromFavoritePros and
 * phoneNumberOverride. toBundle and toSavedStateHandle write every field, and fromBundle and
 * fromSavedStateHandle read them back, so the writers and readers must keep the same keys. Each
 * object field is stored as Parcelable or as Serializable depending on what its declared type
 * implements. The readers reject a missing required key and a null value for a non-null field,
 * default fromFavoritePros to false, and accept a null phoneNumberOverride only when its key is
 * present.
 */
package com.norrino.consumer.proprofile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import java.io.Serializable

/**
 * Only fromFavoritePros has a default, and phoneNumberOverride is the only nullable field; this
 * declaration order fixes the positional order that both readers use.
 */
public data class FullProProfileFragmentArgs(
  public val spId: Long,
  public val pro: ServiceProviderResultInterface,
  public val sr: ServiceRequest,
  public val proType: ProType,
  public val sourceView: SourceView,
  public val phoneNumberOverride: String?,
  public val fromFavoritePros: Boolean = false,
) : NavArgs {
  /**
   * The type checks test the declared types rather than the runtime class of each value, so every
   * check takes the same branch on every call, and the cast in the chosen branch cannot fail for a
   * non-null value.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("spId", this.spId)
    // Parcelable is tried first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ServiceProviderResultInterface::class.java)) {
      result.putParcelable("pro", this.pro as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ServiceProviderResultInterface::class.java)) {
      result.putSerializable("pro", this.pro as Serializable)
    } else {
      // Reached only when the declared type implements neither Parcelable nor Serializable; Java
      // enum types are Serializable, so they take the branch above.
      throw UnsupportedOperationException(ServiceProviderResultInterface::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
      result.putParcelable("sr", this.sr as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
      result.putSerializable("sr", this.sr as Serializable)
    } else {
      throw UnsupportedOperationException(ServiceRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ProType::class.java)) {
      result.putParcelable("proType", this.proType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProType::class.java)) {
      result.putSerializable("proType", this.proType as Serializable)
    } else {
      throw UnsupportedOperationException(ProType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SourceView::class.java)) {
      result.putParcelable("sourceView", this.sourceView as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SourceView::class.java)) {
      result.putSerializable("sourceView", this.sourceView as Serializable)
    } else {
      throw UnsupportedOperationException(SourceView::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Written even when false; the readers also produce false when the key is absent, so both
    // cases read back the same.
    result.putBoolean("fromFavoritePros", this.fromFavoritePros)
    // putString accepts null, so a null override is still stored under its key, which keeps
    // fromBundle from rejecting it as missing.
    result.putString("phoneNumberOverride", this.phoneNumberOverride)
    return result
  }

  /**
   * Mirrors toBundle key for key, using set, with the same Parcelable-first choice and the same
   * exceptions.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("spId", this.spId)
    if (Parcelable::class.java.isAssignableFrom(ServiceProviderResultInterface::class.java)) {
      result.set("pro", this.pro as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ServiceProviderResultInterface::class.java)) {
      result.set("pro", this.pro as Serializable)
    } else {
      throw UnsupportedOperationException(ServiceProviderResultInterface::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
      result.set("sr", this.sr as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
      result.set("sr", this.sr as Serializable)
    } else {
      throw UnsupportedOperationException(ServiceRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ProType::class.java)) {
      result.set("proType", this.proType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProType::class.java)) {
      result.set("proType", this.proType as Serializable)
    } else {
      throw UnsupportedOperationException(ProType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SourceView::class.java)) {
      result.set("sourceView", this.sourceView as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SourceView::class.java)) {
      result.set("sourceView", this.sourceView as Serializable)
    } else {
      throw UnsupportedOperationException(SourceView::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("fromFavoritePros", this.fromFavoritePros)
    // Stored even when null because fromSavedStateHandle requires the key to exist.
    result.set("phoneNumberOverride", this.phoneNumberOverride)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FullProProfileFragmentArgs {
      // Set before any read so that Parcelable or Serializable values of app classes can be
      // resolved when the Bundle is unmarshalled.
      bundle.setClassLoader(FullProProfileFragmentArgs::class.java.classLoader)
      val __spId : Long
      // The key has to be checked first because getLong returns 0 for a missing key, which would
      // otherwise pass as a real id.
      if (bundle.containsKey("spId")) {
        __spId = bundle.getLong("spId")
      } else {
        throw IllegalArgumentException("Required argument \"spId\" is missing and does not have an android:defaultValue")
      }
      val __pro : ServiceProviderResultInterface?
      if (bundle.containsKey("pro")) {
        if (Parcelable::class.java.isAssignableFrom(ServiceProviderResultInterface::class.java) ||
            Serializable::class.java.isAssignableFrom(ServiceProviderResultInterface::class.java)) {
          // The cast is to the nullable type, so a stored null gets through here and is rejected
          // by the check below with a clearer message.
          __pro = bundle.get("pro") as ServiceProviderResultInterface?
        } else {
          throw UnsupportedOperationException(ServiceProviderResultInterface::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pro == null) {
          throw IllegalArgumentException("Argument \"pro\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pro\" is missing and does not have an android:defaultValue")
      }
      val __sr : ServiceRequest?
      if (bundle.containsKey("sr")) {
        if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
          __sr = bundle.get("sr") as ServiceRequest?
        } else {
          throw UnsupportedOperationException(ServiceRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sr == null) {
          throw IllegalArgumentException("Argument \"sr\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sr\" is missing and does not have an android:defaultValue")
      }
      val __proType : ProType?
      if (bundle.containsKey("proType")) {
        if (Parcelable::class.java.isAssignableFrom(ProType::class.java) ||
            Serializable::class.java.isAssignableFrom(ProType::class.java)) {
          __proType = bundle.get("proType") as ProType?
        } else {
          throw UnsupportedOperationException(ProType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__proType == null) {
          throw IllegalArgumentException("Argument \"proType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"proType\" is missing and does not have an android:defaultValue")
      }
      val __sourceView : SourceView?
      if (bundle.containsKey("sourceView")) {
        if (Parcelable::class.java.isAssignableFrom(SourceView::class.java) ||
            Serializable::class.java.isAssignableFrom(SourceView::class.java)) {
          __sourceView = bundle.get("sourceView") as SourceView?
        } else {
          throw UnsupportedOperationException(SourceView::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sourceView == null) {
          throw IllegalArgumentException("Argument \"sourceView\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sourceView\" is missing and does not have an android:defaultValue")
      }
      val __fromFavoritePros : Boolean
      // An absent key yields false, which matches the constructor default, so a Bundle built
      // without this flag still parses.
      if (bundle.containsKey("fromFavoritePros")) {
        __fromFavoritePros = bundle.getBoolean("fromFavoritePros")
      } else {
        __fromFavoritePros = false
      }
      val __phoneNumberOverride : String?
      if (bundle.containsKey("phoneNumberOverride")) {
        __phoneNumberOverride = bundle.getString("phoneNumberOverride")
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumberOverride\" is missing and does not have an android:defaultValue")
      }
      // Arguments are passed by position in declaration order, so phoneNumberOverride comes before
      // fromFavoritePros even though it was read after it.
      return FullProProfileFragmentArgs(__spId, __pro, __sr, __proType, __sourceView,
          __phoneNumberOverride, __fromFavoritePros)
    }

    /**
     * Applies the same checks in the same order as fromBundle, but a SavedStateHandle can hold
     * null for any key, so even spId and fromFavoritePros are read as nullable and a stored null
     * is rejected.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FullProProfileFragmentArgs {
      val __spId : Long?
      if (savedStateHandle.contains("spId")) {
        __spId = savedStateHandle["spId"]
        if (__spId == null) {
          throw IllegalArgumentException("Argument \"spId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"spId\" is missing and does not have an android:defaultValue")
      }
      val __pro : ServiceProviderResultInterface?
      if (savedStateHandle.contains("pro")) {
        if (Parcelable::class.java.isAssignableFrom(ServiceProviderResultInterface::class.java) ||
            Serializable::class.java.isAssignableFrom(ServiceProviderResultInterface::class.java)) {
          // The type argument of the get call is inferred from __pro, and the null check below
          // turns a stored null into an IllegalArgumentException.
          __pro = savedStateHandle["pro"]
        } else {
          throw UnsupportedOperationException(ServiceProviderResultInterface::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pro == null) {
          throw IllegalArgumentException("Argument \"pro\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pro\" is missing and does not have an android:defaultValue")
      }
      val __sr : ServiceRequest?
      if (savedStateHandle.contains("sr")) {
        if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
          __sr = savedStateHandle["sr"]
        } else {
          throw UnsupportedOperationException(ServiceRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sr == null) {
          throw IllegalArgumentException("Argument \"sr\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sr\" is missing and does not have an android:defaultValue")
      }
      val __proType : ProType?
      if (savedStateHandle.contains("proType")) {
        if (Parcelable::class.java.isAssignableFrom(ProType::class.java) ||
            Serializable::class.java.isAssignableFrom(ProType::class.java)) {
          __proType = savedStateHandle["proType"]
        } else {
          throw UnsupportedOperationException(ProType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__proType == null) {
          throw IllegalArgumentException("Argument \"proType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"proType\" is missing and does not have an android:defaultValue")
      }
      val __sourceView : SourceView?
      if (savedStateHandle.contains("sourceView")) {
        if (Parcelable::class.java.isAssignableFrom(SourceView::class.java) ||
            Serializable::class.java.isAssignableFrom(SourceView::class.java)) {
          __sourceView = savedStateHandle["sourceView"]
        } else {
          throw UnsupportedOperationException(SourceView::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__sourceView == null) {
          throw IllegalArgumentException("Argument \"sourceView\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sourceView\" is missing and does not have an android:defaultValue")
      }
      val __fromFavoritePros : Boolean?
      if (savedStateHandle.contains("fromFavoritePros")) {
        // On the Bundle path getBoolean cannot return null, but here a stored null has to be
        // rejected explicitly; an absent key still defaults to false.
        __fromFavoritePros = savedStateHandle["fromFavoritePros"]
        if (__fromFavoritePros == null) {
          throw IllegalArgumentException("Argument \"fromFavoritePros\" of type boolean does not support null values")
        }
      } else {
        __fromFavoritePros = false
      }
      val __phoneNumberOverride : String?
      if (savedStateHandle.contains("phoneNumberOverride")) {
        __phoneNumberOverride = savedStateHandle["phoneNumberOverride"]
      } else {
        throw IllegalArgumentException("Required argument \"phoneNumberOverride\" is missing and does not have an android:defaultValue")
      }
      // Uses the same positional order as fromBundle, so a handle filled by toSavedStateHandle
      // reads back the values it was given.
      return FullProProfileFragmentArgs(__spId, __pro, __sr, __proType, __sourceView,
          __phoneNumberOverride, __fromFavoritePros)
    }
  }
}
