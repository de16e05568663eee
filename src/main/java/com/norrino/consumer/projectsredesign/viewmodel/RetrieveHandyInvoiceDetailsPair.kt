package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.entity.SRInterviewDTO
import com.norrino.consumer.fixedpricepath.model.GetInvoiceDto

/**
 * Puts both arguments unchanged into a Pair. Null list entries are kept.
 */
internal object RetrieveHandyInvoiceDetailsPair : (List<SRInterviewDTO?>, GetInvoiceDto) -> Pair<List<SRInterviewDTO?>, GetInvoiceDto>{
    override fun invoke(sRI: List<SRInterviewDTO?>, sID: GetInvoiceDto): Pair<List<SRInterviewDTO?>, GetInvoiceDto> {
        return Pair(sRI, sID)
    }
}
