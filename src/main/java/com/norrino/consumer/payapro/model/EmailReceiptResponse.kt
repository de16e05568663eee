package com.norrino.consumer.payapro.model

/** The answer to a request to e-mail a payment's receipt; callers only wait for it to succeed. */
class EmailReceiptResponse
