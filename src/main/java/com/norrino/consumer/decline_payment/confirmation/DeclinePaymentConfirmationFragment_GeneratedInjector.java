package com.norrino.consumer.decline_payment.confirmation;

public interface DeclinePaymentConfirmationFragment_GeneratedInjector {
    void injectDeclinePaymentConfirmationFragment(
            DeclinePaymentConfirmationFragment declinePaymentConfirmationFragment);
}
