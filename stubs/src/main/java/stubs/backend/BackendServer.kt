// Stands in for: the app's backend (the API host of the test settings, and the payments, OIDC and verify hosts), as a
// small in-memory HTTP server on 127.0.0.1 at a free port. Tests and the start command call start(), then
// pointAppAt(context), which writes the app's own test settings (EnvUtils, SharedPreferences testSettingsData).
//
// Paths are matched as the Retrofit interfaces write them, path parameters as patterns; each path is also served under
// /v1/consumer/ (ConsumerAuthInterceptor's rewrite for OIDC sign-ins) and /resource/conversation-service-proxy/
// (ConversationServiceAuthInterceptor's legacy proxy). Calls served (interface: calls):
// - library AppPropertyWebservice: getAppProperty, getSingleAppProperty, getAppProperties
// - library SessionWebService: postSessionCreate, postSessionDetail, postForceSessionWriteToDb
// - library ClientIdentificationWebService: registerClient, getNewToken
// - library AppMessageService (Retrofit 1): getAppMessages
// - OIDC (AuthenticationRepositoryImpl / AppAuth): discovery document, authorize, token, logout
// - MobileAppAnalyticsWebservice.postEvent, IterableJWTWebService.fetchJwtToken, PushNotifOptInWebService
// (the rest of the list is in ROUTES below, one line a call, grouped by interface)
package stubs.backend

import android.content.Context
import com.norrino.library.env.EnvUtils
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.Executors

typealias Handler = (Req, Store) -> Res

class BackendServer private constructor(private val http: HttpServer, val store: Store) {

    val port: Int get() = http.address.port

    /** "127.0.0.1:<port>", the value of the app's `host` test setting. */
    val host: String get() = "127.0.0.1:$port"

    fun stop() = http.stop(0)

    private class Route(val method: String, pattern: String, val handler: Handler) {
        val regex = Regex(pattern.substringBefore('?').trimEnd('/').replace(Regex("\\{([^}]+)}"), "(?<$1>[^/]+)") + "/?")
        val names = Regex("\\{([^}]+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    }

    private fun handle(exchange: HttpExchange) {
        val res = try {
            route(exchange)
        } catch (e: Exception) {
            Res(500, obj("message" to e.toString()).toString())
        }
        exchange.responseHeaders.add("Content-Type", res.contentType)
        res.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        val bytes = res.body.toByteArray()
        val noBody = res.status == 204 || res.status == 304 || exchange.requestMethod == "HEAD"
        exchange.sendResponseHeaders(res.status, if (noBody) -1 else bytes.size.toLong())
        if (!noBody) exchange.responseBody.use { it.write(bytes) } else exchange.close()
    }

    private fun route(exchange: HttpExchange): Res {
        val method = exchange.requestMethod
        val raw = exchange.requestURI.rawPath
        val candidates = listOf(raw, raw.removePrefix("/v1/consumer"), raw.removePrefix("/resource/conversation-service-proxy")).distinct()
        val body = exchange.requestBody.use { String(it.readBytes()) }
        for (path in candidates) for (r in ROUTES) {
            if (r.method != method) continue
            val m = r.regex.matchEntire(path) ?: continue
            val params = r.names.associateWith { java.net.URLDecoder.decode(m.groups[it]!!.value, "UTF-8") }
            val req = Req(method, path, params, parseQuery(exchange.requestURI.rawQuery), body, exchange.requestHeaders,
                "http://${exchange.requestHeaders.getFirst("Host") ?: host}")
            return r.handler(req, store)
        }
        return notFound()
    }

    companion object {
        private fun r(route: String, handler: Handler) = Route(route.substringBefore(' '), route.substringAfter(' '), handler)

        /** The route table: "METHOD path" to handler. A more specific path comes before a pattern that also matches it. */
        private val ROUTES: List<Route> = listOf(
            // Start path (com.norrino.library)
            r("GET /resource/app_props", Start::appProp),
            r("GET /resource/{appName}/application-property", Start::appProps),
            r("GET /resource/{appName}/application-property/{component}/{property}", Start::appPropSet),
            r("POST /resource/session/create", Start::createSession),
            r("POST /resource/session/detail", Start::sessionDetail),
            r("POST /resource/session/{id}/writetodb", Start::writeSession),
            r("POST /resource/{gatewayProxy}/api-user/client/registration", Start::registerClient),
            r("POST /resource/{gatewayProxy}/api-user/client/token", Start::clientToken),
            r("GET /resource/{appName}/app-message", Start::appMessages),
            r("POST /resource/consmobileapp/mapp-analytics/", Start.log("analytics")),
            r("POST /resource/iterable/jwt", { _, s -> ok(obj("token" to "iterable-${s.newId()}")) }),
            r("POST /resource/consandroid/mobilenotifications/register", Start.log("pushRegistrations")),
            // OIDC sign-in (AppAuth)
            r("GET /realms/leads-consumer/.well-known/openid-configuration", Oidc::discovery),
            r("GET /realms/leads-consumer/protocol/openid-connect/auth", Oidc::authorize),
            r("POST /realms/leads-consumer/protocol/openid-connect/token", Oidc::token),
            r("GET /realms/leads-consumer/protocol/openid-connect/logout", Oidc::logout),
        )

        /** Starts a server on 127.0.0.1 at a free port, with the reference data of backend-data.json. */
        @JvmStatic
        fun start(): BackendServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val server = BackendServer(http, Store())
            http.createContext("/") { server.handle(it) }
            http.executor = Executors.newCachedThreadPool { Thread(it, "backend").apply { isDaemon = true } }
            http.start()
            return server
        }

        /** Points the app's test settings (API, payments, OIDC, verify and more-pros hosts) at [server], over plain http. */
        @JvmStatic
        fun pointAppAt(context: Context, server: BackendServer) {
            EnvUtils.setUsingHttps(context, false)
            for (identifier in listOf(EnvUtils.TEST_SETTINGS_KEY_HOST, "payments", "OIDC_HOST_IDENTIFIER", "verify", "more_pros")) {
                EnvUtils.setSpecificTestHostAddress(context, identifier, server.host)
            }
        }
    }
}
