/*
 * Declares the address operations a caller can request: loading address lists from the server or
 * from the database, then storing, matching or creating, deleting and changing addresses. Every
 * method returns void, so any result must reach callers by a route other than a return value.
 */
package com.norrino.consumer.address.manager;

import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.ConsumerAddress;

import java.util.List;

public interface AddressBackgroundOperationService {
    void fetchAddressListFromServer(AuthenticationEntity authenticationInfo, boolean bypassHardAuth);

    void fetchAddressListFromDbOrServer(AuthenticationEntity authenticationInfo, boolean bypassHardAuth);

    void saveAddressesToDb(AuthenticationEntity authenticationInfo, List<ConsumerAddress> addressList, boolean notifyObservers);

    void saveNewAddress(ConsumerAddress consumerAddress);

    void matchOrCreateAddress(String address, String city, String zip);

    void deleteAddress(ConsumerAddress address);

    void makeAddressPrimary(ConsumerAddress address);

    void updateAddress(AddressUpdateInfo request);
}
