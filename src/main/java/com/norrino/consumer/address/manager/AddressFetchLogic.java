package com.norrino.consumer.address.manager;

import android.content.Context;

import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.AuthenticationType;
import com.norrino.consumer.entity.Consumer;
import com.norrino.consumer.entity.ConsumerAddress;
import com.norrino.consumer.entity.ConsumerAddressList;
import com.norrino.consumer.persistence.dao.ConsumerAddressDAO;
import com.norrino.consumer.persistence.dao.ConsumerDAO;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.consumer.webservice.consumer.ConsumerWebservice;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;
import com.norrino.library.webservice.adapter.noncall.RetrofitError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

/**
 * Runs address operations against the server and the local database. Results and failures are
 * never returned or thrown; each one is reported through an AddressManager callback. Every write
 * follows the same order: login check, personal-information check, server call, refetch of the
 * full list, replace the stored list, reread it sorted, copy the primary address into Consumer,
 * then notify.
 */
public class AddressFetchLogic implements AddressBackgroundOperationService {

    /**
     * Used only to create the Retrofit webservices.
     */
    private Context context;
    
    // lazily created unless set through setConsumerAddressDao
    private ConsumerAddressDAO consumerAddressDao;

    // lazily created unless set through setConsumerDao
    private ConsumerDAO consumerDao;

    public AddressFetchLogic(Context context) {
        this.context = context;
    }

    @Override
    public void fetchAddressListFromServer(AuthenticationEntity consumerAuthEntity, boolean isViaAuthUserLogic) {
        // You can't fetch address list from server if you are not logged in.
        AuthenticationEntity authEntity = ManagerFactory.getInstance().getAuthenticationRepository()
                .getCachedAuthEntity();
        // Without a cached session, the failure callback gets an IllegalStateException and no
        // request is made.
        if (authEntity == null) {
            AddressManager.getInstance().onAddressListFetchFromServerFailed(new IllegalStateException("not logged in"));
            return;
        }

        // Before fetching address list from server, it is important to check that the user can show or saw
        // their personal information. Showing personal information include showing personal data on the UI
        // or sending the personal information back to the server.
        // Show personal information only if the user can show or saw them.
        // The check is skipped when isViaAuthUserLogic is true.
        boolean canShowPI = isViaAuthUserLogic || ( authEntity.canShowPersonalInformation());
        // When isViaAuthUserLogic is true, the check is skipped, but a logged-in session is still
        // required by the null check above.
        if (!canShowPI) {
            AddressManager.getInstance().onAddressListFetchFromServerFailed(new IllegalStateException("can't show personal information"));
            return;
        }

        // create a Retrofit webservice for consumer
        final AddressWebservice webservice =
                new ConsumerWebserviceFactory<AddressWebservice>().createRetrofit2AuthWebservice(context, AddressWebservice.class);

        // Each request blocks the calling thread until the server answers.
        try { // synchronous web call
            // get address list from server
            List<ConsumerAddress> addressList = webservice
                    .getConsumerAddresses(consumerAuthEntity.entityId, authEntity.getEntityHash()).getConsumerAddressList();

            // Update primary Address of Consumer
            Consumer consumerInDb = getConsumerDao().getFromDB(consumerAuthEntity.entityId);
            // If the consumer is not in the database, the primary fields are skipped but observers
            // are still notified.
            if (consumerInDb != null) {
                for (ConsumerAddress consumerAddress : addressList) {
                    // Each primary address causes a save, so if several are flagged primary, the
                    // last one wins. If none is primary, the consumer's primary fields stay
                    // unchanged.
                    if (consumerAddress.isPrimaryAddress()) {
                        consumerInDb.setPrimaryStreetAddress(consumerAddress.getAddr1());
                        consumerInDb.setPrimaryCity(consumerAddress.getCity());
                        consumerInDb.setPrimaryState(consumerAddress.getState());
                        consumerInDb.setPrimaryZip(consumerAddress.getZip());
                        ConsumerManager.getInstance().saveConsumerSynchronously(consumerInDb, false);
                    }
                }
            }

            // Request AddressManager to notify observers that the new address list is available.
            AddressManager.getInstance().onAddressListFetchedFromServer(consumerAuthEntity, addressList);
        } catch (RetrofitError e) {
            // RetrofitError has its own catch block; the same failure callback runs as for any
            // other RuntimeException.
            Timber.e(e, e.getMessage());
            AddressManager.getInstance().onAddressListFetchFromServerFailed(e);
        } catch (RuntimeException e) {
            Timber.e(e, e.getMessage());
            AddressManager.getInstance().onAddressListFetchFromServerFailed(e);
        }
    }

    /**
     * Replaces the stored addresses and then rereads them sorted, so observers see the database
     * contents. callSuccessCallback is passed through unchanged.
     */
    @Override
    public void saveAddressesToDb(AuthenticationEntity authEntity, List<ConsumerAddress> addressList, boolean callSuccessCallback) {
        // Replace the stored addresses of this entity with the given list.
        getConsumerAddressDao().replaceAddressesInTransaction(authEntity.entityId, addressList);

        // Request AddressManager to notify observers that the new address list is available.
        AddressManager.getInstance().onAddressListFetchedFromDb(authEntity,
                getConsumerAddressDao().getFromDBSorted(authEntity.entityId), callSuccessCallback);
    }

    @Override
    public void saveNewAddress(ConsumerAddress consumerAddress) {
        // You can't create new address of server if you are not logged in.
        AuthenticationEntity authEntity = ManagerFactory.getInstance().getAuthenticationRepository()
                .getCachedAuthEntity();
        // Without a cached session, the creation failure callback is called and nothing is sent.
        if (authEntity == null) {
            AddressManager.getInstance().onNewAddressCreationFailed(new IllegalStateException("not logged in"));
            return;
        }

        // Before saving the address, it is important to check that the user can show or saw
        // their personal information. Showing personal information include showing personal data on the UI
        // or sending the personal information back to the server.
        // Show personal information only if the user can show or saw them.
        if (!authEntity.canShowPersonalInformation()) {
            AddressManager.getInstance()
                    .onNewAddressCreationFailed(new IllegalStateException("can't save personal information"));
            return;
        }

        // create a Retrofit webservice for consumer
        final AddressWebservice webservice =
                new ConsumerWebserviceFactory<AddressWebservice>().createRetrofit2AuthWebservice(context, AddressWebservice.class);

        try { // synchronous web call

            ConsumerAddress createdConsumerAddress = webservice.newAddress(authEntity.entityId, authEntity.getEntityHash(),
                    authEntity.entityId, consumerAddress.getAddr1(),
                    consumerAddress.getAddr2(), consumerAddress.getCity(),
                    consumerAddress.getZip(), consumerAddress.isPrimaryAddress());

            // The whole list is refetched instead of adding createdConsumerAddress locally, so the
            // database holds exactly what the server returns.
            List<ConsumerAddress> consumerAddressList = webservice
                    .getConsumerAddresses(authEntity.entityId, authEntity.getEntityHash()).getConsumerAddressList();

            // Replace the stored addresses of this entity with the list from the server.
            getConsumerAddressDao().replaceAddressesInTransaction(authEntity.entityId, consumerAddressList);
            // The list is reread from the database so observers get its sorted order rather than
            // the server's order.
            List<ConsumerAddress> addressList = getConsumerAddressDao().getFromDBSorted(authEntity.entityId);

            // Update primary Address of Consumer
            Consumer consumerInDb = getConsumerDao().getFromDB(authEntity.entityId);
            if (consumerInDb != null) {
                for (ConsumerAddress consumerAddress1 : addressList) {
                    if (consumerAddress1.isPrimaryAddress()) {
                        consumerInDb.setPrimaryStreetAddress(consumerAddress1.getAddr1());
                        consumerInDb.setPrimaryCity(consumerAddress1.getCity());
                        consumerInDb.setPrimaryState(consumerAddress1.getState());
                        consumerInDb.setPrimaryZip(consumerAddress1.getZip());
                        ConsumerManager.getInstance().saveConsumerSynchronously(consumerInDb, true);
                    }
                }
            }

            // Request AddressManager to notify observers that the new address list is available.
            AddressManager.getInstance().onNewAddressCreated(addressList, createdConsumerAddress);
        } catch (RuntimeException e) {
            Timber.e(e, e.getMessage());
            AddressManager.getInstance().onNewAddressCreationFailed(e);
        }
    }

    @Override
    public void matchOrCreateAddress(String address, String city, String postalCode) {
        // You can't create new address of server if you are not logged in.
        AuthenticationEntity authEntity = ManagerFactory.getInstance().getAuthenticationRepository()
                .getCachedAuthEntity();
        // Without a cached session, the match-or-create failure callback is called.
        if (authEntity == null) {
            AddressManager.getInstance().onMatchOrCreateAddressFailed(new IllegalStateException("not logged in"));
            return;
        }

        // Before sending the address, it is important to check that the user can show or saw
        // their personal information. Showing personal information include showing personal data on the UI
        // or sending the personal information back to the server.
        // Show personal information only if the user can show or saw them.
        if (!authEntity.canShowPersonalInformation()) {
            AddressManager.getInstance()
                    .onMatchOrCreateAddressFailed(new IllegalStateException("can't save personal information"));
            return;
        }

        // The webservice is created inside the try here, so a failure while creating it also
        // reaches the failure callback.
        try { // synchronous web call
            // create a Retrofit webservice for consumer
            final ConsumerWebservice consumerWebservice =
                    new ConsumerWebserviceFactory<ConsumerWebservice>().createRetrofit2AuthWebservice(context, ConsumerWebservice.class);

            final ConsumerAddress consumerAddress =
                    consumerWebservice.matchOrCreateAddress(authEntity.entityId,
                            authEntity.getEntityHash(), address, city, postalCode);
            // The matched or created address is passed on as is; nothing is stored locally.
            AddressManager.getInstance().onMatchOrCreateAddress(consumerAddress);
        } catch (RuntimeException e) {
            Timber.e(e, e.getMessage());
            AddressManager.getInstance().onMatchOrCreateAddressFailed(e);
        }
    }

    @Override
    public void deleteAddress(ConsumerAddress addressToDelete) {
        // You can't delete an address if you are not logged in.
        AuthenticationEntity authEntity = ManagerFactory.getInstance().getAuthenticationRepository()
                .getCachedAuthEntity();
        // Without a cached session, the deletion failure callback is called and nothing is
        // deleted.
        if (authEntity == null) {
            AddressManager.getInstance().onAddressDeletionFailed(new IllegalStateException("not logged in"));
            return;
        }

        // Before deleting the address, it is important to check that the user can show or saw
        // their personal information. Showing personal information include showing personal data on the UI
        // or sending the personal information back to the server.
        // Show personal information only if the user can show or saw them.
        if (!authEntity.canShowPersonalInformation()) {
            AddressManager.getInstance()
                    .onAddressDeletionFailed(new IllegalStateException("can't save personal information"));
            return;
        }

        // create a Retrofit webservice for consumer
        final AddressWebservice webservice =
                new ConsumerWebserviceFactory<AddressWebservice>().createRetrofit2AuthWebservice(context, AddressWebservice.class);

        try { // synchronous web call

            // The address is deleted on the server by its id. The stored list is then rebuilt from
            // a fresh server list, not by removing it locally.
            webservice.deleteAddress(addressToDelete.getAddressID(), authEntity.entityId,
                    authEntity.entityId, authEntity.getEntityHash());

            List<ConsumerAddress> consumerAddressList = webservice
                    .getConsumerAddresses(authEntity.entityId, authEntity.getEntityHash()).getConsumerAddressList();

            // Replace the stored addresses of this entity with the list from the server.
            getConsumerAddressDao().replaceAddressesInTransaction(authEntity.entityId, consumerAddressList);
            List<ConsumerAddress> addressList = getConsumerAddressDao().getFromDBSorted(authEntity.entityId);

            // Update primary Address of Consumer
            Consumer consumerInDb = getConsumerDao().getFromDB(authEntity.entityId);
            if (consumerInDb != null) {
                for (ConsumerAddress consumerAddress : addressList) {
                    if (consumerAddress.isPrimaryAddress()) {
                        consumerInDb.setPrimaryStreetAddress(consumerAddress.getAddr1());
                        consumerInDb.setPrimaryCity(consumerAddress.getCity());
                        consumerInDb.setPrimaryState(consumerAddress.getState());
                        consumerInDb.setPrimaryZip(consumerAddress.getZip());
                        ConsumerManager.getInstance().saveConsumerSynchronously(consumerInDb, true);
                    }
                }
            }

            // Request AddressManager to notify observers that the new address list is available.
            AddressManager.getInstance().onAddressDeleted(addressList, addressToDelete);
        } catch (RuntimeException e) {
            Timber.e(e, e.getMessage());
            AddressManager.getInstance().onAddressDeletionFailed(e);
        }
    }

    /**
     * Fetch list from internal database (if address exists) or if not, from server.
     * It is available to observers as List of Address.
     *
     * @param consumerAuthEntity Authentication entity
     * @param isViaAuthUserLogic true to skip the personal information check when fetching from server
     */
    @Override
    public void fetchAddressListFromDbOrServer(AuthenticationEntity consumerAuthEntity, boolean isViaAuthUserLogic) {
        // fetch sorted list from internal DB
        final List<ConsumerAddress> addresses = getConsumerAddressDao().getFromDBSorted(consumerAuthEntity.entityId);
        // An empty list triggers a server call, so an account with no addresses hits the server on
        // every call.
        if (addresses.isEmpty()) {
            // as address doesn't exist in DB, fetch from server
            fetchAddressListFromServer(consumerAuthEntity, isViaAuthUserLogic);
        } else {
            // address exists in local DB, notify observers
            AddressManager.getInstance().onAddressListFetchedFromDb(consumerAuthEntity, addresses, true);
        }
    }

    @Override
    public void makeAddressPrimary(ConsumerAddress defaultAddress ) {
        // You can't change the primary address if you are not logged in.
        AuthenticationEntity authEntity = ManagerFactory.getInstance().getAuthenticationRepository()
                .getCachedAuthEntity();
        // Without a cached session, the make-primary failure callback is called.
        if (authEntity == null) {
            AddressManager.getInstance().onMakeAddressPrimaryFailed(new IllegalStateException("not logged in"));
            return;
        }

        // Before changing the primary address, it is important to check that the user can show or saw
        // their personal information. Showing personal information include showing personal data on the UI
        // or sending the personal information back to the server.
        // Show personal information only if the user can show or saw them.
        if (!authEntity.canShowPersonalInformation()) {
            AddressManager.getInstance()
                    .onMakeAddressPrimaryFailed(new IllegalStateException("can't save personal information"));
            return;
        }

        // create a Retrofit webservice for consumer
        final AddressWebservice webservice =
                new ConsumerWebserviceFactory<AddressWebservice>().createRetrofit2AuthWebservice(context, AddressWebservice.class);

        try { // synchronous web call

            // Only the server changes the primary flag. The local list and the consumer's primary
            // fields are rebuilt from the refetched list.
            webservice.makeAddressPrimary(defaultAddress.getAddressID(), authEntity.entityId,
                    authEntity.entityId, authEntity.getEntityHash(), false);

            List<ConsumerAddress> consumerAddressList = webservice
                    .getConsumerAddresses(authEntity.entityId, authEntity.getEntityHash()).getConsumerAddressList();

            // Replace the stored addresses of this entity with the list from the server.
            getConsumerAddressDao().replaceAddressesInTransaction(authEntity.entityId, consumerAddressList);
            List<ConsumerAddress> addressList = getConsumerAddressDao().getFromDBSorted(authEntity.entityId);

            // Update primary Address of Consumer
            Consumer consumerInDb = getConsumerDao().getFromDB(authEntity.entityId);
            if (consumerInDb != null) {
                for (ConsumerAddress consumerAddress : addressList) {
                    if (consumerAddress.isPrimaryAddress()) {
                        consumerInDb.setPrimaryStreetAddress(consumerAddress.getAddr1());
                        consumerInDb.setPrimaryCity(consumerAddress.getCity());
                        consumerInDb.setPrimaryState(consumerAddress.getState());
                        consumerInDb.setPrimaryZip(consumerAddress.getZip());
                        ConsumerManager.getInstance().saveConsumerSynchronously(consumerInDb, true);
                    }
                }
            }

            // Request AddressManager to notify observers that the new address list is available.
            AddressManager.getInstance().onAddressMadePrimary(addressList, defaultAddress);
        } catch (RuntimeException e) {
            Timber.e(e, e.getMessage());
            AddressManager.getInstance().onMakeAddressPrimaryFailed(e);
        }
    }

    @Override
    public void updateAddress(AddressUpdateInfo addressUpdateInfo) {
        // You can't update an address if you are not logged in.
        AuthenticationEntity authEntity = ManagerFactory.getInstance().getAuthenticationRepository()
                .getCachedAuthEntity();
        // Without a cached session, the update failure callback is called.
        if (authEntity == null) {
            AddressManager.getInstance().onAddressUpdateFailed(new IllegalStateException("not logged in"));
            return;
        }

        // Before updating the address, it is important to check that the user can show or saw
        // their personal information. Showing personal information include showing personal data on the UI
        // or sending the personal information back to the server.
        // Show personal information only if the user can show or saw them.
        if (!authEntity.canShowPersonalInformation()) {
            AddressManager.getInstance()
                    .onAddressUpdateFailed(new IllegalStateException("can't save personal information"));
            return;
        }

        // create a Retrofit webservice for consumer
        final AddressWebservice webservice =
                new ConsumerWebserviceFactory<AddressWebservice>().createRetrofit2AuthWebservice(context, AddressWebservice.class);

        try { // synchronous web call
            long userId = authEntity.entityId;
            // The address owner comes from addressUpdateInfo.getEntityId(), while the list below
            // is fetched and stored for the logged-in user's id.
            webservice.updateAddress(addressUpdateInfo.getAddressID(), addressUpdateInfo.getEntityId(), authEntity.entityId,
                    authEntity.getEntityHash(), addressUpdateInfo);

            List<ConsumerAddress> consumerAddressList = webservice
                    .getConsumerAddresses(userId, authEntity.getEntityHash()).getConsumerAddressList();

            // Replace the stored addresses of this entity with the list from the server.
            getConsumerAddressDao().replaceAddressesInTransaction(userId, consumerAddressList);
            List<ConsumerAddress> addressList = getConsumerAddressDao().getFromDBSorted(userId);

            // Update primary Address of Consumer
            Consumer consumerInDb = getConsumerDao().getFromDB(authEntity.entityId);
            ConsumerAddress addressUpdated = null;
            for (ConsumerAddress consumerAddress : addressList) {
                if (consumerAddress.isPrimaryAddress() && consumerInDb != null) {
                    consumerInDb.setPrimaryStreetAddress(consumerAddress.getAddr1());
                    consumerInDb.setPrimaryCity(consumerAddress.getCity());
                    consumerInDb.setPrimaryState(consumerAddress.getState());
                    consumerInDb.setPrimaryZip(consumerAddress.getZip());
                    ConsumerManager.getInstance().saveConsumerSynchronously(consumerInDb, true);
                }

                // Picks the updated address out of the refetched list by address id.
                if (consumerAddress.getAddressID() == addressUpdateInfo.getAddressID()) {
                    addressUpdated = consumerAddress;
                }
            }

            // Reached when the updated address is not in the logged-in user's refetched list, for
            // example when addressUpdateInfo names another entity.
            if (addressUpdated == null) {
                // get updated address from DB
                addressUpdated = consumerAddressDao.getFromDB(addressUpdateInfo.getAddressID(), addressUpdateInfo.getEntityId());
            }

            // Request AddressManager to notify observers that the new address list is available.
            AddressManager.getInstance().onAddressUpdated(addressList, addressUpdated);
        } catch (RetrofitError e) {
            Timber.e(e, e.getMessage());
            // unauthorized
            if (e.getResponse() != null && e.getResponse().getStatus() == 401
                    && authEntity.getAuthenticationType() != AuthenticationType.OIDC) {
                ManagerFactory.getInstance().getAuthenticationRepository().logout(false);
            }
            AddressManager.getInstance().onAddressUpdateFailed(e);
        } catch (RuntimeException e) {
            Timber.e(e, e.getMessage());
            AddressManager.getInstance().onAddressUpdateFailed(e);
        }
    }


    /**
     * @param listConsumerAddress List of consumer address (which may be duplicate).
     *
     * @return consumerAddressesWithoutDuplicates List of consumer address (duplicate addresses removed
     *                                            and replaced with their primary address).
     */
    List<ConsumerAddress> filterUserAddresses(ConsumerAddressList listConsumerAddress) {
        List<ConsumerAddress> consumerAddressesWithoutDuplicates = new ArrayList();
        List<String> stringsList = new ArrayList<>();
        // Deduplicates by comparisonString. stringsList and the result list are appended together,
        // so an index in one matches the same position in the other. The first occurrence keeps
        // its position, and a later primary duplicate replaces it in place. Example: [A, B,
        // A'(primary)] gives [A'(primary), B]. A non-primary duplicate is dropped, so a primary
        // already kept is never lost. If several duplicates are primary, the last one wins.
        for (ConsumerAddress consumerAddress : listConsumerAddress.getConsumerAddressList()) {
            if (!stringsList.contains(consumerAddress.comparisonString())) {
                consumerAddressesWithoutDuplicates.add(consumerAddress);
                stringsList.add(consumerAddress.comparisonString());
            } else {
                if (consumerAddress.isPrimaryAddress()) {
                    consumerAddressesWithoutDuplicates
                            .set(stringsList.indexOf(consumerAddress.comparisonString()), consumerAddress);
                }
            }
        }
        return consumerAddressesWithoutDuplicates;
    }

    /**
     * The DAO is created on first use from the database held by ManagerFactory. A DAO set through
     * setConsumerDao is used instead.
     */
    public ConsumerDAO getConsumerDao() {
        if (consumerDao == null) {
            consumerDao = ManagerFactory.getInstance().getDb().consumerDao();
        }
        return consumerDao;
    }

    /**
     * The DAO is created on first use from the database held by ManagerFactory. A DAO set through
     * setConsumerAddressDao is used instead.
     */
    public ConsumerAddressDAO getConsumerAddressDao() {
        if (consumerAddressDao == null) {
            consumerAddressDao = ManagerFactory.getInstance().getDb().consumerAddressDao();
        }
        return consumerAddressDao;
    }

    /**
     * Replaces the DAO for all later calls. Set it before first use, or the lazily created one is
     * replaced.
     */
    public void setConsumerAddressDao(ConsumerAddressDAO consumerAddressDao) {
        this.consumerAddressDao = consumerAddressDao;
    }

    /**
     * Replaces the DAO for all later calls. Set it before first use, or the lazily created one is
     * replaced.
     */
    public void setConsumerDao(ConsumerDAO consumerDao) {
        this.consumerDao = consumerDao;
    }


}
