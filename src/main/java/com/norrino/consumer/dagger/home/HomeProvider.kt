package com.norrino.consumer.dagger.home

import android.content.Context
import android.content.SharedPreferences

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.DeepLinkEpid
import com.norrino.consumer.mypros.ui.MyProsViewModel
import com.norrino.consumer.projectaction.ProjectActionRepository
import com.norrino.consumer.projectaction.ProjectActionRepositoryImpl
import com.norrino.consumer.projectaction.ProjectActionWebService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Named

/**
 * What the home screen's view model and delegates read: the deep link's entry point id, the stores
 * of the fixed price zip code and of the my-pros promotional modal, and the project actions.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
object HomeProvider {

    /** The epid of the deep link that opened the app, or empty when none did. */
    @Provides
    @Named("ENTRY_POINT_ID")
    fun provideEntryPointId(): String = DeepLinkEpid.deepLinkEpid.orEmpty()

    /** The same file the more and directory screens write the fixed price zip code to. */
    @Provides
    @Named("HUGE_SHARED_PREFS_KEY")
    fun provideHugeSharedPreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE)

    @Provides
    @Named("MY_PROS_PROMOTIONAL_MODAL_PREFERENCE_PREFS")
    fun provideMyProsPromotionalModalSharedpreferences(@ApplicationContext context: Context): SharedPreferences =
        context.getSharedPreferences(MyProsViewModel.MY_PROS_PROMOTIONAL_MODAL_PREFERENCE_PREFS, Context.MODE_PRIVATE)

    @Provides
    fun provideProjectActionRepository(
        @ApplicationContext context: Context,
        authenticationRepository: AuthenticationRepository
    ): ProjectActionRepository =
        ProjectActionRepositoryImpl(authenticationRepository, ProjectActionWebService.FactoryImpl().createWebservice(context))
}
