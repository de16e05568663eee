/*
 * Gives this package a local name for the shared certificate service type.
 */
package com.norrimex.trustedform.sdk.core.data.remote

typealias CertificateRemoteService = core.sdk.api.data.remote.source.service.CertificateRemoteService
