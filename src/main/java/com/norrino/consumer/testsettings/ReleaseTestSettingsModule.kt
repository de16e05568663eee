/*
 * A Dagger module binding a launcher that opens nothing when launched.
 */
package com.norrino.consumer.testsettings

import dagger.Module
import dagger.Provides
import timber.log.Timber

@Module
object ReleaseTestSettingsModule {
    @Provides
    fun provideNoOpTestSettingsLauncher(): ConsumerTestSettingsLauncher =
        object : ConsumerTestSettingsLauncher {
            // The exception is only logged through Timber, never thrown, so callers continue
            // normally.
            override fun launch() =
                Timber.e(IllegalAccessException("Attempted launching debug settings from release build!"))
        }
}
