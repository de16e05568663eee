/*
 * Turns a pro URN string into a prefixed messaging id and returns a Result instead of throwing.
 * The part of the URN after its scheme must match angi:domain:idType:id, and the domain must be
 * business-profile. The id type then picks the prefix from a fixed map.
 */
package com.norrino.consumer.messaging.v2.domain.urn

import java.net.URI

import javax.inject.Inject

class GetPrefixedMessagingSpIdUseCase @Inject constructor() {
    operator fun invoke(proUrn: String?): Result<String> {
        // runCatching wraps the require failures, and any URISyntaxException from URI(), into
        // Result.failure.
        return runCatching {
            require(proUrn != null) { "URN must not be null" }
            require(proUrn.isNotEmpty()) { "URN must not be empty" }

            // For "urn:angi:business-profile:ads:123" the scheme is urn, so this yields
            // "angi:business-profile:ads:123" and the final result is "al_123".
            val schemeSpecificPart = URI(proUrn).schemeSpecificPart
            val groups = regex.matchEntire(schemeSpecificPart)?.groups

            val proProfileDomain = groups?.get("domain")?.value
            val idType = groups?.get("idType")?.value
            val id = groups?.get("id")?.value

            require(!proProfileDomain.isNullOrEmpty() && !idType.isNullOrEmpty() && !id.isNullOrEmpty()) {
                "Unable to parse URN: $proUrn"
            }
            require(proProfileDomain == PRO_PROFILE_DOMAIN && idTypeToPrefix.containsKey(idType)) {
                "Not a valid pro URN: $proUrn"
            }

            idTypeToPrefix[idType] + id
        }
    }

    private companion object {
        const val PRO_PROFILE_DOMAIN = "business-profile"
        val regex = "^angi:(?<domain>[^:]+):(?<idType>[^:]+):(?<id>[^:]+)$".toRegex()
        val idTypeToPrefix = mapOf(
            "ads" to "al_",
            "leads" to "",
            "services" to "hy_"
        )
    }
}
