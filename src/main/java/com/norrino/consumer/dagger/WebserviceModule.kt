/*
 * Supplies the networking pieces of the app-wide component. A user-agent string and a network
 * utility feed the single client strategy. The remaining bindings return the EnvUtils object, an
 * OkHttp client, and one web service or service factory per interface. Most services are built
 * from the application context alone; two also take the injected ConsumerOKHttp3Framework, one
 * takes its factory by injection, and one gets its own Gson.
 */
package com.norrino.consumer.dagger

import android.content.Context
import android.os.Build

import com.norrino.consumer.fixedpricepath.verifyotp.TwilioVerifyWebservice
import com.norrino.consumer.handy.model.HandyBookingWebService
import com.norrino.consumer.ic.redone.IcWebservice
import com.norrino.consumer.referralsandcredits.ReferralWebservice
import com.norrino.consumer.retrofit.ConsumerRestOk2ClientFactoryStrategy
import com.norrino.consumer.retrofit.auth.ConsumerOKHttp3Framework
import com.norrino.consumer.webservice.actionrule.ActionRuleWebservice
import com.norrino.consumer.webservice.bff.BffWebService
import com.norrino.consumer.webservice.bff.MobileBFFWebservice
import com.norrino.consumer.webservice.combinedmatch.CombinedMatchWebservice
import com.norrino.consumer.webservice.instantbooking.InstantBookingFlowWebservice
import com.norrino.consumer.webservice.instantbooking.InstantBookingRxWebservice
import com.norrino.consumer.webservice.myprojects.MyProjectsWebService
import com.norrino.consumer.webservice.mypros.MyProsWebService
import com.norrino.consumer.webservice.opportunityleads.OpportunityLeadWebservice
import com.norrino.consumer.webservice.pros.ProsWebservice
import com.norrino.consumer.webservice.serviceprovider.ServiceProviderWebservice
import com.norrino.consumer.webservice.servicerequest.ImminentServiceRequestWebservice
import com.norrino.consumer.webservice.servicerequest.ServiceRequestSubmitWebservice
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import com.norrino.library.env.EnvUtils
import com.norrino.library.utility.DefaultNetworkUtility
import com.norrino.library.utility.NetworkUtility
import com.norrino.library.webservice.retrofit.RestOk2ClientFactory

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

/**
 * The app's web services. Each one is built through the factory its interface declares or, where
 * the interface has none, through ConsumerWebserviceFactory against the "host" the test settings
 * choose. No binding is scoped except the client strategy, so every injection builds its service.
 */
@Module
@InstallIn(SingletonComponent::class)
class WebserviceModule {

    /**
     * Builds package/version (Android release; model) from the package manager and Build fields.
     * For example, package a.b, version 2.1, release 14 and model X1 give a.b/2.1 (Android 14;
     * X1). A null versionName is written as the text null.
     */
    @Provides
    @Named("userAgent")
    fun provideUserAgent(@ApplicationContext context: Context): String {
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return "${context.packageName}/$versionName (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"
    }

    /**
     * Unscoped, so each injection wraps the application context in a new DefaultNetworkUtility.
     */
    @Provides
    fun provideNetworkUtility(@ApplicationContext context: Context): NetworkUtility =
        DefaultNetworkUtility(context)

    /**
     * The one scoped binding here: the user agent and network utility it receives are fixed for
     * the component's life, even though both of those bindings are unscoped.
     */
    @Provides
    @Singleton
    fun provideRestOk2ClientFactoryStrategy(
        @Named("userAgent") userAgent: String,
        networkUtility: NetworkUtility
    ): ConsumerRestOk2ClientFactoryStrategy = ConsumerRestOk2ClientFactoryStrategy(userAgent, networkUtility)

    /**
     * EnvUtils is an object, so this binds the type to that single instance, and injected users
     * reach the same instance as direct calls to EnvUtils.
     */
    @Provides
    fun provideEnvironmentUtils(): EnvUtils = EnvUtils

    /**
     * Calls build() on whatever RestOk2ClientFactory.getInstance() returns, once per injection
     * because the binding is unscoped.
     */
    @Provides
    fun provideOkHttpClient(): OkHttpClient = RestOk2ClientFactory.getInstance().build()

    /**
     * Passes the injected ConsumerOKHttp3Framework by name, overriding the factory's default for
     * that parameter; the other ConsumerWebserviceFactory calls here, except MyPros, keep the
     * default.
     */
    @Provides
    fun provideActionRuleWebservice(
        @ApplicationContext context: Context,
        consumerOKHttp3Framework: ConsumerOKHttp3Framework
    ): ActionRuleWebservice = ConsumerWebserviceFactory<ActionRuleWebservice>().createRetrofit2AuthWebservice(
        context, ActionRuleWebservice::class.java, consumerOKHttp3Framework = consumerOKHttp3Framework)

    @Provides
    fun provideBffWebservice(@ApplicationContext context: Context): BffWebService =
        BffWebService.Util.createRetrofit2AuthWebservice(context)

    @Provides
    fun provideCombinedMatchWebservice(@ApplicationContext context: Context): CombinedMatchWebservice =
        ConsumerWebserviceFactory<CombinedMatchWebservice>().createRetrofit2AuthWebservice(
            context, CombinedMatchWebservice::class.java)

    @Provides
    fun provideHandyBookingWebService(@ApplicationContext context: Context): HandyBookingWebService =
        HandyBookingWebService.Util.createWebservice(context)

    @Provides
    fun provideIcWebservice(@ApplicationContext context: Context): IcWebservice =
        IcWebservice.Factory.createWebservice(context)

    @Provides
    fun provideImminentServiceRequestWebService(@ApplicationContext context: Context): ImminentServiceRequestWebservice =
        ImminentServiceRequestWebservice.Factory.createWebservice(context)

    @Provides
    fun provideInstantBookingRxWebservice(@ApplicationContext context: Context): InstantBookingRxWebservice =
        ConsumerWebserviceFactory<InstantBookingRxWebservice>().createRetrofit2AuthWebservice(
            context, InstantBookingRxWebservice::class.java)

    @Provides
    fun provideInstantBookingFlowWebservice(@ApplicationContext context: Context): InstantBookingFlowWebservice =
        ConsumerWebserviceFactory<InstantBookingFlowWebservice>().createRetrofit2AuthWebservice(
            context, InstantBookingFlowWebservice::class.java)

    /**
     * Returns a factory, not a service: a new FactoryImpl per injection, which the caller uses to
     * create services.
     */
    @Provides
    fun provideMobileBFFWebserviceFactory(): MobileBFFWebservice.Factory = MobileBFFWebservice.FactoryImpl()

    /**
     * Registers a ZonedDateTime deserializer that reads each JSON value as a string and parses it
     * with ZonedDateTime.parse, which expects ISO form with an offset. Text it rejects throws
     * DateTimeParseException and fails that response's conversion. A new Gson is built on every
     * injection.
     */
    @Provides
    fun provideMyProjectsWebService(@ApplicationContext context: Context): MyProjectsWebService =
        ConsumerWebserviceFactory<MyProjectsWebService>().createRetrofit2AuthWebservice(
            context, MyProjectsWebService::class.java, gson = com.google.gson.GsonBuilder().registerTypeAdapter(java.time.ZonedDateTime::class.java,
                com.google.gson.JsonDeserializer { json, _, _ -> java.time.ZonedDateTime.parse(json.asString) }).create())

    /**
     * Like ActionRule, hands the injected framework to the factory instead of using its default.
     */
    @Provides
    fun provideMyProsWebService(
        @ApplicationContext context: Context,
        consumerOKHttp3Framework: ConsumerOKHttp3Framework
    ): MyProsWebService = ConsumerWebserviceFactory<MyProsWebService>().createRetrofit2AuthWebservice(
        context, MyProsWebService::class.java, consumerOKHttp3Framework = consumerOKHttp3Framework)

    @Provides
    fun provideOpportunityLeadWebservice(@ApplicationContext context: Context): OpportunityLeadWebservice =
        OpportunityLeadWebservice.Factory.createWebservice(context)

    @Provides
    fun provideProsWebservice(@ApplicationContext context: Context): ProsWebservice =
        ConsumerWebserviceFactory<ProsWebservice>().createRetrofit2AuthWebservice(context, ProsWebservice::class.java)

    /**
     * Like the MobileBFF binding, supplies a fresh FactoryImpl rather than a built service.
     */
    @Provides
    fun provideReferralWebserviceFactory(): ReferralWebservice.Factory = ReferralWebservice.FactoryImpl()

    @Provides
    fun provideServiceProviderWebservice(@ApplicationContext context: Context): ServiceProviderWebservice =
        ServiceProviderWebservice.Util.createWebService(context)

    /**
     * Unlike the other services, the factory comes from the graph, so whichever binding supplies
     * ServiceRequestSubmitWebservice.Factory decides how the service is built.
     */
    @Provides
    fun provideServiceRequestSubmitWebservice(
        factory: ServiceRequestSubmitWebservice.Factory,
        @ApplicationContext context: Context
    ): ServiceRequestSubmitWebservice = factory.createWebservice(context)

    @Provides
    fun provideTwilioVerifyWebservice(@ApplicationContext context: Context): TwilioVerifyWebservice =
        TwilioVerifyWebservice.Factory.createRetrofit2Webservice(context)
}
