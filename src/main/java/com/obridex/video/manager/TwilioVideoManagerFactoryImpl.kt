/*
 * Creates a new repository on every call, each with its own new webservice factory and the stored
 * context. Repeated calls therefore return distinct objects.
 */
package com.obridex.video.manager

import android.content.Context

import com.obridex.video.webservice.TwilioVideoWebservice

class TwilioVideoManagerFactoryImpl(val context: Context) : TwilioVideoManagerFactory {

    override fun getTwilioAccessTokenRepository(): TwilioVideoAccessTokenRepository {
        return TwilioVideoAccessTokenRepositoryImpl(context, TwilioVideoWebservice.FactoryImpl())
    }

    override fun getTwilioVideoEligibilityRepository(): TwilioVideoEligibilityRepository {
        return TwilioVideoEligibilityRepositoryImpl(context, TwilioVideoWebservice.FactoryImpl())
    }
}
