package com.norrino.consumer.testsettings

import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.Consumer

/** The test settings screen; a null section hasn't been filled yet. */
data class ConsumerTestSettingsUIState(
    val populatedAuthorizedUserInfo: PopulatedAuthorizedUserInfo?,
    val populateNetworkSettingsViews: PopulateNetworkSettingsViews?,
    val devFeatureFlagsState: Map<TestSettingsFeatureFlag, Boolean>,
    val showHideLoadingIndicator: ShowHideLoadingIndicator?,
    val lastAppMessageReadStatus: LastAppMessageReadStatus
)

/** The signed-in consumer, if any, and how they signed in. */
data class PopulatedAuthorizedUserInfo(
    val consumer: Consumer?,
    val authenticationType: AuthenticationType
)

data class ShowHideLoadingIndicator(val show: Boolean)
