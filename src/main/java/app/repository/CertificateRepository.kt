/*
 * Lets code in app.repository name the SDK's certificate repository type directly.
 */
package app.repository

typealias CertificateRepository = com.norrimex.trustedform.sdk.core.domain.CertificateRepository
