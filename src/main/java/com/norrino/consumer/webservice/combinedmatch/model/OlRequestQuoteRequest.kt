package com.norrino.consumer.webservice.combinedmatch.model

/** The body of an opportunity-lead quote request. */
data class OlRequestQuoteRequest(
    val isTestUser: Boolean,
)
