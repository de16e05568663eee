package com.norrino.library.clientidentification

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.kotlinextensions.asByteArray
import com.squareup.okhttp.Interceptor
import com.squareup.okhttp.MediaType
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response
import com.squareup.okhttp.ResponseBody

import java.io.IOException
import java.net.HttpURLConnection
import java.security.NoSuchAlgorithmException

import timber.log.Timber

/**
 * Identifies the client to the server by adding 2 headers to the request:<br></br>
 *
 * 1) [ClientIdentificationRepository.HA_TOKEN_HEADER]<br></br>
 * 2) [ClientIdentificationRepository.HA_CLIENT_TOKEN_HEADER]
 *
 *
 * If this interceptors receives a 401 response it will use the error message received
 * to determine which method to call on the [ClientIdentificationRepository] to fix the
 * situation, and re-attempt the request.  If the re-attempt still is a 401, the interceptor
 * will give up and return the 401 to the caller.
 */
internal class ClientIdentificationRefreshInterceptor
/**
 * Constructor, set the client identification repository to be used [.getInstance] instead
 *
 * @param clientIdentificationRepository the client identifaction repository to be used
 */
private constructor(
    private val clientIdentificationRepository: ClientIdentificationRepository,
    eventLogger: EventLogger
) : BaseClientIdentificationInterceptor(
    eventLogger
), Interceptor {

    // All requests through the shared instance run one at a time, network calls and retry
    // included, so one request's invalidate-and-retry finishes before another starts.
    @Synchronized
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Once deactivated, requests fail here without touching the network.
        if (clientIdentificationRepository.isClientDeactivated()) {
            throw ClientDeactivatedException()
        }

        val originalRequest = chain.request()
        var response = chain.proceed(originalRequest)

        //If the response is 200 level, return response to caller
        if (response.isSuccessful) {
            //everything ok
        } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            Timber.i("Got a 401 for " + originalRequest.url() + ", going to try and fetch a new token, and re-try original request")
            val body = response.body()
            // A body can be read only once; its text is kept so each path that returns the 401 can
            // rebuild it. A null body becomes "", which Gson turns into null.
            val responseBody = body?.string() ?: ""
            try {
                val clientIdentificationError: ClientIdentificationError? =
                    Gson().fromJson(
                        responseBody,
                        ClientIdentificationError::class.java
                    )
                if (clientIdentificationError != null) {
                    // Invalidation runs before addClientInfoToRequest, so getClientInfo sees the
                    // cleared token or registration. Other error types invalidate nothing.
                    when (clientIdentificationError.errorType) {
                        ErrorType.INVALID_TOKEN -> clientIdentificationRepository.invalidateToken()
                        ErrorType.CLIENT_NOT_REGISTERED -> clientIdentificationRepository.invalidateRegistration()
                        else -> {
                        }
                    }

                    // Only one retry: if the retried request gets another 401, it is returned as
                    // is.
                    response = when (clientIdentificationError.errorType) {
                        ErrorType.INVALID_TOKEN, ErrorType.CLIENT_NOT_REGISTERED -> {
                            val requestWrapper = addClientInfoToRequest(originalRequest)
                            //if we successfully modified the request, proceed with the request and return result
                            if (requestWrapper.second) {
                                chain.proceed(requestWrapper.first)
                            } else {
                                // With no new client info there is no retry; the original 401 goes
                                // back with its body restored.
                                createCopyOfResponseWithNewBody(response, responseBody)
                            }
                        }

                        // Deactivation is stored before throwing, so later calls stop at the check
                        // at the top. This path skips logReceived401.
                        ErrorType.CLIENT_DEACTIVATED -> {
                            clientIdentificationRepository.deactivateClient()
                            throw ClientDeactivatedException()
                        }

                        else -> createCopyOfResponseWithNewBody(response, responseBody)
                    }

                    // Runs after the retry, and is not reached if the retry throws.
                    logReceived401(clientIdentificationError.errorType)

                } else {
                    response = createCopyOfResponseWithNewBody(response, responseBody)
                }
            } catch (e: JsonSyntaxException) {
                Timber.e(
                    e,
                    "Unable to parse error from response"
                )
                // A 401 body that isn't valid JSON ends up here; the caller still gets the 401
                // with its original text.
                logReceived401(ErrorType.CANT_PARSE)
                response = createCopyOfResponseWithNewBody(response, responseBody)
            }
        }

        // Non-401 failures are returned untouched, with their body unread.
        return response
    }

    /**
     * Before we parsed the error body of the response this is a copy of that original resposne with the
     * new body replacement so that calling code can parse it later
     */
    private fun createCopyOfResponseWithNewBody(
        originalResponse: Response,
        existingResponseBody: String
    ): Response {
        // The content type is always application/json, whatever the original response declared.
        val newBody = ResponseBody.create(
            MediaType.parse("application/json"),
            existingResponseBody
        )
        return originalResponse.newBuilder().body(newBody).build()
    }

    /**
     * Adds the token headers to the request passed in and returns a pair of the request and a boolean that describes
     * if the first item is a newly modified request or just the original request we passed in w/o any modification
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    private fun addClientInfoToRequest(request: Request): Pair<Request, Boolean> {
        val clientInfo = clientIdentificationRepository.getClientInfo()
        val clientToken = clientInfo.clientToken
        val clientId = clientInfo.clientId
        if (clientToken != null && clientId != null) {
            // The client id goes into the URL before signing, because the JWT covers the full URL.
            // setQueryParameter replaces an existing r_client_id instead of adding a second one.
            val urlWithClientId = request.httpUrl().newBuilder()
                .setQueryParameter(ClientIdentificationRepository.CLIENT_ID_PARAM_NAME, clientId)
                .build()
            val clientTokenJwtValue = clientIdentificationRepository.getJwtAuthorization(
                body = request.body().asByteArray(),
                method = request.method(),
                url = urlWithClientId.toString()
            )
            // A null JWT means the repository hit an error; the request is then left unmodified.
            if (clientTokenJwtValue != null) {
                // set replaces existing headers with these names, so a retried request never
                // carries the old token alongside the new one.
                val newHeaders = request.headers().newBuilder()
                    .set(ClientIdentificationRepository.HA_TOKEN_HEADER, clientToken.apiToken)
                    .set(
                        ClientIdentificationRepository.HA_CLIENT_TOKEN_HEADER,
                        clientTokenJwtValue
                    ).build()
                // true tells intercept the request changed and is worth retrying.
                return Pair(
                    request
                        .newBuilder()
                        .headers(newHeaders)
                        .url(urlWithClientId)
                        .build(),
                    true
                )
            }
        }
        // A missing token is expected while security is disabled, so nothing is logged then.
        if (!clientInfo.securityDisabled) {
            logUnableToGetClientToken()
        }

        return Pair(
            request,
            false
        )
    }

    companion object {

        private var instance: ClientIdentificationRefreshInterceptor? = null

        /**
         * Get an instance of the ClientIdentificationRefreshInterceptor that uses the provided [ClientIdentificationRepository]
         * This method is thread safe.  After 1st time called, the arguments
         * provided for the clientIdentificationRepository and eventLogger parameters are ignored
         *
         * @param clientIdentificationRepository the provider to use for getting the client token
         * @return instance of the ClientIdentificationRefreshInterceptor
         */
        @JvmStatic
        @Synchronized
        fun getInstance(
            clientIdentificationRepository: ClientIdentificationRepository,
            eventLogger: EventLogger
        ): ClientIdentificationRefreshInterceptor {
            // After the first call the arguments are ignored; only cleanUp lets a later call build
            // an instance with new arguments.
            if (instance == null) {
                instance =
                    ClientIdentificationRefreshInterceptor(
                        clientIdentificationRepository,
                        eventLogger
                    )
            }

            // Never throws: instance was just set while holding the same lock.
            return instance?:throw NullPointerException()
        }

        @Synchronized
        fun cleanUp() {
            // The next getInstance builds a new instance. Callers already holding the old one keep
            // using it.
            instance = null
        }
    }
}
