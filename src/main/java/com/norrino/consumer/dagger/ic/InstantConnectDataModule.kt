/*
 * Hands both stores the application Context, so neither one keeps an activity or fragment alive.
 */
package com.norrino.consumer.dagger.ic

import android.content.Context

import com.norrino.consumer.ic.view.ICBestDecisionResultCache
import com.norrino.consumer.ic.view.surveyflag.IcSurveyFlagDAO

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The instant connect flow's local stores: the survey flag and the cached best decision result.
 */
@Module
@InstallIn(SingletonComponent::class)
class InstantConnectDataModule {

    /**
     * Unscoped, so every injection builds a new IcSurveyFlagDAO.
     */
    @Provides
    fun providesIcSurveyFlagDAO(@ApplicationContext context: Context): IcSurveyFlagDAO = IcSurveyFlagDAO(context)

    /**
     * Goes through ICBestDecisionResultCache.getInstance rather than a constructor, so any sharing
     * comes from the cache class and not from a scope set here.
     */
    @Provides
    fun providesIcBestDecisionResultCache(@ApplicationContext context: Context): ICBestDecisionResultCache =
        ICBestDecisionResultCache.getInstance(context)
}
