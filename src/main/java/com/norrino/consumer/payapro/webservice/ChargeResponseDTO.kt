package com.norrino.consumer.payapro.webservice

/** The answer to a charge for a pro; callers only wait for it to succeed. */
class ChargeResponseDTO
