/*
 * Works out whether the signed-in user should be forced to log out, and stores that flag in a
 * preferences DataStore. initialize watches the cached auth entity together with the AuthState. On
 * each qualifying login it clears any earlier result and starts refresh. On logout it cancels the
 * pending work and clears. refresh turns the newest project and the last conversation into day
 * counts, passes them as tracking values to an A/B split decision, and writes the answer.
 * isForceLogout reads it back. refreshJob and isLoggedIn are mutable state shared between the
 * collector and the launched job.
 */
package com.norrino.consumer.forcelogout

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.obridex.androidmessaging.v2.core.data.conversations.repository.ConversationsRepository
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.ForceLogoutLegacyUser
import com.norrino.consumer.abtesting.LastMessageExchangeTrackParam
import com.norrino.consumer.abtesting.LastMessageExchangeTrackValue
import com.norrino.consumer.abtesting.LastSRCreatedTrackParam
import com.norrino.consumer.abtesting.LastSRCreatedTrackValue
import com.norrino.consumer.abtesting.LegacyUserTrackParam
import com.norrino.consumer.abtesting.LegacyUserTrackValue
import com.norrino.consumer.dagger.AppCoroutineScope
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository
import com.norrino.consumer.webservice.myprojects.model.MyProjectsStatusFilter
import com.norrino.library.utils.DispatcherProvider
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import net.openid.appauth.AuthState
import timber.log.Timber

@Singleton
class ForceLogoutRepository @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val myProjectsRepository: MyProjectsRepository,
    private val conversationsRepository: ConversationsRepository,
    private val dispatcherProvider: DispatcherProvider,
    @AppCoroutineScope private val coroutineScope: CoroutineScope,
    @ForceLogoutDataStore
    private val dataStore: DataStore<Preferences>,
    private val authDataStore: DataStore<AuthState>,
    private val abTestManagerV2: ABTestManagerV2,
) {

    /**
     * Holds the single in-flight refresh. Each new refresh cancels and joins it first, so an older
     * computation cannot overwrite a newer one.
     */
    private var refreshJob: Job? = null
    /**
     * Records whether an earlier emission counted as a login. It decides whether the stored flag
     * is cleared before recomputing, and whether a null entity means logout.
     */
    private var isLoggedIn: Boolean = false

    fun initialize() {
        // combine re-runs the block whenever either source emits. For example, a new AuthState for
        // the same OIDC user triggers another clear and refresh.
        authenticationRepository.getCachedAuthEntityFlow()
            .combine(authDataStore.data) { authEntity, authState ->
                if (authEntity != null && !authEntity.authenticationType.isOIDCAuthed && authEntity.entityId != -1L) {
                    // Clearing first matters because refresh returns early on a stored true;
                    // without it, a stale result would survive the new login.
                    if (isLoggedIn) { refreshJob?.cancelAndJoin(); clear() }
                    refresh()
                    isLoggedIn = true
                } else if (authEntity != null && authEntity.authenticationType.isOIDCAuthed && authEntity.entityId != -1L && authState.accessToken != null) {
                    if (isLoggedIn) { refreshJob?.cancelAndJoin(); clear() }
                    refresh()
                    isLoggedIn = true
                } else if (isLoggedIn && authEntity == null) {
                    // Only a null entity after a login counts as logout. An entityId of -1, or an
                    // OIDC entity with no access token, leaves state untouched.
                    refreshJob?.cancelAndJoin()
                    refreshJob = null
                    clear()
                    isLoggedIn = false
                }
            }
            .catch { Timber.e(it) }
            .flowOn(dispatcherProvider.io)
            .launchIn(coroutineScope)
    }

    private suspend fun refresh() {
        refreshJob?.cancelAndJoin()
        refreshJob = coroutineScope.launch (dispatcherProvider.io) {
            // A stored true is final for this session. Only clear() lets it be recomputed.
            if (isForceLogout().firstOrNull() == true) return@launch
            val latestProject: MyProjectsProject? = getLatestProject()
            val conversationResource = conversationsRepository.getUserConversations().firstOrNull()
            val isLegacyUser = authenticationRepository.getCachedAuthEntity()?.authenticationType?.let { !it.isOIDCAuthed }
            // DAYS.between counts whole elapsed days, so a project created 40.5 days ago gives 40.
            // No project gives Int.MAX_VALUE.
            var daysSinceLastServiceRequest = latestProject?.createdDateTime?.let { ChronoUnit.DAYS.between(it, ZonedDateTime.now()).toInt() } ?: Int.MAX_VALUE
            // Uses the last element of the conversation list, reading lastMessageDate as epoch
            // milliseconds in the device's zone. An empty or missing list gives Int.MAX_VALUE.
            var daysSinceLastMessage = conversationResource?.data?.takeIf { it.isNotEmpty() }?.last()?.lastMessageDate?.let { ChronoUnit.DAYS.between(ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(it), ZoneId.systemDefault()), ZonedDateTime.now()).toInt() } ?: Int.MAX_VALUE
            val forceLogoutTrackMap = mutableMapOf(
                LegacyUserTrackParam to LegacyUserTrackValue(isLegacyUser),
                LastSRCreatedTrackParam to LastSRCreatedTrackValue(daysSinceLastServiceRequest),
                LastMessageExchangeTrackParam to LastMessageExchangeTrackValue(daysSinceLastMessage)
            )
            // Waits for the A/B manager to initialise. A missing decision is stored as false.
            val isForceLogoutEnabled: Boolean = abTestManagerV2.getSplitDecision(splitABTest = ForceLogoutLegacyUser, awaitInitialization = true, tracking = forceLogoutTrackMap).firstOrNull() ?: false
            dataStore.edit { preferences ->
                preferences[booleanPreferencesKey(IS_FORCE_LOGOUT)] = isForceLogoutEnabled
            }
        }
    }

    /**
     * Takes the first emission of the open and closed lists, merges them and returns the project
     * with the latest createdDateTime. Returns null when both are empty. With no cached entity, -1
     * is passed as the id.
     */
    internal suspend fun getLatestProject(): MyProjectsProject? {
        val openProjects =
            myProjectsRepository.getMostRecentProject(
                authenticationRepository.getCachedAuthEntity()?.entityId ?: -1L,
                MyProjectsStatusFilter.OPEN
            ).firstOrNull() ?: listOf()
        val closedProjects =
            myProjectsRepository.getMostRecentProject(
                authenticationRepository.getCachedAuthEntity()?.entityId ?: -1L,
                MyProjectsStatusFilter.CLOSED
            ).firstOrNull() ?: listOf()

        return mutableListOf<MyProjectsProject>().apply {
            addAll(openProjects)
            addAll(closedProjects)
        }.sortedByDescending { it.createdDateTime }
            .takeIf { it.isNotEmpty() }
            ?.first()
    }

    /**
     * An absent key reads as false, so a cleared store never reports force logout.
     */
    fun isForceLogout(): Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[booleanPreferencesKey(IS_FORCE_LOGOUT)] == true
    }.flowOn(dispatcherProvider.io)

    /**
     * Removes every key in this DataStore, not only IS_FORCE_LOGOUT.
     */
    private suspend fun clear() = dataStore.edit { it.clear() }

    companion object {
        const val IS_FORCE_LOGOUT = "isForceLogout"
        const val EMAIL = "email"
    }
}
