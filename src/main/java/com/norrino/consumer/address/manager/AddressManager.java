/*
 * Coordinates reading and changing the signed-in consumer's addresses, and broadcasts every
 * outcome to registered AddressManagerObserver instances. The public InBackground methods check
 * the cached AuthenticationEntity. They either hand the work to an
 * AddressBackgroundOperationService or report a failure to observers at once. The on... callbacks
 * store any returned full list in cachedConsumerAddresses and notify each observer through
 * notifyObservers. init must run before getInstance. Login, logout and clearCache drop the cached
 * list, so the next fetch goes back to the db or server.
 */
package com.norrino.consumer.address.manager;

import android.content.Context;

import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.ConsumerAddress;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;
import com.norrino.library.basemanager.BaseManager;
import com.norrino.library.basemanager.NotifyStrategy;

import java.util.List;

/**
 * Only init creates the instance. The protected constructor and
 * setAddressBackgroundOperationService let same-package or subclass code replace the background
 * service.
 */
public class AddressManager extends BaseManager<AddressManagerObserver> {

    private static AddressManager ourInstance;

    /**
     * Throws IllegalStateException until init has run, and again after destroy has cleared the
     * instance.
     */
    public static AddressManager getInstance() {if (ourInstance == null) {throw new IllegalStateException("Must call init before calling getInstance()");}
        return ourInstance;
    }

    /**
     * Later calls return the existing instance and ignore the new context.
     */
    public static AddressManager init(Context context) {if (ourInstance == null) {
            ourInstance = new AddressManager(context);
        }
        return ourInstance;
    }

    private AddressBackgroundOperationService addressBackgroundOperationService;
    /**
     * Null or empty means nothing is cached. Each success callback replaces it with the list it
     * received, stored as given without copying.
     */
    private List<ConsumerAddress> cachedConsumerAddresses;

    protected AddressManager(Context context) {
        super(context);
    }

    /**
     * Fetches the address list from the server in background
     */
    public void fetchAddressListFromServerInBackground() {
        fetchAddressListFromServerInBackground(false);
    }

    /**
     * With bypassHardAuth true the permission check is skipped, and authEntity may be null when
     * passed on. This path never looks at the cache; it always asks the service for a server
     * fetch.
     */
    public void fetchAddressListFromServerInBackground(boolean bypassHardAuth) {
        AuthenticationEntity authEntity = ManagerFactory.getInstance().getAuthenticationRepository()
                .getCachedAuthEntity();
        // Failing the check notifies observers through onAddressListFetchFailed on the calling
        // thread, and no background work starts.
        if (!bypassHardAuth && (authEntity == null || !authEntity.canShowPersonalInformation())) {
            onAddressListFetchFailed(new RuntimeException("user invalid to get address list"));

        } else {
            getAddressBackgroundOperationService().fetchAddressListFromServer(authEntity, bypassHardAuth);
        }

    }

    /**
     * Fetches the address list from the cache or the local db and notify observers about it,
     * if there is no data or requestFromServerEvenWhenCached flag is present, fetches data from
     * the server and save to the db, which will notify observers when saved.
     * this method will not block, any operation will happen in background.
     *
     */
    public void fetchAddressListInBackground() {
        fetchAddressListInBackground(false, false);
    }

    public void fetchAddressListInBackground(boolean requestFromServerEvenWhenCached) {
        fetchAddressListInBackground(requestFromServerEvenWhenCached, false);

    }

    /**
     * Four cases after the auth check: no cache plus a false flag reads the db or server; no cache
     * plus a true flag goes to the server; a cache plus a false flag only notifies. For example,
     * with 3 cached addresses and requestFromServerEvenWhenCached true, observers get those 3
     * immediately and a server fetch then starts.
     */
    public void fetchAddressListInBackground(boolean requestFromServerEvenWhenCached, boolean bypassHardAuthCheck) {
        AuthenticationEntity authEntity = ManagerFactory.getInstance().getAuthenticationRepository()
                .getCachedAuthEntity();
        if (!bypassHardAuthCheck && (authEntity == null || !authEntity.canShowPersonalInformation())) {
            onAddressListFetchFailed(new RuntimeException("user invalid to get address list"));

        } else {
            // An empty list counts as no cache, so a consumer with zero addresses triggers a db or
            // server lookup on every call.
            if (cachedConsumerAddresses == null || cachedConsumerAddresses.isEmpty()) {
                if (!requestFromServerEvenWhenCached) {
                    getAddressBackgroundOperationService().fetchAddressListFromDbOrServer(authEntity, bypassHardAuthCheck);
                } else {
                    getAddressBackgroundOperationService().fetchAddressListFromServer(authEntity, bypassHardAuthCheck);
                }
            } else {
                // Reuses the db callback with notify true, which reassigns the cache to the same
                // list and sends onAddressListChanged.
                onAddressListFetchedFromDb(authEntity, cachedConsumerAddresses, true);
                if (requestFromServerEvenWhenCached) {
                    getAddressBackgroundOperationService().fetchAddressListFromServer(authEntity, bypassHardAuthCheck);
                }
            }
        }
    }

    /**
     * Save a new {@link ConsumerAddress} on a separate thread, when done
     * it will call
     * {@link #onNewAddressCreated(List, ConsumerAddress)}
     * or
     * {@link #onNewAddressCreationFailed(RuntimeException)}
     *
     * @param consumerAddress The new address
     */
    public void saveNewAddressInBackground(ConsumerAddress consumerAddress) {
        AuthenticationEntity authEntity = ManagerFactory.getInstance().getAuthenticationRepository()
                .getCachedAuthEntity();
        // Unlike the fetch methods, the change methods have no bypass flag. They need a non-null
        // entity that allows personal information.
        if (authEntity != null && authEntity.canShowPersonalInformation()) {
            getAddressBackgroundOperationService().saveNewAddress(consumerAddress);
        } else {
            onNewAddressCreationFailed(new RuntimeException("user can't save addresses"));
        }

    }

    public void matchOrCreateAddressInBackground(String streetAddress, String city, String postalCode) {
        AuthenticationEntity authEntity = ManagerFactory.getInstance().getAuthenticationRepository()
                .getCachedAuthEntity();
        if (authEntity != null && authEntity.canShowPersonalInformation()) {
            getAddressBackgroundOperationService().matchOrCreateAddress(streetAddress, city, postalCode);
        } else {
            onMatchOrCreateAddressFailed(new RuntimeException("user can't match or create addresses"));
        }        
    }

    public void deleteAddressInBackground(ConsumerAddress consumerAddress) {
        AuthenticationEntity authEntity = ManagerFactory.getInstance().getAuthenticationRepository()
                .getCachedAuthEntity();
        if (authEntity != null && authEntity.canShowPersonalInformation()) {
            getAddressBackgroundOperationService().deleteAddress(consumerAddress);
        } else {
            onAddressDeletionFailed(new RuntimeException("user can't delete addressses"));
        }
    }

    public void makeAddressPrimaryInBackground(ConsumerAddress consumerAddress) {
        AuthenticationEntity authEntity = ManagerFactory.getInstance().getAuthenticationRepository()
                .getCachedAuthEntity();
        if (authEntity != null && authEntity.canShowPersonalInformation()) {
            getAddressBackgroundOperationService().makeAddressPrimary(consumerAddress);
        } else {
            onMakeAddressPrimaryFailed(new RuntimeException("user can't modify addresses"));
        }
    }

    public void updateAddressInBackground(AddressUpdateInfo addressUpdateInfo) {
        AuthenticationEntity authEntity = ManagerFactory.getInstance().getAuthenticationRepository()
                .getCachedAuthEntity();
        if (authEntity != null && authEntity.canShowPersonalInformation()) {
            getAddressBackgroundOperationService().updateAddress(addressUpdateInfo);
        } else {
            onAddressUpdateFailed(new RuntimeException("user can't modify addresses"));
        }
    }

    /**
     * Server results are not sent to observers here. They are handed to the db save with
     * notifyObservers true, so any notice comes after the save step.
     */
    protected void onAddressListFetchedFromServer(AuthenticationEntity authenticationEntity,
                                                  List<ConsumerAddress> consumerAddresses) {
        saveConsumerAddressListToDb(authenticationEntity, consumerAddresses, true);
    }

    /**
     * With notify false the cache is updated silently and no observer hears of the list.
     */
    protected void onAddressListFetchedFromDb(AuthenticationEntity authenticationEntity, final List<ConsumerAddress> consumerAddresses, boolean notify) {
        this.cachedConsumerAddresses = consumerAddresses;

        if (notify) {
            notifyObservers(new NotifyStrategy<AddressManagerObserver>() {
                @Override
                public void notifyObserver(AddressManagerObserver observer) {
                    observer.onAddressListChanged(consumerAddresses);
                }
            });
        }
    }

    /**
     * Used both for failed permission checks and for general fetch failures. Server-specific
     * failures go through onAddressListFetchFromServerFailed instead.
     */
    protected void onAddressListFetchFailed(final RuntimeException error) {
        notifyObservers(new NotifyStrategy<AddressManagerObserver>() {
            @Override
            public void notifyObserver(AddressManagerObserver observer) {
                observer.onAddressListFetchFailed(error);
            }
        });

    }

    protected void onAddressListFetchFromServerFailed(final RuntimeException error) {
        new Exception().printStackTrace();
        notifyObservers(new NotifyStrategy<AddressManagerObserver>() {
            @Override
            public void notifyObserver(AddressManagerObserver observer) {
                observer.onAddressListFetchFromServerFailed(error);
            }
        });
    }

    /**
     * This will tell that a new address is created
     * @param consumerAddresses the full address list
     * @param newAddress newly created
     */
    void onNewAddressCreated(final List<ConsumerAddress> consumerAddresses, final ConsumerAddress newAddress) {
        // The cache becomes the full list that includes the new address, so the next
        // fetchAddressListInBackground can serve it without a db read.
        this.cachedConsumerAddresses = consumerAddresses;
        notifyObservers(new NotifyStrategy<AddressManagerObserver>() {

            @Override
            public void notifyObserver(AddressManagerObserver observer) {
                observer.onNewAddressCreated(consumerAddresses, newAddress);
            }
        });
    }

    /**
     * This will tell that new create has failed
     * @param error the error
     */
    void onNewAddressCreationFailed(final RuntimeException error) {
        notifyObservers(new NotifyStrategy<AddressManagerObserver>() {
            @Override
            public void notifyObserver(AddressManagerObserver observer) {
                observer.onNewAddressCreationFailed(error);
            }
        });

    }

    private void saveConsumerAddressListToDb(final AuthenticationEntity authenticationEntity,
                                             final List<ConsumerAddress> consumerAddresses, boolean notifyObservers) {
        getAddressBackgroundOperationService().saveAddressesToDb(authenticationEntity, consumerAddresses, notifyObservers);
    }

    /**
     * Lazily takes the thread-pool service singleton built with the manager's context. It does
     * this only if no service was injected through setAddressBackgroundOperationService first.
     */
    protected AddressBackgroundOperationService getAddressBackgroundOperationService() {
        if (addressBackgroundOperationService == null) {
            this.addressBackgroundOperationService = AddressBackgroundOperationServiceThreadPoolImpl.getInstance(context);
        }

        return addressBackgroundOperationService;
    }

    /**
     * Clearing on both logout and login stops one consumer's cached list from being served to the
     * next.
     */
    public void onConsumerLogout() {
        clearCache();
    }

    public void onConsumerLogin() {
        clearCache();
    }

    protected void onAddressDeletionFailed(final RuntimeException error) {
        notifyObservers(new NotifyStrategy<AddressManagerObserver>() {
            @Override
            public void notifyObserver(AddressManagerObserver observer) {
                observer.onAddressDeletionFailed(error);
            }
        });
    }

    protected void onAddressDeleted(final List<ConsumerAddress> consumerAddresses,
                                    final ConsumerAddress deletedAddress) {
        // Replaces the cache with the list returned after deletion, before observers are told.
        this.cachedConsumerAddresses = consumerAddresses;

        notifyObservers(new NotifyStrategy<AddressManagerObserver>() {

            @Override
            public void notifyObserver(AddressManagerObserver observer) {
                observer.onAddressDeleted(consumerAddresses, deletedAddress);
            }
        });
    }

    /**
     * The second argument is passed to observers as the address now made primary, despite its
     * parameter name.
     */
    protected void onAddressMadePrimary(final List<ConsumerAddress> consumerAddresses, final ConsumerAddress deletedAddress) {
        this.cachedConsumerAddresses = consumerAddresses;

        notifyObservers(new NotifyStrategy<AddressManagerObserver>() {

            @Override
            public void notifyObserver(AddressManagerObserver observer) {
                observer.onAddressMadePrimary(consumerAddresses, deletedAddress);
            }
        });
    }


    protected void onMakeAddressPrimaryFailed(final RuntimeException error) {
        notifyObservers(new NotifyStrategy<AddressManagerObserver>() {
            @Override
            public void notifyObserver(AddressManagerObserver observer) {
                observer.onMakeAddressPrimaryFailed(error);
            }
        });
    }

    protected void onAddressUpdateFailed(final RuntimeException error) {
        notifyObservers(new NotifyStrategy<AddressManagerObserver>() {
            @Override
            public void notifyObserver(AddressManagerObserver observer) {
                observer.onAddressUpdateFailed(error);
            }
        });
    }

    protected void onAddressUpdated(final List<ConsumerAddress> consumerAddresses, final ConsumerAddress updatedAddress) {
        this.cachedConsumerAddresses = consumerAddresses;
        notifyObservers(new NotifyStrategy<AddressManagerObserver>() {

            @Override
            public void notifyObserver(AddressManagerObserver observer) {
                observer.onAddressUpdated(consumerAddresses, updatedAddress);
            }
        });
    }

    /**
     * Leaves cachedConsumerAddresses unchanged, so a newly created match is not in the cache until
     * a later fetch or change refreshes it.
     */
    public void onMatchOrCreateAddress(final ConsumerAddress consumerAddress) {
        notifyObservers(new NotifyStrategy<AddressManagerObserver>() {

            @Override
            public void notifyObserver(AddressManagerObserver observer) {
                observer.onMatchOrCreateAddress(consumerAddress);
            }
        });

    }

    public void onMatchOrCreateAddressFailed(final RuntimeException runtimeException) {
        notifyObservers(new NotifyStrategy<AddressManagerObserver>() {

            @Override
            public void notifyObserver(AddressManagerObserver observer) {
                observer.onMatchOrCreateAddressFailed(runtimeException);
            }
        });

    }

    /**
     * After this, getInstance throws until init is called again.
     */
    protected static void destroy() {
        ourInstance = null;
    }

    public void clearCache() {
        cachedConsumerAddresses = null;
    }

    /**
     * Once set, the lazy getter keeps this service and never falls back to the thread-pool
     * singleton.
     */
    protected void setAddressBackgroundOperationService(AddressBackgroundOperationService addressBackgroundOperationService) {
        this.addressBackgroundOperationService = addressBackgroundOperationService;
    }
}
