/*
 * Keeps one process-wide manager that holds the signed-in consumer in memory, writes consumers to
 * the database through the consumer DAO, and reports loading, authentication and update outcomes
 * to registered observers. init must run before getInstance, and loads, comm-URL authentication
 * and profile updates are handed to a background service created on first use.
 * saveConsumerSynchronously is the shared write path: it upserts the row, rereads it, caches it
 * through setCachedConsumer and logs the consumer ID. Membership state is kept both in a field and
 * as JSON in SharedPreferences. Logout clears the cached consumer, the consumer table and both
 * copies of membership.
 */
package com.norrino.consumer.consumermanager.model;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.gson.Gson;
import com.pushio.manager.PushIOManager;
import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.address.manager.AddressManager;
import com.norrino.consumer.consumermanager.ConsumerNotifyStrategy;
import com.norrino.consumer.contactmethod.model.CreateMissingMessagingRegistrationsService;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent;
import com.norrino.consumer.dagger.servicerequest.ServiceRequestsModuleKt;
import com.norrino.consumer.entity.AccessLevel;
import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.AuthenticationType;
import com.norrino.consumer.entity.Consumer;
import com.norrino.consumer.entity.NewProject;
import com.norrino.consumer.events.logout.LogoutMetrics;
import com.norrino.consumer.events.logout.LogoutMetricsKt;
import com.norrino.consumer.membership.FppTask;
import com.norrino.consumer.membership.SubscriptionMembershipDto;
import com.norrino.consumer.mixpanel.MixpanelManager;
import com.norrino.consumer.notification.push.PushNotificationBackgroundService;
import com.norrino.consumer.persistence.dao.ConsumerDAO;
import com.norrino.consumer.settings.model.PersonalInfo;
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogLevel;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.consumer.ConsumerWebservice;
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponseConsumer;
import com.norrino.library.basemanager.BaseManager;
import com.norrino.library.logging.EventLogger;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Singleton to manage consumer authentication and loading.
 */
public class ConsumerManager
        extends BaseManager<ConsumerManagerObserver>
        implements ConsumerManagerInterface {

    /**
     * Fully qualified class name, used as the log tag when updateConsumerInfoAndAuthentication
     * swallows a failure.
     */
    private static final String tag = ConsumerManager.class.getName();

    /**
     * Set by init or setInstanceForTesting and cleared by destroy; getInstance throws while it is
     * null.
     */
    private static ConsumerManager ourInstance;

    /**
     * Read only through getConsumerBackgroundService, which creates it on first use.
     */
    private ConsumerBackgroundService consumerBackgroundService;
    /**
     * In-memory membership, set by notifyMembershipUpdated and cleared by clearMembership;
     * getMembershipUpdated reads the persisted JSON instead, so after a restart this field is null
     * while the stored copy may still exist.
     */
    private SubscriptionMembershipDto subscriptionMembershipDTO;

    /**
     * The consumer isAuthenticated and trackConsumerId rely on; onConsumerLogout nulls it
     * directly, so the authentication repository is not updated with null there.
     */
    private Consumer cachedConsumer;

    /**
     * There is no lazy creation here because construction needs a Context, so any call before init
     * throws IllegalStateException.
     */
    public static ConsumerManager getInstance() {
        if (ourInstance == null) {
            throw new IllegalStateException("Must call init before calling getInstance()");
        }
        return ourInstance;
    }

    /**
     * Only the first call's context is used and later calls return the same instance; each call
     * with loadConsumerFromDbAtStart true still runs loadConsumerFromDb, so observers may get
     * onConsumerLoaded again.
     */
    public static ConsumerManager init(Context context, boolean loadConsumerFromDbAtStart) {
        if (ourInstance == null) {
            ourInstance = new ConsumerManager(context);
        }

        if (loadConsumerFromDbAtStart) {
            ourInstance.loadConsumerFromDb();
        }

        return ourInstance;
    }

    protected ConsumerManager(Context context) {
        super(context);
    }

    /**
     * The first call builds the default implementation with the manager's context and later calls
     * reuse it.
     */
    public ConsumerBackgroundService getConsumerBackgroundService() {
        if (consumerBackgroundService == null) {
            consumerBackgroundService = new DefaultConsumerBackgroundServiceImpl(context);
        }

        return consumerBackgroundService;
    }

    @Override
    public void loadConsumerFromServer() {
        // The cached entity carries the id and hash a server load needs; without one no request is
        // made and observers get onConsumerLoadFromServerFailed.
        AuthenticationEntity authenticationEntity = ManagerFactory.getInstance().getAuthenticationRepository().getCachedAuthEntity();
        if (authenticationEntity != null) {
            getConsumerBackgroundService().loadConsumerFromServer(context, authenticationEntity);
        } else {
            notifyConsumerLoadFromServerFailed(new IllegalArgumentException("No AuthenticationEntity found"));
        }

    }

    /**
     * To load Consumer from DB, first get the user id.
     * If the user id is <= 0, we don't have a user; in this case we notify the observers of null.
     * If the matching consumer is already cached, the observers are notified of it directly.
     * Otherwise the consumer is loaded in the background and the result passed to the observers.
     */
    public void loadConsumerFromDb() {
        // The id comes from the authentication repository, not from cachedConsumer, so a cached
        // consumer is reused only if its id matches. For example, cached consumer 42 with
        // repository id 57 takes the background path.
        long entityId = ManagerFactory.getInstance().getAuthenticationRepository()
                .getCachedEntityIdAsLong();
        if (entityId > 0) {
            Timber.d("loading consumer");
            Consumer consumer = getCachedConsumer();
            if (consumer != null && consumer.getEntityId() == entityId) {
                notifyConsumerLoaded(consumer);
            } else {
                // Observers learn a load has begun before the background request is dispatched.
                notifyLoadingConsumer();
                getConsumerBackgroundService().loadConsumerFromDb(context, entityId);
            }

        } else {
            notifyConsumerLoaded(null);
        }
    }

    /**
     * Each notifier wraps one observer callback in a lambda; the cast makes ConsumerNotifyStrategy
     * the lambda's target type for notifyObservers.
     */
    private void notifyLoadingConsumer() {
        notifyObservers((ConsumerNotifyStrategy) ConsumerManagerObserver::onLoadingConsumer);
    }

    protected void notifyConsumerLoaded(final Consumer consumer) {
        notifyObservers((ConsumerNotifyStrategy) consumerManagerObserver -> consumerManagerObserver.onConsumerLoaded(consumer));
    }

    void notifyConsumerLoadedFromServer(final Consumer consumer) {
        notifyObservers((ConsumerNotifyStrategy) consumerManagerObserver -> consumerManagerObserver.onConsumerLoadedFromServer(consumer));
    }

    public void notifyConsumerLoadFromServerFailed(final Exception e) {
        notifyObservers((ConsumerNotifyStrategy) o -> o.onConsumerLoadFromServerFailed(e));
    }

    /**
     * True whenever any consumer is cached, whatever its access level; the boxed result is never
     * null.
     */
    public Boolean isAuthenticated() {
        return (cachedConsumer != null);
    }

    /**
     * The passed object is changed in place: a username of " user1 " is stored and sent to the
     * crash logger as "user1". Null skips trimming but is still passed to the repository and
     * stored.
     */
    public void setCachedConsumer(Consumer cachedConsumer) {
        if (cachedConsumer != null) {
            cachedConsumer.setUsername(safeTrim(cachedConsumer.getUsername()));
            // Set user name so that crash log can be searched.
            ManagerFactory.getInstance().getCrashlyticsLogger().setUserName(cachedConsumer.getUsername());
        }
        // The repository is given the consumer before the field is replaced.
        ManagerFactory.getInstance()
                .getAuthenticationRepository()
                .setConsumer(cachedConsumer);
        this.cachedConsumer = cachedConsumer;
    }

    /**
     * Used after we successfully load the Consumer from the database.
     */
    protected void consumerLoadedFromDb(Consumer consumer) {
        // Caching before notifying lets observers that call getCachedConsumer see the consumer
        // they were just told about.
        setCachedConsumer(consumer);
        notifyConsumerLoaded(consumer);
    }

    /**
     * Builds or reuses a consumer after a potential service request is created, overwrites its
     * contact fields from the project and saves it without notifying observers. Any Throwable,
     * including database errors, is logged at INFO and swallowed, so callers get no failure
     * signal.
     */
    public void updateConsumerInfoAndAuthentication(CreatePotentialSrResponseConsumer responseConsumer,
                                                    NewProject newProject, @Nullable AuthenticationEntity existingAuthenticationEntity) {
        try {
            // Runs before any database work, so the access level is tracked even if a later step
            // throws.
            logSrUserEvent(existingAuthenticationEntity, responseConsumer);

            Consumer consumer;
            // An existing entity with SR rights keeps its authentication; the consumer is looked
            // up by that entity's id rather than the response's.
            if (existingAuthenticationEntity != null && existingAuthenticationEntity.hasRightsTo(AccessLevel.SR)) {
                // Already have an SR user; do not update authentication data.
                consumer = ManagerFactory.getInstance().getDb().consumerDao().getFromDB(existingAuthenticationEntity.entityId);
                if (consumer == null) {
                    // Not in the database; fall back to the response
                    consumer = createConsumerFromResponse(responseConsumer);
                }
            } else {
                // Not yet an SR user; create Consumer from response & save authentication data.
                consumer = createConsumerFromResponse(responseConsumer);
                // consumerAuthenticated already saves this consumer and logs in;
                // updateConsumerFromProject below saves it a second time with the project fields.
                consumerAuthenticated(consumer, responseConsumer.getAuthenticationType());
            }

            // Both branches end here, so the project data always wins over what came from the
            // database or response.
            updateConsumerFromProject(consumer, newProject);
        } catch (Throwable t) {
            ManagerFactory.getInstance().getCrashlyticsLogger().log(CrashlyticsLogLevel.INFO, tag, t.getMessage());
        }
    }

    /**
     * Prefers the level of the existing entity; without one the level is derived from the
     * response's authentication type.
     */
    private void logSrUserEvent(AuthenticationEntity existingAuthenticationEntity, CreatePotentialSrResponseConsumer responseConsumer) {
        MixpanelManager mixpanelManager = ManagerFactory.getInstance().getMixpanelManager();
        if (existingAuthenticationEntity != null) {
            mixpanelManager.trackConsumerAccessLevel(existingAuthenticationEntity.getAccessLevel());
        } else {
            mixpanelManager.trackConsumerAccessLevel(AccessLevel.getAccessLevelForAuthType(responseConsumer.getAuthenticationType()));
        }
    }

    /**
     * The authentication date is the current time, not a server value; status is fixed to
     * "STATUS_OK" and processing to false.
     */
    private Consumer createConsumerFromResponse(CreatePotentialSrResponseConsumer responseConsumer) {
        Consumer consumer;
        consumer = new Consumer();
        consumer.setAuthenticationType(responseConsumer.getAuthenticationType());
        consumer.setAuthenticationDate(new Date());
        consumer.setEntityId(responseConsumer.getEntityId());
        consumer.setEntityHash(responseConsumer.getEntityHash());
        consumer.setFirstName(responseConsumer.getFirstName());
        consumer.setLastName(responseConsumer.getLastName());
        consumer.setUsername(responseConsumer.getUsername());
        consumer.setUserType(responseConsumer.getUserType());
        consumer.setHomePhone(responseConsumer.getHomePhone());
        consumer.setPrimaryStreetAddress(responseConsumer.getPrimaryStreetAddress());
        consumer.setPrimaryCity(responseConsumer.getPrimaryCity());
        consumer.setPrimaryState(responseConsumer.getPrimaryState());
        consumer.setPrimaryZip(responseConsumer.getPrimaryZip());
        consumer.setUserType(responseConsumer.getUserType());

        consumer.setStatus("STATUS_OK");
        consumer.setProcessing(false);
        return consumer;
    }


    /**
     * Project values are passed to the setters as given, so a project lacking a field overwrites
     * the consumer's value with it; state is not taken from the project. Saves with notify false,
     * so the cache changes but observers are not told.
     */
    public void updateConsumerFromProject(Consumer consumer, NewProject newProject) {
        consumer.setFirstName(newProject.getFirstName());
        consumer.setLastName(newProject.getLastName());
        consumer.setHomePhone(newProject.getPhoneNumber());
        consumer.setPrimaryStreetAddress(newProject.getAddressLine());
        consumer.setPrimaryCity(newProject.getCity());
        consumer.setPrimaryZip(newProject.getPostalCode());
        consumer.setStatus("STATUS_OK");
        consumer.setProcessing(false);
        saveConsumerSynchronously(consumer, false);
    }

    /**
     * Save this consumer, replacing older data for this consumer if present.
     *
     * @param notify   If true: notifyConsumerLoaded
     */
    public Consumer saveConsumerSynchronously(Consumer consumer, boolean notify) {

        // Save info to the database, replacing old data if necessary
        ConsumerDAO consumerDao =  ManagerFactory.getInstance().getDb().consumerDao();
        // Upsert keyed on entity id: an existing row is updated, otherwise a new one is inserted.
        Consumer existingConsumer = consumerDao.getFromDB(consumer.getEntityId());
        if (existingConsumer != null) {
            consumerDao.update(consumer);
        } else {
            consumerDao.insert(consumer);
        }

        // Caches the consumer and sets username for crashlytics
        Consumer newlyCached = consumerDao.getFromDB(consumer.getEntityId());
        setCachedConsumer(newlyCached);
        if (notify) {
            notifyConsumerLoaded(newlyCached);
        }

        // Do not add anything here! Put extra functionality in notifyConsumerLoaded observer call!

        trackConsumerId();

        // Returns the argument, not the reread copy, so callers keep the object they passed in.
        return consumer;
    }

    /**
     * Returns the primary zip for the consumer entity id.
     * Get consumer from local DB and if not found, fetch from server.
     */
    @Nullable
    public String getConsumerPrimaryZip(AuthenticationEntity authenticationEntity) {
        // With no entity there is no id to look up, so null is returned without touching the
        // database.
        if (authenticationEntity == null) {
            return null;
        }
        Consumer consumerFromDb = ManagerFactory.getInstance().getDb().consumerDao().getFromDB(authenticationEntity.entityId);
        // A missing row or a row with a null zip both fall back to the server.
        if (consumerFromDb == null || consumerFromDb.getPrimaryZip() == null) {
            try {
                // getConsumer returns the consumer directly, so the caller blocks on this network
                // call.
                Consumer consumerFromServer = new ConsumerWebservice.Factory().createWebservice(context).getConsumer(authenticationEntity.entityId, authenticationEntity.getEntityHash());
                // The fetched consumer is saved and cached as a side effect; any exception here,
                // including one from that save, ends in a null return.
                ConsumerManager.getInstance().consumerLoadedFromServer(consumerFromServer, authenticationEntity);
                return consumerFromServer.getPrimaryZip();
            } catch (Exception e) {
                Timber.e(e);
                return null;
            }
        }
        return consumerFromDb.getPrimaryZip();
    }

    /**
     * A null or empty username means the response is ignored entirely: no notification, no save,
     * no new entity.
     */
    public void consumerLoadedFromServer(Consumer consumer, AuthenticationEntity authenticationEntity) {

        // arbitrarily checking for a valid username as an indication the response was valid
        if (consumer.getUsername() != null && consumer.getUsername().length() > 0) {

            // Observers are told before the save, so at that moment getCachedConsumer still
            // returns the previous consumer.
            notifyConsumerLoadedFromServer(consumer);

            // Type and date come from the entity used for the request, replacing whatever the
            // server returned.
            consumer.setAuthenticationType(authenticationEntity.getAuthenticationType());
            consumer.setAuthenticationDate(authenticationEntity.getAuthenticationDate());

            // replace old user info, if any, with this new user
            consumer = saveConsumerSynchronously(consumer, false);

            /*
             * Save a new authentication entity so that we login with it (unless it is OIDC).
             */
            if (authenticationEntity.getAuthenticationType() != AuthenticationType.OIDC) {

                // Rebuilt from the saved consumer so the stored entity matches its hash, id, type
                // and date; for OIDC the existing entity is left as is.
                authenticationEntity = new AuthenticationEntity(
                        consumer.getEntityHash(),
                        consumer.getEntityId(),
                        consumer.getAuthenticationType(),
                        consumer.getAuthenticationDate());
                ManagerFactory.getInstance()
                        .getAuthenticationRepository()
                        .saveAuthenticationEntity(authenticationEntity);
            }
        }
    }

    /**
     * Other repositories are told first, then NONE is logged, the consumer cache and table are
     * cleared, and membership is reset in this manager and in the caching repository.
     */
    public void onConsumerLogout() {
        ManagerFactory.Companion.getInstance().getNotificationCenterRepository().onLogout();
        ManagerFactory.getInstance().getNewProjectManager().onLogout();
        ManagerFactory.getInstance().getSavedProjectRepository().onLogout();
        logAuthentication(AccessLevel.NONE);
        cachedConsumer = null;
        ManagerFactory.getInstance().getDb().consumerDao().deleteAll();
        clearMembership();
        ManagerFactory.getInstance().getMembershipCachingRepository().resetMembership();
    }

    /**
     * The date is stamped now, not taken from the consumer, and the entity is handed to the
     * repository's login.
     */
    private void saveAuthenticationEntityFromRegisteredConsumer(Consumer consumer) {
        AuthenticationEntity authenticationEntity = new AuthenticationEntity(
                consumer.getEntityHash(),
                consumer.getEntityId(),
                consumer.getAuthenticationType(),
                new Date());
        ManagerFactory.getInstance().getAuthenticationRepository().login(authenticationEntity);
    }

    /**
     * Saves without notifying, logs in, then creates any missing messaging registrations.
     */
    public void accountCreated(Consumer consumer) {
        saveConsumerSynchronously(consumer, false);
        saveAuthenticationEntityFromRegisteredConsumer(consumer);
        // Set user name so that crash log can be searched.
        ManagerFactory.getInstance().getCrashlyticsLogger().setUserName(consumer.getUsername());
        CreateMissingMessagingRegistrationsService.createMissingMessagingRegistrations(context);
    }

    /**
     * Authenticate the consumer in the background via the provided comm URL.
     */
    public void authenticateConsumerViaCommUrl(String authenticationUrl) {
        // It isn't authentication if there isn't a single hash or auth code.
        if (!authenticationUrl.isEmpty()) {
            // "single_use_hash" is checked first, so a URL containing both markers takes the
            // single-use path; an empty URL or one with neither marker falls through to the
            // failure below.
            if (authenticationUrl.contains("single_use_hash")) {
                getConsumerBackgroundService().authenticateConsumerViaCommUrlWithSingleUseHash(context, authenticationUrl);
                return;
            } else if (authenticationUrl.contains("comm_auth_hash")) {
                getConsumerBackgroundService().authenticateConsumerViaCommUrlWithCommAuthHash(context, authenticationUrl);
                return;
            }
        }
        // Observers get onConsumerAuthenticationFailed and the access level NONE is logged.
        consumerAuthenticationFailed(new IllegalArgumentException("not a comm url: " + authenticationUrl));
    }

    /**
     * Save the authentication entity for this consumer to the database, make this consumer the active consumer in Crashlytics, and send login events to analytics.
     *
     * @param consumer the authenticated consumer
     */
    public void consumerAuthenticated(Consumer consumer, AuthenticationType authenticationType) {
        // Decides from the current login state whether to log in, log out and back in, or do
        // nothing, then saves the consumer and refreshes analytics, push and messaging
        // registration.
        AuthenticationRepository authenticationRepository = ManagerFactory.getInstance().getAuthenticationRepository();

        // If necessary, query the database to get the user associated with this user entity.
        AuthenticationEntity cachedAuthenticationEntity = authenticationRepository.getCachedAuthEntity();
        // Any existing entity triggers loadConsumerFromDb, which notifies observers with the
        // cached consumer or that loading has started.
        if (cachedAuthenticationEntity != null) {
            loadConsumerFromDb();
        }

        // Clear out entity hash and soft entity hash for OIDC user
        if (cachedAuthenticationEntity != null && cachedAuthenticationEntity.getAuthenticationType() == AuthenticationType.OIDC) {
            // The check uses the previously cached entity's type, not the new authenticationType.
            consumer.setEntityHash("");
            consumer.setSoftEntityHash("");
        }

        boolean alreadyLoggedIn = authenticationRepository.isLoggedIn();
        AccessLevel accessLevel = authenticationRepository.getAccessLevel();
        Timber.v("User was logged in: %s", alreadyLoggedIn);
        Timber.v("User had access level: %s", accessLevel.getAccessLevelName());
        Timber.v(
                "Existing user entity ID: %s", authenticationRepository.getCachedEntityIdAsLong());
        Timber.v("New user entity ID: %s", consumer.getEntityId());
        Timber.v("New user access level: %s", AccessLevel.getAccessLevelForAuthType(authenticationType));

        // Figure out if we need to log in/log out based on this new user.
        boolean doLogin = false;
        boolean doLogout = false;
        // Same id: log in only if the new level has rights to the held one, so re-authenticating
        // below the current level does nothing, with no save and no notification. Different id:
        // log out, then log in. Not logged in: log in.
        if (alreadyLoggedIn) {
            if (authenticationRepository.getCachedEntityIdAsLong() == consumer.getEntityId()) {
                if (AccessLevel.getAccessLevelForAuthType(authenticationType).hasRightsTo(accessLevel)) {
                    doLogin = true;
                }
            } else {
                Timber.v("Soft-authed, so logging out and back in");
                doLogin = true;
                doLogout = true;
            }
        } else {
            Timber.v("Not logged in, so just logging in");
            doLogin = true;
        }

        if (doLogout) {
            // Logout metrics are recorded with the account-switch source before the repository
            // logout, and the post-logout access level is then logged.
            LogoutMetricsKt.onLogout(
                    ManagerFactory.getInstance().getEventLogger(),
                    LogoutMetrics.LogoutSource.accountSwitch,
                    authenticationType,
                    null, null,
                    new HashMap<>()
            );
            authenticationRepository.logout(true);
            logAuthentication(authenticationRepository.getAccessLevel());
        }

        if (doLogin) {
            // Set before saving so the database row and the entity built next carry the same type
            // and date.
            consumer.setAuthenticationType(authenticationType);
            consumer.setAuthenticationDate(new Date());

            saveConsumerSynchronously(consumer, false);
            saveAuthenticationEntityFromRegisteredConsumer(consumer);
            // Set user name so that crash log can be searched.
            ManagerFactory.getInstance().getCrashlyticsLogger().setUserName(consumer.getUsername());
            logAuthentication(authenticationRepository.getAccessLevel());
            notifyConsumerAuthenticated(consumer);

            ManagerFactory.getInstance().getUserAttributeManager().setUserAttributeForAppInstall();

            // An account switch resets the Firebase registration token; a plain login only syncs
            // push registrations with the server.
            if (doLogout) {
                // Switched accounts: reset the Firebase registration token.
                ManagerFactory.getInstance().getGCMManager().resetFirebaseRegistrationTokenInBackground()
                        .subscribe();
            } else {
                PushNotificationBackgroundService.syncPushRegistrationsOnServer(context);
            }

            CreateMissingMessagingRegistrationsService.createMissingMessagingRegistrations(context);
            ManagerFactory.getInstance().getNotificationCenterRepository().onLogin();

            // Push-library registration runs only when this app property is on, with false as its
            // default, and uses the entity id as the user id.
            if (ManagerFactory.Companion.getInstance().getAppPropertyManager().getAppProperty(
                    "com.obridex.mobileapps", "android.responsys.enabled.v2")
                    .getBooleanValue(false)) {
                PushIOManager.getInstance(context).registerApp(false);
                PushIOManager.getInstance(context).registerUserId(String.valueOf(consumer.getEntityId()));
            }
        }
    }

    /**
     * Stores the DTO in the field and as JSON under a fixed key; apply writes the preference
     * asynchronously.
     */
    public void notifyMembershipUpdated(SubscriptionMembershipDto subscriptionMembershipDTO) {
        this.subscriptionMembershipDTO = subscriptionMembershipDTO;
        SharedPreferences settings = context.getSharedPreferences(ACTIVE_MEMBERSHIP, 0);
        SharedPreferences.Editor editor = settings.edit();
        Gson gson = new Gson();
        String isActiveMemberStatus = gson.toJson(this.subscriptionMembershipDTO);
        editor.putString(IS_ACTIVE_MEMBER_STATUS_KEY, isActiveMemberStatus);
        editor.apply();
    }

    /**
     * Reads the persisted JSON, not the field; with nothing stored the default "" makes Gson
     * return null.
     */
    public SubscriptionMembershipDto getMembershipUpdated() {
        SharedPreferences settings = context.getSharedPreferences(ACTIVE_MEMBERSHIP, 0);
        return new Gson().fromJson(settings.getString(IS_ACTIVE_MEMBER_STATUS_KEY, ""), SubscriptionMembershipDto.class);
    }

    /**
     * Clears the whole preference file, not just the membership key.
     */
    public void clearMembership() {
        this.subscriptionMembershipDTO = null;
        SharedPreferences settings = context.getSharedPreferences(ACTIVE_MEMBERSHIP, 0);
        settings.edit().clear().apply();
    }

    /**
     * Notifies observers that the consumer was authenticated.
     */
    private void notifyConsumerAuthenticated(final Consumer consumer) {
        notifyObservers((ConsumerNotifyStrategy) o -> o.onConsumerAuthenticated(consumer));
    }

    /**
     * Public entry point for reporting authentication failures to observers.
     */
    public void consumerAuthenticationFailed(final Exception e) {
        notifyConsumerAuthenticationFailed(e);
    }

    private void notifyConsumerAuthenticationFailed(final Exception e) {
        // The NONE access level is logged inside the lambda, so it is logged each time
        // notifyObservers invokes it rather than once per failure.
        notifyObservers((ConsumerNotifyStrategy) o -> {
            o.onConsumerAuthenticationFailed(e);
            logAuthentication(AccessLevel.NONE);
        });
    }

    /**
     * Sends the same access level to the analytics manager and to the event logger.
     */
    private void logAuthentication(AccessLevel accessLevel) {
        EventLogger eventLogger = ManagerFactory.getInstance().getEventLogger();

        ManagerFactory.getInstance().getMixpanelManager().trackConsumerAccessLevel(accessLevel);

        eventLogger.event("Consumer Access Level", "accessLevel", accessLevel.getAccessLevelName());
    }

    @Override
    public void updatePersonalInfoInBackground(PersonalInfo personalInfo) {
        // Hands the update to the background service.
        getConsumerBackgroundService().updateConsumerInformation(context, personalInfo);
    }

    /**
     * Public entry point for reporting update failures to observers.
     */
    public void consumerUpdateFailed(final RuntimeException e) {
        notifyConsumerUpdateFailed(e);
    }

    private void notifyConsumerUpdateFailed(final RuntimeException e) {
        notifyObservers((ConsumerNotifyStrategy) o -> o.onConsumerUpdateFailed(e));
    }

    /**
     * Pre-load data during app start-up.
     */
    public void syncConsumerInformationForStartup() {

        // Runs at app start to set analytics identity and access level, then starts server loads
        // that depend on the cached entity.
        AuthenticationRepository authenticationRepository = ManagerFactory.getInstance().getAuthenticationRepository();

        // Prefer the cached auth entity's ID, falling back to the cached entity ID
        AuthenticationEntity cachedAuthenticationEntity = authenticationRepository.getCachedAuthEntity();
        // Prefers the cached entity's id; if there is none, the repository's cached id is used.
        long entityId = cachedAuthenticationEntity != null ? cachedAuthenticationEntity.entityId :
                authenticationRepository.getCachedEntityIdAsLong();
        // -1 is treated as no user for the crash logger, but the id is still passed to
        // trackConsumerId below either way.
        if (entityId != -1) {
            ManagerFactory.getInstance().getCrashlyticsLogger().setUserIdentifier(String.valueOf(entityId));
        }

        // Send the consumer ID to MixPanel to link up existing data.
        ManagerFactory.getInstance().getMixpanelManager().trackConsumerId(entityId);

        // Set user access level for analytics.
        logAuthentication(authenticationRepository.getAccessLevel());

        // if authenticated with COMM rights, load user profile data from server
        if (cachedAuthenticationEntity != null && cachedAuthenticationEntity.hasRightsTo(AccessLevel.COMM)) {

            // Only an entity with COMM rights loads the profile and address list from the server.
            loadConsumerFromServer();

            AddressManager.getInstance().fetchAddressListFromServerInBackground();
        }

        // If logged in, load service request data from server and sync push registrations with the server
        if (cachedAuthenticationEntity != null) {

            // Any cached entity, whatever its rights, loads service requests and syncs push
            // registrations.
            ServiceRequestsModuleKt.getServiceRequestsEntryPoint(context)
                    .getGetServiceRequestsUseCase().getServiceRequestsAsync(false);

            PushNotificationBackgroundService.syncPushRegistrationsOnServer(context);
        }
    }

    /**
     * Null-safe trim: null stays null, " a " becomes "a".
     */
    public static String safeTrim(String string) {
        if (string == null) {
            return null;

        }

        return string.trim();

    }

    public void trackMembershipFppProject(FppTask task) {
        // Records the task's OID as a people property for analytics.
        ManagerFactory.getInstance().getMixpanelManager().setPeopleProperty("Home_FPP Projects Selection", task.getTaskOid());
    }

    /**
     * Runs after each save, so it sees the consumer just cached; with no consumer or a
     * non-positive id the events are logged without the ConsumerID property.
     */
    public void trackConsumerId() {
        if (cachedConsumer != null && cachedConsumer.getEntityId() > 0) {
            Map<String, String> properties =
                    new HashMap<>();
            properties.put("ConsumerID", String.valueOf(cachedConsumer.getEntityId()));
            ManagerFactory.getInstance().getEventLogger().event("ConsumerID", properties);
            ConversionEventManager.getInstance(context).logEvent(ConversionEvent.CONSUMER_ID, properties);
        } else {
            ManagerFactory.getInstance().getEventLogger().event("ConsumerID");
            ConversionEventManager.getInstance(context).logEvent(ConversionEvent.CONSUMER_ID);
        }
    }

    /**
     * Clears the singleton so tests can call init again.
     */
    @VisibleForTesting
    public static void destroy() {
        ourInstance = null;
    }

    /**
     * Lets tests replace the singleton, for example with a subclass via the protected constructor.
     */
    @VisibleForTesting
    public static void setInstanceForTesting(ConsumerManager consumerManager) {
        ourInstance = consumerManager;
    }

    @Override
    public Consumer getCachedConsumer() {
        return cachedConsumer;
    }
    /**
     * Returns the in-memory copy, which is null until notifyMembershipUpdated runs in this
     * process.
     */
    public SubscriptionMembershipDto getCachedMembership() { return subscriptionMembershipDTO;}

    /**
     * Preference file name and key used by the three membership methods; instance fields, not
     * static.
     */
    private final String ACTIVE_MEMBERSHIP = "membership";
    private final String IS_ACTIVE_MEMBER_STATUS_KEY = "subscriptionMembership";
}
