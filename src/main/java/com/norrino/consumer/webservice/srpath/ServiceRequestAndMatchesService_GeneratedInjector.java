/*
 * Declares the hook Hilt uses to inject ServiceRequestAndMatchesService's fields.
 */
package com.norrino.consumer.webservice.srpath;

public interface ServiceRequestAndMatchesService_GeneratedInjector {
  public void injectServiceRequestAndMatchesService(ServiceRequestAndMatchesService ServiceRequestAndMatchesService);
}
