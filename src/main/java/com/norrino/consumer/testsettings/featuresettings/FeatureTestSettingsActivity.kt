/*
 * Shows a screen for choosing a data source, a local mock scenario and a sandbox URL, and keeps
 * these widgets in step with the view model's state in both directions. Spinner picks and text
 * edits are passed to the view model's update methods. While the screen is started, three flows
 * from the view model show or hide the scenario and URL controls and set the spinner selections
 * and URL text. Each of these writes is skipped when the widget already holds the value, and typed
 * URLs are remembered so that their echoes do not overwrite the field. The companion builds the
 * launching intent with the feature settings attached as an extra.
 */
package com.norrino.consumer.testsettings.featuresettings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norrino.consumer.R
import com.norrino.consumer.databinding.ActivityMyProsTestSettingsBinding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.testsettings.FeatureSpecificTestSettings
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class FeatureTestSettingsActivity : Hilt_FeatureTestSettingsActivity() {

    private lateinit var binding: ActivityMyProsTestSettingsBinding

    private val viewModel: FeatureTestSettingsViewModel by viewModels()

    /**
     * Holds every non-null text the URL field has reported, so an emitted URL that matches any
     * earlier typed value is ignored. For example, typing "ab" records "a" and "ab", so a later
     * emission of "a" leaves "ab" in the field.
     */
    private val sentSandboxUrls = mutableSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyProsTestSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set up spinner for selecting data source.
        val dataSourceArrayAdapter = ArrayAdapter(
            this, R.layout.simple_spinner_item,
            viewModel.myProsTestSettingsState.availableDataSources.toTypedArray(),
        )
        dataSourceArrayAdapter.setDropDownViewResource(R.layout.list_item)
        binding.dataSourceSpinner.adapter = dataSourceArrayAdapter
        // The listener receives only a position, so it is mapped back to the adapter's item before
        // being passed to the view model.
        binding.dataSourceSpinner.setOnItemSelectedListener {
            viewModel.updateDataSource(dataSourceArrayAdapter.getItem(it))
        }

        // Set up spinner for selecting local scenario.
        val localScenarioArrayAdapter = ArrayAdapter(
            this,
            R.layout.simple_spinner_item,
            viewModel.myProsTestSettingsState.availableLocalScenarios.toTypedArray(),
        )
        localScenarioArrayAdapter.setDropDownViewResource(R.layout.list_item)
        binding.localScenario.adapter = localScenarioArrayAdapter
        binding.localScenario.setOnItemSelectedListener {
            viewModel.updateScenarios(localScenarioArrayAdapter.getItem(it))
        }

        // Set up sandbox url input field.
        binding.sandboxUrl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                val url = charSequence?.toString()
                // The text is recorded before the view model is updated, so that an echo of this
                // value coming back on the flow is recognised and dropped.
                url?.let { sentSandboxUrls.add(it) }
                viewModel.updateSandboxUrl(url)
            }

            override fun afterTextChanged(editable: Editable?) = Unit
        })

        lifecycleScope.launch {
            // The collectors below are launched as children of this scope, so they stop when the
            // screen drops below STARTED and start again when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.myProsTestSettingsState.dataSourceSetting.filterNotNull().onEach { dataSource ->
                    binding.localScenario.visibleIf(dataSource == "Local")
                    binding.localScenarioLabel.visibleIf(dataSource == "Local")
                    binding.sandboxUrl.visibleIf(dataSource == "Sandbox Env")
                    binding.sandboxUrlLabel.visibleIf(dataSource == "Sandbox Env")
                    // The spinner is only moved when the state differs from what it already shows,
                    // which avoids re-selecting the item the user has just picked.
                    if (binding.dataSourceSpinner.selectedItem == dataSource) return@onEach
                    // ArrayAdapter.getPosition returns -1 for a value that is not among the
                    // available data sources.
                    binding.dataSourceSpinner.setSelection(dataSourceArrayAdapter.getPosition(dataSource))
                }.launchIn(this)

                viewModel.myProsTestSettingsState.localMockScenario.filterNotNull().onEach { localScenario ->
                    if (binding.localScenario.selectedItem == localScenario) return@onEach
                    binding.localScenario.setSelection(
                        localScenarioArrayAdapter.getPosition(
                            localScenario,
                        ),
                    )
                }.launchIn(this)

                // The field is only rewritten when the URL differs from its current text and the
                // user never typed it. This keeps the cursor and the edit in progress in place.
                viewModel.myProsTestSettingsState.remoteMockUrl.filterNotNull().onEach { sandBoxUrl ->
                    if (binding.sandboxUrl.text.toString() == sandBoxUrl || sandBoxUrl in sentSandboxUrls) return@onEach
                    binding.sandboxUrl.setText(sandBoxUrl)
                }.launchIn(this)
            }
        }
    }

    /**
     * Adapts the spinner listener to a lambda that takes only the position. Clearing the selection
     * is ignored.
     */
    private fun Spinner.setOnItemSelectedListener(onItemSelected: (Int) -> Unit) {
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long,
            ) {
                onItemSelected.invoke(position)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
    }

    companion object {
        internal const val EXTRA_FEATURE = "FEATURE"

        /**
         * The settings are stored under EXTRA_FEATURE, so any code that reads them must use that
         * same key.
         */
        fun createIntent(context: Context, featureTestSettings: FeatureSpecificTestSettings): Intent {
            return Intent(context, FeatureTestSettingsActivity::class.java).apply {
                putExtra(EXTRA_FEATURE, featureTestSettings)
            }
        }
    }
}
