// Stands in for: the payments service (the test settings' "payments" host) of PaymentsWebservice: the consumer's
// payments account, saved cards and payments history. Calls served: getConsumerExists(New), createUser,
// getPaymentMethods(New), savePaymentMethod, getPaymentsHistory, getPaymentsWithPagination, getPaymentInfo,
// postTransactionPaymentStatus, postEmailReceipt, getAllPaymentRequests; and its charge side: getQuote, requestPaymentId, postPaymentV3,
// associateCardWithConsumer, getProsEligibility, associateConsumerToPFAPayment.
// A saved card is kept under its card token (the card processor's token, not read here); payments are the records of
// the "payments" collection (PaymentInfoDTO), newest first. A charge becomes (or settles) such a record, paid with the
// card of its token or one of the consumer's saved cards.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object Payments {
    private fun cards(s: Store, consumerId: Long) = s.all("paymentMethods").filter { it.long("consumerId") == consumerId }

    /** GET /resource/payments/consumer/{userId}/exists: whether the consumer has a payments account (made by createUser or a saved card). */
    fun exists(r: Req, s: Store): Res {
        val id = r.consumerId(s)
        return ok(obj("consumerExists" to (s.get("paymentAccounts", id) != null || cards(s, id).isNotEmpty())))
    }

    /** POST /resource/payments/consumer/{userId}: opens the consumer's payments account. */
    fun createUser(r: Req, s: Store): Res {
        s.put("paymentAccounts", r.consumerId(s), r.obj.deepCopy().apply { addProperty("consumerId", r.consumerId(s)) })
        return empty()
    }

    /** GET /resource/payments/consumer/{userId}/payment-methods: the saved cards (PaymentMethodResponseDTO), latest first. */
    fun methods(r: Req, s: Store): Res = ok(JsonArray().apply { cards(s, r.consumerId(s)).reversed().forEach { add(it) } })

    /** POST /resource/payments/payment-methods (SavePaymentRequestDTO): the signed-in consumer's card becomes the one of this token. */
    fun saveMethod(r: Req, s: Store): Res {
        val token = r.obj.str("stripeToken") ?: return Res(400, "{\"message\":\"stripeToken\"}")
        val id = r.consumerId(s)
        cards(s, id).forEach { s.remove("paymentMethods", it.str("handyAccountId")!!) }
        s.put("paymentMethods", token, obj("handyAccountId" to token, "consumerId" to id))
        return empty()
    }

    /** GET /resource/payments/consumer/{userId}/history?pageSize&pageNum and GET …/payments?status&pageSize&pageNum: the consumer's
     *  payments (those in one of the comma-separated statuses when given), newest first, pages from 0. */
    fun history(r: Req, s: Store): Res {
        val size = r.q("pageSize")?.toIntOrNull() ?: 20
        val page = r.q("pageNum")?.toIntOrNull() ?: 0
        val statuses = r.q("status")?.split(",")
        val mine = s.all("payments").filter { it.getAsJsonObject("consumer")?.long("consumerEntityId") == r.consumerId(s) }
            .filter { statuses == null || it.str("status") in statuses }.reversed()
        return ok(JsonArray().apply { mine.drop(page * size).take(size).forEach { add(it) } })
    }

    /** The statuses of a payment a pro asked for that still awaits the consumer (as the app asks for them at a pay-a-pro link). */
    private val AWAITING = setOf("Notified", "ReEngaged", "Modified", "Error", "Charged", "Pro_Reminder")

    /** GET /resource/payments/consumer/{userId}/requests: the pros' payment requests that await the consumer (theirs, or of their service requests), newest first. */
    fun requests(r: Req, s: Store): Res {
        val id = r.consumerId(s)
        val srOids = Projects.requestsOf(s, id).mapNotNull { it.long("serviceOId") }
        return ok(JsonArray().apply { s.all("payments").filter { it.str("status") in AWAITING }
            .filter { it.getAsJsonObject("consumer")?.long("consumerEntityId") == id || it.getAsJsonObject("service")?.long("srOid") in srOids }
            .reversed().forEach { add(it) } })
    }

    /** GET /resource/payments/payment/{paymentUuid}: one payment. */
    fun payment(r: Req, s: Store): Res = s.get("payments", r.p("paymentUuid"))?.let { ok(it) } ?: notFound()

    /** POST /resource/payments/payment/{paymentUuid}/status (TransactionPaymentStatusRequestDTO): the payment takes the event as its status. */
    fun status(r: Req, s: Store): Res {
        val p = s.get("payments", r.p("paymentUuid")) ?: return notFound()
        p.addProperty("status", r.obj.str("event"))
        p.addProperty("statusMetadata", r.obj.str("metadata"))
        return empty()
    }

    /** POST /resource/payments/receipt/email (EmailReceiptRequest): the receipt request is kept. */
    fun emailReceipt(r: Req, s: Store): Res {
        val uuid = r.obj.getAsJsonObject("payment")?.str("paymentUUUID") ?: ""
        if (s.get("payments", uuid) == null) return notFound()
        s.put("receipts", s.newId(), r.obj)
        return ok(obj())
    }

    /** GET /resource/payments/consumer/{userId}/quote?amount&coupon: what the consumer is charged to pay the pro [amount] cents. */
    fun quote(r: Req, s: Store): Res {
        val amount = r.q("amount")?.toIntOrNull() ?: return Res(400, "{\"message\":\"amount\"}")
        val coupon = r.q("coupon")
        // A promo code takes off the amount of the data file's coupon of that code (any case), as a booking's does; any other is refused.
        val off = Booking.coupon(s, coupon)?.long("amountInCents")?.toInt()
        val member = s.get("memberships", r.consumerId(s))?.let { Membership.PLAN_DISCOUNT.coerceAtMost(amount / 10) } ?: 0
        val charged = (amount - member - (off ?: 0)).coerceAtLeast(0)
        val items = JsonArray().apply {
            add(obj("displayName" to "Amount to pro", "amountInCents" to amount, "category" to "base"))
            if (member > 0) add(obj("displayName" to "Member discount", "amountInCents" to -member, "category" to "discount"))
            if (off != null) add(obj("displayName" to "Promo code", "amountInCents" to -off, "category" to "coupon"))
        }
        return ok(obj("amountToBeCharged" to charged, "baseAmount" to amount, "quoteLineItems" to items,
            "couponResponse" to obj("coupon" to coupon, "valid" to (off != null), "invalidReason" to if (coupon != null && off == null) "This code is not valid" else null)))
    }

    /** POST /resource/payments/consumer/{userId}/payment-id: a new payment id for a payment the consumer starts. */
    fun paymentId(r: Req, s: Store): Res = ok(obj("paymentUuid" to "pay-${s.newId()}"))

    /** POST /resource/payments/v3/charge (PayProV3RequestDTO): charges the card and records the payment as paid. */
    fun charge(r: Req, s: Store): Res {
        val id = r.consumerId(s)
        val method = r.obj.getAsJsonObject("consumer")?.getAsJsonObject("paymentMethod") ?: JsonObject()
        val saved = s.all("paymentMethods").filter { it.long("consumerId") == id }.map { it.str("handyAccountId") }
        if (method.str("cardToken") == null && method.str("handyAccountId") !in saved)
            return Res(400, "{\"message\":\"Your card could not be charged.\"}")
        val uuid = r.obj.str("paymentUuid") ?: "pay-${s.newId()}"
        val project = r.obj.getAsJsonObject("project") ?: JsonObject()
        val spId = r.obj.getAsJsonObject("provider")?.long("entityId")
        val payment = s.get("payments", uuid) ?: obj("paymentUuid" to uuid, "initiatedBy" to "CONSUMER",
            "service" to obj("type" to "HA_PAY", "srOid" to project.long("srOid"), "spCompanyName" to Catalog.pro(s, spId?.toString())?.str("companyName")))
        payment.addProperty("chargeAmount", r.obj.long("chargedAmount"))
        payment.addProperty("totalCost", (project.long("totalCost") ?: 0) / 100.0)
        payment.addProperty("totalProPayout", (project.long("totalProPayout") ?: 0) / 100.0)
        payment.addProperty("status", "PAID")
        payment.add("provider", obj("entityId" to spId, "paymentProType" to r.obj.getAsJsonObject("provider")?.str("providerType")))
        payment.add("consumer", payer(s, id))
        r.obj.get("paymentReason")?.let { payment.add("paymentReason", it) }
        s.put("payments", uuid, payment)
        return ok(obj())
    }

    /** POST /resource/payments/cards/associate (AssociateCardRequest): the card of the token becomes the consumer's saved card. */
    fun associateCard(r: Req, s: Store): Res {
        val token = r.obj.str("cardToken") ?: return Res(400, "{\"message\":\"cardToken\"}")
        val id = r.consumerId(s)
        s.all("paymentMethods").filter { it.long("consumerId") == id }.forEach { s.remove("paymentMethods", it.str("handyAccountId")!!) }
        s.put("paymentMethods", token, obj("handyAccountId" to token, "consumerId" to id))
        return empty()
    }

    /** GET /resource/payments/providers/eligibility?spIds: a pro the data knows can be paid unless its eligibility was turned off. */
    fun eligibility(r: Req, s: Store): Res = ok(obj("eligibilities" to JsonArray().apply {
        r.qs("spIds").flatMap { it.split(',') }.mapNotNull { it.trim().toLongOrNull() }.forEach { spId ->
            add(obj("spId" to spId, "enabled" to (Catalog.pro(s, spId.toString()) != null && s.get("proEligibility", spId)?.get("enabled")?.asBoolean != false)))
        }
    }))

    /** PATCH /resource/payments/payment/{paymentUuid} (PaymentPatchRequest): a pay-for-all request is claimed by the consumer. */
    fun claim(r: Req, s: Store): Res {
        val p = s.get("payments", r.p("paymentUuid")) ?: return notFound()
        val consumerId = r.obj.getAsJsonObject("service")?.long("consumerId") ?: return Res(400, "{\"message\":\"consumerId\"}")
        p.add("consumer", payer(s, consumerId))
        return empty()
    }

    /** The paying consumer as a payment shows it: id, first name and last initial. */
    private fun payer(s: Store, consumerId: Long): JsonObject {
        val consumer = Account.byId(s, consumerId)
        return obj("consumerEntityId" to consumerId, "firstName" to consumer?.str("firstName"), "lastInitial" to consumer?.str("lastName")?.take(1))
    }
}
