/*
 * Groups the getPros inbox response into two non-null lists, lead pros and book-now pros.
 */
package com.norrino.consumer.messaging.v2.data.api

data class ProsDto(
    val leadPros: List<LeadProDto>,
    val bookNowPros: List<BookNowProDto>
)
