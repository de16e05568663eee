package com.norrino.consumer.membership

/** The parts of a membership subscription that the app keeps but doesn't read field by field. */
class AddressDto

class CurrencyDto

class PurchasePlanTemplateDto

class PaymentInfoDto

/** What the membership costs and saves. */
data class PriceableDto(
    val discountAmount: Int = 0
)
