/*
 * Connects the test settings layout to ConsumerTestSettingsViewModel. Every button and switch
 * forwards to a view model call, and most screen changes come from what the view model sends back.
 * onCreate binds the views and wires the listeners. It then collects uiStateFlow into render and
 * events into onEvent while the activity is started, and finally asks for the user and network
 * data. render redraws from the full state each time, while onEvent handles one-off actions such
 * as swapping the network cards and showing alerts. The A/B settings screen is started for a
 * result so it can ask to be reopened.
 */
package com.norrino.consumer.testsettings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.activity.ABExperimentTestConfigActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityConsumerTestSettingsBinding
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.proprofile.FullProProfileActivity
import com.norrino.consumer.testsettings.gcm.GCMInfoActivity
import com.norrino.consumer.testsettings.session.SessionInfoActivity
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.ProjectDetailsIntentProvider
import com.norrino.library.env.EnvUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The developers' test settings: the hosts the app talks to (shown, edited, or filled from a
 * preset), the signed-in user (reset, created, auth type overridden), the dev feature flags,
 * the reset buttons for stored state and a test pro's (AL) profile for a task and ZIP.
 */
@AndroidEntryPoint
class ConsumerTestSettingsActivity : Hilt_ConsumerTestSettingsActivity(BottomNavigationView2020.State.HIDE_NAVBAR) {

    @Inject
    lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider

    /**
     * Comes from the Hilt factory installed by the base class's
     * getDefaultViewModelProviderFactory, and is kept per activity by viewModels().
     */
    private val viewModel: ConsumerTestSettingsViewModel by viewModels()

    private lateinit var binding: ActivityConsumerTestSettingsBinding

    override fun getContentViewLayoutId(): Int = R.layout.activity_consumer_test_settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to views already in the window rather than inflating new ones, so super.onCreate
        // must have set the content view; otherwise findViewById finds no root.
        binding = ActivityConsumerTestSettingsBinding.bind(findViewById(R.id.root))
        binding.mainToolbar.tvHeader.text = getString(R.string.test_settings)
        binding.appName.text = getString(R.string.app_name)
        binding.appVersion.text = EnvUtils.getVersionName(this)
        binding.appCode.text = EnvUtils.getVersionCode(this).toString()

        setUpNetworkCards()
        setUpUserCard()
        setUpResetButtons()

        lifecycleScope.launch {
            // Both collectors are cancelled when the activity drops below STARTED and relaunched
            // when it returns, so render and onEvent never run while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiStateFlow.collect { render(it) } }
                launch { viewModel.events.collect { onEvent(it) } }
            }
        }
        // Sent while still in onCreate, before collection starts at STARTED; the results appear
        // only through what uiStateFlow delivers once collection begins.
        viewModel.updateAuthorizedUserInfo()
        viewModel.populateNetworkState()
    }

    private fun setUpNetworkCards(): Unit = with(binding) {
        // Starts hidden; a ShowEditNetworkCard event from the view model swaps it in for the
        // read-only card.
        editNetworkCard.visibility = View.GONE
        editNetworkButton.setOnClickListener { viewModel.onEditNetworkButtonClicked() }
        cancelNetworkSettings.setOnClickListener { viewModel.cancelNetworkSettingsClicked() }
        saveNetworkSettings.setOnClickListener {
            // The host fields are trimmed, so stray spaces never reach the view model, and the
            // read-only card is shown straight afterwards without waiting for an event.
            viewModel.onSaveNetworkSettingsClicked(
                apiHostEditText.text.toString().trim(),
                paymentHostEditText.text.toString().trim(),
                oidcHostEditText.text.toString().trim(),
                verificationHostEditText.text.toString().trim(),
                useHttpsCheckboxEditable.isChecked
            )
            showNetworkSettingsCard()
        }
        // Presets only call the view model; the edit fields change when it answers with an
        // UpdatedNetworkEditFields event or with new network state.
        prodPreset.setOnClickListener { viewModel.onProdPresetClicked() }
        sandboxPreset.setOnClickListener { viewModel.onSandboxPresetClicked() }
        qa3Preset.setOnClickListener { viewModel.onQa3PresetClicked() }
        stgPreset.setOnClickListener { viewModel.onStagingPresetClicked() }
    }

    private fun setUpUserCard(): Unit = with(binding) {
        createUserGroup.visibility = View.GONE
        resetUserBtn.setOnClickListener { viewModel.resetUser() }
        // Showing and hiding the create-user form stays in the view; only the confirm button
        // reaches the view model.
        createUserBtn.setOnClickListener { createUserGroup.visibility = View.VISIBLE }
        createUserCancelBtn.setOnClickListener { createUserGroup.visibility = View.GONE }
        createUserConfirmBtn.setOnClickListener {
            createUserGroup.visibility = View.GONE
            // Gets the activity as its context plus the trimmed email and ZIP; the form is already
            // hidden, whatever the outcome.
            viewModel.createUser(
                this@ConsumerTestSettingsActivity,
                emailEditText.text.toString().trim(),
                zipEditText.text.toString().trim()
            )
        }
        // The spinner lists the names in viewModel.userAuthTypes, so a spinner position is an
        // index into that same list, both here and in render.
        authTypeOverrideSpinner.adapter = ArrayAdapter(
            this@ConsumerTestSettingsActivity,
            android.R.layout.simple_spinner_dropdown_item,
            viewModel.userAuthTypes
        )
        authTypeOverrideSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The name maps back to a type through getByName, then the user info is requested
                // again for render. A Spinner can also report its first selection on layout, so
                // this may run without a tap.
                viewModel.userAuthTypeOverrideSelected(AuthenticationType.getByName(viewModel.userAuthTypes[position]))
                viewModel.updateAuthorizedUserInfo()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    private fun setUpResetButtons(): Unit = with(binding) {
        clearSeenMatchedSrsButton.setOnClickListener { viewModel.clearSeenMatchedSRsClicked() }
        btnClearWelcomeScreenSharedPrefTest.setOnClickListener { viewModel.cleanAngiWelcomeScreenSharedPref() }
        clearAppMessageViewed.setOnClickListener { viewModel.clearLastAppMessageId() }
        resetLastSyncAppMessage.setOnClickListener { viewModel.resetLastAppMessageSyncTime() }
        clearMessagingToken.setOnClickListener { viewModel.resetMessagingToken() }
        showSessionInfo.setOnClickListener {
            startActivity(Intent(this@ConsumerTestSettingsActivity, SessionInfoActivity::class.java))
        }
        showGcmInfo.setOnClickListener { startActivity(GCMInfoActivity.createIntent(this@ConsumerTestSettingsActivity)) }
        btnAlProfileTest.setOnClickListener {
            // The dialog returns a pro id and a service request, which open the full profile with
            // ProType.AL as its source type.
            LaunchProfileTestDialog.newInstance { spId, serviceRequest ->
                startActivity(FullProProfileActivity.newIntent(this@ConsumerTestSettingsActivity, spId, null, serviceRequest, proSourceType = ProType.AL))
            }.show(supportFragmentManager, null)
        }
        abTestSettingsBtn.setOnClickListener {
            // Started for a result so onActivityResult can recognise a reopen request by
            // AB_TESTS_REQUEST.
            startActivityForResult(Intent(this@ConsumerTestSettingsActivity, ABExperimentTestConfigActivity::class.java), AB_TESTS_REQUEST)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The A/B screen asks to be opened again after it has cleared the mixpanel id.
        if (requestCode == AB_TESTS_REQUEST && resultCode == ABExperimentTestConfigActivity.REOPEN_RESULT_CODE) {
            // Reuses the same request code, so each reopen request starts another round and any
            // other result ends the loop.
            startActivityForResult(Intent(this, ABExperimentTestConfigActivity::class.java), AB_TESTS_REQUEST)
        }
    }

    private fun render(state: ConsumerTestSettingsUIState): Unit = with(binding) {
        // A null section hasn't been loaded and leaves its views untouched; the flag list and the
        // message id are redrawn on every emission.
        state.populatedAuthorizedUserInfo?.let { info ->
            val consumer = info.consumer
            tvAuthInfo.text = if (consumer == null) {
                getString(R.string.test_settings_no_user)
            } else {
                "${consumer.username} (${info.authenticationType.authTypeName})"
            }
            appEntityId.text = consumer?.entityId?.toString().orEmpty()
            val position = viewModel.userAuthTypes.indexOf(info.authenticationType.authTypeName)
            // indexOf gives -1 for a name missing from the list, which leaves the spinner alone.
            // The inequality check ends a loop: setSelection fires onItemSelected, which reloads
            // the user info and renders again, this time with equal positions, so nothing further
            // happens; false skips the animation.
            if (position >= 0 && authTypeOverrideSpinner.selectedItemPosition != position) {
                authTypeOverrideSpinner.setSelection(position, false)
            }
        }
        state.populateNetworkSettingsViews?.let { network ->
            apiHostValue.text = network.apiHost
            paymentHostValue.text = network.paymentsHost
            oidcHostValue.text = network.oidcHost
            twilioVerifyHostValue.text = network.twilioVerifyHost
            useHttps.isChecked = network.usingHttps
            // The edit fields are refilled on each network emission, so any unsaved typing there
            // is replaced.
            fillNetworkEditFields(network.apiHost, network.paymentsHost, network.oidcHost, network.twilioVerifyHost, network.usingHttps)
        }
        // Switches are dropped and rebuilt from the map each time. isChecked is set before the
        // listener is attached, so building a switch never reports a change.
        featureFlagsLayout.removeAllViews()
        state.devFeatureFlagsState.forEach { (flag, enabled) ->
            featureFlagsLayout.addView(SwitchCompat(this@ConsumerTestSettingsActivity).apply {
                text = flag.name
                isChecked = enabled
                setOnCheckedChangeListener { _, isChecked -> viewModel.featureFlagSwitchChanged(flag, isChecked) }
            })
        }
        lastMessageViewed.text = state.lastAppMessageReadStatus.id.toString()
        state.showHideLoadingIndicator?.let {
            // A null indicator leaves the dialog as it is; only an explicit show or hide changes
            // it.
            if (it.show) showLoadingDialog(R.string.loading) else dismissLoadingDialog()
        }
    }

    private fun onEvent(event: ConsumerTestSettingsEvent) {
        when (event) {
            ConsumerTestSettingsEvent.ShowEditNetworkCard -> {
                binding.networkEnvironmentCard.visibility = View.GONE
                binding.editNetworkCard.visibility = View.VISIBLE
            }
            ConsumerTestSettingsEvent.ShowNetworkSettingsCard -> showNetworkSettingsCard()
            is ConsumerTestSettingsEvent.UpdatedNetworkEditFields -> fillNetworkEditFields(
                event.apiHost, event.paymentsHost, event.oidcHost, event.twilioVerifyHost, event.usingHttps
            )
            ConsumerTestSettingsEvent.UserSuccessfullyCreated ->
                showHAAlert(getString(R.string.test_settings_user_created), "", getString(R.string.ok), null, null, null, true)
            is ConsumerTestSettingsEvent.ShowClientError ->
                ErrorDialogUtility.showClientError(this, event.message, null)
            ConsumerTestSettingsEvent.ShowRestartAppPrompt ->
                showHAAlert(getString(R.string.test_settings_restart_app), "", getString(R.string.ok), null, null, null, true)
            ConsumerTestSettingsEvent.SeenMatchedSRsCleared ->
                showHAAlert(getString(R.string.test_settings_seen_srs_cleared), "", getString(R.string.ok), null, null, null, true)
        }
    }

    private fun showNetworkSettingsCard() {
        binding.editNetworkCard.visibility = View.GONE
        binding.networkEnvironmentCard.visibility = View.VISIBLE
    }

    /**
     * Touches only the editable fields, since render alone sets the read-only host labels; it
     * serves both network state and preset events.
     */
    private fun fillNetworkEditFields(apiHost: String, paymentsHost: String, oidcHost: String, verifyHost: String, usingHttps: Boolean) =
        with(binding) {
            apiHostEditText.setText(apiHost)
            paymentHostEditText.setText(paymentsHost)
            oidcHostEditText.setText(oidcHost)
            verificationHostEditText.setText(verifyHost)
            useHttpsCheckboxEditable.isChecked = usingHttps
        }

    private companion object {
        /**
         * Matched in onActivityResult to recognise results coming back from the A/B screen.
         */
        const val AB_TESTS_REQUEST = 4711
    }
}
