/*
 * Activity screen for adding a new consumer address or editing an existing one, acting as the view
 * that a presenter drives. onCreate reads the address and page name from the launching intent and
 * hands them to the presenter before calling onViewCreated. It then wires the buttons so that the
 * field text and the primary switch state go to the presenter on save or back. The presenter talks
 * back through the AddEditAddressView callbacks: it fills the fields, sets per-field errors, shows
 * loading and error dialogs, and finishes the screen with ADDRESS_SAVED_RESULT once the address
 * changes. A null address extra means add mode.
 */
package com.norrino.consumer.settings.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.databinding.ActivityAddEditAddressBinding
import com.norrino.consumer.dialogs.GenericAlertDialog
import com.norrino.consumer.entity.ConsumerAddress
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.KeyboardUtility
import com.norrino.library.utils.UiUtility
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint
class AddEditAddressActivity : Hilt_AddEditAddressActivity(BottomNavigationView2020.State.MORE), AddEditAddressView {

    lateinit var binding: ActivityAddEditAddressBinding
    @Inject lateinit var presenter: AddEditAddressPresenter

    override fun getContentViewLayoutId() = R.layout.activity_add_edit_address

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds to the root view the base class has already inflated from getContentViewLayoutId,
        // rather than inflating a second copy of the layout.
        binding = ActivityAddEditAddressBinding.bind(findViewById(R.id.activity_add_edit_address_root))

        val pageName = intent.getStringExtra(PAGE_NAME_EXTRA)
        // A missing extra, or one that is not a ConsumerAddress, yields null through the safe
        // cast, and the rest of the screen treats that as adding a new address.
        val editAddress = intent.getSerializableExtra(EDIT_CONSUMER_ADDRESS) as? ConsumerAddress
        // The page name and address are set before onViewCreated so the presenter has them when it
        // starts pushing state to this view, such as through loadConsumerAddress.
        presenter.apply {
            setView(this@AddEditAddressActivity)
            setPageName(pageName)
            setAddress(editAddress)
            onViewCreated()
        }

        //if a new address is being added, show the keyboard in the first line field
        if (editAddress == null) {
            // Checks the text as it stands after onViewCreated, so focus is only requested when
            // nothing was filled in.
            if (binding.address1Entry.text.isEmpty()) {
                binding.address1Entry.requestEditTextFocus()
            }
            binding.titleText.text = getString(R.string.settings_add_address)
        }

        binding.backButton.setOnClickListener { onBackPressed() }
        binding.saveButton.setOnClickListener {
            UiUtility.hideKeyboard(this)
            presenter.onSaveClicked(binding.address1Entry.text,
                    binding.address2Entry.text,
                    binding.cityEntry.text,
                    binding.zipEntry.text,
                    binding.primaryAddressSwitch.isChecked)
        }

        // Tapping the row flips the switch, and that switch value is what save and back pass to
        // the presenter.
        binding.primaryAddressButton.setOnClickListener {
            binding.primaryAddressSwitch.isChecked = !binding.primaryAddressSwitch.isChecked
        }
        binding.deleteButton.setOnClickListener { presenter.onDeleteClicked() }
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    override fun onDestroy() {
        presenter.onViewDestroyed()
        super.onDestroy()
    }

    override fun onBackPressed() {
        UiUtility.hideKeyboard(this)

        // The presenter decides from the current field values whether the screen may close; when
        // it returns false, the user gets a save-or-discard prompt instead of leaving.
        if (presenter.onBackPressed(binding.address1Entry.text,
                        binding.address2Entry.text,
                        binding.cityEntry.text,
                        binding.zipEntry.text,
                        binding.primaryAddressSwitch.isChecked)) {
            super.onBackPressed()
        } else {
            promptToSaveChanges()
        }
    }

    override fun showErrorDialog() {
        // The loading dialog is dismissed first so the error alert is not left behind a spinner.
        dismissLoadingDialog()
        GenericAlertDialog.newInstance(getString(R.string.error_dialog_title),
                getString(R.string.error_updating_info), true, false).show(supportFragmentManager, "ALERT")
    }

    override fun logPageOmniture() {
        presenter.logPageOmniture()
    }

    override fun loadConsumerAddress(address: ConsumerAddress) {
        binding.address1Entry.text = address.addr1.orEmpty()
        binding.address2Entry.text = address.addr2.orEmpty()
        binding.cityEntry.text = address.city.orEmpty()
        binding.zipEntry.text = address.zip.orEmpty()

        // A primary address hides both the make-primary row and the delete button, while a
        // non-primary address shows both.
        binding.primaryAddressButton.visibility = if (!address.isPrimaryAddress) View.VISIBLE else View.GONE
        binding.deleteButton.visibility = if (address.isPrimaryAddress) View.GONE else View.VISIBLE

        if (binding.address1Entry.text.isEmpty()) {
            binding.address1Entry.requestEditTextFocus()
        } else {
            // Queued with post so the keyboard is hidden and focus cleared after the current UI
            // work runs, not immediately during loading.
            binding.address1Entry.post {
                UiUtility.hideKeyboard(this)
                binding.address1Entry.clearEditTextFocus()
            }
        }
    }

    override fun setAddress1Error(error: String?) {
        if (error.isNullOrEmpty()) {
            binding.address1Entry.clearError(true)
        } else {
            binding.address1Entry.setError(error)
        }
    }

    override fun setCityError(error: String?) {
        if (error.isNullOrEmpty()) {
            binding.cityEntry.clearError(true)
        } else {
            binding.cityEntry.setError(error)
        }
    }

    override fun setZipError(error: String?) {
        if (error.isNullOrEmpty()) {
            binding.zipEntry.clearError(true)
        } else {
            binding.zipEntry.setError(error)
        }
    }

    override fun onZipValidationFailure() {
        // When the user dismisses the dialog, the callback moves focus back to the zip field and
        // reopens the keyboard for correction.
        GenericAlertDialog.showFieldValidationDialog(this,
                getString(R.string.zip_code_hint),
                getString(R.string.invalid_zip_code)) {
            binding.zipEntry.requestEditTextFocus()
            KeyboardUtility.showKeyboard(this)
        }
    }

    override fun showNetworkError(tryAgainCallback: () -> Unit) {
        // The empty lambda gives the dialog's other action no extra work; only the try-again
        // action reaches the presenter.
        ErrorDialogUtility.showNetworkError(this,
                {},
                tryAgainCallback)
    }

    override fun showLoading(messageResId: Int) {
        showLoadingDialog(messageResId)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun hideDeleteButton() {
        binding.deleteButton.visibility = View.GONE
    }

    override fun onAddressChanged() {
        // The result code lets the launching screen tell a saved or deleted address apart from a
        // plain back press.
        setResult(ADDRESS_SAVED_RESULT)
        finish()
    }

    override fun onDeleteClicked(deleteCallback: () -> Unit, keepAddressCallback: () -> Unit) {
        val message = getString(R.string.delete_profile_address_message)
        val deleteLabel = getString(R.string.delete_dialog_button_delete)

        // On delete, the loading dialog appears before deleteCallback runs so it covers the
        // request, and choosing to keep the address just forwards to the presenter.
        showHAAlert(message,
                "",
                deleteLabel, getString(R.string.keep_address), {
            showLoadingDialog(R.string.delete_address_loading)
            deleteCallback.invoke()
        }, { keepAddressCallback.invoke() }, true)
    }

    private fun promptToSaveChanges() {
        val message = getString(R.string.save_address_message)
        val saveLabel = getString(R.string.save)

        showHAAlert(message,
                "",
                saveLabel, getString(R.string.discard_changes),
                {
                    // Saving from the prompt sends the same field values through the same
                    // presenter method as the save button.
                    presenter.onSaveClicked(binding.address1Entry.text,
                            binding.address2Entry.text,
                            binding.cityEntry.text,
                            binding.zipEntry.text,
                            binding.primaryAddressSwitch.isChecked)
                },
                { super.onBackPressed() }, true)
    }

    companion object {
        const val ADDRESS_SAVED_RESULT = 1002

        private const val PAGE_NAME_EXTRA = "PAGE_NAME_EXTRA"
        const val EDIT_CONSUMER_ADDRESS = "EDIT_CONSUMER_ADDRESS"

        @JvmStatic
        fun createIntent(context: Context, consumerAddress: ConsumerAddress?, pageName: String?): Intent {
            // A null consumerAddress starts add mode, and the Serializable cast matches the
            // getSerializableExtra read in onCreate.
            return Intent(context, AddEditAddressActivity::class.java).apply {
                putExtra(EDIT_CONSUMER_ADDRESS, consumerAddress as Serializable?)
                putExtra(PAGE_NAME_EXTRA, pageName)
            }
        }

    }
}
