/*
 * An OkHttp interceptor, shared as a singleton, that signs each outgoing request with a client id
 * query parameter and two token headers taken from the repository. On a 401 it parses the JSON
 * error body, clears the token and/or registration according to the error type, re-signs and
 * retries once, or throws ClientDeactivatedException. Deactivation is stored in the repository, so
 * later requests are refused before they are sent.
 */
package com.norrino.library.clientidentification

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.kotlinextensions.asByteArray
import java.io.IOException
import java.security.KeyStoreException
import java.security.UnrecoverableKeyException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import timber.log.Timber

class ClientIdentification2Interceptor private constructor(
        private val clientIdentificationRepository: ClientIdentificationRepository,
        private val eventLogger: EventLogger
) : BaseClientIdentificationInterceptor(eventLogger), Interceptor {

    companion object {
        /**
         * getInstance ignores its arguments once an instance exists; only cleanUp lets a new
         * repository or logger take effect.
         */
        private var instance: ClientIdentification2Interceptor? = null

        @JvmStatic
        @Synchronized
        fun getInstance(clientIdentificationRepository: ClientIdentificationRepository, eventLogger: EventLogger): ClientIdentification2Interceptor {
            if (instance == null) {
                instance = ClientIdentification2Interceptor(clientIdentificationRepository, eventLogger)
            }
            return instance!!
        }

        @Synchronized
        fun cleanUp() {
            instance = null
        }
    }

    /**
     * Synchronized on the single instance, so concurrent requests through it, including their
     * retries, run one at a time.
     */
    @Synchronized
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Checked before any network call, so a deactivated client sends nothing.
        if (clientIdentificationRepository.isClientDeactivated()) {
            throw ClientDeactivatedException() //do not proceed with request, cancel the request with this exception
        }

        val request = chain.request()

        // If signing fails, the unsigned original request is sent anyway; the success flag is
        // ignored here.
        val fixedRequest = addClientInfoToRequest(request).first
        val response = chain.proceed(fixedRequest)

        if (response.isSuccessful) {
            return response
        }

        // Failures other than 401 are passed through untouched at the else branch.
        if (response.code == 401) {
            Timber.i("Got a 401 for ${fixedRequest.url}, going to try and fetch a new token, and re-try original request")

            // the body can only be read once, so keep it for the rebuilt responses
            val bodyString = response.body?.string() ?: ""

            try {
                // Gson returns null for an empty body, which leads to the else branch below.
                val clientIdentificationError = Gson().fromJson(bodyString, ClientIdentificationError::class.java)

                if (clientIdentificationError != null) {

                    // This clears stale state first, so the addClientInfoToRequest call below
                    // fetches a fresh token or registration.
                    when (clientIdentificationError.errorType) {
                        ErrorType.INVALID_TOKEN -> clientIdentificationRepository.invalidateToken()
                        ErrorType.CLIENT_NOT_REGISTERED -> clientIdentificationRepository.invalidateRegistration()
                        ErrorType.INVALID_CLIENT_SIGNATURE -> {
                            clientIdentificationRepository.invalidateToken()
                            clientIdentificationRepository.invalidateRegistration()
                        }
                        else -> {
                        }
                    }

                    val handledResponse = when (clientIdentificationError.errorType) {
                        ErrorType.INVALID_TOKEN,
                        ErrorType.CLIENT_NOT_REGISTERED,
                        ErrorType.INVALID_CLIENT_SIGNATURE -> {
                            // Re-signs fixedRequest, which already carries r_client_id;
                            // setQueryParameter and the header set calls replace rather than
                            // duplicate those values.
                            val clientInfoResult = addClientInfoToRequest(fixedRequest)

                            // The retried response is returned as it is, even if it fails again;
                            // no second retry is made.
                            if (clientInfoResult.second) {
                                //we got clientInfoResult, try to proceed again
                                chain.proceed(clientInfoResult.first)
                            } else {
                                //we didn't get clientInfoResult, return the original error body
                                createCopyOfResponseWithNewBody(response, bodyString)
                            }
                        }
                        ErrorType.CLIENT_DEACTIVATED -> {
                            clientIdentificationRepository.deactivateClient()
                            throw ClientDeactivatedException() //do not proceed with request, cancel the request with this exception
                        }
                        else -> {
                            // The original body was already consumed into bodyString, so a copy
                            // with a new body is returned.
                            createCopyOfResponseWithNewBody(response, bodyString)
                        }
                    }
                    // Not reached for CLIENT_DEACTIVATED, because that branch throws.
                    logReceived401(clientIdentificationError.errorType)

                    return handledResponse
                } else {
                    return response.newBuilder().body(ResponseBody.create("application/json".toMediaTypeOrNull(), bodyString)).build()
                }

            } catch (e: JsonSyntaxException) {
                // A malformed body is still handed back to the caller, rebuilt from the saved
                // string.
                logReceived401(ErrorType.CANT_PARSE)
                return response.newBuilder().body(ResponseBody.create("application/json".toMediaTypeOrNull(), bodyString)).build()
            }
        } else {
            return response
        }
    }

    private fun createCopyOfResponseWithNewBody(
            response: Response,
            bodyString: String
    ) = response.newBuilder().body(
                    ResponseBody.create(
                    "application/json".toMediaTypeOrNull(),
                    bodyString
            )
    ).build()


    /**
     * Returns the signed request with true only when a client id and token exist and a JWT is
     * produced; every other path returns the original request with false.
     */
    private fun addClientInfoToRequest(request: Request, retries: Int = 0): Pair<Request, Boolean> {
        try {
            val clientInfo = clientIdentificationRepository.getClientInfo()

            if (clientInfo.clientToken != null && clientInfo.clientId != null) {
                // Sign the request with the clientToken
                val urlWithClientId = request.url.newBuilder().setQueryParameter("r_client_id", clientInfo.clientId).build()

                // Token should be created for the original request, with client id added as query param
                clientIdentificationRepository.getJwtAuthorization(request.body.asByteArray(), request.method, urlWithClientId.toString())?.let { token ->
                        val newHeaders = request.headers.newBuilder()
                            .set("HA_TOKEN", clientInfo.clientToken.apiToken)
                            .set("HA_CLIENT_TOKEN", token)
                            .build()

                    return Pair(request.newBuilder().headers(newHeaders).url(urlWithClientId).build(), true)
                }
            }
            // Reached when the id, token or JWT is missing; the failure is logged only if security
            // is enabled.
            if (clientInfo.securityDisabled.not()) {
                logUnableToGetClientToken()
            }
        } catch (e: Exception) {
            Timber.e(e)

            // Key store failures clear the registration and token and retry once (retries 0 to 1);
            // a second failure returns the unsigned request. Other exceptions fall through to the
            // final return.
            if (e is KeyStoreException || e is UnrecoverableKeyException) {
                return if (retries < 1) {
                    // invalidate the old registration and token, then retry once
                    clientIdentificationRepository.invalidateRegistration()
                    clientIdentificationRepository.invalidateToken()
                    addClientInfoToRequest(request, retries + 1)
                } else {
                    Pair(request, false)
                }
            }
        }

        return Pair(request, false)
    }
}
