package com.norrino.consumer.testsettings.featuresettings

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Simple data class for persisting the test settings, backed by DataStore.
 */
data class FeatureSpecificTestSettingsConfig(
    val featureKey: String,  //e.g. "ToolbarSearch", "Messages" etc.
    val localMockScenarioValues: List<String> = listOf()
) {
    //Preference key for data source, e.g. "ToolbarSearch_data_source"
    val prefKeyDataSource = stringPreferencesKey("${featureKey}_data_source")

    //Preference key for remote sandbox URL, e.g. "ToolbarSearch_sandbox_url"
    val prefKeyRemoteSandboxUrl = stringPreferencesKey("${featureKey}_sandbox_url")

    //Preference key for Local Mock Scenario, e.g. "ToolbarSearch_local_mock_scenario"
    val prefKeyLocalMockScenario = stringPreferencesKey("${featureKey}_local_mock_scenario")

    //Data Source values to be stored in the preference
    //Note: These values are used in adapters and hence the UI, and so they need to be in a nice format with a space etc.
    @Suppress("PropertyName")
    object DataSourceTestPrefValues {
        // These strings are both saved to preferences and shown in the UI. Renaming one leaves
        // earlier saved values holding the old text.
        const val REMOTE_SANDBOX = "Sandbox Env"
        const val LOCAL_MOCK = "Local"
        const val USE_ENV_SETTING = "Use Env Setting"
    }
}
