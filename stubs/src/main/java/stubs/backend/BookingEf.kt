// Stands in for: the membership service of MembershipWebService (subscription, member discounts, default price, membership
// account) and the charge side of the payments service of PaymentsWebservice (quote, payment id, v3 charge, card
// association, pros' eligibility, claiming a pay-for-all request). Calls served: getMembershipInformation(Coroutines),
// getMembershipDiscount(Coroutines), getDefaultPrice, createAngiKeyAccount, checkIfAngiKeyAccountExists; getQuote,
// requestPaymentId, postPaymentV3, associateCardWithConsumer, getProsEligibility, associateConsumerToPFAPayment.
// A membership is kept per consumer ("memberships", a SubscriptionDTO) once its account is created; members pay 80% of
// a fixed-price task's list price. A charge becomes (or settles) a record of "payments" (PaymentInfoDTO), paid with the
// card of its token or one of the consumer's saved cards.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object BookingEf {
    /** The one membership plan: its external id, yearly fee and the discount it gives (cents). */
    private const val PLAN_ID = "plan-annual"
    private const val PLAN_FEE = 7900
    private const val PLAN_DISCOUNT = 2000

    /** POST /resource/consandroid/membership/subscription: the consumer's membership, none (204) for a non-member. */
    fun subscription(r: Req, s: Store): Res = s.get("memberships", r.consumerId(s))?.let { ok(it) } ?: empty(204)

    /** GET /resource/consandroid/membership/discount: what members save, with the member price of each fixed-price task. */
    fun discount(r: Req, s: Store): Res {
        s.get("memberships", r.consumerId(s)) ?: return notFound()
        val tasks = s.refList("tasks").filter { it.get("fixedPrice")?.asBoolean == true }
        return ok(obj("title" to "Members save on every booking", "taskAssets" to JsonArray().apply {
            tasks.forEach { add(obj("taskOid" to it.long("taskOid"), "name" to it.str("taskName"), "price" to it.get("price").asDouble * 80 / 100)) }
        }))
    }

    /** GET /resource/consandroid/membership/default-price: the plan's fee for a non-member. */
    fun defaultPrice(r: Req, s: Store): Res = ok(obj("accessFee" to PLAN_FEE, "externalId" to PLAN_ID))

    /** POST /resource/consandroid/membership/account (AngiKeyCreateMembershipDTO): the consumer becomes a member of the plan (201). */
    fun createAccount(r: Req, s: Store): Res {
        val user = r.obj.getAsJsonObject("user") ?: return Res(400, "{\"message\":\"user\"}")
        if (r.obj.getAsJsonObject("purchase_plan_template")?.str("external_id") != PLAN_ID) return Res(400, "{\"message\":\"plan\"}")
        val address = r.obj.getAsJsonObject("address") ?: JsonObject()
        val member = obj("haUserId" to r.consumerId(s), "handyUserId" to "handy-${r.consumerId(s)}", "firstName" to user.str("first_name"),
            "lastName" to user.str("last_name"), "email" to user.str("email"), "phone" to user.str("phone_number"),
            "subscriptionMembershipDto" to obj("accessFee" to PLAN_FEE, "renewal" to "yearly", "startDate" to now(), "externalId" to PLAN_ID,
                "priceableDto" to obj("discountAmount" to PLAN_DISCOUNT), "status" to "active"),
            "addressDto" to address)
        return Res(201, s.put("memberships", r.consumerId(s), member).toString())
    }

    /** GET /resource/consandroid/membership/account/exists?email: 200 when a member has this email, else 404. */
    fun accountExists(r: Req, s: Store): Res =
        if (s.all("memberships").any { it.str("email").equals(r.q("email"), true) }) empty() else notFound()

    /** GET /resource/payments/consumer/{userId}/quote?amount&coupon: what the consumer is charged to pay the pro [amount] cents. */
    fun quote(r: Req, s: Store): Res {
        val amount = r.q("amount")?.toIntOrNull() ?: return Res(400, "{\"message\":\"amount\"}")
        val coupon = r.q("coupon")
        val off = coupon?.let { s.get("coupons", it)?.long("amountOff")?.toInt() }
        val member = s.get("memberships", r.consumerId(s))?.let { PLAN_DISCOUNT.coerceAtMost(amount / 10) } ?: 0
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
