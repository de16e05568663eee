// Stands in for: the backend's membership plan offered at a fixed-price checkout (MembershipWebService upsell): one plan
// template, whose member discount the invoice service (Booking.invoice) takes off when an invoice is asked with it.
package stubs.backend

object BookingD {
    /** The offered plan's member discount, in percent of the service price. */
    const val MEMBER_DISCOUNT_PERCENT = 20

    /** POST /resource/consandroid/membership/upsell (UpsellRequestBodyDTO): the plan template offered at checkout (UpsellResponseDTO). */
    fun upsell(r: Req, s: Store): Res =
        ok(obj("plan_template" to obj("plan_template_id" to 1, "access_fee" to 7900, "discount" to obj("amount" to MEMBER_DISCOUNT_PERCENT))))
}
