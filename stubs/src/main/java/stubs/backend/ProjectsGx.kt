// Stands in for: the backend's review submission of the native write-review form (RatingAndReviewWebservice.submitReview),
// for the backend replacement in BackendServer.kt. The review is kept with the consumer's reviews, so my-reviews lists it.
package stubs.backend

object ProjectsGx {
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
