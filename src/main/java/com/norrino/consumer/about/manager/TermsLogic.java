/*
 * Fetches the terms and conditions text synchronously. The constructor builds the terms web
 * service from a context, and getTermsAndConditions runs the service call through
 * NetworkCall.Util.performNetworkCall and returns its string.
 */
package com.norrino.consumer.about.manager;

import android.content.Context;

import com.norrino.consumer.webservice.terms.TermsWebservice;
import com.norrino.webservice.NetworkCall;

public class TermsLogic {

  private TermsWebservice webService;

  public TermsLogic(Context context) {
    webService = TermsWebservice.Util.createWebservice(context);
  }

  public String getTermsAndConditions() {
    return NetworkCall.Util.performNetworkCall(new NetworkCall<String>() {
      @Override
      public String doNetworkCall() {
        return webService.getTermsAndConditions();
      }
    });
  }

}
