// Stands in for: the OIDC sign-in service (realm leads-consumer) that the AppAuth flow asks: a plain sign-in
// stand-in. The discovery document names this server's endpoints; authorize signs the data file's consumer (or the
// consumer whose email is the login_hint) straight in and redirects with a code; token exchanges codes (checking the
// PKCE verifier) and refresh tokens for JWTs whose "leads" claim carries the consumer id, as
// AuthenticationEntity.fromOidcTokens reads it.
package stubs.backend

import com.google.gson.JsonParser
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object Oidc {
    private const val REALM = "/realms/leads-consumer"
    private val key = SecretKeySpec(ByteArray(32).also { java.security.SecureRandom().nextBytes(it) }, "HmacSHA256")
    private val b64 = Base64.getUrlEncoder().withoutPadding()

    fun discovery(r: Req, s: Store): Res {
        val issuer = r.baseUrl + REALM
        val oidc = "$issuer/protocol/openid-connect"
        return ok(obj(
            "issuer" to issuer,
            "authorization_endpoint" to "$oidc/auth",
            "token_endpoint" to "$oidc/token",
            "userinfo_endpoint" to "$oidc/userinfo",
            "end_session_endpoint" to "$oidc/logout",
            "jwks_uri" to "$oidc/certs",
            "response_types_supported" to listOf("code"),
            "subject_types_supported" to listOf("public"),
            "id_token_signing_alg_values_supported" to listOf("HS256"),
            "scopes_supported" to listOf("openid"),
            "code_challenge_methods_supported" to listOf("S256", "plain")
        ))
    }

    /** GET .../auth?redirect_uri&state&nonce&client_id[&login_hint]: signs in and redirects back with a code. */
    fun authorize(r: Req, s: Store): Res {
        val redirectUri = r.q("redirect_uri") ?: return Res(400, "{\"error\":\"invalid_request\"}")
        val consumerId = r.q("login_hint")?.let { Account.byEmail(s, it)?.long("entityId") } ?: s.defaultConsumerId
        val code = "code-${s.newId()}"
        s.put("oidcCodes", code, obj("consumerId" to consumerId, "nonce" to r.q("nonce"), "clientId" to r.q("client_id"),
            "challenge" to r.q("code_challenge"), "method" to r.q("code_challenge_method")))
        val sep = if ('?' in redirectUri) '&' else '?'
        return redirect("$redirectUri${sep}code=$code" + (r.q("state")?.let { "&state=${java.net.URLEncoder.encode(it, "UTF-8")}" } ?: ""))
    }

    /** POST .../token (form grant_type=authorization_code|refresh_token). */
    fun token(r: Req, s: Store): Res {
        val grant = when (r.f("grant_type")) {
            "authorization_code" -> s.remove("oidcCodes", r.f("code") ?: "")?.takeIf { pkceHolds(it, r.f("code_verifier")) }
            "refresh_token" -> r.f("refresh_token")?.let { claims(it) }?.let {
                obj("consumerId" to it.long("sub"), "clientId" to it.str("azp"))
            }
            else -> null
        } ?: return Res(400, "{\"error\":\"invalid_grant\"}")
        val id = grant.long("consumerId") ?: s.defaultConsumerId
        val issuer = r.baseUrl + REALM
        val now = System.currentTimeMillis() / 1000
        val clientId = r.f("client_id") ?: grant.str("clientId") ?: ""
        val base = obj("iss" to issuer, "sub" to id.toString(), "azp" to clientId, "iat" to now, "exp" to now + 3600)
        val access = jwt(base.deepCopy().apply { add("leads", obj("sub" to id.toString())); addProperty("typ", "Bearer") })
        val idToken = jwt(base.deepCopy().apply { addProperty("aud", clientId); grant.str("nonce")?.let { addProperty("nonce", it) } })
        val refresh = jwt(base.deepCopy().apply { addProperty("typ", "Refresh"); addProperty("exp", now + 30 * 24 * 3600) })
        return ok(obj("access_token" to access, "id_token" to idToken, "refresh_token" to refresh,
            "token_type" to "Bearer", "expires_in" to 3600, "scope" to "openid"))
    }

    fun logout(r: Req, s: Store): Res = ok(obj())

    /** PKCE: a code asked for with a challenge is exchanged only with the verifier that made it. */
    private fun pkceHolds(grant: com.google.gson.JsonObject, verifier: String?): Boolean {
        val challenge = grant.str("challenge") ?: return true
        if (verifier == null) return false
        val made = if (grant.str("method") == "plain") verifier
            else b64.encodeToString(java.security.MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
        return made == challenge
    }

    /** The consumer id in an access token's "leads" claim, or null for any other token. */
    fun subjectOf(token: String): Long? = claims(token)?.getAsJsonObject("leads")?.long("sub")

    private fun jwt(claims: com.google.gson.JsonObject): String {
        val head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".toByteArray())
        val body = b64.encodeToString(claims.toString().toByteArray())
        val sig = Mac.getInstance("HmacSHA256").apply { init(key) }.doFinal("$head.$body".toByteArray())
        return "$head.$body.${b64.encodeToString(sig)}"
    }

    private fun claims(token: String) = runCatching {
        val parts = token.split('.')
        val sig = Mac.getInstance("HmacSHA256").apply { init(key) }.doFinal("${parts[0]}.${parts[1]}".toByteArray())
        if (b64.encodeToString(sig) != parts[2]) null
        else JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
    }.getOrNull()
}
