/*
 * Holds one payment status record for a service request and lets it pass between Android
 * components as a Parcelable. writeToParcel writes the fields in constructor order, and
 * createFromParcel in CREATOR reads them back in exactly that order, so the two must always change
 * together. Nullable amounts, ids, the service and the payment reason are each preceded by an int
 * flag: 0 means null, 1 means a value follows. The nested provider and service use their own
 * parcel code. getTypeByName maps the service's type string onto PayProType.
 */
package com.norrino.consumer.payapro.webservice

import android.os.Parcel
import android.os.Parcelable
import com.norrino.consumer.fixedpricepath.view.PaymentReason
import com.norrino.consumer.payapro.model.Service
import com.norrino.consumer.payment.PayProType
import java.util.Date

data class PaymentStatus(
  val srOid : Long,
  val status : String? = null,
  val amount : Int? = null,

  val consumerFirstName : String? = null,
  val consumerLastInitial : String? = null,
  val consumerEntityId : Long? = 0,

  val message : String? = null,
  val requestedDatetime : Date? = null,
  val initiatedBy : String? = null,

  val paymentId : Long,
  val provider : PaymentStatusProvider,
  val paymentUuid : String? = null,
  val service : Service? = null,
  val consumerPaymentUserId : Long? = null,
  val paymentReason : PaymentReason? = PaymentReason.UNKNOWN,
  val chargeDateTime: Date? = null,
  val chargeAmount: Int = 0,
) : Parcelable {

  /**
   * Returns the PayProType whose enum name equals service's type exactly, case included. If
   * service or its type is null, or no constant matches, it falls back to HA_PAY; for example, a
   * type "hA_pay" yields HA_PAY only through that fallback.
   */
  fun getTypeByName(): PayProType {
    val typeName = service?.type
    var type = PayProType.HA_PAY
    for (t in PayProType.values()) {
      if (t.name == typeName) {
        type = t
        break
      }
    }
    return type
  }

  /**
   * Known status strings; status itself is a free String, so nothing here restricts what it holds.
   */
  object Status {
    const val CREATED = "Created"
    const val PAID = "Paid"
    const val CHARGED = "Charged"
    const val COMPLETE = "Complete"
    const val MODIFIED = "Modified"
    const val CANCELLED = "Cancelled"
    const val REENGAGED = "ReEngaged"
    const val EXPIRED = "Expired"
    const val PROREMINDER = "Pro_Reminder"
    const val PAYOUTCREATED = "Payout_Created"
    const val PAYOUTUPDATED = "Payout_Updated"
    const val PAYOUTFAILED = "Payout_Failed"
    const val CONSUMERDECLINED = "Consumer_Declined"
    const val CONSUMERREFUNDED = "Consumer_Refunded"
    const val PRODECLINED = "Pro_Declined"
    const val ERROR = "Error"
    const val NOTIFIED = "Notified"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(srOid)
    parcel.writeString(status)
    // The flag is written before the value so the reader can restore null; the reader consumes the
    // flag first and reads the value only when the flag is nonzero.
    if (amount == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeInt(amount)
    }
    parcel.writeString(consumerFirstName)
    parcel.writeString(consumerLastInitial)
    if (consumerEntityId == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeLong(consumerEntityId)
    }
    parcel.writeString(message)
    // The Date goes through writeSerializable, which records null by itself, so no flag is
    // written.
    parcel.writeSerializable(requestedDatetime)
    parcel.writeString(initiatedBy)
    parcel.writeLong(paymentId)
    // provider is non-null and is written inline with no flag; PaymentStatusProvider.CREATOR must
    // read it back at this same position.
    provider.writeToParcel(parcel, flags)
    parcel.writeString(paymentUuid)
    if (service == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      service.writeToParcel(parcel, flags)
    }
    if (consumerPaymentUserId == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeLong(consumerPaymentUserId)
    }
    // The reason is stored by enum name, and reading uses valueOf, which throws if the name is not
    // a PaymentReason constant.
    if (paymentReason == null)
      parcel.writeInt(0)
    else {
      parcel.writeInt(1)
      parcel.writeString(paymentReason.name)
    }
    parcel.writeSerializable(chargeDateTime)
    // chargeAmount is a non-null Int and is written last, without a flag.
    parcel.writeInt(chargeAmount)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<PaymentStatus> {
    override fun createFromParcel(parcel: Parcel): PaymentStatus {
      // The arguments are positional and must match both the constructor order and the write
      // order. For example, the third read is the amount flag, and the following int is taken as
      // amount only when that flag is nonzero.
      return PaymentStatus(
              parcel.readLong(),
              parcel.readString(),
              if (parcel.readInt() == 0) null else parcel.readInt(),
              parcel.readString(),
              parcel.readString(),
              if (parcel.readInt() == 0) null else parcel.readLong(),
              parcel.readString(),
              parcel.readSerializable() as Date?,
              parcel.readString(),
              parcel.readLong(),
              PaymentStatusProvider.CREATOR.createFromParcel(parcel),
              parcel.readString(),
              if (parcel.readInt() == 0) null else Service.CREATOR.createFromParcel(parcel),
              if (parcel.readInt() == 0) null else parcel.readLong(),
              if (parcel.readInt() == 0) null else PaymentReason.valueOf(parcel.readString()!!),
              parcel.readSerializable() as Date?,
              parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<PaymentStatus?> {
      return arrayOfNulls(size)
    }
  }
}
