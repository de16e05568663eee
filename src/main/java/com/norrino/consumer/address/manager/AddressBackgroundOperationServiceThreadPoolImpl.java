/*
 * Moves address work off the calling thread: each interface method wraps its arguments in a
 * Runnable and queues it on one shared ThreadPoolExecutor, where the task calls the same-named
 * method on a single AddressFetchLogic. Calls return once the task is queued, so the caller sees
 * neither a result nor an exception from the work itself. getInstance lazily creates one instance,
 * so every caller shares the pool and the logic. With more than one core, queued tasks may run at
 * the same time and finish in any order, so a saveNewAddress followed by a deleteAddress is not
 * guaranteed to apply in that order.
 */
package com.norrino.consumer.address.manager;

import android.content.Context;

import com.norrino.consumer.entity.AuthenticationEntity;
import com.norrino.consumer.entity.ConsumerAddress;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AddressBackgroundOperationServiceThreadPoolImpl implements AddressBackgroundOperationService {
    /**
     * Set on the first getInstance call and never reset in this class, so it lives as long as the
     * process.
     */
    private static AddressBackgroundOperationServiceThreadPoolImpl ourInstance;

    private Context context;
    /**
     * One instance is shared by all pool threads, so its methods can be entered by several tasks
     * at once.
     */
    private final AddressFetchLogic addressFetchLogic;

    ThreadPoolExecutor threadPoolExecutor;
    // Sets the Time Unit to seconds
    private static final int KEEP_ALIVE_TIME = 1;
    private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument. Converting to the application context keeps the singleton from holding an
     * Activity.
     */
    public static AddressBackgroundOperationServiceThreadPoolImpl getInstance(Context context) {
        if (ourInstance == null) {
            ourInstance = new AddressBackgroundOperationServiceThreadPoolImpl(context.getApplicationContext());
        }
        return ourInstance;
    }

    /**
     * Core and maximum pool size are both the core count and the queue is an unbounded
     * LinkedBlockingQueue, so the pool never grows past that size: on an 8-core device 8 tasks run
     * and a ninth waits in the queue.
     */
    protected AddressBackgroundOperationServiceThreadPoolImpl(Context context) {
        this.context = context;
        addressFetchLogic = new AddressFetchLogic(context);

        // Gets the number of available cores
        // (not always the same as the maximum number of cores)
        int NUMBER_OF_CORES =
                Runtime.getRuntime().availableProcessors();

        // Creates a thread pool manager
        threadPoolExecutor = new ThreadPoolExecutor(
                NUMBER_OF_CORES,       // Initial pool size
                NUMBER_OF_CORES,       // Max pool size
                KEEP_ALIVE_TIME,
                KEEP_ALIVE_TIME_UNIT,
                new LinkedBlockingQueue<Runnable>()
        );
    }

    @Override
    public void fetchAddressListFromServer(final AuthenticationEntity authenticationInfo, final boolean bypassHardAuth) {
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                addressFetchLogic.fetchAddressListFromServer(authenticationInfo, bypassHardAuth);
            }
        });
    }

    @Override
    public void fetchAddressListFromDbOrServer(final AuthenticationEntity authenticationInfo, final boolean bypassHardAuth) {
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                addressFetchLogic.fetchAddressListFromDbOrServer(authenticationInfo, bypassHardAuth);
            }
        });
    }

    @Override
    public void saveAddressesToDb(final AuthenticationEntity authenticationInfo, final List<ConsumerAddress> addressList, final boolean notifyObservers) {
        // The list reference is captured as is, so changes the caller makes to it before the task
        // runs are seen by the task.
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                addressFetchLogic.saveAddressesToDb(authenticationInfo, addressList, notifyObservers);
            }
        });
    }

    @Override
    public void saveNewAddress(final ConsumerAddress consumerAddress) {
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                addressFetchLogic.saveNewAddress(consumerAddress);
            }
        });
    }

    @Override
    public void matchOrCreateAddress(final String streetAddress,final String city,final String postalCode) {
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                addressFetchLogic.matchOrCreateAddress(streetAddress,city,postalCode);
            }
        });
    }

    @Override
    public void deleteAddress(final ConsumerAddress address) {
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                addressFetchLogic.deleteAddress(address);
            }
        });
    }

    @Override
    public void makeAddressPrimary(final ConsumerAddress address) {
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                addressFetchLogic.makeAddressPrimary(address);
            }
        });
    }

    @Override
    public void updateAddress(final AddressUpdateInfo request) {
        threadPoolExecutor.execute(new Runnable() {
            @Override
            public void run() {
                addressFetchLogic.updateAddress(request);
            }
        });
    }


}
