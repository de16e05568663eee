/*
 * Aliases the domain public IP repository; both names are one type.
 */
package sdk.internal.core.shared.impl.repository

typealias PublicIpRepository = com.norrimex.trustedform.sdk.core.domain.PublicIpRepository
