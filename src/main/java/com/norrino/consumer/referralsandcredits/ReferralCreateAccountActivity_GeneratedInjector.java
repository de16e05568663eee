/*
 * Declares the single method through which a ReferralCreateAccountActivity receives its field
 * injection.
 */
package com.norrino.consumer.referralsandcredits;

public interface ReferralCreateAccountActivity_GeneratedInjector {
  void injectReferralCreateAccountActivity(
      ReferralCreateAccountActivity referralCreateAccountActivity);
}
