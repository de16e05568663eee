/*
 * Names PublicIpService here as PublicIpRemoteService; no new type is declared.
 */
package com.norrimex.trustedform.sdk.core.data.remote

typealias PublicIpRemoteService = app.network.service.PublicIpService
