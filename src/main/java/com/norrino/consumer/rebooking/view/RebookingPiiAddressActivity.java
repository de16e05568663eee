/*
 * Collects street address, city and ZIP into the shared rebooking info as the second rebooking
 * info screen. onCreate pre-fills the fields from any selected address and enables the continue
 * button only while all three fields are non-empty. A click validates and stores the fields. When
 * name and phone are already known, it updates the account and opens the rebooking screen;
 * otherwise it opens the name-and-phone screen first.
 */
package com.norrino.consumer.rebooking.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.norrino.consumer.R;
import com.norrino.consumer.dialogs.GenericAlertDialog;
import com.norrino.consumer.entity.ConsumerAddress;
import com.norrino.consumer.rebooking.manager.RebookingInfo;
import com.norrino.consumer.rebooking.manager.RebookingManager;
import com.norrino.consumer.utility.ZipCodeValidator;
import com.norrino.library.logging.EventLoggerImpl;

public class RebookingPiiAddressActivity extends RebookingPiiActivity {
  private TextView streetAddressEditText;
  private TextView cityEditText;
  private TextView zipEditText;

  @Override
  protected int getContentViewLayoutId() {
    return R.layout.activity_address_and_phone;
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, RebookingPiiAddressActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventLoggerImpl.getInstance().onPageView("Consumer Info Page 2");
    getSupportActionBar().setHomeButtonEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    streetAddressEditText = findViewById(R.id.address_et);
    cityEditText = findViewById(R.id.city_et);
    zipEditText = findViewById(R.id.zip_code_et);

    RebookingInfo rebookingInfo = RebookingManager.getInstance().getRebookingInfo();
    if (rebookingInfo.selectedAddress != null) {
      // When addr2 is present, the field shows both lines joined by a space, so the user edits the
      // address as one line.
      if (rebookingInfo.selectedAddress.getAddr2() != null) {
        streetAddressEditText.setText((rebookingInfo.selectedAddress.getAddr1()
            + " " + rebookingInfo.selectedAddress.getAddr2()).trim());
      } else if (rebookingInfo.selectedAddress.getAddr1() != null) {
        streetAddressEditText.setText(rebookingInfo.selectedAddress.getAddr1().trim());
      } else {
        streetAddressEditText.setText("");
      }
      cityEditText.setText(rebookingInfo.selectedAddress.getCity());
      zipEditText.setText(rebookingInfo.selectedAddress.getZip());
    }
    // The watchers are added after pre-filling, so the setText calls above do not fire them. The
    // explicit call below sets the initial button state instead.
    streetAddressEditText.addTextChangedListener(createTextWatcher());
    cityEditText.addTextChangedListener(createTextWatcher());
    zipEditText.addTextChangedListener(createTextWatcher());
    updateContinueButtonEnabled();
  }

  @Override
  protected void updateContinueButtonEnabled() {
    if (continueButton != null) {
      // Checks raw length only, so text made of spaces counts as filled.
      continueButton.setEnabled((streetAddressEditText.getText().toString().length() > 0)
          && (cityEditText.getText().toString().length() > 0)
          && (zipEditText.getText().toString().length() > 0));
    }
  }

  @Override
  protected void onContinueButtonClicked() {
    if (fieldsAreValid()) {
      RebookingInfo rebookingInfo = RebookingManager.getInstance().getRebookingInfo();
      if (rebookingInfo.selectedAddress == null) {
        rebookingInfo.selectedAddress = new ConsumerAddress();
      }
      // The whole street line goes into addr1, and addr2 is left as it was. A pre-filled line
      // already ends with addr2, so the suffix check in updateConsumer then sends addr1 alone
      // instead of repeating the unit.
      rebookingInfo.selectedAddress.setAddr1(streetAddressEditText.getText().toString().trim());
      rebookingInfo.selectedAddress.setCity(cityEditText.getText().toString().trim());
      rebookingInfo.selectedAddress.setZip(zipEditText.getText().toString().trim());

      Intent intent;
      // updateConsumer runs once on either branch: here directly, or from the name-and-phone
      // screen after it collects the missing details.
      if (rebookingInfo.hasFullNameAndPhone()) {
        updateConsumer();
        intent = RebookingActivity.createIntent(this);
      } else {
        intent = RebookingPiiNameAndPhoneActivity.createIntent(this);
      }
      startActivity(intent);
    }
  }

  private boolean fieldsAreValid() {
    // Checks run in the order street, city, ZIP. Only the first failing field is focused,
    // explained in a dialog and given the soft keyboard.
    if (TextUtils.isEmpty(streetAddressEditText.getText().toString())) {
      streetAddressEditText.requestFocus();
      GenericAlertDialog.showFieldValidationDialog(this, getString(R.string.address_hint), getString(R.string.invalid_address));
      ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(streetAddressEditText, 0);
      return false;
    } else if (TextUtils.isEmpty(cityEditText.getText().toString())) {
      cityEditText.requestFocus();
      GenericAlertDialog.showFieldValidationDialog(this, getString(R.string.city_hint), getString(R.string.invalid_city));
      ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(cityEditText, 0);
      return false;
    } else {
      // ZipCodeValidator judges the ZIP format, while the two earlier checks reject only empty
      // text.
      ZipCodeValidator zipCodeValidator = new ZipCodeValidator();
      if (!zipCodeValidator.validZip(zipEditText.getText().toString())) {
        zipEditText.requestFocus();
        GenericAlertDialog.showFieldValidationDialog(this, getString(R.string.zip_code_hint), getString(R.string.invalid_zip_code));
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(zipEditText, 0);
        return false;
      } else {
        return true;
      }
    }
  }
}
