/*
 * Defines the presenter and view interfaces of the test settings screen. The view forwards clicks
 * to the presenter, and the presenter pushes the signed-in user, the stored network settings and
 * preset values back into the view.
 */
package com.norrino.consumer.testsettings

import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.Consumer

interface ConsumerTestSettingsContract {

    interface Presenter {
        fun onViewCreated(view: ConsumerTestSettingsContract.View)
        fun onEditNetworkButtonClicked()
        fun onViewDestroyed()
        fun resetUser()
        fun onSaveNetworkSettingsClicked(
            apiHost: String,
            paymentsHost: String,
            usingHttps: Boolean,
            usingCertPinning: Boolean
        )

        fun cancelNetworkSettingsClicked()
        fun onProdPresetClicked()
        fun onQa1PresetClicked()
        fun onSandboxPresetClicked()
        fun onQa3PresetClicked()
    }

    interface View {

        fun showEditNetworkCard()
        fun showNetworkSettingsCard()
        /**
         * Fills the displayed network settings with stored values, while updatedNetworkEditFields
         * fills the edit fields with preset values that are not yet saved.
         */
        fun populateNetworkSettingsViews(
            apiHost: String,
            paymentsHost: String,
            usingHttps: Boolean,
            usingCertPinning: Boolean
        )
        fun populatedAuthorizedUserInfo(consumer: Consumer?, authType: AuthenticationType?)
        fun updatedNetworkEditFields(
            apiHost: String,
            paymentsHost: String,
            usingHttps: Boolean,
            usingCertPinning: Boolean
        )
    }

}
