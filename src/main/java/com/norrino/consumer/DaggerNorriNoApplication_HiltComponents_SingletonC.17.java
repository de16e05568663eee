package com.norrino.consumer;

import android.app.Activity;
import com.norrino.consumer.decline_payment.DeclinePaymentActivity;
import com.norrino.consumer.ic.view.surveyflag.DefaultIcSurveyFlagView;
import com.norrino.consumer.morepros.MoreProsActivity;
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity;
import com.norrino.consumer.ratingandreview.view.YourReviewActivity;
import com.norrino.consumer.ratingandreviewv2.view.RatingAndReviewActivity;
import com.norrino.consumer.referralsandcredits.CreateFreeAccountActivity;
import com.norrino.consumer.referralsandcredits.CreateFreeAccountActivity_MembersInjector;
import com.norrino.consumer.referralsandcredits.ReferralCreateAccountActivity;
import com.norrino.consumer.referralsandcredits.ReferralCreateAccountActivity_MembersInjector;
import com.norrino.consumer.reschedule.view.IbRescheduleActivity;
import com.norrino.consumer.reschedule.view.IbRescheduleActivity_MembersInjector;
import com.norrino.consumer.seasonalreminders.SeasonalRemindersActivity;
import com.norrino.consumer.seasonalreminders.SeasonalRemindersActivity_MembersInjector;
import com.norrino.consumer.seo.SEOPagesWebViewActivity;
import com.norrino.consumer.settings.messaging.MessageNotificationsActivity;
import com.norrino.consumer.settings.view.AddEditAddressActivity;
import com.norrino.consumer.settings.view.AddEditAddressActivity_MembersInjector;
import com.norrino.consumer.settings.view.SetPasswordActivity;
import com.norrino.consumer.splashscreen.Home;
import com.norrino.consumer.splashscreen.Home_MembersInjector;
import com.norrino.consumer.submitpath.ccbooking.presenter.CCBookingOverlayPresenter;
import com.norrino.consumer.submitpath.ccbooking.presenter.CMBookingOverlayPresenter;
import com.norrino.consumer.submitpath.ccbooking.view.CCBookingOverlay;
import com.norrino.consumer.submitpath.ccbooking.view.CCBookingOverlay_MembersInjector;
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainInterstitialActivity;
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainInterstitialActivity_MembersInjector;
import com.norrino.consumer.submitpath.homedeeplink.DeepLinkHomeLauncherActivity;
import com.norrino.consumer.submitpath.homedeeplink.DeepLinkHomeLauncherActivity_MembersInjector;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project.CombinedMatchProjectDetailsActivity;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsActivity;
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsActivity_MembersInjector;
import com.norrino.consumer.submitpath.matchedresults.tinderlist.TinderListActivity;
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity;
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity_MembersInjector;
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity;
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity_MembersInjector;
import com.norrino.consumer.submitpath.presubmitbronze.PreSubmitBronzeResultsActivity;
import com.norrino.consumer.submitpath.presubmitbronze.PreSubmitBronzeResultsActivity_MembersInjector;
import com.norrino.consumer.submitpath.recievedinvitations.view.ReceivedInvitationsActivity;
import com.norrino.consumer.submitpath.recievedinvitations.view.ReceivedInvitationsActivity_MembersInjector;
import com.norrino.consumer.submitpath.search.CategorySearchActivity;
import com.norrino.consumer.submitpath.startpage.StartPageActivity;
import com.norrino.consumer.testsettings.ConsumerTestSettingsActivity;
import com.norrino.consumer.testsettings.ConsumerTestSettingsActivity_MembersInjector;
import com.norrino.consumer.testsettings.featuresettings.FeatureTestSettingsActivity;
import com.norrino.consumer.testsettings.gcm.GCMInfoActivity;
import com.norrino.consumer.testsettings.gcm.GCMInfoActivity_MembersInjector;
import com.norrino.consumer.testsettings.session.SessionInfoActivity;
import com.norrino.consumer.testsettings.session.SessionInfoActivity_MembersInjector;
import com.norrino.consumer.updateapp.UpdateAppActivity;
import com.norrino.consumer.updateapp.UpdateAppActivity_MembersInjector;
import com.norrino.consumer.utility.NetworkErrorHandlerDialog;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNorriNoApplication_HiltComponents_SingletonC {

    // Activity-level component: injects dependencies into the app's activities.
    private static final class ActivityCImpl extends NorriNoApplication_HiltComponents.ActivityC {

        /**
         * Handed to each SwitchingProvider so it can reach the activity instance and the
         * activity-level factory methods of this component.
         */
        private final ActivityCImpl activityCImpl = this;

        /**
         * Shared with every other component in the app; bindings taken from it are the same across
         * activities.
         */
        private final SingletonCImpl singletonCImpl;

        /**
         * Parent scope that outlives this activity component, for example across a configuration
         * change.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Each inject method calls get() on these providers once per activity, so whatever
         * instance is returned is fixed on that activity for its lifetime.
         */
        private Provider<NetworkErrorHandlerDialog> networkErrorHandlerDialogProvider;

        private Provider<CCBookingOverlayPresenter> cCBookingOverlayPresenterProvider;

        private Provider<CMBookingOverlayPresenter> cMBookingOverlayPresenterProvider;

        private Provider<DefaultIcSurveyFlagView> defaultIcSurveyFlagViewProvider;

        /**
         * This activity has no members supplied here, so the body is empty, but the override is
         * still required by the component interface.
         */
        @Override
        public void injectFeatureTestSettingsActivity(
                FeatureTestSettingsActivity featureTestSettingsActivity) {
        }

        @Override
        public void injectDeclinePaymentActivity(DeclinePaymentActivity declinePaymentActivity) {
        }

        @Override
        public void injectSEOPagesWebViewActivity(SEOPagesWebViewActivity sEOPagesWebViewActivity) {
        }

        @Override
        public void injectMoreProsActivity(MoreProsActivity moreProsActivity) {
        }

        /**
         * In every method below, the SMBaseActivity members are set first and the activity's own
         * members after, matching superclass-before-subclass order. The same instance is returned
         * so the call can be chained.
         */
        private WriteReviewActivity injectWriteReviewActivity2(WriteReviewActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            return instance;
        }

        private YourReviewActivity injectYourReviewActivity2(YourReviewActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            return instance;
        }

        private RatingAndReviewActivity injectRatingAndReviewActivity2(
                RatingAndReviewActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            return instance;
        }

        private CreateFreeAccountActivity injectCreateFreeAccountActivity2(
                CreateFreeAccountActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            CreateFreeAccountActivity_MembersInjector.injectPresenter(instance, createFreeAccountPresenter());
            return instance;
        }

        private ReferralCreateAccountActivity injectReferralCreateAccountActivity2(
                ReferralCreateAccountActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            ReferralCreateAccountActivity_MembersInjector.injectPresenter(instance, referralCreateAccountPresenter());
            return instance;
        }

        private IbRescheduleActivity injectIbRescheduleActivity2(IbRescheduleActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            IbRescheduleActivity_MembersInjector.injectPresenter(instance, defaultIbRescheduleViewPresenter());
            return instance;
        }

        private SeasonalRemindersActivity injectSeasonalRemindersActivity2(
                SeasonalRemindersActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            // The event logger comes from the singleton component, so this activity logs through
            // the same instance as the rest of the app.
            SeasonalRemindersActivity_MembersInjector.injectEventLogger(instance, singletonCImpl.provideEventLoggerProvider.get());
            return instance;
        }

        private MessageNotificationsActivity injectMessageNotificationsActivity2(
                MessageNotificationsActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            return instance;
        }

        private AddEditAddressActivity injectAddEditAddressActivity2(
                AddEditAddressActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            AddEditAddressActivity_MembersInjector.injectPresenter(instance, default_());
            return instance;
        }

        private SetPasswordActivity injectSetPasswordActivity2(SetPasswordActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            return instance;
        }

        /**
         * Home is the only activity here that gets no SMBaseActivity members, so its network error
         * dialog field is not set by this method.
         */
        private Home injectHome2(Home instance) {
            Home_MembersInjector.injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider());
            Home_MembersInjector.injectNotificationsPermission(instance, singletonCImpl.notificationsPermissionUtilProvider.get());
            Home_MembersInjector.injectAppLoadTimeLogger(instance, singletonCImpl.appLoadTimeLoggerProvider.get());
            return instance;
        }

        private CCBookingOverlay injectCCBookingOverlay2(CCBookingOverlay instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            // The overlay receives the providers rather than presenters, so no presenter is
            // constructed until the overlay itself calls get().
            CCBookingOverlay_MembersInjector.injectCmPresenterProvider(instance, cMBookingOverlayPresenterProvider);
            CCBookingOverlay_MembersInjector.injectCcPresenterProvider(instance, cCBookingOverlayPresenterProvider);
            return instance;
        }

        private BookAgainInterstitialActivity injectBookAgainInterstitialActivity2(
                BookAgainInterstitialActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            // The factory comes from the singleton scope; the activity builds its own presenter
            // from it.
            BookAgainInterstitialActivity_MembersInjector.injectFactory(instance, singletonCImpl.bookAgainInterstitialPresenterFactoryProvider.get());
            return instance;
        }

        private DeepLinkHomeLauncherActivity injectDeepLinkHomeLauncherActivity2(
                DeepLinkHomeLauncherActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            DeepLinkHomeLauncherActivity_MembersInjector.injectFactory(instance, deepLinkHomeLauncherViewPresenterFactory());
            return instance;
        }

        private CombinedMatchProjectDetailsActivity injectCombinedMatchProjectDetailsActivity2(
                CombinedMatchProjectDetailsActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            return instance;
        }

        private CombinedMatchResultsActivity injectCombinedMatchResultsActivity2(
                CombinedMatchResultsActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            CombinedMatchResultsActivity_MembersInjector.injectPresenter(instance, combinedMatchResultsPresenter());
            return instance;
        }

        private TinderListActivity injectTinderListActivity2(TinderListActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            return instance;
        }

        private MatchedResultsActivity injectMatchedResultsActivity2(
                MatchedResultsActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            MatchedResultsActivity_MembersInjector.injectPresenter(instance, defaultMatchedResultsPresenter());
            // The survey flag view is built through provider id 3, which needs this component's
            // activity and a presenter from the same component.
            MatchedResultsActivity_MembersInjector.injectDefaultIcSurveyFlagView(instance, defaultIcSurveyFlagViewProvider.get());
            return instance;
        }

        private NewProjectNavigationActivity injectNewProjectNavigationActivity2(
                NewProjectNavigationActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            NewProjectNavigationActivity_MembersInjector.injectPresenter(instance, newProjectNavigationActivityViewPresenterImpl());
            return instance;
        }

        private PreSubmitBronzeResultsActivity injectPreSubmitBronzeResultsActivity2(
                PreSubmitBronzeResultsActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            PreSubmitBronzeResultsActivity_MembersInjector.injectPresenter(instance, preSubmitBronzeViewPresenter());
            return instance;
        }

        private ReceivedInvitationsActivity injectReceivedInvitationsActivity2(
                ReceivedInvitationsActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            ReceivedInvitationsActivity_MembersInjector.injectPresenter(instance, defaultReceivedInvitationsPresenter());
            // Both the presenter and the intent provider come from this component's factory
            // methods.
            ReceivedInvitationsActivity_MembersInjector.injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider());
            return instance;
        }

        private CategorySearchActivity injectCategorySearchActivity2(
                CategorySearchActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            return instance;
        }

        private StartPageActivity injectStartPageActivity2(StartPageActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            return instance;
        }

        private ConsumerTestSettingsActivity injectConsumerTestSettingsActivity2(
                ConsumerTestSettingsActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            ConsumerTestSettingsActivity_MembersInjector.injectProjectDetailsIntentProvider(instance, projectDetailsIntentProvider());
            return instance;
        }

        private GCMInfoActivity injectGCMInfoActivity2(GCMInfoActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            GCMInfoActivity_MembersInjector.injectPresenter(instance, defaultGCMInfoPresenter());
            return instance;
        }

        private SessionInfoActivity injectSessionInfoActivity2(SessionInfoActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            SessionInfoActivity_MembersInjector.injectPresenter(instance, defaultSessionInfoPresenter());
            return instance;
        }

        private UpdateAppActivity injectUpdateAppActivity2(UpdateAppActivity instance) {
            SMBaseActivity_MembersInjector.injectNetworkErrorHandlerDialog(instance, networkErrorHandlerDialogProvider.get());
            UpdateAppActivity_MembersInjector.injectEventLogger(instance, singletonCImpl.provideEventLoggerProvider.get());
            return instance;
        }

        /**
         * One provider class serves every binding in this activity scope and picks what to build
         * by id. Ids 0 to 3 here must stay in step with the id each provider field was created
         * with; an id with no case fails only when get() is called, by throwing AssertionError.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ActivityCImpl activityCImpl;

            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                    int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.activityCImpl = activityCImpl;
                this.id = id;
            }

            /**
             * The cast is unchecked, so a provider whose id names a different type than its T does
             * not fail here; the ClassCastException surfaces at the caller that uses the result.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each get() runs the matching constructor again, so this class by itself returns
                // a new object on every call.
                switch (id) {
                    case 0: // com.norrino.consumer.utility.NetworkErrorHandlerDialog
                    // The dialog is tied to this component's activity, so one built for one
                    // activity must not be handed to another.
                    return (T) new NetworkErrorHandlerDialog(activityCImpl.activity, singletonCImpl.provideAuthenticationRepositoryProvider.get(), singletonCImpl.provideEventLoggerProvider.get());

                    case 1: // com.norrino.consumer.submitpath.ccbooking.presenter.CMBookingOverlayPresenter
                    // Unlike the CC presenter below, this one also takes the activity-scoped
                    // combined-match repository, so it can only be built through an activity
                    // component.
                    return (T) new CMBookingOverlayPresenter(singletonCImpl.cCBookingOverlayManager(), singletonCImpl.comprehensiveLeadCreationManager(), singletonCImpl.schedulerProvider(), singletonCImpl.provideEventLoggerProvider.get(), activityCImpl.combinedMatchRepository());

                    case 2: // com.norrino.consumer.submitpath.ccbooking.presenter.CCBookingOverlayPresenter
                    return (T) new CCBookingOverlayPresenter(singletonCImpl.cCBookingOverlayManager(), singletonCImpl.comprehensiveLeadCreationManager(), singletonCImpl.schedulerProvider(), singletonCImpl.provideEventLoggerProvider.get());

                    case 3: // com.norrino.consumer.ic.view.surveyflag.DefaultIcSurveyFlagView
                    return (T) new DefaultIcSurveyFlagView(activityCImpl.activity, activityCImpl.defaultIcSurveyFlagViewPresenter());

                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Builds one activity component per activity, attached to the given singleton and retained
     * components. The activity must be supplied before build().
     */
    private static final class ActivityCBuilder implements NorriNoApplication_HiltComponents.ActivityC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private Activity activity;

        private ActivityCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // A null activity is rejected here with a NullPointerException rather than at build()
            // time.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public NorriNoApplication_HiltComponents.ActivityC build() {
            // Throws IllegalStateException if activity() was never called, so a component is never
            // created without an activity.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Every call makes a new component that shares the same parents; calling build() twice
            // gives two independent activity components.
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

}
