/*
 * Holds the arguments of one navigation destination and converts them to and from the two Android
 * containers that carry them, a Bundle and a SavedStateHandle. toBundle and toSavedStateHandle
 * write each property under a key equal to its name, and fromBundle and fromSavedStateHandle read
 * those same keys back and rebuild the object, so the key strings in the writers and readers must
 * stay identical. Five properties are required, and their readers throw IllegalArgumentException
 * when the key is absent or holds null. The others fall back to the constructor's defaults when
 * absent. Object-typed values are stored as Parcelable or Serializable, chosen at runtime by
 * checking which interface the declared class implements.
 */
package com.norrino.consumer.fixedpricepath.verifyotp

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Element
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.model.BookingConfirmationEventValue
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.PurchasePlanTemplate
import com.norrino.consumer.fixedpricepath.model.TimeWindowDto
import com.norrino.consumer.fixedpricepath.view.PaymentMethod
import com.norrino.consumer.webservice.task.Task
import java.io.Serializable

/**
 * Navigation arguments for the OTP verification step. The first five properties are required and
 * have no default. The other ten are optional, and their defaults here must match the fallbacks
 * the companion readers use when a key is absent: "" for the strings, false for the booleans and
 * null for the objects.
 */
data class VerifyOtpFragmentArgs(
  val serviceRequest: ServiceRequest,
  val dynamicQuestionAnswers: Array<Element>,
  val dynamicInterviewElements: Array<Question>,
  val selectedPaymentType: PaymentMethod,
  val bookingConfirmationEventValue: BookingConfirmationEventValue,
  val phoneNumber: String = "",
  val isError: Boolean = false,
  val token: String = "",
  val couponCode: String? = "",
  val userDiscounts: Boolean = false,
  val purchasePlan: PurchasePlanTemplate? = null,
  val taskInterview: HandyTaskInterview? = null,
  val invoiceStatus: HandyInvoiceStatus? = null,
  val task: Task? = null,
  val timeWindows: TimeWindowDto? = null
) : NavArgs {
  /**
   * Builds a fresh Bundle holding every property under its own name, in the form fromBundle
   * expects. It throws UnsupportedOperationException when a required object's class implements
   * neither Parcelable nor Serializable, because fromBundle could never rebuild such a value.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Strings and booleans are always written, even when they hold their defaults, so fromBundle
    // finds the key and takes the stored value rather than the fallback.
    result.putString("phoneNumber", this.phoneNumber)
    result.putBoolean("isError", this.isError)
    result.putString("token", this.token)
    // putString accepts null, so a null couponCode is stored as a present key with a null value,
    // and fromBundle returns null for it rather than "".
    result.putString("couponCode", this.couponCode)
    result.putBoolean("userDiscounts", this.userDiscounts)
    // The check tests the declared class, not the runtime value, so it gives the same answer on
    // every call. Parcelable is tested first, so a class that implements both interfaces always
    // takes the Parcelable path.
    if (Parcelable::class.java.isAssignableFrom(PurchasePlanTemplate::class.java)) {
      // The nullable cast lets a null purchasePlan through, and it is stored as a null entry under
      // the key. fromBundle then sees the key and reads it back as null, which matches the
      // default.
      result.putParcelable("purchasePlan", this.purchasePlan as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(PurchasePlanTemplate::class.java)) {
      result.putSerializable("purchasePlan", this.purchasePlan as Serializable?)
    }
    // For each optional object, if its class implements neither interface, no key is written.
    // fromBundle then takes the absent-key branch and uses null.
    if (Parcelable::class.java.isAssignableFrom(HandyTaskInterview::class.java)) {
      result.putParcelable("taskInterview", this.taskInterview as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(HandyTaskInterview::class.java)) {
      result.putSerializable("taskInterview", this.taskInterview as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(HandyInvoiceStatus::class.java)) {
      result.putParcelable("invoiceStatus", this.invoiceStatus as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(HandyInvoiceStatus::class.java)) {
      result.putSerializable("invoiceStatus", this.invoiceStatus as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(Task::class.java)) {
      result.putParcelable("task", this.task as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Task::class.java)) {
      result.putSerializable("task", this.task as Serializable?)
    }
    // serviceRequest is required, so unlike the optional objects it has an else branch that
    // throws. The cast is non-null because the property cannot be null.
    if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
      result.putParcelable("serviceRequest", this.serviceRequest as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
      result.putSerializable("serviceRequest", this.serviceRequest as Serializable)
    } else {
      throw UnsupportedOperationException(ServiceRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // putParcelableArray takes a Parcelable array, so Element and Question must implement
    // Parcelable for these two lines to compile. An empty array is stored as is and is accepted
    // again by fromBundle.
    result.putParcelableArray("dynamicQuestionAnswers", this.dynamicQuestionAnswers)
    result.putParcelableArray("dynamicInterviewElements", this.dynamicInterviewElements)
    if (Parcelable::class.java.isAssignableFrom(TimeWindowDto::class.java)) {
      result.putParcelable("timeWindows", this.timeWindows as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TimeWindowDto::class.java)) {
      result.putSerializable("timeWindows", this.timeWindows as Serializable?)
    }
    // Every Java enum implements Serializable, so an enum type passes this check and is stored
    // with putSerializable.
    if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
      result.putParcelable("selectedPaymentType", this.selectedPaymentType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
      result.putSerializable("selectedPaymentType", this.selectedPaymentType as Serializable)
    } else {
      throw UnsupportedOperationException(PaymentMethod::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // bookingConfirmationEventValue is the last required value. If it fails the check, the
    // exception is thrown after earlier values were already put into a Bundle that is never
    // returned.
    if (Parcelable::class.java.isAssignableFrom(BookingConfirmationEventValue::class.java)) {
      result.putParcelable("bookingConfirmationEventValue",
          this.bookingConfirmationEventValue as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BookingConfirmationEventValue::class.java)) {
      result.putSerializable("bookingConfirmationEventValue",
          this.bookingConfirmationEventValue as Serializable)
    } else {
      throw UnsupportedOperationException(BookingConfirmationEventValue::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle entry for entry, with the same keys and the same
   * Parcelable-before-Serializable choice, but stores the values through the SavedStateHandle set
   * operator. The result is what fromSavedStateHandle reads.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["phoneNumber"] = this.phoneNumber
    result["isError"] = this.isError
    result["token"] = this.token
    // A null couponCode is stored as a null entry, so contains("couponCode") is true later and the
    // reader yields null rather than "".
    result["couponCode"] = this.couponCode
    result["userDiscounts"] = this.userDiscounts
    // The same declared-class test as in toBundle. An optional type implementing neither interface
    // leaves its key unset, and the reader falls back to null.
    if (Parcelable::class.java.isAssignableFrom(PurchasePlanTemplate::class.java)) {
      result["purchasePlan"] = this.purchasePlan as Parcelable?
    } else if (Serializable::class.java.isAssignableFrom(PurchasePlanTemplate::class.java)) {
      result["purchasePlan"] = this.purchasePlan as Serializable?
    }
    if (Parcelable::class.java.isAssignableFrom(HandyTaskInterview::class.java)) {
      result["taskInterview"] = this.taskInterview as Parcelable?
    } else if (Serializable::class.java.isAssignableFrom(HandyTaskInterview::class.java)) {
      result["taskInterview"] = this.taskInterview as Serializable?
    }
    if (Parcelable::class.java.isAssignableFrom(HandyInvoiceStatus::class.java)) {
      result["invoiceStatus"] = this.invoiceStatus as Parcelable?
    } else if (Serializable::class.java.isAssignableFrom(HandyInvoiceStatus::class.java)) {
      result["invoiceStatus"] = this.invoiceStatus as Serializable?
    }
    if (Parcelable::class.java.isAssignableFrom(Task::class.java)) {
      result["task"] = this.task as Parcelable?
    } else if (Serializable::class.java.isAssignableFrom(Task::class.java)) {
      result["task"] = this.task as Serializable?
    }
    // A required type that fails both checks throws here, so no handle is returned that
    // fromSavedStateHandle would reject for a missing required key.
    if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
      result["serviceRequest"] = this.serviceRequest as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
      result["serviceRequest"] = this.serviceRequest as Serializable
    } else {
      throw UnsupportedOperationException(ServiceRequest::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The arrays are stored directly. The reader fetches them as Array<Parcelable> and casts each
    // element, so either the original typed array or a plain Parcelable array restored later can
    // be read.
    result["dynamicQuestionAnswers"] = this.dynamicQuestionAnswers
    result["dynamicInterviewElements"] = this.dynamicInterviewElements
    if (Parcelable::class.java.isAssignableFrom(TimeWindowDto::class.java)) {
      result["timeWindows"] = this.timeWindows as Parcelable?
    } else if (Serializable::class.java.isAssignableFrom(TimeWindowDto::class.java)) {
      result["timeWindows"] = this.timeWindows as Serializable?
    }
    // The payment type follows the same rule as in toBundle: Parcelable first, then Serializable,
    // which includes every enum, otherwise it throws.
    if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
      result["selectedPaymentType"] = this.selectedPaymentType as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
      result["selectedPaymentType"] = this.selectedPaymentType as Serializable
    } else {
      throw UnsupportedOperationException(PaymentMethod::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(BookingConfirmationEventValue::class.java)) {
      result["bookingConfirmationEventValue"] = this.bookingConfirmationEventValue as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(BookingConfirmationEventValue::class.java)) {
      result["bookingConfirmationEventValue"] = this.bookingConfirmationEventValue as Serializable
    } else {
      throw UnsupportedOperationException(BookingConfirmationEventValue::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Factory methods that rebuild the arguments from either container, applying the same defaults
   * and null rules as the constructor.
   */
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerifyOtpFragmentArgs {
      // The class loader is set before any read so that app-defined Parcelable classes can be
      // unmarshalled. The default loader may not find them, and reads of the custom objects would
      // then fail.
      bundle.classLoader = VerifyOtpFragmentArgs::class.java.classLoader
      // The declared type is non-null, so three cases are handled. A present string is used as is.
      // A present key holding null throws IllegalArgumentException. An absent key gives "". For
      // example, a bundle without "phoneNumber" yields "", while one holding phoneNumber=null
      // throws.
      val __phoneNumber : String
      if (bundle.containsKey("phoneNumber")) {
        __phoneNumber = bundle.getString("phoneNumber") ?: throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
      } else {
        __phoneNumber = ""
      }
      val __isError : Boolean
      if (bundle.containsKey("isError")) {
        // getBoolean returns false when the stored value is missing or is not a boolean, so this
        // field never throws.
        __isError = bundle.getBoolean("isError")
      } else {
        __isError = false
      }
      val __token : String
      if (bundle.containsKey("token")) {
        __token = bundle.getString("token") ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
      } else {
        __token = ""
      }
      val __couponCode : String?
      if (bundle.containsKey("couponCode")) {
        // The one string with no null check. A stored null passes through, matching the nullable
        // couponCode property.
        __couponCode = bundle.getString("couponCode")
      } else {
        __couponCode = ""
      }
      val __userDiscounts : Boolean
      if (bundle.containsKey("userDiscounts")) {
        __userDiscounts = bundle.getBoolean("userDiscounts")
      } else {
        __userDiscounts = false
      }
      val __purchasePlan : PurchasePlanTemplate?
      if (bundle.containsKey("purchasePlan")) {
        // The check only confirms the type could have been written. bundle.get returns an untyped
        // value that is cast back, so a null stays null, and a value of some other class throws
        // ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(PurchasePlanTemplate::class.java) ||
            Serializable::class.java.isAssignableFrom(PurchasePlanTemplate::class.java)) {
          __purchasePlan = bundle.get("purchasePlan") as PurchasePlanTemplate?
        } else {
          throw UnsupportedOperationException(PurchasePlanTemplate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __purchasePlan = null
      }
      val __taskInterview : HandyTaskInterview?
      if (bundle.containsKey("taskInterview")) {
        if (Parcelable::class.java.isAssignableFrom(HandyTaskInterview::class.java) ||
            Serializable::class.java.isAssignableFrom(HandyTaskInterview::class.java)) {
          __taskInterview = bundle.get("taskInterview") as HandyTaskInterview?
        } else {
          throw UnsupportedOperationException(HandyTaskInterview::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __taskInterview = null
      }
      val __invoiceStatus : HandyInvoiceStatus?
      if (bundle.containsKey("invoiceStatus")) {
        if (Parcelable::class.java.isAssignableFrom(HandyInvoiceStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(HandyInvoiceStatus::class.java)) {
          __invoiceStatus = bundle.get("invoiceStatus") as HandyInvoiceStatus?
        } else {
          throw UnsupportedOperationException(HandyInvoiceStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __invoiceStatus = null
      }
      val __task : Task?
      if (bundle.containsKey("task")) {
        if (Parcelable::class.java.isAssignableFrom(Task::class.java) ||
            Serializable::class.java.isAssignableFrom(Task::class.java)) {
          __task = bundle.get("task") as Task?
        } else {
          throw UnsupportedOperationException(Task::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __task = null
      }
      // Declared nullable so that "key present but null" can be told apart from "key absent". The
      // two cases throw with different messages before the value is used as non-null.
      val __serviceRequest : ServiceRequest?
      if (bundle.containsKey("serviceRequest")) {
        if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
          __serviceRequest = bundle.get("serviceRequest") as ServiceRequest?
        } else {
          throw UnsupportedOperationException(ServiceRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A required argument has no fallback, so a missing key stops construction immediately.
        throw IllegalArgumentException("Required argument \"serviceRequest\" is missing and does not have an android:defaultValue")
      }
      // This null check smart-casts __serviceRequest to non-null for the constructor call below.
      if (__serviceRequest == null) {
        throw IllegalArgumentException("Argument \"serviceRequest\" is marked as non-null but was passed a null value.")
      }
      val __dynamicQuestionAnswers : Array<Element>?
      if (bundle.containsKey("dynamicQuestionAnswers")) {
        // A Parcelable array read back from a parcel comes out as Parcelable[], not Element[], so
        // casting the whole array would fail. Each element is cast on its own and copied into a
        // new typed array instead. A non-Element entry throws ClassCastException, and an empty
        // array yields an empty array.
        __dynamicQuestionAnswers =
            bundle.getParcelableArray("dynamicQuestionAnswers")?.map { it as Element }?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"dynamicQuestionAnswers\" is missing and does not have an android:defaultValue")
      }
      if (__dynamicQuestionAnswers == null) {
        throw IllegalArgumentException("Argument \"dynamicQuestionAnswers\" is marked as non-null but was passed a null value.")
      }
      val __dynamicInterviewElements : Array<Question>?
      if (bundle.containsKey("dynamicInterviewElements")) {
        // The same per-element copy as for the answers, here producing Question instances.
        __dynamicInterviewElements =
            bundle.getParcelableArray("dynamicInterviewElements")?.map { it as Question }?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"dynamicInterviewElements\" is missing and does not have an android:defaultValue")
      }
      if (__dynamicInterviewElements == null) {
        throw IllegalArgumentException("Argument \"dynamicInterviewElements\" is marked as non-null but was passed a null value.")
      }
      val __timeWindows : TimeWindowDto?
      if (bundle.containsKey("timeWindows")) {
        if (Parcelable::class.java.isAssignableFrom(TimeWindowDto::class.java) ||
            Serializable::class.java.isAssignableFrom(TimeWindowDto::class.java)) {
          __timeWindows = bundle.get("timeWindows") as TimeWindowDto?
        } else {
          throw UnsupportedOperationException(TimeWindowDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __timeWindows = null
      }
      // As with serviceRequest, an absent key and a stored null are both rejected, with separate
      // messages.
      val __selectedPaymentType : PaymentMethod?
      if (bundle.containsKey("selectedPaymentType")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          __selectedPaymentType = bundle.get("selectedPaymentType") as PaymentMethod?
        } else {
          throw UnsupportedOperationException(PaymentMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedPaymentType\" is missing and does not have an android:defaultValue")
      }
      if (__selectedPaymentType == null) {
        throw IllegalArgumentException("Argument \"selectedPaymentType\" is marked as non-null but was passed a null value.")
      }
      val __bookingConfirmationEventValue : BookingConfirmationEventValue?
      if (bundle.containsKey("bookingConfirmationEventValue")) {
        if (Parcelable::class.java.isAssignableFrom(BookingConfirmationEventValue::class.java) ||
            Serializable::class.java.isAssignableFrom(BookingConfirmationEventValue::class.java)) {
          __bookingConfirmationEventValue =
              bundle.get("bookingConfirmationEventValue") as BookingConfirmationEventValue?
        } else {
          throw UnsupportedOperationException(BookingConfirmationEventValue::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookingConfirmationEventValue\" is missing and does not have an android:defaultValue")
      }
      if (__bookingConfirmationEventValue == null) {
        throw IllegalArgumentException("Argument \"bookingConfirmationEventValue\" is marked as non-null but was passed a null value.")
      }
      // Arguments are passed by position, in the constructor's order: the five required values
      // first, then the optional ones. phoneNumber and token are both String, so swapping them
      // here would still compile and silently exchange the values.
      return VerifyOtpFragmentArgs(__serviceRequest, __dynamicQuestionAnswers,
          __dynamicInterviewElements, __selectedPaymentType, __bookingConfirmationEventValue,
          __phoneNumber, __isError, __token, __couponCode, __userDiscounts, __purchasePlan,
          __taskInterview, __invoiceStatus, __task, __timeWindows)
    }

    /**
     * Reads the same keys as fromBundle, but from a SavedStateHandle, with the same defaults for
     * absent keys and the same exceptions for missing required ones. No class loader is set
     * because the handle's get is used directly.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerifyOtpFragmentArgs {
      val __phoneNumber : String?
      if (savedStateHandle.contains("phoneNumber")) {
        // The typed get takes its type from the declared String? local. A stored null is rejected
        // just below, matching the Bundle path.
        __phoneNumber = savedStateHandle["phoneNumber"]
        if (__phoneNumber == null) {
          throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        __phoneNumber = ""
      }
      val __isError : Boolean?
      if (savedStateHandle.contains("isError")) {
        // Unlike getBoolean in fromBundle, the handle can return null for a boolean key. A stored
        // null therefore throws instead of becoming false, and only an absent key gives false.
        __isError = savedStateHandle["isError"]
        if (__isError == null) {
          throw IllegalArgumentException("Argument \"isError\" of type boolean does not support null values")
        }
      } else {
        __isError = false
      }
      val __token : String?
      if (savedStateHandle.contains("token")) {
        __token = savedStateHandle["token"]
        if (__token == null) {
          throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value")
        }
      } else {
        __token = ""
      }
      val __couponCode : String?
      if (savedStateHandle.contains("couponCode")) {
        // As in fromBundle, couponCode alone among the strings accepts a stored null.
        __couponCode = savedStateHandle["couponCode"]
      } else {
        __couponCode = ""
      }
      val __userDiscounts : Boolean?
      if (savedStateHandle.contains("userDiscounts")) {
        // Same rule as isError: absent gives false, while present but null throws.
        __userDiscounts = savedStateHandle["userDiscounts"]
        if (__userDiscounts == null) {
          throw IllegalArgumentException("Argument \"userDiscounts\" of type boolean does not support null values")
        }
      } else {
        __userDiscounts = false
      }
      val __purchasePlan : PurchasePlanTemplate?
      if (savedStateHandle.contains("purchasePlan")) {
        // The type check mirrors the writer. The value comes straight from the handle, and an
        // absent key yields null.
        if (Parcelable::class.java.isAssignableFrom(PurchasePlanTemplate::class.java) ||
            Serializable::class.java.isAssignableFrom(PurchasePlanTemplate::class.java)) {
          __purchasePlan = savedStateHandle["purchasePlan"]
        } else {
          throw UnsupportedOperationException(PurchasePlanTemplate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __purchasePlan = null
      }
      val __taskInterview : HandyTaskInterview?
      if (savedStateHandle.contains("taskInterview")) {
        if (Parcelable::class.java.isAssignableFrom(HandyTaskInterview::class.java) ||
            Serializable::class.java.isAssignableFrom(HandyTaskInterview::class.java)) {
          __taskInterview = savedStateHandle["taskInterview"]
        } else {
          throw UnsupportedOperationException(HandyTaskInterview::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __taskInterview = null
      }
      val __invoiceStatus : HandyInvoiceStatus?
      if (savedStateHandle.contains("invoiceStatus")) {
        if (Parcelable::class.java.isAssignableFrom(HandyInvoiceStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(HandyInvoiceStatus::class.java)) {
          __invoiceStatus = savedStateHandle["invoiceStatus"]
        } else {
          throw UnsupportedOperationException(HandyInvoiceStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __invoiceStatus = null
      }
      val __task : Task?
      if (savedStateHandle.contains("task")) {
        if (Parcelable::class.java.isAssignableFrom(Task::class.java) ||
            Serializable::class.java.isAssignableFrom(Task::class.java)) {
          __task = savedStateHandle["task"]
        } else {
          throw UnsupportedOperationException(Task::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __task = null
      }
      // Required value: an absent key throws at the else branch, and a null value throws in the
      // check after it.
      val __serviceRequest : ServiceRequest?
      if (savedStateHandle.contains("serviceRequest")) {
        if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
          __serviceRequest = savedStateHandle["serviceRequest"]
        } else {
          throw UnsupportedOperationException(ServiceRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceRequest\" is missing and does not have an android:defaultValue")
      }
      if (__serviceRequest == null) {
        throw IllegalArgumentException("Argument \"serviceRequest\" is marked as non-null but was passed a null value")
      }
      val __dynamicQuestionAnswers : Array<Element>?
      if (savedStateHandle.contains("dynamicQuestionAnswers")) {
        // Fetching the entry as Array<Parcelable> and casting each element accepts both the
        // original Element array and a plain Parcelable array. Any entry that is not an Element
        // throws ClassCastException.
        __dynamicQuestionAnswers =
            savedStateHandle.get<Array<Parcelable>>("dynamicQuestionAnswers")?.map {
          it as Element }?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"dynamicQuestionAnswers\" is missing and does not have an android:defaultValue")
      }
      if (__dynamicQuestionAnswers == null) {
        throw IllegalArgumentException("Argument \"dynamicQuestionAnswers\" is marked as non-null but was passed a null value")
      }
      val __dynamicInterviewElements : Array<Question>?
      if (savedStateHandle.contains("dynamicInterviewElements")) {
        // The same per-element copy, producing Question instances for the interview elements.
        __dynamicInterviewElements =
            savedStateHandle.get<Array<Parcelable>>("dynamicInterviewElements")?.map {
          it as Question }?.toTypedArray()
      } else {
        throw IllegalArgumentException("Required argument \"dynamicInterviewElements\" is missing and does not have an android:defaultValue")
      }
      if (__dynamicInterviewElements == null) {
        throw IllegalArgumentException("Argument \"dynamicInterviewElements\" is marked as non-null but was passed a null value")
      }
      // timeWindows is optional: an absent key gives null, and a present key is read only if the
      // declared type passes the Parcelable or Serializable check.
      val __timeWindows : TimeWindowDto?
      if (savedStateHandle.contains("timeWindows")) {
        if (Parcelable::class.java.isAssignableFrom(TimeWindowDto::class.java) ||
            Serializable::class.java.isAssignableFrom(TimeWindowDto::class.java)) {
          __timeWindows = savedStateHandle["timeWindows"]
        } else {
          throw UnsupportedOperationException(TimeWindowDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __timeWindows = null
      }
      val __selectedPaymentType : PaymentMethod?
      if (savedStateHandle.contains("selectedPaymentType")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          __selectedPaymentType = savedStateHandle["selectedPaymentType"]
        } else {
          throw UnsupportedOperationException(PaymentMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedPaymentType\" is missing and does not have an android:defaultValue")
      }
      if (__selectedPaymentType == null) {
        throw IllegalArgumentException("Argument \"selectedPaymentType\" is marked as non-null but was passed a null value")
      }
      // bookingConfirmationEventValue is the last required value. It follows the absent-then-null
      // checks used for serviceRequest and selectedPaymentType.
      val __bookingConfirmationEventValue : BookingConfirmationEventValue?
      if (savedStateHandle.contains("bookingConfirmationEventValue")) {
        if (Parcelable::class.java.isAssignableFrom(BookingConfirmationEventValue::class.java) ||
            Serializable::class.java.isAssignableFrom(BookingConfirmationEventValue::class.java)) {
          __bookingConfirmationEventValue =
              savedStateHandle["bookingConfirmationEventValue"]
        } else {
          throw UnsupportedOperationException(BookingConfirmationEventValue::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bookingConfirmationEventValue\" is missing and does not have an android:defaultValue")
      }
      if (__bookingConfirmationEventValue == null) {
        throw IllegalArgumentException("Argument \"bookingConfirmationEventValue\" is marked as non-null but was passed a null value")
      }
      // The same positional order as in fromBundle. The two readers must stay in step with each
      // other and with the constructor.
      return VerifyOtpFragmentArgs(__serviceRequest, __dynamicQuestionAnswers,
          __dynamicInterviewElements, __selectedPaymentType, __bookingConfirmationEventValue,
          __phoneNumber, __isError, __token, __couponCode, __userDiscounts, __purchasePlan,
          __taskInterview, __invoiceStatus, __task, __timeWindows)
    }
  }
}
