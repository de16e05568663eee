package com.norrino.consumer.decline_payment.reasons;

public interface DeclinePaymentReasonFragment_GeneratedInjector {
    void injectDeclinePaymentReasonFragment(DeclinePaymentReasonFragment declinePaymentReasonFragment);
}
