package com.norrino.consumer.payapro.webservice

/** The answer to a v3 (pay-for-all) charge; callers only wait for it to succeed. */
class ChargeV3ResponseDTO
