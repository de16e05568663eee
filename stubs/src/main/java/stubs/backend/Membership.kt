// Stands in for: the membership service of MembershipWebService (subscription, member discounts, default price, membership
// account, and the plan offered at a fixed-price checkout). Calls served: getMembershipInformation(Coroutines),
// getMembershipDiscount(Coroutines), getDefaultPrice, createAngiKeyAccount, checkIfAngiKeyAccountExists; postUpsell,
// getPostUpsellCoroutines.
// A membership is kept per consumer ("memberships", a SubscriptionDTO) once its account is created; members pay 80% of
// a fixed-price task's list price. The upsell offers one plan template, whose member discount the invoice service
// (Booking.invoice) takes off when an invoice is asked with it.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object Membership {
    /** The one membership plan: its external id, yearly fee and the discount it gives (cents). */
    private const val PLAN_ID = "plan-annual"
    private const val PLAN_FEE = 7900
    const val PLAN_DISCOUNT = 2000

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

    /** The offered plan's member discount, in percent of the service price. */
    const val MEMBER_DISCOUNT_PERCENT = 20

    /** POST /resource/consandroid/membership/upsell (UpsellRequestBodyDTO): the plan template offered at checkout (UpsellResponseDTO). */
    fun upsell(r: Req, s: Store): Res =
        ok(obj("plan_template" to obj("plan_template_id" to 1, "access_fee" to 7900, "discount" to obj("amount" to MEMBER_DISCOUNT_PERCENT))))
}
