/*
 * Supplies TransactionDetailsAnalytics to injection sites: get() resolves the ManagerFactory,
 * ManagerModule.INSTANCE builds the analytics object from it, and a null result is refused.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.payment.history.details.TransactionDetailsAnalytics;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesTransactionDetailsAnalyticsFactory implements Factory<TransactionDetailsAnalytics> {
    private final Provider<ManagerFactory> managerFactoryProvider;

    /**
     * Only stores the provider; no dependency is touched at construction time.
     */
    public ManagerModule_ProvidesTransactionDetailsAnalyticsFactory(Provider<ManagerFactory> managerFactory) {
        this.managerFactoryProvider = managerFactory;
    }

    @Override
    public TransactionDetailsAnalytics get() {
        // Fresh provider lookup per call, with no caching in this class.
        return providesTransactionDetailsAnalytics(this.managerFactoryProvider.get());
    }

    public static ManagerModule_ProvidesTransactionDetailsAnalyticsFactory create(Provider<ManagerFactory> managerFactory) {
        return new ManagerModule_ProvidesTransactionDetailsAnalyticsFactory(managerFactory);
    }

    /**
     * Static so callers already holding a ManagerFactory can skip the provider; null from the
     * module throws NullPointerException.
     */
    public static TransactionDetailsAnalytics providesTransactionDetailsAnalytics(ManagerFactory managerFactory) {
        return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesTransactionDetailsAnalytics(managerFactory));
    }
}
