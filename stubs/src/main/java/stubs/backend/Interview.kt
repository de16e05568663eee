// Stands in for: the backend's service request interview (ServiceRequestInterviewWebservice): an interview made for a
// task and ZIP code asks its question cards in sequence; each answer is kept and moves it to the next card, the last
// answer ends it (204); its results (question id -> answer ids, the comment) are what the request is created with, and
// what a request's interview answers later (book again). Also keeps the TrustedForm certificates posted for a request.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object Interview {
    /** The interview's cards: id, input type, title, answer labels (ids 1, 2, ... within the question). */
    private class Card(val id: String, val inputType: String, val title: String, val answers: List<String>)

    private const val QUESTION_SET = 1

    private val CARDS = listOf(
        Card("1001", "RADIO", "When would you like this project done?", listOf("Within 1 week", "1 - 2 weeks", "More than 2 weeks", "Timing is flexible")),
        Card("1002", "RADIO", "Is this a home or a business?", listOf("My home", "A business")),
        Card("COMMENT", "TEXTAREA", "Anything else the pros should know?", emptyList()),
    )

    private fun cardOf(i: JsonObject, seq: Int): JsonObject {
        val c = CARDS[seq]
        val chosen = i.getAsJsonObject("answers").getAsJsonArray(c.id)?.map { it.asString }
        return obj("attributes" to i.getAsJsonObject("attributes").deepCopy().apply { addProperty("sequenceId", seq) },
            "question" to obj("id" to c.id, "header" to obj("title" to c.title), "required" to (c.id != "COMMENT"), "inputType" to c.inputType,
                "answers" to JsonArray().apply { c.answers.forEachIndexed { n, a -> add(obj("id" to "${n + 1}", "label" to a, "displayOrder" to n, "validation" to null)) } },
                "selectedAnswer" to chosen?.let { obj("value" to it.firstOrNull(), "values" to JsonArray().apply { it.forEach(::add) }) },
                "defaultAnswer" to null))
    }

    /** POST /resource/consandroid/sr-interview (CreateInterviewRequest): a new interview at its first card (InterviewResponse). */
    fun create(r: Req, s: Store): Res {
        val task = s.refList("tasks").firstOrNull { it.long("taskOid") == r.obj.long("taskId") } ?: return notFound()
        val id = "interview-${s.newId()}"
        val attributes = obj("interviewId" to id, "sequenceId" to 0, "sessionId" to (r.obj.str("sessionId") ?: ""),
            "categoryOid" to task.long("emcCategoryOid"), "taskDescription" to task.str("taskName"), "originalTaskOid" to task.long("taskOid"),
            "taskOid" to task.long("taskOid"), "taskName" to task.str("taskName"), "xmTaskDescriptor" to (task.str("xmName") ?: task.str("taskName")),
            "postal" to r.obj.str("postalCode"))
        return ok(cardOf(s.put("srInterviews", id, obj("attributes" to attributes, "answers" to JsonObject())), 0))
    }

    /** POST .../sr-interview/{interviewId}/answer and /answers: the answer kept, then the next card, or 204 after the last. */
    fun answer(r: Req, s: Store): Res {
        val i = s.get("srInterviews", r.p("interviewId")) ?: return notFound()
        val seq = r.obj.get("sequenceId")?.asInt ?: 0
        val value = r.obj.getAsJsonObject("answerValue") ?: JsonObject()
        val given = value.getAsJsonArray("values") ?: JsonArray().apply { value.str("value")?.let(::add) }
        i.getAsJsonObject("answers").add(r.obj.str("questionId") ?: CARDS[seq].id, given)
        return if (seq + 1 < CARDS.size) ok(cardOf(i, seq + 1)) else empty(204)
    }

    /** GET .../sr-interview/{interviewId}/card/{sequenceId}: that card (GetInterviewCardResponse). */
    fun card(r: Req, s: Store): Res {
        val i = s.get("srInterviews", r.p("interviewId")) ?: return notFound()
        return r.p("sequenceId").toIntOrNull()?.takeIf { it in CARDS.indices }?.let { ok(obj("card" to cardOf(i, it))) } ?: notFound()
    }

    /** GET .../sr-interview/{interviewId}/results: the answers as question id -> answer ids (comma-joined), and the comment. */
    fun results(r: Req, s: Store): Res {
        val answers = (s.get("srInterviews", r.p("interviewId")) ?: return notFound()).getAsJsonObject("answers")
        val map = JsonObject()
        answers.entrySet().filter { it.key != "COMMENT" }.forEach { (id, given) -> map.addProperty(id, given.asJsonArray.joinToString(",") { it.asString }) }
        return ok(obj("questionSetId" to QUESTION_SET, "questionAnswerMap" to map,
            "comment" to (answers.getAsJsonArray("COMMENT")?.firstOrNull()?.asString ?: "")))
    }

    /** GET /resource/consandroid/servicerequest/{srOid}/interview: the request's answers (SRInterviewDTO list), one per answer id. */
    fun requestInterview(r: Req, s: Store): Res {
        val sr = Projects.request(s, r.p("srOid")) ?: return notFound()
        val setId = sr.long("questionSetId") ?: QUESTION_SET.toLong()
        return ok(JsonArray().apply {
            sr.getAsJsonArray("questionsAndAnswers")?.map { it.asJsonObject }?.forEach { qa ->
                qa.str("answer")?.split(',')?.mapNotNull { it.trim().toLongOrNull() }?.forEach { answerId ->
                    add(obj("setId" to setId, "questionId" to qa.str("question")?.toLongOrNull(), "answerId" to answerId))
                }
            }
        })
    }
}
