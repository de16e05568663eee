/*
 * Round-trips an invoice status and a chosen time window through one Android Parcel and checks
 * that their fields come back. Both objects are written into the same parcel, one after the other.
 * After rewinding, they are read back in the same order, so the reads must match the write order.
 */
package com.norrino.consumer.fixedpricepath

import android.os.Parcel
import com.norrino.consumer.fixedpricepath.flexscheduling.TimeSelectionViewObject
import com.norrino.consumer.fixedpricepath.flexscheduling.ViewType
import com.norrino.consumer.fixedpricepath.model.CouponValidationDto
import com.norrino.consumer.fixedpricepath.model.FullInvoiceDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** A fixed-price booking in progress is kept as a parcel (FPP_SERVICE_REQUEST): its price and chosen time must come back. */
@RunWith(RobolectricTestRunner::class)
class FixedPriceSavedBookingParcelTest {

    @Test
    fun invoiceAndChosenWindowSurviveAParcel() {
        // The amount due is given as the string "12999" in cents; read back, it becomes 129.99
        // dollars.
        val invoice = HandyInvoiceStatus.Success(HandyInvoiceResponseDto(FullInvoiceDto(
            startsAt = Date(1_700_000_000_000), amountDueInCents = "12999",
            couponValidation = CouponValidationDto(isValid = false, reason = "Expired"))))
        // The clickHandle lambda is not among the compared fields; only the eight values listed
        // below are checked.
        val window = TimeSelectionViewObject(3, "Morning", 1_700_000_000_000, isSelected = true, isAvailable = false,
            viewType = ViewType.TIME_WINDOW_VIEW_TYPE, formattedWindowStartAt = "8 AM", formattedWindowEndAt = "12 PM", clickHandle = {})

        val parcel = Parcel.obtain()
        invoice.writeToParcel(parcel, 0)
        window.writeToParcel(parcel, 0)
        // Rewinds to the start; without this the reads would begin after the written data.
        parcel.setDataPosition(0)

        // The invoice is read first because it was written first.
        val invoiceBack = HandyInvoiceStatus.Success.CREATOR.createFromParcel(parcel)
        assertEquals(129.99f, invoiceBack.invoice.invoiceDto.amountDueInDollars)
        assertEquals("Expired", invoiceBack.invoice.invoiceDto.couponValidation?.reason)
        val back = TimeSelectionViewObject.CREATOR.createFromParcel(parcel)
        assertEquals(listOf(3, "Morning", 1_700_000_000_000, true, false, ViewType.TIME_WINDOW_VIEW_TYPE, "8 AM", "12 PM"),
            listOf(back.id, back.content, back.startTimeInMillis, back.isSelected, back.isAvailable, back.viewType,
                back.formattedWindowStartAt, back.formattedWindowEndAt))
        // Returns the parcel to the pool once both objects have been read.
        parcel.recycle()
    }
}
