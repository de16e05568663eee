// Stands in for: the backend's fixed-price booking and payment services: invoices (priced from the data file's
// tasks, less its coupons' promo codes), time windows, transactions, bookings (created, read back, rescheduled, cancelled; a plan's upcoming visits), booking surveys and photos,
// pre-priced orders and payments, and the phone verification host (a plain stand-in: the data file's code verifies).
// A payment is recorded but never charged: it answers unpaid.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object Booking {
    /** The data file's coupon of promo code [code] (any case, blanks around it ignored), if there is one. */
    fun coupon(s: Store, code: String?): JsonObject? = code?.trim()?.let { c -> s.refList("coupons").firstOrNull { it.str("code").equals(c, ignoreCase = true) } }

    private fun taskPrice(s: Store, taskOid: String?) = s.refList("tasks").firstOrNull { it.str("taskOid") == taskOid }?.get("price")?.asDouble

    /** The minutes the chosen answers (DynamicInterviewQuestionsAndAnswers) add, each as the data file's interview for the task gives it. */
    private fun answerMinutes(s: Store, taskOid: String?, answered: JsonArray?): Double {
        val questions = s.refList("interviews").firstOrNull { it.str("taskOid") == taskOid }?.getAsJsonArray("questionsAndAnswers")?.map { it.asJsonObject } ?: return 0.0
        return answered?.map { it.asJsonObject }?.sumOf { qa ->
            val answers = questions.firstOrNull { it.str("questionMachineName") == qa.str("machine_name") }?.getAsJsonArray("answerDtos")?.map { it.asJsonObject }
            qa.getAsJsonArray("answers")?.sumOf { v -> answers?.firstOrNull { it.str("value") == v.asString }?.get("minutes")?.asDouble ?: 0.0 } ?: 0.0
        } ?: 0.0
    }

    /** POST .../invoice/get-invoice (GetInvoiceDto), .../v1/dynamic-invoice (GetDynamicInvoiceDto), .../consumer-mobile-bff/invoice: the task's hourly price times its hours
     *  (the interview's base minutes and those its chosen answers add), less a known promo code's amount, with the code's verdict. */
    fun invoice(r: Req, s: Store): Res {
        val b = r.obj
        val dynamic = b.getAsJsonObject("handyInvoiceRequestDto") ?: b.getAsJsonObject("invoice_request")
        val taskOid = dynamic?.str("taskoid") ?: b.str("taskOid") ?: b.str("taskoid")
        val price = taskPrice(s, taskOid) ?: return notFound()
        val baseMinutes = dynamic?.get("base_minutes")?.takeIf { !it.isJsonNull }?.asDouble ?: b.get("base_minutes")?.takeIf { !it.isJsonNull }?.asDouble ?: 60.0
        val hours = (baseMinutes + answerMinutes(s, taskOid, dynamic?.getAsJsonArray("questions_and_answers"))) / 60
        val total = price * maxOf(1.0, hours)
        if (r.q("saveInterview") == "true") s.put("savedInvoices", "${r.consumerId(s)}:$taskOid", b)
        val cents = Math.round(total * 100).toString()
        // Priced with the offered membership plan template (Membership.upsell's): the member discount as its own line, off the amount due.
        val memberCents = dynamic?.long("purchase_plan_template_id")?.let { Math.round(total * Membership.MEMBER_DISCOUNT_PERCENT) }
        // A promo code sent (coupon_code): one of the data file's coupons takes its amount off as a discount line; any other is refused.
        val code = (dynamic?.str("coupon_code") ?: b.str("coupon_code"))?.trim()?.takeIf { it.isNotEmpty() }
        val coupon = coupon(s, code)
        val couponCents = coupon?.long("amountInCents") ?: 0L
        // The chosen start ("yyyy-MM-dd HH:mm" at the ZIP's time zone) comes back as the invoice's start.
        val startsAt = dynamic?.str("starts_at")?.let { at -> runCatching { java.time.LocalDateTime.parse(at.replace(' ', 'T'))
            .atZone(java.time.ZoneId.of(s.refList("postalCodes").firstOrNull { it.str("zipCode") == dynamic?.str("zipcode") }?.str("timeZoneLong") ?: "UTC"))
            .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")) }.getOrNull() }
        val invoice = obj("taskOid" to taskOid?.toLongOrNull(), "soonestDate" to soonest(s).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")), "subtotal" to total, "total" to total, "totalCost" to total, "tax" to 0.0,
            "discount" to couponCents / 100.0, "currency" to obj("code" to "USD", "symbol" to "$"), "amountDueInCents" to (cents.toLong() - (memberCents ?: 0L) - couponCents).toString(), "fullPrice" to cents, "startsAt" to startsAt,
            "couponValidation" to code?.let { obj("isValid" to (coupon != null), "reason" to if (coupon == null) "This promo code is not valid" else null,
                "coupon" to coupon?.let { obj("code" to it.str("code")) }) },
            "baseMinutes" to Math.round(hours * 60).toString(), "invoiceDurationMinutes" to Math.round(hours * 60).toString(), "lineItems" to JsonArray().apply { add(obj("label" to "Service", "amount" to total)) },
            "invoiceLineItems" to JsonArray().apply { add(obj("category" to "base", "displayName" to "Service", "amountInCents" to cents, "order" to "1"))
                memberCents?.let { add(obj("category" to "membership_discount", "displayName" to "Member discount", "amountInCents" to "-$it", "order" to "2")) }
                coupon?.let { add(obj("category" to "discount", "displayName" to it.str("displayName"), "amountInCents" to "-$couponCents", "order" to "3")) } })
        return ok(invoice.deepCopy().apply { add("invoiceWithoutTemplateId", invoice); add("invoiceWithTemplateId", invoice); add("invoice", invoice) })
    }

    /** GET .../invoice/get-saved-invoice?email&taskOid: the invoice request saved with the interview, 204 when none. */
    fun savedInvoice(r: Req, s: Store) = s.get("savedInvoices", "${r.consumerId(s)}:${r.q("taskOid")}")?.let { ok(it) } ?: empty(204)

    /** The data file's daily windows of [day] in [zone] (else the data file's) that have not begun (start to end). */
    fun windows(s: Store, day: LocalDate, zone: ZoneId = ZoneId.of(s.ref("availability").asJsonObject.str("timezone"))): List<List<ZonedDateTime>> =
        s.ref("availability").asJsonObject.getAsJsonArray("slots").map { slot -> slot.asString.split('-').map { day.atTime(LocalTime.parse(it)).atZone(zone) } }
            .filter { (from) -> from.isAfter(ZonedDateTime.now(zone)) }

    /** The start of the first window that has not begun: the invoice's soonest date. */
    private fun soonest(s: Store): ZonedDateTime =
        generateSequence(LocalDate.now(ZoneId.of(s.ref("availability").asJsonObject.str("timezone")))) { it.plusDays(1) }.firstNotNullOf { windows(s, it).firstOrNull() }[0]

    /** GET .../fulfill-external/time-windows?selectedDateTime&duration and the BFF scheduling page: the data file's windows for the day, less those that have begun. */
    fun timeWindows(r: Req, s: Store): Res {
        val day = (r.q("selectedDateTime") ?: r.q("earliestDateTime"))?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            ?: LocalDate.now(ZoneOffset.UTC).plusDays(1)
        val windows = JsonArray()
        // Local times of the request's region, in the app's own date format (FlexSchedulingViewModel.COMMON_DATE_FORMAT).
        val f = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
        windows(s, day).forEach { (from, to) ->
            windows.add(obj("startTime" to from.format(f), "endTime" to to.format(f), "available" to true,
                "description" to if (from.hour < 12) "Morning" else "Afternoon"))
        }
        return if (r.path.startsWith("/api/")) ok(obj("flexScheduling" to obj("enabled" to true, "timeWindows" to windows),
            "regionConfig" to obj("timezone" to "America/Indiana/Indianapolis"))) else ok(windows)
    }

    /** POST .../initiateTransaction and .../initiateTransactionPreSR (CreateExternalTransactionDto): an ExternalTransactionDto. */
    fun initiateTransaction(r: Req, s: Store): Res {
        val id = s.newId()
        val now = now()
        return ok(s.put("transactions", id, obj("extFulfillmentTransId" to id, "srOid" to (r.obj.long("srOid") ?: 0), "extFulfillmentReason" to (r.obj.long("reasonCode") ?: 0),
            "extPartnerTransUuid" to java.util.UUID.randomUUID().toString(), "extProviderTransStatus" to "INITIATED", "authenticatedUserId" to r.consumerId(s),
            "initialUserId" to r.consumerId(s), "affiliateUserId" to 0, "extAffiliateUserId" to 0, "acceptedTermsConditions" to true, "entryPointId" to 0,
            "extProviderPlanId" to "", "extProviderTransId" to "", "marketplaceId" to 1, "sessionId" to "", "systemModifyUser" to 0, "taskOid" to 0,
            "zipcode" to "", "createDatetime" to now, "modifyDatetime" to now)))
    }

    /** PUT .../transactions/{transactionId} (ExternalTransactionDto): kept and answered back. */
    fun updateTransaction(r: Req, s: Store): Res {
        s.get("transactions", r.p("transactionId")) ?: return notFound()
        return ok(s.put("transactions", r.p("transactionId"), r.obj))
    }

    // ---- bookings ----

    /** POST .../bookings/create/{srOid}, createWithPayMethod/{srOid}, v1/dynamic-booking/{srOid}, fpbundles/bookings/{srOid}. */
    fun createBooking(r: Req, s: Store): Res {
        val sr = Projects.request(s, r.p("srOid"))
        val b = r.obj
        val booking = b.getAsJsonObject("booking") ?: JsonObject()
        val address = b.getAsJsonObject("address") ?: JsonObject()
        val taskOid = booking.str("taskOid") ?: booking.str("task_oid") ?: sr?.str("taskOId")
        val id = s.newId()
        val externalId = "B$id"
        // HandyBookingDynamic's starts_at comes in the app's Gson date form ("yyyy-MM-d'T'HH:mm:ssZ"), kept as an instant.
        val start = booking.str("date_start") ?: booking.str("startDate") ?: booking.str("start") ?: booking.str("starts_at")?.let { runCatching {
            java.time.OffsetDateTime.parse(it, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-d'T'HH:mm:ssZ")).toInstant().toString() }.getOrNull() }
        // A plan: the frequency HandyBooking posts (HandyBookingDynamic: type) other than one-time repeats the visit.
        val repeat = (booking.str("frequency") ?: booking.str("type"))?.takeIf { it in PLAN_PERIODS }
        // What the app booked (HandyBooking(Dynamic): duration, the invoice's minutes; discount, its promo code; the plan of a member
        // price): the task's hourly price for those minutes, less the member discount and the code's amount, as the invoice priced it.
        val minutes = booking.long("duration") ?: 60
        val price = (taskPrice(s, taskOid) ?: 0.0) * maxOf(1.0, minutes / 60.0)
        val coupon = coupon(s, booking.str("discount"))
        val lines = listOfNotNull("Service" to price,
            b.get("purchase_plan_template")?.takeIf { !it.isJsonNull }?.let { "Membership Discount" to -price * Membership.MEMBER_DISCOUNT_PERCENT / 100 },
            coupon?.let { it.str("displayName") to -(it.long("amountInCents") ?: 0L) / 100.0 })
        val usd = { v: Double -> (if (v < 0) "-" else "") + String.format(Locale.US, "$%,.2f", Math.abs(v)) }
        val record = obj("bookingId" to externalId, "externalId" to externalId, "srOid" to r.p("srOid").toLong(), "bookingType" to 1,
            "bookingTimeZone" to "America/Indiana/Indianapolis", "cancelled" to false, "postAppointment" to false,
            "address" to obj("addr1" to (address.str("address1") ?: address.str("addr1") ?: sr?.str("conAddr1")), "addr2" to address.str("address2"),
                "city" to (address.str("city") ?: sr?.str("conCity")), "stateCode" to (address.str("state") ?: sr?.str("conState")),
                "zip" to (address.str("zipcode") ?: address.str("zip") ?: sr?.str("conZip"))),
            "appointments" to JsonArray().apply { add(obj("externalId" to "A$id", "startDate" to start, "status" to "SCHEDULED", "duration" to minutes).apply {
                start?.let { runCatching { Instant.parse(it) }.getOrNull() }?.let { schedule(this, it, ZoneId.of("America/Indiana/Indianapolis")) } }) },
            "serviceInfo" to obj("taskOid" to taskOid?.toLongOrNull(), "taskName" to (sr?.str("taskDescription") ?: ""), "taskDescription" to sr?.str("taskDescription")),
            "invoice" to obj("total" to usd(lines.sumOf { it.second }), "paid" to false, "lineItems" to lines.map { (label, amount) -> obj("label" to label, "amount" to usd(amount)) }),
            "notes" to booking.str("note"),
            "purchasePlanTemplate" to b.get("purchase_plan_template"),
            // The status tracker (HandyProjectTrackerDTO): a new booking is at its first step.
            "projectTracking" to obj("state" to "Booked", "progressState" to listOf("Booked", "OnTheWay", "Started", "Done"), "activeState" to 0))
        if (repeat != null) {
            record.addProperty("recurringBookingId", "R$id")
            record.getAsJsonArray("appointments").get(0).asJsonObject.addProperty("repeat", repeat)
        }
        s.put("bookings", r.p("srOid"), record)
        sr?.addProperty("requestStatus", "BOOKED")
        if (r.path.contains("fpbundles")) return ok(obj("success" to listOf(record.long("srOid")), "failure" to JsonArray(),
            "externalUserId" to "U${r.consumerId(s)}", "serviceRequestMap" to obj(record.str("srOid")!! to externalId)))
        return ok(record)
    }

    /** Moves [appointment] to [start]: its startDate and the day and times the app reads (AppointmentDTO: date, startTime, endTime
     *  in the booking's [zone]), its end its duration's minutes on. */
    private fun schedule(appointment: JsonObject, start: Instant, zone: ZoneId) {
        val at = start.atZone(zone)
        val f = { p: String, t: ZonedDateTime -> t.format(DateTimeFormatter.ofPattern(p, Locale.US)) }
        appointment.addProperty("startDate", start.toString())
        appointment.addProperty("date", f("EEEE, MMM d, yyyy", at)); appointment.addProperty("startTime", f("h:mm a", at))
        appointment.addProperty("endTime", f("h:mm a", at.plusMinutes(appointment.long("duration") ?: 60)))
    }

    private val PLAN_PERIODS = mapOf("weekly" to java.time.Period.ofWeeks(1), "biweekly" to java.time.Period.ofWeeks(2), "monthly" to java.time.Period.ofMonths(1))

    /** GET .../myha/v1/recurringBooking/{externalRecurringId}/bookings: the plan's next four visits from its first (RecurringBookingDto:
     *  externalId, dateStart as the booking's wall clock "yyyy-MM-dd'T'HH:mm:ss", duration in minutes). */
    fun planVisits(r: Req, s: Store): Res {
        val visits = JsonArray()
        s.all("bookings").firstOrNull { it.str("recurringBookingId") == r.p("externalRecurringId") }?.let { b ->
            val first = b.getAsJsonArray("appointments").get(0).asJsonObject
            val start = java.time.Instant.parse(first.str("startDate")).atZone(java.time.ZoneId.of(b.str("bookingTimeZone")))
            (0..3).forEach { n ->
                visits.add(obj("externalId" to if (n == 0) b.str("externalId") else "${b.str("externalId")}-$n", "duration" to first.long("duration"),
                    "dateStart" to start.plus(PLAN_PERIODS.getValue(first.str("repeat")!!).multipliedBy(n))
                        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))))
            }
        }
        return ok(obj("bookings" to visits))
    }

    private fun byExternal(s: Store, externalId: String) = s.all("bookings").firstOrNull { it.str("externalId") == externalId }

    /** GET .../bookings/details/{sroid}: HandyBookingDetailsDTO. */
    fun details(r: Req, s: Store) = s.get("bookings", r.p("sroid"))?.let { ok(it) } ?: notFound()

    /** GET .../geoTracking?extBookingId (the booking's or one of its appointments' external id): HandyGeoTrackingDTO, the booking's
     *  place (the centre of its ZIP) and, once its pro has shared one ("proLocations" under the pro's id), the pro's last fix. */
    fun geoTracking(r: Req, s: Store): Res {
        val id = r.q("extBookingId") ?: ""
        val b = byExternal(s, id) ?: s.all("bookings").firstOrNull { b -> b.getAsJsonArray("appointments").any { it.asJsonObject.str("externalId") == id } }
            ?: return notFound()
        val place = s.refList("postalCodes").firstOrNull { it.str("zipCode") == b.getAsJsonObject("address")?.str("zip") } ?: return notFound()
        val pro = b.getAsJsonObject("serviceProvider")?.str("id")?.let { s.get("proLocations", it) }
        return ok(obj("extBookingId" to id, "trackingAvailable" to (pro != null), "provider" to pro,
            "booking" to obj("latitude" to place.get("latitude"), "longitude" to place.get("longitude"))))
    }

    /** GET .../bookings/precancel/{srOid}/{externalId} (and v2): HandyBookingCancellationReasonsDTO; the BFF cancellation page and the plan's
     *  cancellationData: the page itself. The data file's reasons, each labelled with its name (ReasonDTO). */
    fun cancelReasons(r: Req, s: Store): Res {
        val reasons = JsonArray().apply { s.ref("cancellationReasons").asJsonArray.forEach { add(it.asJsonObject.deepCopy().apply { add("label", get("name")) }) } }
        val page = obj("navigationTitle" to "Cancel booking", "title" to "Why do you need to cancel?", "reasons" to reasons, "hasCancellationFee" to false)
        return ok(if (r.path.contains("precancel")) obj("success" to true, "cancellationInfo" to page, "hasCancellationFee" to false) else page)
    }

    /** POST .../bookings/cancel (HandyBookingCancellationRequestDTO: srOid, appointment) and recurring cancellations. */
    fun cancel(r: Req, s: Store): Res {
        val id = r.params["recurringBookingId"] ?: r.obj.str("appointmentExternalId") ?: ""
        val b = r.obj.str("srOid")?.let { s.get("bookings", it) } ?: s.all("bookings").firstOrNull { b ->
            b.str("recurringBookingId") == id || b.getAsJsonArray("appointments").any { it.asJsonObject.str("externalId") == id }
        } ?: return notFound()
        b.addProperty("cancelled", true)
        b.addProperty("cancelledDateTime", now())
        Projects.request(s, b.str("srOid") ?: "")?.addProperty("requestStatus", "CANCELLED")
        return ok(obj("success" to true, "externalId" to b.str("externalId"), "cancellationFee" to 0.0))
    }

    /** GET .../bookings/prereschedule/{srOid}/{externalId}: the booking's time and the windows it may move to. */
    fun preReschedule(r: Req, s: Store): Res {
        val b = s.get("bookings", r.p("srOid")) ?: return notFound()
        return ok(obj("externalId" to b.str("externalId"), "currentStart" to b.getAsJsonArray("appointments").get(0).asJsonObject.str("startDate"),
            "rescheduleFee" to 0.0, "canReschedule" to true))
    }

    /** POST .../bookings/reschedule, .../{bookingId}/reschedule_request, PUT .../reschedule_request/{id}: the new start is kept (an
     *  accepted pro's request: the time the pro asked for); a request to the pro is kept as asked. */
    fun reschedule(r: Req, s: Store): Res {
        val id = r.params["bookingId"] ?: r.params["externalBookingId"] ?: r.obj.str("externalId") ?: r.obj.str("bookingId") ?: r.obj.str("booking_id") ?: ""
        // The reschedule with any pro (HandyRescheduleBookingWithAnyoneRequestDto) names the booking by its request.
        val b = byExternal(s, id) ?: r.obj.str("serviceOId")?.let { s.get("bookings", it) } ?: return notFound()
        val accepted = b.getAsJsonObject("bookingRescheduleRequest")?.takeIf { r.obj.get("accept")?.asBoolean == true }
        if (accepted != null) b.remove("bookingRescheduleRequest")
        val start = r.obj.str("date_start") ?: r.obj.str("newStartDate") ?: r.obj.str("startDate") ?: r.obj.str("start") ?: r.obj.str("newAppointmentRequestDateTime")
            ?: accepted?.str("newStartDateTime")
        // An instant, or the wall clock ("yyyy-MM-dd HH:mm:ss") of the zone the request names, else the booking's.
        val zone = ZoneId.of(r.obj.str("availabilityTimeZone") ?: b.str("bookingTimeZone"))
        start?.let { runCatching { Instant.parse(it) }.getOrNull() ?: runCatching { LocalDateTime.parse(it.replace(' ', 'T')).atZone(zone).toInstant() }.getOrNull() }
            ?.let { schedule(b.getAsJsonArray("appointments").get(0).asJsonObject, it, ZoneId.of(b.str("bookingTimeZone"))) }
        b.add("rescheduleRequest", r.obj)
        return ok(obj("success" to true, "externalId" to id, "startDate" to start))
    }

    /** GET .../bookings/{externalId}/pro_unassignment_reasons; POST .../unassign_provider; POST .../preference; POST .../noteToPro. */
    fun unassignReasons(r: Req, s: Store) = ok(obj("proUnassignmentReasons" to JsonArray().apply {
        s.ref("cancellationReasons").asJsonArray.forEach { add(obj("externalId" to it.asJsonObject.str("externalId"), "name" to it.asJsonObject.str("name"))) } }))
    fun keep(name: String) = { r: Req, s: Store -> s.put(name, r.params.values.joinToString(":").ifEmpty { s.newId().toString() }, r.obj); ok(obj()) }

    /** POST .../fulfill-external/preference (PreferenceProRequest): kept; the bookings with that pro carry it as their pro's customerPreference. */
    fun preference(r: Req, s: Store): Res {
        s.all("bookings").mapNotNull { it.getAsJsonObject("serviceProvider") }.filter { it.str("externalId") == r.obj.str("providerExternalId") }
            .forEach { it.addProperty("customerPreference", r.obj.str("preference")) }
        return keep("proPreferences")(r, s)
    }

    /** GET/POST /resource/consandroid/myha/{consumerId}/responses/{bookingId}: the booking's survey (BookingSurveyResponsesDto): each of the
     *  data file's booking questions with the answer last posted for it (BookingSurveyRequestDto: questionId, response) and its photos. */
    fun responses(r: Req, s: Store): Res {
        val key = "${r.p("consumerId")}:${r.p("bookingId")}"
        if (r.method == "POST") s.put("surveys", key, obj("responses" to (r.obj.get("responses") ?: JsonArray()), "booking_id" to r.p("bookingId"),
            "recurring" to (r.q("recurring") == "true")))
        val saved = s.get("surveys", key)
        val answers = (saved?.get("responses") as? JsonArray)?.map { it.asJsonObject }.orEmpty()
        return ok(obj("responses" to s.refList("bookingQuestions").map { q ->
            val response = answers.firstOrNull { it.long("questionId") == q.long("id") }?.get("response") as? JsonObject ?: obj("item_id" to q.long("id"))
            obj("question" to q, "response" to response, "photos" to (response.get("photo_ids") as? JsonArray)?.mapNotNull { p ->
                s.get("photos", p.asString)?.deepCopy()?.apply { remove("bytes") } })
        }, "booking_id" to r.p("bookingId"), "recurring" to (saved?.get("recurring")?.asBoolean ?: false)))
    }

    /** POST /resource/consandroid/myha/{consumerId}/photos (multipart externalId, r_file): the photo is kept; a BookingSurveyPhotoDto. */
    fun uploadPhoto(r: Req, s: Store): Res {
        val id = s.newId()
        val file = r.parts.entries.firstOrNull { it.key.startsWith("r_file") }?.value ?: return Res(400, "{\"message\":\"r_file\"}")
        val url = obj("url" to "${r.baseUrl}/photos/$id")
        s.put("photos", id, obj("photoId" to id.toString(), "id" to id.toString(), "externalId" to r.parts["externalId"]?.let { String(it) },
            "url" to "${r.baseUrl}/photos/$id", "sizes" to obj("long_dimension_500" to url, "long_dimension_2600" to url),
            "bytes" to java.util.Base64.getEncoder().encodeToString(file)))
        return ok(s.get("photos", id)!!.deepCopy().apply { remove("bytes") })
    }

    /** GET /photos/{photoId}: an uploaded photo. */
    fun photo(r: Req, s: Store): Res {
        val p = s.get("photos", r.p("photoId")) ?: return notFound()
        return Res(200, "", "image/jpeg", bytes = java.util.Base64.getDecoder().decode(p.str("bytes")))
    }

    fun deletePhoto(r: Req, s: Store) = s.remove("photos", r.p("photoId"))?.let { ok(obj()) } ?: notFound()

    // ---- pre-priced orders and payments ----

    /** PUT /resource/prepriced/orders (PrePricedOrderDto): the order, kept under its request. */
    fun createOrder(r: Req, s: Store): Res {
        val o = r.obj.apply { if (get("orderId") == null || get("orderId").isJsonNull) addProperty("orderId", s.newId()); if (get("statusId")?.isJsonNull != false) addProperty("statusId", 1) }
        // A new order is priced from its task (TaskPricingDto): the task's price, paid in full up front.
        if (o.get("priceDetails")?.isJsonObject != true) taskPrice(s, o.str("taskOid"))?.let { p ->
            o.add("priceDetails", obj("jobTotal" to p, "proJobTotal" to p, "lowRangePrice" to p, "highRangePrice" to p, "downPayment" to p, "pricingTypeId" to 1)) }
        return ok(s.put("orders", o.str("srOid") ?: "", o))
    }

    /** GET /resource/prepriced/orders/{srOid}. */
    fun order(r: Req, s: Store) = s.get("orders", r.p("srOid"))?.let { ok(it) } ?: notFound()

    /** GET /resource/prepriced/combined-results/pricing/{srOid}/: the request's task price. */
    fun pricing(r: Req, s: Store): Res {
        val sr = Projects.request(s, r.p("srOid")) ?: return notFound()
        return ok(obj("srOid" to sr.long("serviceOId"), "taskOid" to sr.long("taskOId"), "price" to taskPrice(s, sr.str("taskOId"))))
    }

    /** POST /resource/prepriced/consumer/{consumerId}/payment (CreatePaymentDto): recorded, answered unpaid. */
    fun payment(r: Req, s: Store): Res {
        val id = s.newId()
        s.put("payments", id, r.obj.deepCopy().apply { addProperty("paymentId", id); addProperty("status", "UNPAID"); addProperty("consumerId", r.p("consumerId")) })
        return ok(obj("paymentId" to id, "status" to "UNPAID", "success" to false, "message" to "Payment not taken"))
    }

    // ---- phone verification (verify host) ----

    /** POST /api/v2/verifications (RequestOtpPayload): a pending verification. */
    fun requestOtp(r: Req, s: Store): Res {
        val id = java.util.UUID.randomUUID().toString()
        s.put("verifications", id, r.obj)
        return ok(obj("verificationId" to id, "status" to "pending", "message" to null))
    }

    /** PUT /api/v2/verifications/{verificationId} (VerifyOtpPayload): approved when the code is the data file's. */
    fun verifyOtp(r: Req, s: Store): Res {
        s.get("verifications", r.p("verificationId")) ?: return notFound()
        val good = (r.obj.str("code") ?: r.obj.str("otp")) == s.data.str("otpCode")
        return if (good) ok(obj("verificationId" to r.p("verificationId"), "verificationToken" to "verified-${s.newId()}", "status" to "approved", "message" to null))
        else Res(400, obj("verificationId" to r.p("verificationId"), "verificationToken" to null, "status" to "pending", "message" to "Invalid code").toString())
    }
}
