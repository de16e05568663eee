package com.norrino.consumer.logging

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.membership.isActive
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.logging.BaseEventLogger

/**
 * Event logger that adds standard consumer attributes to every event.
 */
class ConsumerEventLoggerImpl : BaseEventLogger() {

    init {
        isAdobeEnabled = true
    }

    fun getAuthenticationRepository(): AuthenticationRepository? {
        return ManagerFactory.getInstance().authenticationRepository
    }

    /**
     * Any exception from the factory becomes null, so events can still be logged before a consumer
     * manager exists.
     */
    fun getConsumerManager(): ConsumerManager? {
        return runCatching {
            ManagerFactory.getInstance().consumerManager
        }.getOrNull()
    }

    /** Appends the standard consumer attributes to the event.
     *
     * @param parameters The values to be passed to the logger.
     *
     * @return A copy of [parameters] with consumer ID, access level, known user, active member and
     * authentication type added.
     *
     */
    override fun addStandardConsumerEventParameters(parameters: Map<String, Any?>): Map<String, Any?> {
        // Works on a copy, so the caller's map is left unchanged. The standard keys overwrite any
        // caller keys with the same name.
        return parameters.toMutableMap().apply {
            // Negative or missing entity IDs are logged as 0.
            put("consumerID", getAuthenticationRepository()?.getCachedEntityIdAsLong()?.coerceAtLeast(0L) ?: 0L)
            put("accessLevel", getAuthenticationRepository()?.getAccessLevel()?.accessLevelName ?: "NONE")
            put("isKnownUser", getConsumerManager()?.getCachedConsumer()?.isKnownUser ?: false)
            put("isActiveMember", getConsumerManager()?.getCachedMembership()?.isActive() ?: false)
            // authType is added only when the cached consumer has one. Every type other than OIDC
            // is reported as "legacy".
            getConsumerManager()?.getCachedConsumer()?.getAuthenticationType()?.let { type ->
                put("authType", when (type) {
                    AuthenticationType.OIDC -> "oidc"
                    else -> "legacy"
                })
            }
        }
    }

    companion object {

        /**
         * Created eagerly, so every caller shares one instance.
         */
        private val instance = ConsumerEventLoggerImpl()

        fun getInstance(): ConsumerEventLoggerImpl = instance
    }
}
