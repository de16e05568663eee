// Stands in for: the backend's reference data: categories, tasks and their search, cost guides, pros (profiles,
// reviews, services, logos), pro availability and task coverage. All of it comes from backend-data.json.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneOffset

object Catalog {
    private fun arr(items: List<JsonObject>) = JsonArray().apply { items.forEach { add(it) } }

    private fun words(q: String?) = q.orEmpty().lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }
    private fun JsonObject.matches(q: String?, vararg fields: String) =
        words(q).all { w -> fields.any { str(it)?.lowercase()?.contains(w) == true } }

    /** GET /resource/category/xm/list: a CategoryList. */
    fun categories(r: Req, s: Store) = ok(obj("category" to arr(s.refList("categories"))))

    /** GET /resource/category/{categoryOID}: a Category. */
    fun category(r: Req, s: Store) = s.find("categories", "categoryOid", r.p("categoryOID"))?.let { ok(it) } ?: notFound()

    /** GET /resource/search/emc?q: CategorySearchResults (the categories and tasks whose names match, typed as CategoryChild reads them). */
    fun searchCategories(r: Req, s: Store): Res {
        val q = r.q("q")
        val cats = s.refList("categories").filter { it.matches(q, "name", "categoryDescriptor") }
            .map { obj("oid" to it.long("categoryOid"), "name" to it.str("name"), "nameValue" to it.str("name"), "score" to 1.0, "type" to "CATEGORY") }
        val found = tasks(s).filter { it.matches(q, "taskName", "taskKeywords") }
            .map { obj("oid" to it.long("taskOid"), "name" to it.str("taskName"), "nameValue" to it.str("taskName"), "score" to 0.5, "type" to "TASK") }
        return ok(obj("searchResult" to arr(cats + found)))
    }

    /** The tasks as CategoryChild (oid, name, rolloverDescription, type TASK as CategoryChild.isTask reads it) beside their Task fields. */
    private fun child(t: JsonObject) = t.apply {
        addProperty("oid", long("taskOid")); addProperty("name", str("taskName")); addProperty("rolloverDescription", str("rolloverShortDesc") ?: str("taskDescription"))
        addProperty("type", "TASK")
    }

    private fun tasks(s: Store) = s.refList("tasks")

    /** GET /resource/category/children/{categoryOID}: the category's tasks as CategoryChild. */
    fun children(r: Req, s: Store) = ok(arr(tasks(s).filter { it.str("emcCategoryOid") == r.p("categoryOID") }.map(::child)))

    /** GET /resource/task/siteSearch?query, /resource/task/search?showAll=y&query: CategoryTaskSearchResults (categories and tasks). */
    fun searchTasks(r: Req, s: Store) = ok(obj(
        "categories" to arr(s.refList("categories").filter { it.matches(r.q("query"), "name", "categoryDescriptor") }),
        "categoryChildren" to arr(tasks(s).filter { it.matches(r.q("query"), "taskName", "taskKeywords", "searchKeywords") }.map(::child))))

    /** GET /resource/gig-storefront/search/results?req: matching tasks as CategoryChild. */
    fun searchFpp(r: Req, s: Store) = ok(arr(tasks(s).filter { it.matches(r.q("req") ?: r.q("query"), "taskName", "taskKeywords") }.map(::child)))

    /** GET /resource/task/{taskOid}/: a Task. */
    fun task(r: Req, s: Store) = tasks(s).firstOrNull { it.str("taskOid") == r.p("taskOid") }?.let { ok(it) } ?: notFound()

    /** GET /resource/consandroid/category/interview/{categoryOID}/detail: the category's task tree (CategoryTreeQuestionElement). */
    fun categoryTree(r: Req, s: Store): Res {
        val c = s.find("categories", "categoryOid", r.p("categoryOID")) ?: return notFound()
        val question = c.long("categoryOid")!!
        val answers = tasks(s).filter { it.str("emcCategoryOid") == r.p("categoryOID") }.map {
            obj("answerText" to it.str("taskName"), "answerDisplayText" to it.str("taskName"), "questionID" to question, "answerID" to it.long("taskOid"),
                "type" to "task", "categoryOid" to question, "taskOid" to it.long("taskOid"), "taskName" to it.str("taskName"),
                "categoryName" to c.str("name"), "isChecked" to false, "isDefaultAnswer" to false,
                "presentationType" to "RADIO_ONEPER_LINE", "nextType" to "TASK")
        }
        return ok(obj("categoryOid" to question, "isActive" to true, "isAttributeMatch" to false, "isDeactivateParentCategoryInterview" to false,
            "pageNumber" to 1, "questionID" to question, "questionText" to "What do you need help with?", "type" to "category",
            "headerName" to c.str("name"), "answerElements" to arr(answers), "isRequired" to true, "locationDisplayText" to "", "semLocationDisplayText" to ""))
    }

    // ---- cost guide ----

    /** GET /resource/costguide/category: CostGuideCategories. */
    fun costCategories(r: Req, s: Store) = ok(obj("costGuideCategories" to arr(s.refList("categories").map {
        obj("id" to it.long("categoryOid"), "name" to it.str("name"), "urlName" to it.str("urlName"))
    })))

    private fun costTasks(s: Store) = s.refList("costGuideTasks")

    /** One figure set of a cost-guide task (SingleCostData), from [figures] (the task's national ones unless given). */
    private fun costFigures(t: JsonObject, geo: String, level: String = "NATIONAL", figures: JsonObject = t) = obj("costGuideTaskId" to t.long("id"),
        "geoName" to geo, "geoLevel" to level, "minCost" to figures.get("minCost"), "maxCost" to figures.get("maxCost"), "avgCost" to figures.get("avgCost"),
        "avgRangeMinCost" to figures.get("minCost"), "avgRangeMaxCost" to figures.get("maxCost"), "numCostProfiles" to figures.get("numCostProfiles"))

    /** The task's costs (CostData): national figures, and the local ones of the ZIP code's area (its MSA) where the data file has them. */
    private fun costData(s: Store, t: JsonObject, zip: String?): JsonObject {
        val area = s.refList("postalCodes").firstOrNull { it.str("zipCode") == zip }?.str("msaName")
        val local = t.getAsJsonArray("localCosts")?.map { it.asJsonObject }?.firstOrNull { it.str("msaName") == area }
        return obj("geoDisplayName" to (if (local != null) area else "National"), "knownGeoLevel" to (if (local != null) "LOCAL" else "NATIONAL"),
            "nationalCostData" to costFigures(t, "National"), "localCostData" to local?.let { costFigures(t, area!!, "LOCAL", it) }, "regionCostData" to null)
    }

    /** A cost-guide task with its national costs (ExpandedTask: cgTask, costData as SingleCostData). */
    private fun expanded(t: JsonObject) = obj("cgTask" to obj("id" to t.long("id"), "name" to t.str("name"), "active" to true,
        "urlName" to t.str("name")?.lowercase()?.replace(' ', '-'), "srSubmitTaskOid" to t.long("taskOid"), "srSubmitCategoryOid" to t.long("categoryId")),
        "costData" to costFigures(t, "National"))

    /** GET /resource/costguide/task/search?query&ids&taskOids and /resource/costguide/category/{catId}/tasks: CostGuideTaskSearchResponse. */
    fun costTaskSearch(r: Req, s: Store): Res {
        val ids = r.q("ids")?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        val oids = r.q("taskOids")?.split(',')?.filter { it.isNotBlank() }.orEmpty()
        val found = costTasks(s).filter { t ->
            (r.params["catId"] == null || t.str("categoryId") == r.p("catId")) &&
                (ids.isEmpty() || t.str("id") in ids) && (oids.isEmpty() || t.str("taskOid") in oids) && t.matches(r.q("query"), "name")
        }
        return ok(obj("expandedTask" to arr(found.map(::expanded))))
    }

    /** GET /resource/costguide/task/{cgTaskOid}: CostGuideTaskDetailsResponse (the task at its top, the cost-guide tasks its relatedTaskIds name as related). */
    fun costTask(r: Req, s: Store) = costTasks(s).firstOrNull { it.str("id") == r.p("cgTaskOid") }
        ?.let { t -> val related = t.getAsJsonArray("relatedTaskIds")?.map { it.asString }.orEmpty()
            ok(obj("cgTask" to expanded(t).get("cgTask"), "relatedTasks" to arr(related.mapNotNull { id -> costTasks(s).firstOrNull { it.str("id") == id } }
            .map { expanded(it).getAsJsonObject("cgTask") }), "article" to null)) } ?: notFound()

    /** GET /resource/cost/task/{cgTaskOid}?zipcode: TaskCostResponse. */
    fun taskCost(r: Req, s: Store) = costTasks(s).firstOrNull { it.str("id") == r.p("cgTaskOid") }
        ?.let { ok(obj("id" to it.long("id"), "name" to it.str("name"), "costData" to costData(s, it, r.q("zipcode")))) } ?: notFound()

    // ---- pros ----

    fun pros(s: Store) = s.refList("pros")
    fun pro(s: Store, id: String?) = pros(s).firstOrNull { it.str("id") == id }

    /** A pro as PublicProProfile / DirectoryPro read it (spId, entityId beside id). */
    fun profile(p: JsonObject) = p.apply {
        addProperty("spId", long("id")); addProperty("entityId", long("id")); addProperty("statusCode", 1)
        addProperty("primaryDirectoryPhoneNum", str("businessPhone")); addProperty("primaryDirectoryEmail", str("email"))
        addProperty("exactMatchMeteredPhoneNumber", str("businessPhone"))
        add("providerAddress", obj("address1" to null, "address2" to null, "city" to str("city"), "state" to str("state"), "postal" to str("servicesZipCode")))
    }

    /** GET /resource/serviceprovider/{spId} (also a DirectoryPro), /resource/sp-public-profile/{serviceProviderId}, /resource/external/angi/profile/{externalId}. */
    fun proProfile(r: Req, s: Store) =
        pro(s, r.params["spId"] ?: r.params["serviceProviderId"] ?: r.params["externalId"])?.let { ok(profile(it)) } ?: notFound()

    /** GET /resource/sp-public-profile?spIds=..: the PublicProProfile list. */
    fun proProfiles(r: Req, s: Store) = ok(arr(r.qs("spIds").flatMap { it.split(',') }.mapNotNull { pro(s, it.trim()) }.map(::profile)))

    /** GET /resource/serviceprovider/{serviceProviderId}/services: the tasks the pro offers. */
    fun services(r: Req, s: Store): Res {
        val p = pro(s, r.p("serviceProviderId")) ?: return notFound()
        val offered = p.getAsJsonArray("taskOids")?.map { it.asString }.orEmpty()
        return ok(arr(tasks(s).filter { it.str("taskOid") in offered }.map { obj("taskOid" to it.long("taskOid"), "taskName" to it.str("taskName"), "name" to it.str("taskName")) }))
    }

    /** The pro's reviews: the data file's and those the app's consumers submitted. */
    fun reviewsOf(s: Store, spId: String) = (s.refList("reviews") + s.all("reviews")).filter { it.str("spId") == spId }

    /** GET /resource/review/sp/{serviceProviderId}: the pro's reviews (ServiceProviderReviewList). */
    fun proReviews(r: Req, s: Store): Res {
        // Each also under ServiceProviderReview's names (the pro profile's review cells read them, the consumer's place included).
        val list = reviewsOf(s, r.p("serviceProviderId")).map { it.deepCopy().apply { add("comment", get("reviewComment")); add("overallRating", get("rating"))
            add("consumerName", get("reviewerName")); addProperty("consumerCity", ""); addProperty("consumerState", "") } }
        return ok(obj("ratingReview" to arr(list), "reviews" to arr(list), "totalCount" to list.size))
    }

    /** GET /resource/review/spId/{serviceProviderId}/type/1/status/2?size: the first page of the pro's reviews (NHFReviewsList). */
    fun proReviewPage(r: Req, s: Store): Res {
        val list = reviewsOf(s, r.p("serviceProviderId"))
        return ok(obj("total" to list.size, "currentPage" to arr(list.take(r.q("size")?.toIntOrNull() ?: list.size))))
    }

    /** GET /resource/external/angi/reviews/{externalId}?reviewCount&offset: a page of the pro's reviews. */
    fun externalReviews(r: Req, s: Store): Res {
        val list = reviewsOf(s, r.p("externalId"))
        val from = (r.q("offset")?.toIntOrNull() ?: 0).coerceIn(0, list.size)
        return ok(arr(list.drop(from).take(r.q("reviewCount")?.toIntOrNull() ?: list.size)))
    }

    /** GET /resource/review/task/{taskOid}/srOid/{srOid}: reviews of pros for the task (TaskRatingReviewWrapper). */
    fun taskReviews(r: Req, s: Store): Res {
        val sps = pros(s).filter { p -> p.getAsJsonArray("taskOids")?.any { it.asString == r.p("taskOid") } == true }.mapNotNull { it.str("id") }
        return ok(obj("reviews" to arr(sps.flatMap { reviewsOf(s, it) }.take(r.q("numToRetrieve")?.toIntOrNull() ?: 10))))
    }

    /** GET /resource/consandroid/graphic/logo/{entityId}: the pro's logo URL. */
    fun logo(r: Req, s: Store) = ok(obj("url" to pro(s, r.p("entityId"))?.str("logoPicGalleryURL")))

    /** GET /resource/consandroid/affiliate/sp/{serviceProviderId}/account/corporate: not a corporate account. */
    fun corporate(r: Req, s: Store) = ok(obj("corporateAccount" to false))

    /** GET /resource/consandroid/directory-listing/xmd?state&city&catOid&page: the pros serving the category, one DirectorySearchResponse page (entryList, currentPage, numPages). */
    fun directory(r: Req, s: Store): Res {
        val taskIds = tasks(s).filter { it.str("emcCategoryOid") == r.q("catOid") }.mapNotNull { it.str("taskOid") }.toSet()
        val list = pros(s).filter { p -> taskIds.isEmpty() || p.getAsJsonArray("taskOids")?.any { it.asString in taskIds } == true }.map(::profile)
        return ok(obj("entryList" to arr(list), "currentPage" to (r.q("page")?.toIntOrNull() ?: 1), "numPages" to 1))
    }

    /**
     * GET /resource/availability/{spId}?startDatetime&endDatetime&timezone: a ProAvailability, the data file's daily
     * hours for each day of the range in the zone the request names (else the data file's), less the slots that have
     * begun and those the consumers booked with this pro.
     */
    fun availability(r: Req, s: Store): Res {
        val hours = s.ref("availability").asJsonObject
        val zone = java.time.ZoneId.of(r.q("timezone") ?: hours.str("timezone"))
        val start = r.q("startDatetime")?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: LocalDate.now(ZoneOffset.UTC)
        val end = r.q("endDatetime")?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: start.plusDays(6)
        val taken = s.all("appointments").filter { it.str("spId") == r.p("spId") }.mapNotNull { it.str("startTime") }.toSet()
        val days = JsonArray()
        var d = start
        while (!d.isAfter(end) && days.size() < 31) {
            val blocks = JsonArray()
            Booking.windows(s, d, zone).forEach { (from, to) ->
                val startTime = from.toInstant().toString()
                blocks.add(obj("blockType" to "free", "startTime" to startTime, "endTime" to to.toInstant().toString(), "available" to (startTime !in taken)))
            }
            days.add(obj("date" to d.toString(), "blocks" to blocks, "availableBlocks" to JsonArray().apply { blocks.filter { it.asJsonObject.get("available").asBoolean }.forEach { add(it) } }))
            d = d.plusDays(1)
        }
        return ok(obj("daySchedules" to days, "availableDaySchedules" to days, "timezone" to (r.q("timezone") ?: hours.str("timezone"))))
    }

    /** GET .../fulfill-external/handy/questions-answers/task/{taskOid}: the task's interview (HandyTaskInterview). */
    fun interview(r: Req, s: Store): Res {
        val i = s.refList("interviews").firstOrNull { it.str("taskOid") == r.p("taskOid") } ?: return notFound()
        return ok(obj("taskOid" to i.long("taskOid"), "questionsAndAnswers" to i.get("questionsAndAnswers"), "readOnlyDuration" to false,
            "haQuestionsAndAnswers" to JsonArray()))
    }

    /** GET .../v1/dynamic-interview/published-interview?taskOid: the task's published interview (DynamicInterviewPayload), one page of the data file's questions. */
    fun dynamicInterview(r: Req, s: Store): Res {
        val i = s.refList("interviews").firstOrNull { it.str("taskOid") == r.q("taskOid") } ?: return notFound()
        return ok(obj("interviewUuid" to "interview-${i.long("taskOid")}", "modifyingEntityId" to 0, "createDateTime" to "2026-01-01T00:00:00Z",
            "modifyDateTime" to "2026-01-01T00:00:00Z", "versionStatus" to "PUBLISHED", "displayName" to i.str("displayName"), "revisionId" to 1,
            "interviewData" to obj("pages" to JsonArray().apply { add(obj("name" to "page1", "elements" to JsonArray().apply {
                i.getAsJsonArray("questionsAndAnswers")?.forEach { q -> q.asJsonObject.let { add(obj("type" to it.str("displayType")?.replace("_", ""),
                    "name" to it.str("questionMachineName"), "title" to it.str("questionDisplayName"), "isRequired" to (it.get("required")?.asBoolean == true),
                    "choices" to JsonArray().apply { it.getAsJsonArray("answerDtos")?.forEach { a -> add(obj("text" to a.asJsonObject.str("displayText"), "value" to a.asJsonObject.str("value"))) } },
                    "defaultValuesForMobile" to JsonArray().apply { it.str("currentAnswer")?.let { v -> add(v) } })) } }
            })) }, "base_minutes" to (i.get("baseMinutes")?.asDouble ?: 120.0))))
    }

    /** GET /resource/consandroid/fulfill-external/handy-task-coverage?taskOid&zipCode: HandyTaskCoverage. */
    fun coverage(r: Req, s: Store) = ok(obj("covered" to covered(s, r.q("taskOid"), r.q("zipCode")), "user_offerings" to null))

    /** GET /resource/consandroid/fpb/task-coverage/v2: whether the task is offered at the ZIP code. */
    fun coverageV2(r: Req, s: Store) = ok(covered(s, r.q("taskOid"), r.q("zipCode")))

    /** Whether the task has a fixed price at the ZIP code. */
    fun covered(s: Store, taskOid: String?, zip: String?) = s.refList("postalCodes").any { it.str("zipCode") == zip } &&
        tasks(s).any { it.str("taskOid") == taskOid && it.get("fixedPrice")?.asBoolean == true }

    /** GET /resource/consandroid/presubmit/bronze?taskOid&zip: whether the request would go unmatched (no pro in the ZIP's state does the task). */
    fun bronze(r: Req, s: Store): Res {
        val state = s.refList("postalCodes").firstOrNull { it.str("zipCode") == r.q("zip") }?.str("stateCode")
        return ok(pros(s).none { p -> p.str("state") == state && p.getAsJsonArray("taskOids")?.any { it.asString == r.q("taskOid") } == true })
    }
}
