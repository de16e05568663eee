package com.norrino.consumer.handy.model

/** The booking-cancellation page as the BFF serves it. */
data class HandyBookingCancellationReasonsBff(
    val navigationTitle: String? = null,
    val title: String? = null,
    val notice: String? = null,
    val reasons: List<ReasonDTO>? = null,
    val hasCancellationFee: Boolean? = null,
    val feeText: String? = null,
)

/** A page that came back is a success; its texts and reasons move over as they are. */
fun HandyBookingCancellationReasonsBff.toHandyBookingCancellationReasonsDTO() =
    HandyBookingCancellationReasonsDTO(
        success = true,
        notice = notice,
        cancellationInfo = CancellationInfoDTO(navigationTitle, title, reasons),
        hasCancellationFee = hasCancellationFee,
        feeText = feeText,
    )
