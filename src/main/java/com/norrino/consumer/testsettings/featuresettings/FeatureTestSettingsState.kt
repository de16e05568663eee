/*
 * UI state for one feature's test settings: a title, the observable current data source, remote
 * mock URL and local mock scenario, and the options to choose from.
 */
package com.norrino.consumer.testsettings.featuresettings

import com.norrino.consumer.testsettings.featuresettings.FeatureSpecificTestSettingsConfig.DataSourceTestPrefValues
import kotlinx.coroutines.flow.StateFlow

/**
 * Offers all three DataSourceTestPrefValues by default, and no local scenarios unless given.
 */
data class FeatureTestSettingsState(
    val title: String,
    val dataSourceSetting: StateFlow<String?>,
    val availableDataSources: List<String> = listOf(
        DataSourceTestPrefValues.REMOTE_SANDBOX,
        DataSourceTestPrefValues.LOCAL_MOCK,
        DataSourceTestPrefValues.USE_ENV_SETTING
    ),
    val remoteMockUrl: StateFlow<String?>,
    val localMockScenario: StateFlow<String?>,
    val availableLocalScenarios: List<String> = listOf()
)
