package com.norrino.library.webservice.interceptor.retrofit1

import retrofit.RequestInterceptor

/**
 * Adds the common query parameters that identify the app to the API: version, application id,
 * API user and key, carrier, app version and, when there is one, the session id.
 */
class ParametersInterceptor(
    private val apiVersion: Int,
    private val application: String,
    private val user: String,
    private val key: String,
    private val carrier: String,
    private val appVersion: String,
    private val sessionId: String?
) : RequestInterceptor {

    override fun intercept(request: RequestInterceptor.RequestFacade) {
        request.addQueryParam("r_version", apiVersion.toString())
        request.addQueryParam("r_application", application)
        request.addQueryParam("r_username", user)
        request.addQueryParam("r_accesskey", key)
        request.addQueryParam("r_carrier", carrier)
        request.addQueryParam("r_appversion", appVersion)
        sessionId?.let { request.addQueryParam("r_sessionid", it) }
    }
}
