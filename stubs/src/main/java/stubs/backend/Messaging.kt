// Stands in for: the backend's messaging and calling services: chat tokens, messaging eligibility, the conversation
// for a consumer and a pro (made once, then found again), the inbox, closing a conversation, unread counts, and the
// video/voice tokens and eligibility. The messages themselves travel through the Twilio SDK stand-ins, not here.
package stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.twilio.conversations.ConversationsService
import java.util.Base64
import org.json.JSONObject

object Messaging {
    /** GET /resource/consandroid/programmable-chat-management/twilio/token?clientId: ChatToken / ConversationTokenDto, kept as the consumer's last. */
    fun token(r: Req, s: Store) = ok(s.put("chatTokens", r.consumerId(s), obj("clientId" to r.q("clientId"), "token" to jwt(r.consumerId(s).toString()), "identity" to r.consumerId(s).toString())))

    /** An unsigned JWT whose grants.identity is [identity], as the Conversations stand-in reads it. */
    private fun jwt(identity: String) = listOf("""{"alg":"none"}""", """{"grants":{"identity":"$identity"}}""")
        .joinToString(".", postfix = ".") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

    /** GET /resource/consandroid/conversation-handler/user/eligibility/{consumerId}?spIds: every known pro may be messaged. */
    fun eligibility(r: Req, s: Store): Res {
        val map = JsonObject()
        r.qs("spIds").flatMap { it.split(',') }.filter { it.isNotBlank() }.forEach { map.add(it.trim(), obj("eligible" to (Catalog.pro(s, it.trim()) != null))) }
        return ok(obj("eligibilityMap" to map))
    }

    /** GET /resource/androidmessaging/conversation-handler/channel/for-users (and v2)?spId&userId: the pair's conversation. */
    fun forUsers(r: Req, s: Store): Res {
        val consumerId = r.q("userId") ?: r.q("consumerId") ?: r.consumerId(s).toString()
        val spId = r.q("spId") ?: return Res(400, "{\"message\":\"spId\"}")
        val key = "$consumerId:$spId"
        val c = s.get("conversations", key) ?: run {
            val sid = ConversationsService.createConversation(key, JSONObject(mapOf("spId" to spId, "userId" to consumerId)), consumerId)
            val name = Catalog.pro(s, spId)?.str("companyName") ?: "Pro $spId"
            // The pro's user is named and joins first, so the consumer hears of a conversation that has its pro.
            ConversationsService.setFriendlyName(spId, name)
            listOf(spId, consumerId).forEach { ConversationsService.addParticipant(sid, it, "chat") }
            s.put("conversations", key, obj("sid" to sid, "conversationSid" to sid, "channelSid" to sid, "friendlyName" to name, "uniqueName" to key,
                "attributes" to obj("spId" to spId, "userId" to consumerId).toString(), "messagesCount" to 0, "membersCount" to 2,
                "spId" to spId.toLong(), "consumerId" to consumerId.toLong(), "businessName" to name))
        }
        return ok(c)
    }

    /** GET /resource/conversation-handler/messaging/consumer/v1/inbox: the consumer's conversations. */
    fun inbox(r: Req, s: Store): Res {
        val me = r.consumerId(s)
        return ok(obj("conversations" to JsonArray().apply { s.all("conversations").filter { it.long("consumerId") == me }.forEach { add(it) } }))
    }

    /** DELETE /resource/androidmessaging/conversation-handler/channel/close/{channelSid}. */
    fun close(r: Req, s: Store): Res {
        val key = s.coll("conversations").entries.firstOrNull { it.value.str("sid") == r.p("channelSid") }?.key ?: return notFound()
        s.remove("conversations", key)
        return ok(obj())
    }

    /** GET /resource/androidmessaging/conversation-handler/user/for-pro?spId: MessagingEligibilityResponseDTO. */
    fun forPro(r: Req, s: Store) = ok(obj("shouldDisplay" to (Catalog.pro(s, r.q("spId")) != null), "matchTypeBlacklist" to JsonArray()))

    /** GET /api/v1/pages/messaging/unread-count: none unread (messages are read through the SDK stand-in). */
    fun unread(r: Req, s: Store) = ok(obj("unreadCount" to 0, "count" to 0))

    /** GET /resource/androidvideo/twilio-video-voice/accessToken?identity: TokenResponseDto. */
    fun videoToken(r: Req, s: Store) = ok(obj("accessToken" to "video-${s.newId()}", "identity" to r.q("identity")))

    /** GET .../eligibility/consumer?spId&consumerId&srOid: TwilioConsumerEligibilityResponseDTO. */
    fun videoEligibility(r: Req, s: Store) = ok(obj("actionRuleDecision" to "ELIGIBLE", "consumerId" to r.q("consumerId")?.toLongOrNull(),
        "eligible" to (Catalog.pro(s, r.q("spId")) != null), "srOid" to r.q("srOid")?.toLongOrNull()))

    /** GET .../eligibility/sp?consumerId&srOid&spIds: TwilioVideoEligibilityResponseDTO. */
    fun videoEligibilitySp(r: Req, s: Store) = ok(obj("actionRuleDecision" to "ELIGIBLE", "srOid" to r.q("srOid")?.toLongOrNull(),
        "serviceProviders" to JsonArray().apply {
            r.qs("spIds").flatMap { it.split(',') }.filter { it.isNotBlank() }.forEach { add(obj("spId" to it.trim().toLong(), "eligible" to (Catalog.pro(s, it.trim()) != null))) }
        }))
}
