/*
 * Provides the shared base for the rebooking personal-info screens. onCreate wires btn_continue to
 * the subclass's onContinueButtonClicked, and createTextWatcher re-runs
 * updateContinueButtonEnabled after every edit. updateConsumer pushes the collected rebooking info
 * to the account. It asks the address manager to match or create the selected address and make it
 * primary, then sends the consumer's personal info with the rebooking name and phone.
 */
package com.norrino.consumer.rebooking.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.norrino.consumer.R;
import com.norrino.consumer.SMBaseActivity;
import com.norrino.consumer.address.manager.AddressManager;
import com.norrino.consumer.address.manager.AddressManagerObserverAdapter;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.persistence.dao.ConsumerDAO;
import com.norrino.consumer.entity.Consumer;
import com.norrino.consumer.entity.ConsumerAddress;
import com.norrino.consumer.rebooking.manager.RebookingInfo;
import com.norrino.consumer.rebooking.manager.RebookingManager;
import com.norrino.consumer.settings.model.PersonalInfo;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import java.util.List;

public abstract class RebookingPiiActivity extends SMBaseActivity {
  protected TextView continueButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    continueButton = findViewById(R.id.btn_continue);
    continueButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onContinueButtonClicked();
      }
    });
  }

  /**
   * Reached on every text change through createTextWatcher. The shown subclasses enable the button
   * only while each required field is non-empty.
   */
  protected abstract void updateContinueButtonEnabled();

  protected abstract void onContinueButtonClicked();

  /**
   * Each field gets its own watcher, and all of them call the same update, so an edit to any one
   * field re-evaluates the whole form.
   */
  protected TextWatcher createTextWatcher() {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        updateContinueButtonEnabled();
      }
    };
  }

  /**
   * Does nothing when no consumer row exists for the cached id. It reads
   * rebookingInfo.selectedAddress without a null check, so the address must already be set. Both
   * the address and the personal-info steps run in the background, so this method returns before
   * they finish.
   */
  protected void updateConsumer() {
    ConsumerDAO consumerDAO = ManagerFactory.getInstance().getDb().consumerDao();
    long consumerId = ManagerFactory.getInstance().getAuthenticationRepository().getCachedEntityIdAsLong();
    final Consumer consumer = consumerDAO.getFromDB(consumerId);
    if (consumer != null) {
      RebookingInfo rebookingInfo = RebookingManager.getInstance().getRebookingInfo();

      // Once the address is matched or created, make it primary and refresh the address list
      final AddressManager addressManager = AddressManager.getInstance();
      // The observer is registered before the match-or-create call so its callbacks are in place
      // when the work starts. Each path unregisters it, either on a failure or once the address
      // has been made primary.
      addressManager.registerObserver(new AddressManagerObserverAdapter() {
        @Override
        public void onMatchOrCreateAddressFailed(RuntimeException t) {
          addressManager.unregisterObserver(this);
        }

        @Override
        public void onMatchOrCreateAddress(ConsumerAddress address) {
          // Chains the second step: a matched or created address becomes the primary address.
          addressManager.makeAddressPrimaryInBackground(address);
        }

        @Override
        public void onAddressMadePrimary(List<ConsumerAddress> addressList, ConsumerAddress newPrimaryAddress) {
          addressManager.unregisterObserver(this);
          addressManager.fetchAddressListFromServerInBackground();
        }

        @Override
        public void onMakeAddressPrimaryFailed(RuntimeException e) {
          addressManager.unregisterObserver(this);
        }
      });
      // Appends addr2 to addr1 only when addr1 does not already end with it. Example: addr1 "12
      // Oak St" with addr2 " Apt 4" sends "12 Oak St Apt 4". Addr1 "12 Oak St Apt 4" with addr2
      // "Apt 4" sends addr1 alone, so the unit is not doubled.
      if (rebookingInfo.selectedAddress.getAddr2() != null
          && !String.valueOf(rebookingInfo.selectedAddress.getAddr1()).endsWith(rebookingInfo.selectedAddress.getAddr2().trim())) {
        addressManager.matchOrCreateAddressInBackground(rebookingInfo.selectedAddress.getAddr1() + " " + rebookingInfo.selectedAddress.getAddr2().trim(), rebookingInfo.selectedAddress.getCity(), rebookingInfo.selectedAddress.getZip());
      } else {
        addressManager.matchOrCreateAddressInBackground(rebookingInfo.selectedAddress.getAddr1(), rebookingInfo.selectedAddress.getCity(), rebookingInfo.selectedAddress.getZip());
      }

      // Starts from the stored consumer's values, so the username and the evening and cell phones
      // are kept. It then overwrites first name, last name and day phone with the rebooking
      // entries.
      PersonalInfo consumerInfo = new PersonalInfo();
      consumerInfo.setEntityId(consumer.getEntityId());
      consumerInfo.setUsername(consumer.getUsername());
      consumerInfo.setFirstName(consumer.getFirstName());
      consumerInfo.setLastName(consumer.getLastName());
      consumerInfo.setDayPhone(consumer.getDayPhone());
      consumerInfo.setEveningPhone(consumer.getEveningPhone());
      consumerInfo.setCellPhone(consumer.getCellPhone());

      consumerInfo.setFirstName(rebookingInfo.firstName);
      consumerInfo.setLastName(rebookingInfo.lastName);
      consumerInfo.setDayPhone(rebookingInfo.phoneNumber);

      ConsumerManager.getInstance().updatePersonalInfoInBackground(consumerInfo);
    }
  }
}
