/*
 * Shows and edits a consumer's name, email, phone and address list, while EditProfileViewModel
 * holds the form state and this activity renders it through LiveData. onCreate wires the buttons,
 * calls onPageLoaded and subscribes to the view model, and onResume refreshes the data each time
 * the screen returns. A save goes through viewModel.onSaveClicked, and its outcome comes back
 * through the onConsumer callbacks, which run any action stored in saveCallback. Leaving with
 * changes or opening an address can first ask the user to save or discard, and address edits come
 * back through onActivityResult.
 */
package com.norrino.consumer.editprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.norrino.consumer.R
import com.norrino.consumer.ShowNetworkErrorView
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityEditProfileBinding
import com.norrino.consumer.databinding.ProfileAddressListItemBinding
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.settings.view.AddEditAddressActivity
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.PhoneEditTextHelper
import com.norrino.library.utils.UiUtility
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditProfileActivity : Hilt_EditProfileActivity(BottomNavigationView2020.State.MORE),
    ShowNetworkErrorView {
    private lateinit var binding: ActivityEditProfileBinding
    private val viewModel: EditProfileViewModel by viewModels()
    /**
     * Action to run once a save succeeds. It is set before each save and cleared when it is used
     * or when the user discards, so a later success report cannot run it a second time.
     */
    private var saveCallback: (() -> Unit)?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds to the view with id root that is already present instead of inflating a second
        // copy of the layout.
        binding = ActivityEditProfileBinding.bind(findViewById(R.id.root))
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        supportActionBar?.hide()

        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.saveButton.setOnClickListener {
            UiUtility.hideKeyboard(this)
            // Calling super.onBackPressed here skips this class's override, so after an explicit
            // save succeeds the screen closes without the unsaved-changes check.
            saveCallback = { super.onBackPressed()}
            viewModel.onSaveClicked()
        }
        binding.addNewAddressButton.setOnClickListener {
            viewModel.onAddAddressClicked()
        }

        PhoneEditTextHelper.setupPhoneView(binding.phoneEntry.editText)

        viewModel.onPageLoaded()
        subscribeObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the address editor, so the fields and
        // list reflect the latest data.
        viewModel.refreshData()
    }

    override fun onBackPressed() {
        UiUtility.hideKeyboard(this)
        // A false result makes the screen ask before leaving, and true closes it straight away.
        if (!viewModel.onBackPressed()) {
            promptToSaveChanges(
                onSaveClicked = viewModel::onSaveClicked,
                onDiscardClicked = { super.onBackPressed() },
                onSaveSuccessful = { super.onBackPressed() }
            )
        } else {
            super.onBackPressed()
        }
    }

    private fun fillInConsumerInfo(cachedConsumer: Consumer?) {
        cachedConsumer?.let {
            binding.firstNameEntry.text = it.firstName ?: ""
            binding.lastNameEntry.text = it.lastName ?: ""
            binding.emailEntry.text = it.username ?: ""
            binding.phoneEntry.text = it.dayPhone ?: ""
        }
        // When no consumer is cached, the fields keep their current text. Focus goes to the first
        // name only when it is still empty after filling.
        if (binding.firstNameEntry.text.isEmpty()) {
            binding.firstNameEntry.requestEditTextFocus()
        }
    }

    /**
     * @param consumerAddresses a list of [ConsumerAddress]
     */
    private fun updateAddressList(
        consumerAddresses: List<ConsumerAddress>
    ) {
        binding.addressList.removeAllViews()
        val inflater = LayoutInflater.from(this)

        // Rebuild the list with the primary address first.
        val items = consumerAddresses
            .asSequence()
            .sortedByDescending { it.isPrimaryAddress }
            .map { address ->
                val addressItemBinding =
                    ProfileAddressListItemBinding.inflate(
                        inflater,
                        binding.addressList,
                        false
                    )
                // If addr1 is empty and city is "Lyon" with zip null, the text becomes "Lyon " and
                // trim gives "Lyon". If both city and zip are empty, the item keeps its inflated
                // default text.
                if (!address.addr1.isNullOrEmpty()) {
                    addressItemBinding.addressText.text = address.addr1
                } else {
                    val city = address.city
                    val zip = address.zip

                    if (!city.isNullOrEmpty() || !zip.isNullOrEmpty()) {
                        addressItemBinding.addressText.text = "${city ?: ""} ${zip ?: ""}".trim()
                    }
                }
                addressItemBinding.primaryAddressLabel.visibility =
                    if (address.isPrimaryAddress) View.VISIBLE else View.GONE
                addressItemBinding.root.setOnClickListener {
                    viewModel.onAddressClicked(address)
                }
                addressItemBinding
            }
        // The sequence is lazy, so each item is inflated here, just before it is added.
        items.forEach {
            binding.addressList.addView(it.root)
        }
    }

    private fun promptToSaveChanges(onSaveClicked: () -> Unit, onDiscardClicked: () -> Unit, onSaveSuccessful: () -> Unit) {
        // Stored before the dialog opens so that onChangesSaved can run it once the save started
        // by the Save button succeeds.
        saveCallback = onSaveSuccessful
        // The positive button starts a save and keeps the pending action. The negative button
        // clears it and then runs the discard action.
        showHAAlert(
            getString(R.string.save_profile_message),
            "",
            getString(R.string.save),
            getString(R.string.discard_changes),
            { onSaveClicked() },
            { saveCallback = null; onDiscardClicked() },
            true
        )
    }

    private fun showProgressDialog() {
        showLoadingDialog(R.string.saving)
    }

    private fun hideProgressDialog() {
        dismissLoadingDialog()
    }

    private fun onChangesSaved(saveSuccessful: Boolean) {
        hideProgressDialog()
        if (saveSuccessful) {
            // The callback is copied and cleared before it runs, so a save or navigation that the
            // callback starts begins with no stale action.
            val callback = saveCallback
            saveCallback = null
            callback?.invoke()
        } else {
            // On failure the pending action stays stored, and a later success can still run it.
            ErrorDialogUtility.showClientError(this, getString(R.string.save_profile_error), null)
        }
    }

    override fun onConsumerLoaded(consumer: Consumer?) {
        // Any consumer load counts as a successful save. With no pending action, it only hides the
        // progress dialog.
        onChangesSaved(true)
    }

    override fun onConsumerUpdateFailed(error: Exception) {
        onChangesSaved(false)
    }

    override fun onConsumerLoadFromServerFailed(error: Exception) {
        onChangesSaved(false)
    }

    fun navigateToAddEditAddress(consumerAddress: ConsumerAddress?) {
        val intent: Intent =
            AddEditAddressActivity.createIntent(this, consumerAddress, "Settings - Addresses")
        // The request code lets onActivityResult recognise the result from the address editor.
        startActivityForResult(intent, EDIT_ADDRESS_REQUEST)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            EDIT_ADDRESS_REQUEST ->
                if (resultCode == 1002) {
                    viewModel.reloadAddressList()
                }
        }
    }

    private fun subscribeObservers() {
        viewModel.cachedConsumer.observe(this) {
            fillInConsumerInfo(it)
        }
        viewModel.consumerAddresses.observe(this) { updateAddressList(it ?: listOf()) }
        // For ConfirmSaveChanges, both a successful save and a discard open the address editor for
        // event.address. The progress dialog shown for Loading is hidden again in onChangesSaved.
        viewModel.event.observe(this) { event ->
            when (event) {
                is EditProfileViewModel.EditProfileEvent.ConfirmSaveChanges ->
                    promptToSaveChanges(
                        onSaveClicked = viewModel::onSaveClicked,
                        onDiscardClicked = { navigateToAddEditAddress(event.address) },
                        onSaveSuccessful = { navigateToAddEditAddress(event.address) }
                    )

                is EditProfileViewModel.EditProfileEvent.NavigateToAddEditAddress ->
                    navigateToAddEditAddress(event.address)

                is EditProfileViewModel.EditProfileEvent.Loading -> showProgressDialog()
            }
        }
    }

    override fun getContentViewLayoutId() = R.layout.activity_edit_profile

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, EditProfileActivity::class.java)
        }

        const val EDIT_ADDRESS_REQUEST = 101
        const val EDIT_PROFILE_REQUEST = 102
    }
}
