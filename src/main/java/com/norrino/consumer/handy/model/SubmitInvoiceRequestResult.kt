/*
 * Builds an invoice request and sends it through handyBookingWebService, returning the service's
 * HandyInvoiceResponseDto. It takes one of two paths. The dynamic path builds a DTO with
 * createDynamicInvoiceRequestDto and wraps it in a GetDynamicInvoiceDto. The standard path builds
 * one with createInvoiceRequestDto and wraps it with the user's email in a GetInvoiceDto.
 */
package com.norrino.consumer.handy.model

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Element
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.model.ExtrasDto
import com.norrino.consumer.fixedpricepath.model.GetDynamicInvoiceDto
import com.norrino.consumer.fixedpricepath.model.GetInvoiceDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview

import java.util.Date

/**
 * Function handles data to send invoice request.
 */
internal suspend fun HandyBookingRepositoryImpl.submitInvoiceRequestResult(
    dynamicQuestionAnswers: List<Element>?,
    dynamicInterviewPayload: DynamicInterviewPayload?,
    taskInterview: HandyTaskInterview?,
    serviceRequest: ServiceRequest,
    userSelectedDate: Date?,
    extras: List<ExtrasDto>?,
    templateId: Int?,
    couponCode: String?,
    dynamicSurveyElements: List<Question>?,
    userEmail: String?,
    totalDurationMinutes: Int?
): HandyInvoiceResponseDto {
    // The dynamic path needs both the answers and the payload. If either is null (for example,
    // answers present but payload null), the standard path runs and dynamicSurveyElements is
    // ignored.
    return if (dynamicQuestionAnswers != null && dynamicInterviewPayload != null) {
        val invoiceRequest = this.createDynamicInvoiceRequestDto(
            dynamicQuestionAnswers,
            taskInterview,
            serviceRequest,
            userSelectedDate,
            extras,
            templateId,
            couponCode,
            dynamicSurveyElements,
            dynamicInterviewPayload
        )
        // isQnaCompleted is always false here, and associationId comes from serviceRequest.serviceOId.
        val request: GetDynamicInvoiceDto = GetDynamicInvoiceDto(
            handyInvoiceRequestDto = invoiceRequest,
            userEmail = userEmail,
            isQnaCompleted = false,
            associationId = serviceRequest.serviceOId,
            associationType = ""
        )
        // Each branch's web call is the last expression of its branch, so its result becomes the
        // function's return value. No exception is caught here, so any exception from either call
        // reaches the caller.
        handyBookingWebService.getDynamicInvoiceNew(request, false)
    } else {
        // Only this path passes totalDurationMinutes, so the dynamic path drops it.
        val invoiceRequest = this.createInvoiceRequestDto(
            taskInterview = taskInterview,
            serviceRequest = serviceRequest,
            userSelectedDate = userSelectedDate,
            extras = extras,
            totalDurationMinutes = totalDurationMinutes,
            templateId = templateId,
            couponCode = couponCode
        )

        val postBookingInvoiceEntity = GetInvoiceDto(invoiceRequest, userEmail)

        handyBookingWebService.postBookingInvoiceNew(postBookingInvoiceEntity)
    }
}
