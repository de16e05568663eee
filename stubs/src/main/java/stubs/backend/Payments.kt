// Stands in for: the payments service (the test settings' "payments" host) of PaymentsWebservice: the consumer's
// payments account, saved cards and payments history. Calls served: getConsumerExists(New), createUser,
// getPaymentMethods(New), savePaymentMethod, getPaymentsHistory, getPaymentsWithPagination, getPaymentInfo,
// postTransactionPaymentStatus, postEmailReceipt.
// A saved card is kept under its card token (the card processor's token, not read here); payments are the records of
// the "payments" collection (PaymentInfoDTO), newest first.
package stubs.backend

import com.google.gson.JsonArray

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
}
