/*
 * Creates and force-writes server sessions through a web service built from the injected factory,
 * context, interceptor and authenticator, blocking the calling thread on every request.
 * createSession posts a create request, stores the returned session in SessionManager, posts
 * session detail with the referral URL's path, then reports the outcome to SessionManager.
 * createSessionSynchronous repeats the create, save and detail sequence but returns the session
 * and lets errors reach its caller. forceWriteSession reports pass or failure of a single request.
 */
package com.norrino.library.session

import android.content.Context
import android.text.TextUtils
import com.norrino.library.utils.StringUtils
import com.norrino.library.webservice.WebserviceFactory
import java.net.URI
import okhttp3.Authenticator
import okhttp3.Interceptor
import timber.log.Timber

class SessionFetchLogic(private val context: Context,
                                 private val webserviceFactory: WebserviceFactory<SessionWebService>,
                                 private val interceptor: Interceptor?=null,
                                 private val authenticator: Authenticator?=null) : SessionBackgroundOperationService  {

    companion object {
        /**
         * Domain sent by createSession; createSessionSynchronous takes its own domainUrl
         * parameter, which shadows this one.
         */
        private const val domainUrl = "www.services.example"
    }

    override fun createSession(session : Session, clientUserAgent : String, entityId : Long) {
        val url = session.referralUrl
        val affiliateCode = session.affiliateCode
        val modId = session.linkId
        val responsysEid = session.responsysEid

        var path = "/"

        // A URL that cannot be parsed gives null, so path stays "/".
        val uri: URI? = url.let{ runCatching { URI(it) }.getOrNull() }

        if (uri !== null && !StringUtils.isEmpty(uri.path)) path = uri.path;

        try {
            // An entityId of zero or below is sent as null.
            val request = CreateSessionRequest(
                    url,
                    null,
                    clientUserAgent,
                    domainUrl,
                    if (entityId > 0) entityId else null,
                    affiliateCode,
                    session.entryPointId,
                    session.todoId
            )
            // blockingGet waits for the response; a failure is rethrown and lands in the catch
            // below.
            val sessionResponse = getSessionWebService().postSessionCreate(request).blockingGet()

            if (!TextUtils.isEmpty(sessionResponse.sessionId)) {
                // The session is saved before the detail call, so if that call throws, the catch
                // block clears it again.
                SessionManager.instance.saveNewSession(
                        Session(
                                sessionResponse.sessionId,
                                affiliateCode,
                                session.entryPointId,
                                SessionManager.instance.newSessionExpirationTime,
                                url,
                                modId,
                                responsysEid,
                                session.todoId
                        )
                )

                getSessionWebService().postSessionDetail(sessionResponse.sessionId, path, session.linkId).blockingGet()

                SessionManager.instance.notifySessionCallSuccess()
            } else {
                // An empty id clears the session yet is still reported as success.
                SessionManager.instance.cleanUpSession()
                SessionManager.instance.notifySessionCallSuccess()
            }
        } catch (error: RuntimeException) {
            Timber.e(error, "Service failed")
            // Clearing comes before the failure notice.
            SessionManager.instance.cleanUpSession()

            SessionManager.instance.notifySessionCallFailed(error)
        }
    }

    override fun forceWriteSession(session : Session) {
        val sessionId = session.sessionId

        try {
            getSessionWebService().postForceSessionWriteToDb(sessionId, true).blockingGet()
            SessionManager.instance.notifyForceWriteSessionPassed()
        } catch (error: RuntimeException) {
            Timber.e(error, "Service call failed")
            SessionManager.instance.notifyForceWriteSessionFailed(error)
        }
    }

    fun createSessionSynchronous(session : Session, clientUserAgent : String, entityId : Long, domainUrl : String): Session {
        val url = session.referralUrl
        val modId = session.linkId
        val responsysEid = session.responsysEid

        // Shadows the parameter, so the result is the input unchanged when no id comes back, or
        // the newly built session otherwise.
        var session : Session = session

        val request = CreateSessionRequest(
            url,
            null,
            clientUserAgent,
            domainUrl,
            if (entityId > 0) entityId else null,
            session.affiliateCode,
            session.entryPointId,
            session.todoId
        )

        // No try here: errors propagate, and SessionManager is never notified.
        val sessionResponse = getSessionWebService().postSessionCreate(request).blockingGet()

        if (!TextUtils.isEmpty(sessionResponse.sessionId)) {
            session = Session(
                sessionResponse.sessionId,
                session.affiliateCode,
                session.entryPointId,
                SessionManager.instance.newSessionExpirationTime,
                url,
                modId,
                responsysEid,
                session.todoId
            )

            SessionManager.instance.saveNewSession(session)

            // Always posts "/" as the path, unlike createSession, which posts the referral URL's
            // path.
            getSessionWebService().postSessionDetail(sessionResponse.sessionId, "/", session.linkId).blockingGet()
        }

        return session
    }


    /**
     * Builds a fresh web service on every call; createSession calls this once per request.
     */
    fun getSessionWebService(): SessionWebService {
        // the remaining factory parameters keep their defaults
        return webserviceFactory.createRetrofit2Webservice(this.context, SessionWebService::class.java, interceptor = interceptor, authenticator = authenticator)
    }
}
