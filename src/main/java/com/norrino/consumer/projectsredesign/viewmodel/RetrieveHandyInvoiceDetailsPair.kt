package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.entity.SRInterviewDTO
import com.norrino.consumer.fixedpricepath.model.GetInvoiceDto

/**
 * Pairs the interview list with the invoice unchanged, as a two-argument function usable wherever
 * two results must be combined into one value.
 */
internal object RetrieveHandyInvoiceDetailsPair : (List<SRInterviewDTO?>, GetInvoiceDto) -> Pair<List<SRInterviewDTO?>, GetInvoiceDto>{
    override fun invoke(interviews: List<SRInterviewDTO?>, invoice: GetInvoiceDto): Pair<List<SRInterviewDTO?>, GetInvoiceDto> {
        return Pair(interviews, invoice)
    }
}
