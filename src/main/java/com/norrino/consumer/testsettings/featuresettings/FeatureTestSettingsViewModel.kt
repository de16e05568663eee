/*
 * Backs a test-settings screen for one feature, whose settings descriptor is read from saved state
 * under "FEATURE". Three string preferences from the injected DataStore are exposed as StateFlows
 * and bundled with the feature's label and its list of local mock scenarios. The screen reads
 * those flows and writes changes back through the update methods. The flows then emit the new
 * value once the DataStore has stored it.
 */
package com.norrino.consumer.testsettings.featuresettings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.testsettings.FeatureSpecificTestSettings
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class FeatureTestSettingsViewModel @Inject constructor(
        @Named("TestPreferences_Feature_Specific") private val prefs: DataStore<Preferences>,
        savedStateHandle: SavedStateHandle
): ViewModel() {

    /**
     * Construction fails with IllegalStateException when the saved state holds no descriptor under
     * "FEATURE".
     */
    private val featureTestSettingsState: FeatureSpecificTestSettings = savedStateHandle.get<FeatureSpecificTestSettings>("FEATURE") ?: throw IllegalStateException()

    /**
     * Only the data source has a fallback, "Use Env Setting"; the sandbox URL and the local
     * scenario stay null until a value is stored.
     */
    val myProsTestSettingsState = FeatureTestSettingsState(
            featureTestSettingsState.label,
            preferenceAsStateFlow(key = featureTestSettingsState.config.prefKeyDataSource, default = "Use Env Setting"),
            remoteMockUrl = preferenceAsStateFlow(key = featureTestSettingsState.config.prefKeyRemoteSandboxUrl),
            localMockScenario = preferenceAsStateFlow(key = featureTestSettingsState.config.prefKeyLocalMockScenario),
            availableLocalScenarios = featureTestSettingsState.config.localMockScenarioValues
        )

    // Exposes the stored value for the key (the default when none is stored, once the store is read: shown before,
    // the screen's spinner reported the default back over the stored value), kept alive for 5 seconds after the last
    // subscriber leaves
    private fun preferenceAsStateFlow(key:Preferences.Key<String>, default: String? = null): StateFlow<String?> =
        prefs
            .data
            .map { it[key] ?: default }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Each updater writes to the same key that its flow above reads.
     */
    fun updateDataSource(ds: String?) = updateStringPref(prefs, featureTestSettingsState.config.prefKeyDataSource, ds)
    fun updateScenarios(scenario: String?) = updateStringPref(prefs, featureTestSettingsState.config.prefKeyLocalMockScenario, scenario)
    fun updateSandboxUrl(url: String?) = updateStringPref(prefs, featureTestSettingsState.config.prefKeyRemoteSandboxUrl, url)

    private fun updateStringPref(dataSource: DataStore<Preferences>, key:Preferences.Key<String>, value: String?) {
        // A null value is ignored, so these methods can set a key but never clear it; the write
        // runs in viewModelScope and is cancelled with it.
        if (value == null) return
        viewModelScope.launch {
            prefs.edit {
                it[key] = value
            }
        }
    }
}
