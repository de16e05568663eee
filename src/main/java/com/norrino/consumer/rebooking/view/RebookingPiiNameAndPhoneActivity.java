/*
 * Collects first name, last name and phone number as the first rebooking info screen. It reuses
 * the name-and-email layout with the e-mail field and subheader hidden. Fields are pre-filled from
 * the rebooking info, and the continue button is enabled only while all three are non-empty. A
 * click validates the phone, stores the trimmed values, calls updateConsumer and opens the
 * rebooking screen.
 */
package com.norrino.consumer.rebooking.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.norrino.consumer.R;
import com.norrino.consumer.dialogs.GenericAlertDialog;
import com.norrino.consumer.rebooking.manager.RebookingInfo;
import com.norrino.consumer.rebooking.manager.RebookingManager;
import com.norrino.consumer.utility.PhoneEditTextHelper;
import com.norrino.library.logging.EventLoggerImpl;

public class RebookingPiiNameAndPhoneActivity extends RebookingPiiActivity {
  private TextView firstNameEditText;
  private TextView lastNameEditText;
  private TextView phoneEditText;
  private TextView emailEditText;
  /**
   * This is the class's own field, separate from the inherited continueButton. The base onCreate
   * and this onCreate both point them at the btn_continue view, and the methods below use this
   * one.
   */
  private TextView continueButton;

  @Override
  protected int getContentViewLayoutId() {
    return R.layout.activity_name_and_email;
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, RebookingPiiNameAndPhoneActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventLoggerImpl.getInstance().onPageView("Consumer Info Page 1");
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    ((TextView) findViewById(R.id.header_tv)).setText(getString(R.string.name_and_email_header_rebooking));
    findViewById(R.id.subheader_tv).setVisibility(View.GONE);
    firstNameEditText = findViewById(R.id.first_name_et);
    lastNameEditText = findViewById(R.id.last_name_et);
    phoneEditText = findViewById(R.id.phone_number_et);
    emailEditText = findViewById(R.id.email_et);
    continueButton = findViewById(R.id.btn_continue);
    PhoneEditTextHelper.setupPhoneView(phoneEditText);

    RebookingInfo rebookingInfo = RebookingManager.getInstance().getRebookingInfo();
    firstNameEditText.setText(rebookingInfo.firstName);
    lastNameEditText.setText(rebookingInfo.lastName);
    phoneEditText.setText(rebookingInfo.phoneNumber);
    emailEditText.setVisibility(View.GONE);
    continueButton.setText(R.string.continue_button);

    firstNameEditText.addTextChangedListener(createTextWatcher());
    lastNameEditText.addTextChangedListener(createTextWatcher());
    phoneEditText.addTextChangedListener(createTextWatcher());
    updateContinueButtonEnabled();
  }

  @Override
  protected void updateContinueButtonEnabled() {
    // Guards against calls made before onCreate assigns this class's button field.
    if (continueButton != null) {
      continueButton.setEnabled((firstNameEditText.getText().toString().length() > 0)
          && (lastNameEditText.getText().toString().length() > 0)
          && (phoneEditText.getText().toString().length() > 0));
    }
  }

  @Override
  protected void onContinueButtonClicked() {
    if (fieldsAreValid()) {
      RebookingInfo rebookingInfo = RebookingManager.getInstance().getRebookingInfo();
      // The values are trimmed before storing. updateConsumer reads them from the rebooking info,
      // so they must be assigned before it is called.
      rebookingInfo.firstName = firstNameEditText.getText().toString().trim();
      rebookingInfo.lastName = lastNameEditText.getText().toString().trim();
      rebookingInfo.phoneNumber = phoneEditText.getText().toString().trim();
      updateConsumer();
      Intent intent = RebookingActivity.createIntent(this);
      startActivity(intent);
    }
  }

  private boolean fieldsAreValid() {
    // Only the phone is validated here; an empty message from the helper means the number is
    // accepted. The names only need to be non-empty for the button to be enabled.
    CharSequence phoneNumberErrorMessage = PhoneEditTextHelper.validatePhoneNumber(phoneEditText);
    if (!TextUtils.isEmpty(phoneNumberErrorMessage)) {
      phoneEditText.requestFocus();
      GenericAlertDialog.showFieldValidationDialog(this, getString(R.string.phone_number_hint), phoneNumberErrorMessage);
      ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(phoneEditText, 0);
      return false;
    } else {
      return true;
    }
  }
}
