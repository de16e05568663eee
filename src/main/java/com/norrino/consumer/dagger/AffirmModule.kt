/*
 * Supplies Affirm financing setup. There are two named configurations, HA and MHC, which differ
 * only in the string resource that holds the public API key. They share the production
 * environment, and the module also provides a banner promo request and the repository. Callers
 * choose a configuration by injecting with @Named(HA_CONFIG) or @Named(MHC_CONFIG). None of these
 * providers is scoped, so each injection builds a fresh object.
 */
package com.norrino.consumer.dagger

import android.content.Context

import com.affirm.android.Affirm
import com.affirm.android.AffirmLogoType
import com.affirm.android.model.PromoPageType
import com.norrino.consumer.R
import com.norrino.consumer.affirm.AffirmRepository
import com.norrino.consumer.affirm.AffirmRepositoryImpl
import com.norrino.consumer.utility.affirm.AffirmUtility

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.math.BigDecimal

import javax.inject.Named

@Module
object AffirmModule {

    private const val MERCHANT_NAME = "Example Merchant"
    const val HA_CONFIG = "HA_CONFIG"
    const val MHC_CONFIG = "MHC_CONFIG"

    /**
     * Both named configurations take this environment as a parameter, so changing it here switches
     * HA and MHC together.
     */
    @Provides
    fun provideAffirmEnvironment() = Affirm.Environment.PRODUCTION

    @Provides
    @Named(HA_CONFIG)
    fun provideHAAffirmConf(
        environment: Affirm.Environment, @ApplicationContext context: Context
    ): AffirmUtility.AffirmConfiguration {
        // The same key resource is read twice, once for the SDK configuration builder and once
        // into the plain values object, so the two always match. Reason codes are requested with
        // the string "true".
        return AffirmUtility.AffirmConfiguration(
            Affirm.Configuration
                .Builder(context.getString(R.string.affirm_api_key))
                .setEnvironment(environment)
                .setMerchantName(MERCHANT_NAME)
                .setReceiveReasonCodes("true")
                .setLocation(Affirm.Location.US)
                .build(),
            values = AffirmUtility.AffirmConfigurationValues(
                publicKey = context.getString(R.string.affirm_api_key),
                merchantName = MERCHANT_NAME
            )
        )
    }

    /**
     * This mirrors the HA configuration step for step; only the key resource differs.
     */
    @Provides
    @Named(MHC_CONFIG)
    fun provideMHCAffirmConf(
        environment: Affirm.Environment, @ApplicationContext context: Context
    ) = AffirmUtility.AffirmConfiguration(
        Affirm.Configuration
            .Builder(context.getString(R.string.mhc_affirm_api_key))
            .setEnvironment(environment)
            .setMerchantName(MERCHANT_NAME)
            .setReceiveReasonCodes("true")
            .setLocation(Affirm.Location.US)
            .build(),
        values = AffirmUtility.AffirmConfigurationValues(
            publicKey = context.getString(R.string.mhc_affirm_api_key),
            merchantName = MERCHANT_NAME
        )
    )

    /**
     * The request starts with a BigDecimal(0) amount, a banner page type and a text-only Affirm
     * logo.
     */
    @Provides
    fun providePromoRequestData() =
        Affirm.PromoRequestData.Builder(BigDecimal(0), false)
            .setPageType(PromoPageType.BANNER)
            .setAffirmLogoType(AffirmLogoType.AFFIRM_DISPLAY_TYPE_TEXT)
            .build()

    @Provides
    fun provideAffirmRepository(): AffirmRepository = AffirmRepositoryImpl()


}
