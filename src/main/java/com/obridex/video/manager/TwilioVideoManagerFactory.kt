/*
 * Holds one process-wide factory that hands out the token and eligibility repositories. init must
 * run, or a test instance must be set, before instance is read. The test hooks replace or clear
 * the held value under the same lock that init uses.
 */
package com.obridex.video.manager

import android.content.Context

interface TwilioVideoManagerFactory {
    fun getTwilioAccessTokenRepository(): TwilioVideoAccessTokenRepository
    fun getTwilioVideoEligibilityRepository(): TwilioVideoEligibilityRepository

    /**
     * Holds the shared factory instance.
     */
    companion object Util {
        /**
         * Throws IllegalStateException while the field is null. Passing null to
         * setInstanceForTesting puts it back into that state.
         */
        val instance: TwilioVideoManagerFactory
            get() {
                return instanceInternal
                    ?: throw IllegalStateException("You must call init() or setInstanceForTesting() before calling getInstance()")
            }

        @Volatile
        private var instanceInternal: TwilioVideoManagerFactory? = null

        /**
         * This uses double-checked locking. The volatile field lets the unlocked first check see
         * an instance that has already been published. The second check inside the lock keeps two
         * racing callers from both constructing one. Once an instance exists, later calls ignore
         * their context argument.
         */
        fun init(context: Context): TwilioVideoManagerFactory {
            if (instanceInternal == null) {
                synchronized(this) {
                    if (instanceInternal == null) {
                        instanceInternal = TwilioVideoManagerFactoryImpl(context)
                    }
                }
            }

            return instanceInternal!!
        }

        fun setInstanceForTesting(newInstance: TwilioVideoManagerFactory?) {
            synchronized(this) {
                this.instanceInternal = newInstance
            }
        }

        fun cleanUpForTesting() {
            synchronized(this) {
                this.instanceInternal = null
            }
        }
    }
}
