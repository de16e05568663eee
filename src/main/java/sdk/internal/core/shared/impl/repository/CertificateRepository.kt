/*
 * Aliases the domain certificate repository; both names are one type.
 */
package sdk.internal.core.shared.impl.repository

typealias CertificateRepository = com.norrimex.trustedform.sdk.core.domain.CertificateRepository
