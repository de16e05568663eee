package com.norrino.library.clientidentification

import java.security.NoSuchAlgorithmException

/**
 * Interface used to provide client token to
 * authenticate consumers on server side
 */
interface ClientIdentificationRepository {

    /**
     * Gets the client's security info
     *
     * @return the latest client information.
     */
    fun getClientInfo(): ClientInfo

    /**
     * Invalidates the client's current token because it is out of date.
     *
     *
     * Will likely lead to implementation calling [.getClientInfo]
     */
    fun invalidateToken()

    /**
     * Invalidates the registration for this client
     *
     *
     * Most likely results in a call to [.getClientInfo] for the next request
     */
    fun invalidateRegistration()

    /**
     * Marks the client as deactivated
     *
     *
     * Subsequent calls to [.isClientDeactivated] will return `true` until
     * cleared through the registration process from outside this library
     */
    fun deactivateClient()

    /**
     * @return `true` if there is an indication that this client is deactivated, `false` for all other cases
     */
    fun isClientDeactivated(): Boolean

    /**
     * @param body the byte array of the body of the request
     * @param method the request method, GET/PUT/POST etc
     * @param url the full url, including query parameters
     * @return a value for the Authorization header that will be added to the request; return null in case of an error
     */
    @Throws(NoSuchAlgorithmException::class)
    fun getJwtAuthorization(body: ByteArray, method: String, url: String): String?

    companion object {
        // Query parameter the interceptor sets on a request before signing it, so the signed URL
        // includes it.
        const val CLIENT_ID_PARAM_NAME: String = "r_client_id"
        // Header carrying the token's apiToken.
        const val HA_TOKEN_HEADER: String = "HA_TOKEN"
        // Header carrying the JWT from getJwtAuthorization, computed over the URL that already
        // contains r_client_id.
        const val HA_CLIENT_TOKEN_HEADER: String = "HA_CLIENT_TOKEN"
    }
}
