/*
 * Supplies client identification settings: whether API security and token validation are on, a
 * fixed affiliate id and issuer, and the entity id and hash of the cached authenticated entity.
 * Security and token validation are read from app properties on each call and default to enabled
 * when unset. Security also needs the fixed app version "24.44.0" to pass a check against a
 * configured minimum version.
 */
package com.norrino.consumer.retrofit

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.appproperty.getStringValue
import com.norrino.consumer.utility.VersionComparator
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.clientidentification.configuration.ClientIdentificationConfiguration

import timber.log.Timber

class ConsumerAppClientIdentificationConfiguration(val appPropertyManager: AppPropertyManager,
                                                           private val authenticationRepository: AuthenticationRepository?) :
        ClientIdentificationConfiguration {

    /**
     * This is evaluated on every read, so property changes apply to the next isEnabled call. When
     * the flag is on, security is enabled only if VersionComparator.compare of "24.44.0" against
     * the minimum (default "20") returns zero or more.
     */
    private val isSecurityEnabled: Boolean
        get() {
            val appId = "com.obridex.mobileapps"

            val securityEnabledProperty = appPropertyManager.getAppProperty(appId, "android.api.security.enabled.v2")

            // The true argument is the fallback, so an unset flag leads to the version check
            // rather than disabling security.
            return if (securityEnabledProperty.getBooleanValue(true)) {
                val securityProperty = appPropertyManager.getAppProperty(appId, "android.api.security.minimumVersion")
                val securityVersion: String = securityProperty.getStringValue("20")

                val code = VersionComparator.compare("24.44.0", securityVersion)
                Timber.v("Security version check: app is 24.44.0 and app minVersion is " + securityVersion)

                var sec: Boolean

                if (code >= 0) {
                    Timber.i("API Security IS enabled for app version 24.44.0")
                    sec = true
                } else {
                    sec = false
                    Timber.i("API Security IS disabled for app version 24.44.0")
                }
                return sec
            } else {
                Timber.i("API Security is disabled")
                false
            }

        }

    override fun getAffiliateId(): Long {
        return "28222076".toLong()
    }

    override fun isEnabled(): Boolean {
        return isSecurityEnabled
    }

    override fun isTokenValidationEnabled(): Boolean {
        return appPropertyManager.getAppProperty("com.obridex.mobileapps", "android.client.side.token.validation").getBooleanValue(true)
    }

    /**
     * Returns null when the repository is null or holds no cached entity; otherwise returns that
     * entity's id.
     */
    override fun getEntityId(): Long? {
        var entityId: Long? = null

        authenticationRepository?.cachedAuthEntity?.let {
            entityId = it.entityId
        }

        return entityId
    }

    /**
     * Follows the same null cases as getEntityId.
     */
    override fun getEntityHash(): String? {
        var entityHash: String? = null

        authenticationRepository?.cachedAuthEntity?.let {
            entityHash = it.entityHash
        }

        return entityHash
    }

    override fun getIssuer(): String {
        return "androidcoreapp"
    }
}
