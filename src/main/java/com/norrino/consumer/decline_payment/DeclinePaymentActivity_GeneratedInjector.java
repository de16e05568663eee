package com.norrino.consumer.decline_payment;

public interface DeclinePaymentActivity_GeneratedInjector {
    void injectDeclinePaymentActivity(DeclinePaymentActivity declinePaymentActivity);
}
