/*
 * Defines the call-to-action choices a project can offer, each carrying the string resource id of
 * its label, and makes every choice Parcelable. The two singleton choices write only a marker int
 * and are restored as the same object instance. The two data-carrying choices write their single
 * payload: the review through Java serialization and the payment status as a nested Parcelable.
 * Each CREATOR must read back exactly what its writeToParcel wrote, in the same format.
 */
package com.norrino.consumer.myprojects.model

import android.os.Parcel
import android.os.Parcelable

import com.norrino.consumer.R
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.ratingandreview.model.questionandanswer.MyReviewsResponse

/**
 * displayNameResourceId is fixed per subtype through its constructor call, so the label follows
 * from which choice is held and is not written to the Parcel.
 */
sealed class MyProjectsCallToAction(val displayNameResourceId: Int) : Parcelable {

    object WriteAReviewCallToAction : MyProjectsCallToAction(R.string.project_write_a_review_cta), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField val CREATOR = object : Parcelable.Creator<WriteAReviewCallToAction?> {
            override fun createFromParcel(`in`: Parcel): WriteAReviewCallToAction? {
                // Any nonzero int restores the shared instance, so writing 1 gives
                // WriteAReviewCallToAction back, while a 0 yields null.
                return if (`in`.readInt() != 0) WriteAReviewCallToAction else null
            }

            override fun newArray(size: Int): Array<WriteAReviewCallToAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ReadYourReviewCallToAction(val review: MyReviewsResponse) : MyProjectsCallToAction(R.string.project_read_your_review_cta), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(review)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<ReadYourReviewCallToAction> {
                override fun createFromParcel(`in`: Parcel): ReadYourReviewCallToAction {
                    return ReadYourReviewCallToAction(`in`.readSerializable() as MyReviewsResponse)
                }

                override fun newArray(size: Int): Array<ReadYourReviewCallToAction?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class ProPaymentRequested(val srPaymentStatus: PaymentStatus) : MyProjectsCallToAction(R.string.project_view_payment_request_cta), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(srPaymentStatus, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<ProPaymentRequested> {
                override fun createFromParcel(`in`: Parcel): ProPaymentRequested {
                    // Reading needs PaymentStatus's class loader to rebuild the nested Parcelable;
                    // the !! throws if the Parcel held null there.
                    return ProPaymentRequested(`in`.readParcelable<PaymentStatus>(PaymentStatus::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<ProPaymentRequested?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    object MarkServiceRequestCompleted : MyProjectsCallToAction(R.string.mark_sr_completed), Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField val CREATOR = object : Parcelable.Creator<MarkServiceRequestCompleted?> {
            override fun createFromParcel(`in`: Parcel): MarkServiceRequestCompleted? {
                return if (`in`.readInt() != 0) MarkServiceRequestCompleted else null
            }

            override fun newArray(size: Int): Array<MarkServiceRequestCompleted?> {
                return arrayOfNulls(size)
            }
        }
    }
}
