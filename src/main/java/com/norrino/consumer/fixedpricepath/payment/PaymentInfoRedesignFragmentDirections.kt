/*
 * Builds navigation actions that leave the payment-info screen, each as a NavDirections value
 * holding an action id and an argument Bundle. Three actions carry only an id, and the exit action
 * is taken from FixedPricePathNavigationDirections. The OTP and price-details actions are private
 * data classes whose arguments getter packs every field into a Bundle under a key equal to the
 * field's name. The receiving destination must read those same keys. Each field type is checked
 * for Parcelable first and Serializable second to choose how it is stored.
 */
package com.norrino.consumer.fixedpricepath.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Element
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.model.BookingConfirmationEventValue
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.PurchasePlanTemplate
import com.norrino.consumer.fixedpricepath.model.TimeWindowDto
import com.norrino.consumer.fixedpricepath.view.PaymentMethod
import com.norrino.consumer.webservice.task.Task
import java.io.Serializable
import java.util.Date

/**
 * The constructor is private, so the companion functions are the only way to get these directions.
 */
class PaymentInfoRedesignFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections pairs the action id with an empty Bundle, so the destination
     * receives no arguments.
     */
    fun navigateToConfirmationRedesign(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateToConfirmationRedesign)

    fun showCombinedMatchResults(): NavDirections = ActionOnlyNavDirections(R.id.showCombinedMatchResults)

    /**
     * Only the first five parameters are required; couponCode is nullable, yet it defaults to an
     * empty string rather than null.
     */
    fun navigateToVerifyOtpFragment(
      serviceRequest: ServiceRequest,
      dynamicQuestionAnswers: Array<Element>,
      dynamicInterviewElements: Array<Question>,
      selectedPaymentType: PaymentMethod,
      bookingConfirmationEventValue: BookingConfirmationEventValue,
      phoneNumber: String = "",
      isError: Boolean = false,
      token: String = "",
      couponCode: String? = "",
      userDiscounts: Boolean = false,
      purchasePlan: PurchasePlanTemplate? = null,
      taskInterview: HandyTaskInterview? = null,
      invoiceStatus: HandyInvoiceStatus? = null,
      task: Task? = null,
      timeWindows: TimeWindowDto? = null
    ): NavDirections = NavigateToVerifyOtpFragment(
      serviceRequest, dynamicQuestionAnswers, dynamicInterviewElements,
          selectedPaymentType, bookingConfirmationEventValue,
          phoneNumber, isError, token, couponCode, userDiscounts, purchasePlan,
          taskInterview, invoiceStatus, task, timeWindows
    )

    /**
     * Every parameter has a default, so a call with no arguments yields an empty task name and a
     * null date and invoice.
     */
    fun showPriceDetailsBottomSheetFragment(
      taskName: String = "",
      date: Date? = null,
      invoice: HandyInvoiceResponseDto? = null
    ): NavDirections = ShowPriceDetailsBottomSheetFragment(taskName, date, invoice)

    fun showDynamicInterviewEstimate(): NavDirections =
        ActionOnlyNavDirections(R.id.showDynamicInterviewEstimate)

    /**
     * The result is whatever the shared FixedPricePathNavigationDirections action returns for this
     * service request.
     */
    fun showExitPage(serviceRequest: ServiceRequest):
        NavDirections = FixedPricePathNavigationDirections.showExitPage(serviceRequest)
  }

  private data class NavigateToVerifyOtpFragment(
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
  ) : NavDirections {
    /**
     * This id is fixed for every instance; only the arguments differ between instances.
     */
    override val actionId: Int = R.id.navigateToVerifyOtpFragment

    /**
     * The getter builds a new Bundle on each read, so changing a returned Bundle does not affect
     * this object or later reads.
     */
    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        result.putBoolean("isError", this.isError)
        result.putString("token", this.token)
        // A null couponCode is stored as a null value under the key, not left out.
        result.putString("couponCode", this.couponCode)
        result.putBoolean("userDiscounts", this.userDiscounts)
        // For optional fields the branch is chosen from the declared class, so the same branch
        // runs on every call. A null value passes the nullable cast and is stored as null. If the
        // type is neither Parcelable nor Serializable, nothing is put and the key is absent, with
        // no error.
        if (Parcelable::class.java.isAssignableFrom(PurchasePlanTemplate::class.java)) {
          result.putParcelable("purchasePlan", this.purchasePlan as Parcelable?)
        } else
            if (Serializable::class.java.isAssignableFrom(PurchasePlanTemplate::class.java)) {
          result.putSerializable("purchasePlan", this.purchasePlan as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(HandyTaskInterview::class.java)) {
          result.putParcelable("taskInterview", this.taskInterview as Parcelable?)
        } else
            if (Serializable::class.java.isAssignableFrom(HandyTaskInterview::class.java)) {
          result.putSerializable("taskInterview", this.taskInterview as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(HandyInvoiceStatus::class.java)) {
          result.putParcelable("invoiceStatus", this.invoiceStatus as Parcelable?)
        } else
            if (Serializable::class.java.isAssignableFrom(HandyInvoiceStatus::class.java)) {
          result.putSerializable("invoiceStatus", this.invoiceStatus as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Task::class.java)) {
          result.putParcelable("task", this.task as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Task::class.java)) {
          result.putSerializable("task", this.task as Serializable?)
        }
        // Required fields differ from the optional ones: if the type is neither Parcelable nor
        // Serializable, reading arguments throws UnsupportedOperationException instead of skipping
        // the key.
        if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
          result.putParcelable("serviceRequest", this.serviceRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
          result.putSerializable("serviceRequest", this.serviceRequest as Serializable)
        } else {
          throw UnsupportedOperationException(ServiceRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putParcelableArray accepts these arrays only because Element and Question are Parcelable
        // types.
        result.putParcelableArray("dynamicQuestionAnswers", this.dynamicQuestionAnswers)
        result.putParcelableArray("dynamicInterviewElements", this.dynamicInterviewElements)
        if (Parcelable::class.java.isAssignableFrom(TimeWindowDto::class.java)) {
          result.putParcelable("timeWindows", this.timeWindows as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimeWindowDto::class.java)) {
          result.putSerializable("timeWindows", this.timeWindows as Serializable?)
        }
        // Parcelable is checked before Serializable, so a type implementing both is stored as a
        // Parcelable. A Java or Kotlin enum is Serializable and takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          result.putParcelable("selectedPaymentType", this.selectedPaymentType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          result.putSerializable("selectedPaymentType", this.selectedPaymentType as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This is the last required field, and it follows the same three-way rule as
        // serviceRequest and selectedPaymentType.
        if (Parcelable::class.java.isAssignableFrom(BookingConfirmationEventValue::class.java)) {
          result.putParcelable("bookingConfirmationEventValue",
              this.bookingConfirmationEventValue as Parcelable)
        } else
            if (Serializable::class.java.isAssignableFrom(BookingConfirmationEventValue::class.java))
        {
          result.putSerializable("bookingConfirmationEventValue", this.bookingConfirmationEventValue
              as Serializable)
        } else {
          throw UnsupportedOperationException(BookingConfirmationEventValue::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries the inputs for the price-details sheet; all three fields are optional.
   */
  private data class ShowPriceDetailsBottomSheetFragment(
    val taskName: String = "",
    val date: Date? = null,
    val invoice: HandyInvoiceResponseDto? = null
  ) : NavDirections {
    override val actionId: Int = R.id.showPriceDetailsBottomSheetFragment

    override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("taskName", this.taskName)
        // java.util.Date is Serializable and not Parcelable, so the second branch stores it. For
        // example, a null date puts "date" with a null value.
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
          result.putParcelable("date", this.date as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
          result.putSerializable("date", this.date as Serializable?)
        }
        // The invoice has no else branch, so if HandyInvoiceResponseDto were neither Parcelable
        // nor Serializable, "invoice" would simply be missing.
        if (Parcelable::class.java.isAssignableFrom(HandyInvoiceResponseDto::class.java)) {
          result.putParcelable("invoice", this.invoice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HandyInvoiceResponseDto::class.java)) {
          result.putSerializable("invoice", this.invoice as Serializable?)
        }
        return result
      }
  }

}
