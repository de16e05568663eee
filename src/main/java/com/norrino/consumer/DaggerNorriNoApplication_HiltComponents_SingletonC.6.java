package com.norrino.consumer;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;

import com.belnomex.experiementmanager.domain.AbTestStrategy;
import com.belnomex.experiementmanager.domain.ExperimentManager;
import com.belnomex.experiementmanager.domain.analytics.AbTestAnalytics;
import com.belnomex.feature.reviews.ui.viewmodel.WriteProReviewViewModel;
import com.belnomex.kmp.PerformanceTracer;
import com.google.firebase.perf.FirebasePerformance;
import com.obridex.androidmessaging.util.ImageCompressor;
import com.obridex.androidmessaging.util.ImageDownloader;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingAuthenticationRepository;
import com.obridex.androidmessaging.v2.core.data.auth.MessagingLoginManager;
import com.obridex.androidmessaging.v2.core.data.cache.AngiMessagingDatabase;
import com.obridex.androidmessaging.v2.core.data.conversations.client.ConversationsClientManager;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationTokenRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository;
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ParticipantsRepository;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource;
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationRepository;
import com.obridex.androidmessaging.v2.core.data.messages.repository.MessagesRepository;
import com.obridex.androidmessaging.v2.core.domain.RetryMessagingLoginUseCase;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.account.login.model.WelcomeBackSignInViewModel;
import com.norrino.consumer.analytics.SegmentAnalyticsLogger;
import com.norrino.consumer.analytics.snowplow.SnowplowAnalyticsLoggerImpl;
import com.norrino.consumer.appproperty.ConsumerAppPropertyManager;
import com.norrino.consumer.appproperty.ConsumerAppPropertyManifest;
import com.norrino.consumer.authentication.AuthStateSerializer;
import com.norrino.consumer.authentication.SecureAuthPreference;
import com.norrino.consumer.authentication.oidc.KeycloakService;
import com.norrino.consumer.authentication.oidc.KeycloakUtils;
import com.norrino.consumer.authentication.oidc.OIDCLifecycleCallbacks;
import com.norrino.consumer.handy.manageservicesfakedoor.ManageServicesFakeDoorTracker;
import com.norrino.consumer.home.getinspired.GetInspiredViewModelDelegate;
import com.norrino.consumer.home.permissions.NotificationsPermissionUtil;
import com.norrino.consumer.messaging.v2.data.api.ConversationsApi;
import com.norrino.consumer.messaging.v2.data.auth.ConsumerMessagingAuthObserver;
import com.norrino.consumer.messaging.v2.data.auth.ConsumerMessagingLoginManager;
import com.norrino.consumer.messaging.v2.data.client.ConversationsClientTokenRepository;
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository;
import com.norrino.consumer.messaging.v2.data.enhancedinbox.EnhancedInboxRepository;
import com.norrino.consumer.myprojects.data.MyProjectsDao;
import com.norrino.consumer.myprojects.logger.MyProjectsPerformanceLogger;
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepositoryImpl;
import com.norrino.consumer.mypros.data.local.MyProsLocalDataSource;
import com.norrino.consumer.mypros.data.remote.MyProsRemoteDataSource;
import com.norrino.consumer.mypros.domain.MyProsRepository;
import com.norrino.consumer.pagination.RemoteKeysRepositoryImpl;
import com.norrino.consumer.persistence.dao.ServiceRequestDAO;
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsManager;
import com.norrino.consumer.projectsredesign.cancellationreasons.CancellationReasonsTracker;
import com.norrino.consumer.projectsredesign.reschedulewithpro.RescheduleTracker;
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProManager;
import com.norrino.consumer.projectsredesign.view.ProManager;
import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.consumer.projectsredesign.view.ProjectStore;
import com.norrino.consumer.projectsredesign.view.RateAndTipManager;
import com.norrino.consumer.projectsredesign.view.RateAndTipTracker;
import com.norrino.consumer.proprofile.mhc.MhcCompanyInfoView;
import com.norrino.consumer.proprofile.mhc.MhcCompanyInfoView_MembersInjector;
import com.norrino.consumer.proprofile.tabs.CompanyTabCustomView;
import com.norrino.consumer.proprofile.tabs.CompanyTabCustomView_MembersInjector;
import com.norrino.consumer.proprofile.tabs.FullProfileCompanyTabCustomView;
import com.norrino.consumer.proprofile.tabs.FullProfileCompanyTabCustomView_MembersInjector;
import com.norrino.consumer.proprofile.tabs.FullProfileReviewTabCustomView;
import com.norrino.consumer.proprofile.tabs.FullProfileReviewTabCustomView_MembersInjector;
import com.norrino.consumer.ratingandreview.viewmodel.writereview.WriteReviewViewModel;
import com.norrino.consumer.ratingandreview.viewmodel.yourreview.YourReviewViewModel;
import com.norrino.consumer.retrofit.ConsumerRestOk2ClientFactoryStrategy;
import com.norrino.consumer.retrofit.Retrofit2InterceptorConfiguration;
import com.norrino.consumer.retrofit.auth.ConsumerAuthInterceptor;
import com.norrino.consumer.retrofit.auth.ConsumerAuthenticator;
import com.norrino.consumer.retrofit.auth.ConsumerOKHttp3Framework;
import com.norrino.consumer.retrofit.auth.Retrofit2AuthEntityInterceptorConfiguration;
import com.norrino.consumer.services.GetServiceRequestUseCase;
import com.norrino.consumer.services.GetServiceRequestsRestLogic;
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainInterstitialPresenterFactory;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectDetailsDao;
import com.norrino.consumer.submitpath.view.zipentry.ZipEntryViewModel;
import com.norrino.consumer.utility.AssetProvider;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.task.TaskLogic;
import com.norrino.consumer.webservice.utils.AuthEntityInterceptor;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.clientidentification.ClientIdentification2Interceptor;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;
import com.snowplowanalytics.snowplow.controller.TrackerController;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

import net.openid.appauth.AuthState;

public final class DaggerNorriNoApplication_HiltComponents_SingletonC {

    /**
     * Per-ViewModel component. It keeps references to the singleton and activity-retained
     * components, so each ViewModel it builds can take dependencies from all three scopes.
     */
    private static final class ViewModelCImpl extends NorriNoApplication_HiltComponents.ViewModelC {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * The component refers to itself through this field. Providers can then be handed one
         * viewModelCImpl reference the same way they get the parent references.
         */
        private final ViewModelCImpl viewModelCImpl = this;

        /**
         * Resolves a binding by the int id given at creation. Adding a binding means adding a case
         * in the right block of 100 and keeping the id unique.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final ViewModelCImpl viewModelCImpl;
            private final int id;

            // Ids are grouped in blocks of 100, each block served by its own getter.
            @Override
            public T get() {
                // Java int division picks the block. For example, id 104 gives 1 and goes to
                // get1(), while id 250 gives 2 and falls to the default.
                switch (id / 100) {
                    case 0:
                        return get0();
                    case 1:
                        return get1();
                    default:
                        // An unknown block fails loudly with the offending id and never returns
                        // null.
                        throw new AssertionError(id);
                }
            }

            /**
             * Covers ids 100 to 199. It switches on the full id, not id % 100, so case labels must
             * use the absolute value.
             */
            private T get1() {
                switch (id) {
                    case 100:
                        // Every get() builds a fresh WelcomeBackSignInViewModel. Only the
                        // arguments read through provider fields come from shared providers.
                        return (T) new WelcomeBackSignInViewModel(singletonCImpl.schedulerProvider(), singletonCImpl.provideEventLoggerProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.rxConsumerManagerInterface(), singletonCImpl.consumerManager(), singletonCImpl.provideAuthenticationRepositoryProvider.get());
                    case 101:
                        // The SavedStateHandle is the one supplied to this component's builder, so
                        // each ViewModel component carries its own handle. The reviews repository
                        // is also obtained from this component, not the singleton.
                        return (T) new WriteProReviewViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.reviewsRepository());
                    // The (T) casts are unchecked. If an id is paired with the wrong Provider<T>,
                    // the ClassCastException surfaces at the caller's assignment, not here.
                    case 102:
                        return (T) new WriteReviewViewModel(singletonCImpl.schedulerProvider(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.ratingAndReviewManager(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.adburnV2FeatureManager());
                    case 103:
                        return (T) new YourReviewViewModel(singletonCImpl.provideEventLoggerProvider.get());
                    case 104:
                        // sRInterviewCardLogger comes from the activity-retained component. Every
                        // other dependency here comes from the singleton component.
                        return (T) new ZipEntryViewModel(singletonCImpl.geoRefManager(), singletonCImpl.schedulerProvider(), singletonCImpl.newProjectManager(), singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.getNetworkUtility(), singletonCImpl.provideEventLoggerProvider.get(), singletonCImpl.consumerManager(), singletonCImpl.savedProjectRepository(), singletonCImpl.bestMatchManager(), singletonCImpl.locationUtility(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.directToBookNowManager(), singletonCImpl.conversionEventManager(), activityRetainedCImpl.sRInterviewCardLoggerProvider.get(), singletonCImpl.provideDispatcherProvider.get());
                    // Ids 105 to 199 have no binding yet and throw with the id.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Both savedStateHandle and viewModelLifecycle must be set before build(). There is no default
     * for either.
     */
    private static final class ViewModelCBuilder implements NorriNoApplication_HiltComponents.ViewModelC.Builder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * A null handle is rejected right away with a NullPointerException. A second call replaces
         * the earlier value.
         */
        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        /**
         * Unset inputs fail here with an IllegalStateException naming the missing class. They do
         * not surface later as a null inside a ViewModel.
         */
        @Override
        public NorriNoApplication_HiltComponents.ViewModelC build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Each build() call creates a new ViewModelCImpl. Calling it twice on the same builder
            // yields two components sharing the same handle and lifecycle.
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * View-scoped component. It only injects presenters into custom views and gets every presenter
     * from the enclosing activity component.
     */
    private static final class ViewCImpl extends NorriNoApplication_HiltComponents.ViewC {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private final ViewCImpl viewCImpl = this;

        private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View view) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * The public entry point delegates to a private helper that returns the instance. Callers
         * use it for its side effect only.
         */
        @Override
        public void injectMhcCompanyInfoView(MhcCompanyInfoView mhcCompanyInfoView) {
            injectMhcCompanyInfoView2(mhcCompanyInfoView);
        }

        @Override
        public void injectCompanyTabCustomView(CompanyTabCustomView companyTabCustomView) {
            injectCompanyTabCustomView2(companyTabCustomView);
        }

        @Override
        public void injectFullProfileCompanyTabCustomView(FullProfileCompanyTabCustomView fullProfileCompanyTabCustomView) {
            injectFullProfileCompanyTabCustomView2(fullProfileCompanyTabCustomView);
        }

        @Override
        public void injectFullProfileReviewTabCustomView(FullProfileReviewTabCustomView fullProfileReviewTabCustomView) {
            injectFullProfileReviewTabCustomView2(fullProfileReviewTabCustomView);
        }

        /**
         * The presenter is set on an already constructed view, so it is not available inside the
         * view's constructor.
         */
        private MhcCompanyInfoView injectMhcCompanyInfoView2(MhcCompanyInfoView instance) {
            MhcCompanyInfoView_MembersInjector.injectPresenter(instance, activityCImpl.mhcCompanyInfoViewPresenter());
            return instance;
        }

        /**
         * This view and FullProfileCompanyTabCustomView both ask the activity component for
         * proCompanyInfoPresenter(). Whether they receive the same instance is decided there.
         */
        private CompanyTabCustomView injectCompanyTabCustomView2(CompanyTabCustomView instance) {
            CompanyTabCustomView_MembersInjector.injectPresenter(instance, activityCImpl.proCompanyInfoPresenter());
            return instance;
        }

        private FullProfileCompanyTabCustomView injectFullProfileCompanyTabCustomView2(FullProfileCompanyTabCustomView instance) {
            FullProfileCompanyTabCustomView_MembersInjector.injectPresenter(instance, activityCImpl.proCompanyInfoPresenter());
            return instance;
        }

        /**
         * The review tab uses proReviewsPresenter(), unlike the two company tabs.
         */
        private FullProfileReviewTabCustomView injectFullProfileReviewTabCustomView2(FullProfileReviewTabCustomView instance) {
            FullProfileReviewTabCustomView_MembersInjector.injectPresenter(instance, activityCImpl.proReviewsPresenter());
            return instance;
        }
    }

    /**
     * A View must be set before build(). A null view is rejected immediately by view(), and an
     * unset one by build().
     */
    private static final class ViewCBuilder implements NorriNoApplication_HiltComponents.ViewC.Builder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private View view;

        private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public NorriNoApplication_HiltComponents.ViewC build() {
            // Throws IllegalStateException if view() was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Application-wide component holding one Provider field per binding. The fields are not final,
     * so each must be assigned before any get() on it, or the call throws NullPointerException.
     */
    private static final class SingletonCImpl extends NorriNoApplication_HiltComponents.SingletonC {
        /**
         * Shared by most of the ViewModels above through provideEventLoggerProvider.get().
         */
        private Provider<EventLogger> provideEventLoggerProvider;
        private Provider<AuthenticationRepository> provideAuthenticationRepositoryProvider;
        private Provider<ImageCompressor> provideImageCompressorProvider;
        private Provider<ImageDownloader> provideImageDownloaderProvider;
        private Provider<ClientIdentification2Interceptor> provideClientIdentificationInterceptorProvider;
        private Provider<ConsumerAppPropertyManifest> consumerAppPropertyManifestProvider;
        private Provider<ConsumerAppPropertyManager> providesAppPropertyProvider;
        private Provider<AppPropertyManager> provideAppPropertyManagerProvider;
        private Provider<ExperimentManager> provideExperimentManagerProvider;
        private Provider<AbTestStrategy> provideAbTestStrategyProvider;
        private Provider<AbTestAnalytics> provideAbTestAnalyticsProvider;
        private Provider<ABTestManagerV2> providesABTestV2Provider;
        private Provider<NotificationsPermissionUtil> notificationsPermissionUtilProvider;
        private Provider<BookAgainInterstitialPresenterFactory> bookAgainInterstitialPresenterFactoryProvider;
        private Provider<PerformanceTracer> providesPerformanceTracerProvider;
        private Provider<FirebasePerformance> provideFirebasePerformanceProvider;
        private Provider<CoroutineScope> provideApplicationCoroutineScopeProvider;
        private Provider<DispatcherProvider> provideDispatcherProvider;
        private Provider<CancellationReasonsManager> cancellationReasonsManagerProvider;
        private Provider<CancellationReasonsTracker> cancellationReasonsTrackerProvider;
        private Provider<ProManager> proManagerProvider;
        private Provider<GetServiceRequestUseCase> provideGetServiceRequestsUseCaseProvider;
        private Provider<GetServiceRequestsRestLogic> provideGetServiceRequestsRestLogicProvider;
        private Provider<SnowplowAnalyticsLoggerImpl> snowplowAnalyticsLoggerImplProvider;
        private Provider<TrackerController> provideSnowplowTrackerProvider;
        private Provider<SegmentAnalyticsLogger> provideSegmentLoggerProvider;
        private Provider<RateAndTipManager> rateAndTipManagerProvider;
        private Provider<RescheduleTracker> rescheduleTrackerProvider;
        private Provider<UnassignProManager> unassignProManagerProvider;
        private Provider<RateAndTipTracker> rateAndTipTrackerProvider;
        private Provider<ProjectStore> projectStoreProvider;
        private Provider<AuthEntityInterceptor> provideAuthEntityInterceptorProvider;
        private Provider<ConsumerAuthInterceptor> provideConsumerAuthInterceptorProvider;
        private Provider<ConsumerAuthenticator> consumerAuthenticatorProvider;
        private Provider<ConsumerOKHttp3Framework> provideConsumerOKHttp3FrameworkProvider;
        private Provider<ConsumerRestOk2ClientFactoryStrategy> provideRestOk2ClientFactoryStrategyProvider;
        private Provider<Retrofit2AuthEntityInterceptorConfiguration> provideRetrofit2AuthEntityInterceptorConfigurationProvider;
        private Provider<Retrofit2InterceptorConfiguration> provideRetrofit2InterceptorConfigurationProvider;
        private Provider<TaskLogic> provideTaskLogicProvider;
        private Provider<AssetProvider> assetProvider;
        private Provider<GetInspiredViewModelDelegate> getInspiredViewModelDelegateProvider;
        private Provider<ProjectManager> projectManagerProvider;
        private Provider<RemoteKeysRepositoryImpl> remoteKeysRepositoryImplProvider;
        private Provider<MyProjectsDao> provideMyProjectsDaoProvider;
        private Provider<MyProjectsRepositoryImpl> myProjectsRepositoryImplProvider;
        private Provider<MyProjectsPerformanceLogger> myProjectsPerformanceLoggerProvider;
        private Provider<ManagerFactory> provideManagerFactoryProvider;
        private Provider<ServiceRequestDAO> provideServiceRequestDaoProvider;
        private Provider<CombinedMatchProjectDetailsDao> provideCombinedMatchProjectDaoProvider;
        /**
         * Written with its full package because MyProjectsRepositoryImpl from the v3 package is
         * already imported under the same simple name. The 2 suffix keeps the two fields apart.
         */
        private Provider<com.norrino.consumer.myprojects.repository.MyProjectsRepositoryImpl> myProjectsRepositoryImplProvider2;
        private Provider<ManageServicesFakeDoorTracker> manageServicesFakeDoorTrackerProvider;
        private Provider<KeycloakService> keycloakServiceProvider;
        private Provider<KeycloakUtils> keycloakUtilsProvider;
        private Provider<SecureAuthPreference> secureAuthPreferenceProvider;
        private Provider<OIDCLifecycleCallbacks> oIDCLifecycleCallbacksProvider;
        private Provider<AuthStateSerializer> provideSerializerProvider;
        /**
         * Holds AuthState rather than Preferences, so it cannot be confused with the preference
         * stores below.
         */
        private Provider<DataStore<AuthState>> provideSecureDataStoreProvider;
        /**
         * This and the two DataStore<Preferences> fields at 322 and 323 share one type. Swapping
         * them would still compile but read and write the wrong store, so they must be matched by
         * field name.
         */
        private Provider<DataStore<Preferences>> provideMyProsTestPreferencesDataStoreProvider;
        private Provider<MyProsLocalDataSource> myProsLocalDataSourceProvider;
        private Provider<MyProsRemoteDataSource> myProsRemoteDataSourceProvider;
        private Provider<MyProsRepository> myProsRepositoryProvider;
        private Provider<AngiMessagingDatabase> provideAngiMessagingDatabaseProvider;
        private Provider<ClientConversationDataSource> provideClientConversationDataSourceProvider;
        private Provider<DataStore<Preferences>> provideDatastoreModuleProvider;
        private Provider<DataStore<Preferences>> provideMessagingPrefsDataStoreProvider;
        private Provider<ClientConversationRepository> provideClientConversationRepositoryProvider;
        private Provider<ConversationsApi> provideConversationsApiProvider;
        private Provider<MessagingAuthenticationRepository> provideMessagingAuthenticationRepositoryProvider;
        private Provider<MessagingLoginManager> provideMessagingLoginManagerProvider;
        private Provider<RetryMessagingLoginUseCase> provideRetryMessagingLoginUseCaseProvider;
        private Provider<ConsumerMessagingLoginManager> consumerMessagingLoginManagerProvider;
        private Provider<ConversationsClientTokenRepository> conversationsClientTokenRepositoryProvider;
        private Provider<ConsumerMessagingAuthObserver> consumerMessagingAuthObserverProvider;
        private Provider<ConversationTokenRepository> provideConversationTokenRepositoryProvider;
        private Provider<ProMessagingEligibilityRepository> proMessagingEligibilityRepositoryProvider;
        private Provider<ConversationsClientManager> provideConversationsClientManagerProvider;
        private Provider<ConversationsRepository> provideConversationsRepositoryProvider;
        private Provider<ParticipantsRepository> provideParticipantsRepositoryProvider;
        private Provider<MessagesRepository> provideMessagesRepositoryProvider;
        private Provider<EnhancedInboxRepository> enhancedInboxRepositoryProvider;
        private Provider<AppLoadTimeLogger> appLoadTimeLoggerProvider;
    }
}
