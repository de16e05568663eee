/*
 * Creates PaymentHistoryAnalytics for injection by passing the ManagerFactory from its provider to
 * ManagerModule.INSTANCE and null-checking what comes back.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.payment.history.PaymentHistoryAnalytics;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesPaymentsHistoryAnalyticsFactory implements Factory<PaymentHistoryAnalytics> {
    private final Provider<ManagerFactory> managerFactoryProvider;

    /**
     * The constructor only stores the provider; nothing is resolved until get() is called.
     */
    public ManagerModule_ProvidesPaymentsHistoryAnalyticsFactory(Provider<ManagerFactory> managerFactory) {
        this.managerFactoryProvider = managerFactory;
    }

    @Override
    public PaymentHistoryAnalytics get() {
        // Each call resolves the provider once and delegates to the static method, keeping one
        // construction path for both uses.
        return providesPaymentsHistoryAnalytics(this.managerFactoryProvider.get());
    }

    public static ManagerModule_ProvidesPaymentsHistoryAnalyticsFactory create(Provider<ManagerFactory> managerFactory) {
        return new ManagerModule_ProvidesPaymentsHistoryAnalyticsFactory(managerFactory);
    }

    /**
     * Null results raise NullPointerException.
     */
    public static PaymentHistoryAnalytics providesPaymentsHistoryAnalytics(ManagerFactory managerFactory) {
        return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesPaymentsHistoryAnalytics(managerFactory));
    }
}
