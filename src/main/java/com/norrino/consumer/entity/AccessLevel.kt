/*
 * Ranks access levels by a priority number where lower means more rights, and maps an
 * authentication type to the most privileged level that lists it. hasRightsTo compares priorities,
 * so HARD (1) has rights to COMM (3) but SOFT (4) does not.
 */
package com.norrino.consumer.entity

enum class AccessLevel(val accessLevelName: String, private val priority: Int, private val authenticationTypes: List<AuthenticationType>) {
    HARD("Hard", 1, listOf(AuthenticationType.PASSWORD, AuthenticationType.SINGLE_USE_HASH, AuthenticationType.OIDC)),
    SR("SR", 2, listOf(AuthenticationType.ENTITY_HASH)),
    COMM("Comm", 3, listOf(AuthenticationType.COMM_URL)),
    SOFT("Soft", 4, listOf(AuthenticationType.SOFT_ENTITY_HASH)),
    NONE("Not", Int.MAX_VALUE, listOf(AuthenticationType.NONE));

    fun hasRightsTo(otherAccessLevel: AccessLevel): Boolean {
        // lower priority values mean that the user has higher levels of permissions
        return priority <= otherAccessLevel.priority
    }

    /**
     * True for HARD, SR and COMM, whose priorities 1 to 3 are at most COMM's 3.
     */
    val canShowUserAddress: Boolean
        get() = hasRightsTo(COMM)

    companion object {
        @JvmStatic
        fun getAccessLevelForAuthType(authenticationType: AuthenticationType?): AccessLevel {
            if (authenticationType == null) {
                return NONE
            }
            // return the level with the highest priority
            return values().sortedBy { it.priority }.firstOrNull { it.authenticationTypes.contains(authenticationType) } ?: NONE
        }
    }
}
