/*
 * Produces SendPaymentAnalytics for injection: get() resolves a ManagerFactory and forwards it to
 * ManagerModule.INSTANCE.providesSendPaymentsAnalytics, whose result must be non-null.
 */
package com.norrino.consumer.dagger;

import com.norrino.consumer.payment.sendpayment.SendPaymentAnalytics;
import com.norrino.consumer.utility.managerfactory.ManagerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvidesSendPaymentsAnalyticsFactory implements Factory<SendPaymentAnalytics> {
    /**
     * Stores the provider, not the ManagerFactory itself, deferring its creation until a value is
     * requested.
     */
    private final Provider<ManagerFactory> managerFactoryProvider;

    public ManagerModule_ProvidesSendPaymentsAnalyticsFactory(Provider<ManagerFactory> managerFactory) {
        this.managerFactoryProvider = managerFactory;
    }

    @Override
    public SendPaymentAnalytics get() {
        return providesSendPaymentsAnalytics(this.managerFactoryProvider.get());
    }

    /**
     * Static creator used in place of the constructor; it adds no logic.
     */
    public static ManagerModule_ProvidesSendPaymentsAnalyticsFactory create(Provider<ManagerFactory> managerFactory) {
        return new ManagerModule_ProvidesSendPaymentsAnalyticsFactory(managerFactory);
    }

    /**
     * Checks the module result with checkNotNullFromProvides, which throws NullPointerException on
     * null.
     */
    public static SendPaymentAnalytics providesSendPaymentsAnalytics(ManagerFactory managerFactory) {
        return Preconditions.checkNotNullFromProvides(ManagerModule.INSTANCE.providesSendPaymentsAnalytics(managerFactory));
    }
}
