/*
 * Lets a component inject dependencies into an OidcRedirectReceiverActivity instance.
 */
package com.norrino.consumer.authentication.oidc;

public interface OidcRedirectReceiverActivity_GeneratedInjector {
  void injectOidcRedirectReceiverActivity(OidcRedirectReceiverActivity oidcRedirectReceiverActivity);
}
