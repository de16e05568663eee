// Stands in for: the backend's review submission of the native write-review form (RatingAndReviewWebservice.submitReview;
// the review is kept with the consumer's reviews, so my-reviews lists it) and its reviews of advertised (AdBurn) pros
// (AdBurnWriteReviewWebService), for the backend replacement in BackendServer.kt: a pro's review form (its name, the
// categories of the tasks it does, the rating types), its category metrics, and the submitted reviews (kept).
package stubs.backend

import com.google.gson.JsonArray

object Reviews {
    /** The review site's rating types: the overall grade and the secondary ones (Rating: ratingTypeId, name, placement). */
    private val ratingTypes = listOf("Overall", "Quality", "Professionalism", "Value", "Responsiveness", "Punctuality")

    /** The categories of the tasks the pro does (ReviewCategory: name, categoryId). */
    private fun categories(s: Store, spId: String) = Catalog.pro(s, spId)?.getAsJsonArray("taskOids")?.map { it.asLong }.orEmpty()
        .mapNotNull { oid -> s.refList("tasks").firstOrNull { it.long("taskOid") == oid }?.long("emcCategoryOid") }.distinct()
        .mapNotNull { c -> s.refList("categories").firstOrNull { it.long("categoryOid") == c }?.let { obj("name" to it.str("name"), "categoryId" to c) } }

    private fun arr(items: List<Any>) = JsonArray().apply { items.forEach { add(gson.toJsonTree(it)) } }

    /** GET /resource/consandroid/adburn/sp/{spId}/review-template: WriteReviewTemplate. */
    fun template(r: Req, s: Store): Res {
        val pro = Catalog.pro(s, r.p("spId")) ?: return notFound()
        return ok(obj("serviceProviderName" to pro.str("companyName"), "serviceProviderCategories" to arr(categories(s, r.p("spId"))),
            "reviewRatingTypes" to arr(ratingTypes.mapIndexed { i, name -> obj("ratingTypeId" to i + 1, "name" to name, "placement" to i + 1) })))
    }

    /** GET /resource/consandroid/adburn/sp/{spId}/category-metrics: ReviewCategory list. */
    fun categoryMetrics(r: Req, s: Store) = ok(arr(categories(s, r.p("spId"))))

    /** POST /resource/consandroid/adburn/reviews (ReviewSubmission): kept as the consumer's review. */
    fun submit(r: Req, s: Store): Res {
        val id = s.newId()
        s.put("adburnReviews", id, r.obj.deepCopy().apply { addProperty("reviewId", id); addProperty("memberId", r.consumerId(s)); addProperty("reportDate", now()) })
        return empty(201)
    }

    /** POST /resource/consandroid/myha/{consumerId}/reviews (the review as a map): kept as a MyReviewsResponse. */
    fun submitReview(r: Req, s: Store): Res {
        val id = s.newId()
        val spId = r.obj.long("spId")
        val review = r.obj.deepCopy().apply {
            addProperty("ratingId", id); addProperty("userId", r.consumerId(s)); addProperty("spBusinessName", Catalog.pro(s, spId?.toString())?.str("companyName"))
            add("rating", get("overallRating")); add("reviewComment", get("feedback")); addProperty("reviewDate", now()); addProperty("reviewStatus", "SUBMITTED")
        }
        return ok(s.put("reviews", id, review))
    }
}
