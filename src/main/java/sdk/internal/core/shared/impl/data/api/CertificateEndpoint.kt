/*
 * Names the existing certificate API type here; adds no behaviour.
 */
package sdk.internal.core.shared.impl.data.api

typealias CertificateEndpoint = app.network.api.TrustedFormApi
